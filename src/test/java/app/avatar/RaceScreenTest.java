/*
 * Drives a RaceScreen through its own buttons on the GL thread and checks what the race leaves in
 * PlayerState. Each test runs UI work inside GlApp.run, advances time with act, and reads private
 * screen fields by reflection to inspect energy, cards, rankings and position. The helpers build
 * on each other: race shows a screen and lets it settle, finish taps Play until the Collect button
 * appears, and collect taps it and waits for the world map. paid wraps all three around an Outcome
 * that can change the finished simulation or place before collection, and returns the change in
 * money. The game is started once per class and reset after every test.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.act;
import static testsupport.Play.ads;
import static testsupport.Play.assets;
import static testsupport.Play.awaitWorld;
import static testsupport.Play.button;
import static testsupport.Play.field;
import static testsupport.Play.label;
import static testsupport.Play.reopen;
import static testsupport.Play.saved;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.tap;
import static testsupport.Play.wallet;

import app.catalog.Card;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SeasonTable;
import app.catalog.SkiingConstants;
import app.catalog.SkiingConstants.StatType;
import app.catalog.SkiingConstants.UnlockSource;
import app.catalog.Standings;
import app.catalog.TournamentTable;
import app.ui.RoundResultPanel;
import brilenex.core.Biathlete;
import brilenex.core.CompetitorGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** RaceScreen driven through its own buttons, and what a finished or interrupted race leaves in PlayerState. */
public class RaceScreenTest {
    @BeforeClass
    public static void startTheGame() throws Exception {
        // Runs once for the whole class, so every test shares one game; the @After reset is what
        // keeps tests independent.
        Play.startNew();
    }

    /** A loaded player past the introduction who has seen the individual, pursuit and mass start tutorials. */
    private static PlayerState player() {
        PlayerState player = saved();
        player.upgradeStoredVersion();
        // The three first-race flags set to true mean those tutorials were already seen; the
        // tutorial test sets one to false and expects its text to appear.
        player.addIntroductionStep(4);
        player.setFirstIndividualRace(true);
        player.setFirstPursuitRace(true);
        player.setFirstMassStartRace(true);
        return player;
    }

    private static Standings alone(PlayerState player) {
        // Standings with no opponents, since the first count is 0. The arena races below pass 9
        // for a field of ten. Used where only the player's time or misses decide the result.
        return new Standings(new CompetitorGenerator().createRandomCompetitors(0, 0, player.getName(), "SPRINT", player.getCountry()));
    }

    /** The race shown as the selection screens show it, after its start (or tactic screen) has settled. */
    private static RaceScreen race(UnlockSource type, int distance, PlayerState player, Standings standings) throws Exception {
        // distance is an index into RaceDistances, not kilometres; index 0 is the 6 km race the
        // round test counts.
        RaceScreen race = new RaceScreen(type, RaceDistances.get(distance), standings, player, assets, ads);
        // Must run on the GL thread, so every caller is inside GlApp.run; act(2) then lets the
        // start or tactic screen finish appearing.
        GlApp.game().setScreen(race);
        act(2);
        return race;
    }

    /** The shown button with the text of the bundle key, or null. */
    private static TextButton key(String key) {
        // The text is looked up in the current screen's bundle, so this finds the button on
        // whichever screen is shown; null means that button is not on screen.
        return button(screen().strings.f(key));
    }

    /** Plays round after round with the Play button until the result's Collect button shows. */
    private static void finish() {
        // Each pass plays one round and gives it 12 s to finish. The bound of 12 rounds makes a
        // race that never reaches its result fail instead of looping forever.
        for (int round = 0; key("collectRewards") == null; round++) {
            assertTrue(round < 12);
            tap(key("playRound"));
            act(12);
        }
    }

    /** Collects the rewards and waits for the world map that SeasonView hands on to. */
    private static void collect() throws Exception {
        // Only the tap runs on the GL thread; the wait for the world map is made from the test
        // thread after that block returns.
        GlApp.run(() -> tap(key("collectRewards")));
        awaitWorld(20);
    }

    /** What a test decides about a finished race before its rewards are collected. */
    private interface Outcome {
        /**
         * Called after the last round and before Collect, so a time, miss count or place written
         * here is what the rewards are computed from.
         */
        void set(RaceScreen race, Biathlete simulation) throws Exception;
    }

    /** Runs a race to its result, sets the outcome, collects, and returns the money the race paid. */
    private static int paid(PlayerState player, UnlockSource type, int distance, Standings standings, Outcome outcome) throws Exception {
        // Money is read before the race, so the difference covers everything paid during
        // collection. For example, a passed 10 km challenge at level 3 gives 3 * 100 + 9 = 309.
        int money = player.getMoney();
        GlApp.run(() -> {
            RaceScreen race = race(type, distance, player, standings);
            finish();
            outcome.set(race, field(race, "simulation"));
        });
        collect();
        return player.getMoney() - money;
    }

    private static void place(RaceScreen race, int place) throws ReflectiveOperationException {
        // racePosition is stored from 0, so place 1 writes 0; the tests read it back with + 1
        // before looking up points.
        Field field = RaceScreen.class.getDeclaredField("racePosition");
        field.setAccessible(true);
        field.setInt(race, place - 1);
    }

    @After
    public void forget() throws Exception {
        // Clears the shared game state so the next test starts from a fresh save.
        GlApp.run(Play::forget);
    }

    @Test
    public void aTacticAndATreatmentAreChosenAndAnUnaffordableTreatmentIsDisabled() throws Exception {
        GlApp.run(() -> {
            PlayerState player = player();
            // These coach levels put the tactic and treatment buttons on the tactic screen; the
            // buttons are found by the names "1", "5", "10" and "11".
            player.setPhysioLevel(2);
            player.setSkiingCoachLevel(1);
            player.setShootingCoachLevel(1);
            // 1 BM: treatment 10 costs 1, treatment 11 costs 2.
            player.removeMoney(player.getMoney() - 1);
            RaceScreen race = race(UnlockSource.SEASON, 0, player, player.getSeasonOpponents());
            Group tactics = field(race, "tacticGroup");
            Button cheap = tactics.findActor("10");
            Button dear = tactics.findActor("11");
            assertFalse(cheap.isDisabled());
            assertTrue(dear.isDisabled());
            Biathlete simulation = field(race, "simulation");
            // The expected starting energy counts one more when happinessInfluence is set, so only
            // the tactic and treatment gains remain to check.
            int energy = simulation.getEnergy() + ((boolean) field(race, "happinessInfluence") ? 1 : 0);
            tap(tactics.findActor("1"));
            tap(tactics.findActor("5"));
            tap(cheap);
            // Tapping a disabled button must not check it; the assertion below shows it stays
            // unchosen.
            tap(dear);
            assertFalse(dear.isChecked());
            tap(key("startRace"));
            act(2);
            // Skiing tactic 1 and treatment 10 each give one energy; only the treatment costs BM.
            assertEquals(energy + 2, simulation.getEnergy());
            // 1 BM less the treatment's 1. TACTICS counts both tactics 1 and 5, and the active
            // race is marked SEASON until the race is collected.
            assertEquals(0, player.getMoney());
            assertEquals(2, player.getStat(StatType.TACTICS));
            assertEquals(1, player.getStat(StatType.TREATMENTS));
            assertEquals("SEASON", player.getActiveRace());
            assertNotNull(key("playRound"));
        });
    }

    @Test
    public void aSkillCardIsPlayedWithEnoughEnergyAndRefusedWithout() throws Exception {
        GlApp.run(() -> {
            RaceScreen race = race(UnlockSource.SEASON, 0, player(), player().getSeasonOpponents());
            Biathlete simulation = field(race, "simulation");
            List<RoundResultPanel> cards = field(race, "resultPanels");
            // Each pass looks for the first of the three cards with power above 0 and no more than
            // the current energy, plays it, and expects the energy to fall by its power and a new
            // card in that slot. It stops when none qualifies.
            for (int played = 0; ; played++) {
                assertTrue(played < 10);
                int card = 0;
                while (card < 3 && !(simulation.getSkills().get(card).power > 0 && simulation.getSkills().get(card).power <= simulation.getEnergy())) card++;
                if (card == 3) break;
                Card skill = simulation.getSkills().get(card);
                int energy = simulation.getEnergy();
                tap(cards.get(card));
                act(1);
                assertEquals(energy - skill.power, simulation.getEnergy());
                assertNotSame(skill, simulation.getSkills().get(card));
            }
            // No card of positive power is affordable now, so the first card whose power exceeds
            // the energy is the one to try; a refused tap leaves both energy and card unchanged.
            int card = 0;
            while (simulation.getSkills().get(card).power <= simulation.getEnergy()) card++;
            Card refused = simulation.getSkills().get(card);
            int energy = simulation.getEnergy();
            tap(cards.get(card));
            act(1);
            assertEquals(energy, simulation.getEnergy());
            assertSame(refused, simulation.getSkills().get(card));
        });
    }

    @Test
    public void theRoundsArePlayedToTheFinishWithTheLiveRankingAndCollectedThroughSeasonView() throws Exception {
        PlayerState player = GlApp.run(() -> player());
        // 45 km so far: this 6 km race crosses the 50 km level.
        player.setKmDailyReward(45);
        int money = player.getMoney();
        RaceScreen race = GlApp.run(() -> {
            RaceScreen shown = race(UnlockSource.SEASON, 0, player, player.getSeasonOpponents());
            Standings standings = field(shown, "standings");
            tap(key("playRound"));
            // The first round is played fully so that the next tap starts the prone shooting
            // round.
            act(12);
            // The prone round: its play fills the live ranking around the player, in time order.
            int place = standings.getPlayerPosition() + 1;
            tap(key("playRound"));
            // A short step only, so the live ranking and target display are still showing when
            // they are checked.
            act(0.6f);
            Group rows = field(shown, "rankingRows");
            Group targets = field(shown, "bigTargetGroup");
            assertTrue(rows.isVisible() && targets.isVisible());
            boolean playerRow = false;
            // The ranking group holds five children per row for seven rows; child 4 of a row is
            // the name and child 2 is the place text.
            for (int row = 0; row < 7; row++) {
                if (((Label) rows.getChild(row * 5 + 4)).getText().toString().equals(player.getName())) {
                    playerRow = true;
                    assertEquals(place + ".", ((Label) rows.getChild(row * 5 + 2)).getText().toString());
                }
            }
            assertTrue(playerRow);
            // A tap skips the target reveal, long before its 7 s.
            tap(((Group) field(shown, "skipPanel")).getChild(1));
            act(0.5f);
            assertFalse(targets.isVisible());
            // Lets the rest of the round end before finish plays the remaining rounds.
            act(3);
            finish();
            return shown;
        });
        // Points come from the final place, and racePosition counts from 0, so 1 is added.
        int points = SkiingConstants.getSkillBonus((int) field(race, "racePosition") + 1);
        collect();
        int base = SeasonTable.get(0).rangeStart;
        // 150 is the km reward. For example, with base 100 and 30 points: 150 + 100 + round(100 *
        // 2 * 30 / 60.0) = 350 more than before.
        assertEquals(money + 150 + base + Math.round(base * 2 * points / 60.0), player.getMoney());
        assertEquals(points, player.getSeasonScore());
        assertEquals(1, player.getRace());
        assertEquals(1, player.getStat(StatType.RACES));
        assertEquals(6, player.getStat(StatType.KM));
        assertEquals("NONE", player.getActiveRace());
    }

    @Test
    public void aFirstRaceTeachesEnergySpeedAndSkillsAndWantsASkillPlayedFirst() throws Exception {
        GlApp.run(() -> {
            // A saved player without the introduction step or tutorial flags, so the first race
            // opens with its tutorials.
            PlayerState player = saved();
            player.upgradeStoredVersion();
            RaceScreen race = race(UnlockSource.SEASON, 0, player, player.getSeasonOpponents());
            Label text = field(race, "tutorialText");
            Actor overlay = field(race, "fadeOverlay");
            // The three texts must appear in this order; each is given time to show before its tap
            // and to fade after it.
            for (String key : new String[] {"tutorialEnergy", "tutorialSpeed", "tutorialSkills"}) {
                assertEquals(race.strings.f(key), text.getText().toString());
                act(1.5f);
                tap(((Group) overlay).getChild(1));
                act(0.5f);
            }
            assertFalse(overlay.isVisible());
            // With energy left, Play points at the skills instead of playing the round.
            Biathlete simulation = field(race, "simulation");
            tap(key("playRound"));
            act(0.5f);
            // Round number still 0 proves the tap did not play a round, and the pointing hand is
            // shown instead.
            assertEquals(0, simulation.getRoundNumber());
            assertTrue(((Actor) field(race, "tutorialHand")).isVisible());
            // A player's first individual race explains it once.
            PlayerState seasoned = player();
            seasoned.setFirstIndividualRace(false);
            RaceScreen individual = race(UnlockSource.SEASON, 3, seasoned, seasoned.getSeasonOpponents());
            assertEquals(race.strings.f("tutorialIndividualRace"), ((Label) field(individual, "tutorialText")).getText().toString());
            // Showing the individual tutorial sets the flag back to true, so it is not shown
            // again.
            assertTrue(seasoned.isFirstIndividualRace());
        });
    }

    @Test
    public void seasonViewPenalisesEachKindOfInterruptedRace() throws Exception {
        // (HubTest reopens an interrupted sprint arena race through LoadingScreen.)
        PlayerState player = GlApp.run(() -> {
            PlayerState penalised = player();
            penalised.setLevel(2);
            penalised.setSeasonScore(50);
            penalised.addEloIndividual(100);
            for (UnlockSource kind : new UnlockSource[] {UnlockSource.SEASON, UnlockSource.WORLDCUP, UnlockSource.DAILYCHALLENGE,
                    UnlockSource.ARENAINDIVIDUAL}) {
                // Constructing a SeasonView is enough to apply the penalty for the active race and
                // clear it to NONE.
                penalised.setActiveRace(kind);
                new SeasonView(penalised, assets, ads);
                assertEquals("NONE", penalised.getActiveRace());
            }
            // At level 1 a season race is counted at no cost.
            penalised.setLevel(1);
            penalised.setActiveRace(UnlockSource.SEASON);
            new SeasonView(penalised, assets, ads);
            return penalised;
        });
        // The second season race ended level 1's first tournament.
        assertEquals(0, player.getRace());
        assertEquals(1, player.getTournament());
        // 50 less the one penalised level-2 season race's 10; the level-1 race took nothing.
        assertEquals(40, player.getSeasonScore());
        assertEquals(-10, player.getLastRace());
        assertEquals(1, player.getChampionshipStage());
        assertTrue(player.isDailyChallengeIndividualDoneToday());
        // 100 less the 30 taken for the interrupted individual arena race.
        assertEquals(70, player.getEloIndividual());
        // Let the views' timers hand on to the world map before the next test.
        Thread.sleep(500);
        GlApp.run(() -> { });
    }

    @Test
    public void theSeasonsLastRaceEndsTheSeasonWithAPromotionItsRewardsAndSkillOffers() throws Exception {
        PlayerState player = GlApp.run(() -> player());
        // Level 5 with the last tournament and its last pairing selected, so this race is the
        // season's final one; a score of 1000 puts the player first.
        player.setLevel(5);
        player.addMaxLevelReached(5);
        SeasonTable.Season season = SeasonTable.get(5);
        List<Integer> pairings = TournamentTable.forNumber(season.tournaments.get(season.tournaments.size() - 1)).pairings;
        player.setTournament(season.tournaments.size() - 1);
        player.setRace(pairings.size() - 1);
        player.setSeasonScore(1000);
        int money = player.getMoney();
        int fame = player.getFame();
        RaceScreen race = GlApp.run(() -> {
            // The last pairing holds the distance index of the final race.
            RaceScreen shown = race(UnlockSource.SEASON, pairings.get(pairings.size() - 1), player, player.getSeasonOpponents());
            finish();
            // Collecting inside the same block hands straight to SeasonView, which the next block
            // expects to find as the current screen.
            tap(key("collectRewards"));
            return shown;
        });
        int points = SkiingConstants.getSkillBonus((int) field(race, "racePosition") + 1);
        GlApp.run(() -> {
            SeasonView view = (SeasonView) GlApp.game().getScreen();
            act(1);
            // This second Collect belongs to the season's end, and startNewSeason then leads to
            // the world map.
            tap(key("collectRewards"));
            act(1);
            // The new season's dialog lists its tournaments.
            TournamentTable.Spec first = TournamentTable.forNumber(SeasonTable.get(6).tournaments.get(0));
            assertNotNull(label(view.strings.f("race" + first.size)));
            tap(key("startNewSeason"));
        });
        assertTrue(GlApp.run(() -> GlApp.game().getScreen() instanceof WorldScreen));
        assertEquals(6, player.getLevel());
        assertEquals(6, player.getMaxLevelReached());
        assertEquals(fame + season.fame, player.getFame());
        // The race's money, then the season's and, for first place, as much again.
        assertEquals(money + season.rangeStart + Math.round(season.rangeStart * 2 * points / 60.0) + 2 * season.points, player.getMoney());
        assertEquals(0, player.getSeasonScore());
        assertEquals(0, player.getTournament());
        assertEquals(0, player.getRace());
        // Both offers are set to a skill index of at least 0 at season end, where -1 is the unset
        // value seen elsewhere in this test.
        assertTrue(player.getSkillForFameToShow() >= 0 && player.getSkillForFameToShowRare() >= 0);
    }

    @Test
    public void aSeasonEndsInARelegationBelowFortiethAndInFameAloneAtTheTop() throws Exception {
        GlApp.run(() -> {
            PlayerState player = player();
            for (int level : new int[] {3, 19}) {
                player.setLevel(level);
                // Adds the difference, so the maximum level reached becomes exactly level.
                player.addMaxLevelReached(level - player.getMaxLevelReached());
                SeasonTable.Season season = SeasonTable.get(level);
                player.setTournament(season.tournaments.size() - 1);
                // A race index equal to the number of pairings means every race is done, so
                // building a SeasonView ends the season straight away.
                player.setRace(TournamentTable.forNumber(season.tournaments.get(season.tournaments.size() - 1)).pairings.size());
                // No points is last of the 50; 1000 is first.
                player.setSeasonScore(level == 3 ? 0 : 1000);
                int fame = player.getFame();
                new SeasonView(player, assets, ads);
                // Level 3 with no points is relegated to 2 and gains no fame; level 19 at the top
                // stays 19 and gains only the season's fame.
                assertEquals(level == 3 ? 2 : 19, player.getLevel());
                assertEquals(level == 3 ? 0 : season.fame, player.getFame() - fame);
            }
        });
    }

    @Test
    public void challengeRacesPayTheirLevelOnlyWhenItIsPassed() throws Exception {
        PlayerState player = GlApp.run(() -> player());
        // Every race pays round(level / 2) + 9; at season level 0 that is 9.
        player.setChallenge10km4shooting(3);
        // Time 2440 - 120 = 2320 passes level 3: the race pays 3 * 100 plus the usual 9, and the
        // challenge moves on to level 4.
        assertEquals(3 * 100 + 9, paid(player, UnlockSource.CHALLENGE10KM, 9, alone(player), (race, simulation) -> simulation.time = 2440 - 3 * 40));
        assertEquals(4, player.getChallenge10km4shooting());
        player.setChallenge15km4shooting(2);
        // Time 3501 does not pass level 2, so only the 9 is paid and the level stays.
        assertEquals(9, paid(player, UnlockSource.CHALLENGE15KM, 7, alone(player), (race, simulation) -> simulation.time = 3501));
        assertEquals(2, player.getChallenge15km4shooting());
        player.setChallenge20km(26);
        assertEquals(9, paid(player, UnlockSource.CHALLENGE20KM, 12, alone(player), (race, simulation) -> simulation.time = 0));
        assertEquals(26, player.getChallenge20km());
        // Shooting level 3 pays its fame and experience medals once and gives shooting skill 17,
        // shown on the world map's reward popup.
        int[] before = wallet(player);
        assertEquals(-1, player.getShootingSkills()[17]);
        player.setShootingChallenge(3);
        app.catalog.TrainingLevelData.Row row = new app.catalog.ShootingChallengeTable().getRow(3);
        // Misses set to 20 less the row's threshold pass level 3, paying the row's gold plus 9.
        assertEquals(row.gold + 9, paid(player, UnlockSource.SHOOTINGCHALLENGE, 21, alone(player), (race, simulation) -> simulation.misses = 20 - row.threshold));
        assertEquals(4, player.getShootingChallenge());
        int[] after = wallet(player);
        assertEquals(Arrays.toString(new int[] {row.silver, row.bronze, row.fourth, row.fifth}),
                Arrays.toString(new int[] {after[1] - before[1], after[2] - before[2], after[3] - before[3], after[4] - before[4]}));
        GlApp.run(() -> {
            assertEquals("17", shown(RoundResultPanel.class).get(0).getName());
            assertTrue(saved().getShootingSkills()[17] >= 0);
            // Reopening the game shows no reward panel, so the skill popup appears only once.
            assertTrue(shown(reopen().getStage().getRoot(), RoundResultPanel.class).isEmpty());
        });
        // The reopen pays nothing again: the wallet matches the one taken right after the reward.
        assertEquals(Arrays.toString(after), Arrays.toString(wallet(player)));
    }

    @Test
    public void placeRacesPayByTheirPlace() throws Exception {
        PlayerState player = GlApp.run(() -> player());
        CompetitorGenerator field = new CompetitorGenerator();
        // A legend win pays the level's row and level + 9 on top, and opens the next level.
        player.setLegendaryChallenge(1);
        int legend = new app.catalog.LegendaryChallengeTable().getLegendaryChallenge(1).points;
        assertEquals(legend + 9 + 9, paid(player, UnlockSource.LEGENDCHALLENGE, 0,
                new Standings(field.createCompetitorsByLevel(1, 1, player.getName(), "Rival", 0, player.getCountry())), (race, simulation) -> place(race, 1)));
        assertEquals(2, player.getLegendaryChallenge());
        // A championship race adds its place's points.
        assertEquals(9, paid(player, UnlockSource.EUROPEAN, 0,
                new Standings(field.createEventCompetitors(55, player.getName(), UnlockSource.EUROPEAN, player.getCountry(), 0)), (race, simulation) -> place(race, 3)));
        assertEquals(1, player.getChampionshipStage());
        // A third place adds exactly getSkillBonus(3) to championship points, starting from none.
        assertEquals(SkiingConstants.getSkillBonus(3), player.getChampionshipPoints());
        // An arena win from 40 to 70 reaches level 2 for the first time and pays level 1's row.
        player.addEloSprint(40);
        // Rating 40 plus the win's 30 gives 70, which first reaches level 2 and also sets the
        // maximum reached.
        assertEquals(100 + 9, paid(player, UnlockSource.ARENASPRINT, 1,
                new Standings(field.createRandomCompetitors(9, 40, player.getName(), "SPRINT", player.getCountry())), (race, simulation) -> place(race, 1)));
        assertEquals(70, player.getEloSprint());
        assertEquals(70, player.getEloSprintMaxReached());
        // Last place loses rating and reaches no new level.
        player.addEloIndividual(100);
        player.setEloIndividualMaxReached(100);
        assertEquals(9, paid(player, UnlockSource.ARENAINDIVIDUAL, 3,
                new Standings(field.createRandomCompetitors(9, 0, player.getName(), "INDIVIDUAL", player.getCountry())), (race, simulation) -> place(race, 10)));
        // A tenth place changes the rating by arenaPoints(10); the maximum was already 100, so no
        // level is newly reached.
        assertEquals(100 + SkiingConstants.arenaPoints(10), player.getEloIndividual());
        // An Outcome that does nothing still marks the daily individual challenge as done.
        assertEquals(9, paid(player, UnlockSource.DAILYCHALLENGE, 3, alone(player), (race, simulation) -> { }));
        assertTrue(player.isDailyChallengeIndividualDoneToday());
    }
}
