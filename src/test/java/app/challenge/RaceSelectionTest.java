/*
 * Opens each race kind's selection screen from its world-map marker and checks the row for the
 * player's level, what Start launches and that Cancel or Back returns to the map. The game starts
 * once for the class; world(...) rebuilds the map from key and value pairs of player state, and
 * forget runs after each test. Started races are checked by reading RaceScreen's race type, format
 * and standings by field name.
 */
package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.assets;
import static testsupport.Play.click;
import static testsupport.Play.field;
import static testsupport.Play.marker;
import static testsupport.Play.player;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.world;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.Challenge10kmLevelData;
import app.catalog.DailyChallengeData;
import app.catalog.ExperienceLevelData;
import app.catalog.LegendaryChallengeTable;
import app.catalog.RaceDistances;
import app.catalog.SeasonTable;
import app.catalog.SkiingConstants;
import app.catalog.SkiingConstants.UnlockSource;
import app.catalog.Standings;
import app.catalog.TournamentTable;
import app.catalog.TrainingLevelData;
import brilenex.core.TimeUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/**
 * Each race kind's selection screen, opened by a tap on its marker on the world map: the row of the
 * player's level shows that level, its rewards and the race, Start opens that race (type, distance,
 * field) and Cancel goes back to the map; the screens without a race left show only Back.
 */
public class RaceSelectionTest {
    /**
     * Loaded once in startTheGame and used to build the expected texts.
     */
    private static g3.n_2 strings;

    @BeforeClass
    public static void startTheGame() throws Exception {
        // Started once for all tests in the class; each test builds its own world from the values
        // it passes.
        Play.start();
        strings = GlApp.run(() -> assets.loadBundle("language"));
    }

    /** Taps the marker and returns the selection screen it opens. */
    private static RaceSelectionScreen open(WorldScreen world, String icon) {
        click(marker(world, icon));
        return (RaceSelectionScreen) screen();
    }

    /** A tap on a Start or Cancel button, which must have one listener of the screen's own (one switch of screens a tap). */
    private static void press(Button button) {
        int own = 0;
        // Listeners from libGDX packages are skipped, so only the screen's own handlers are
        // counted.
        for (EventListener listener : button.getListeners()) if (!listener.getClass().getName().startsWith("com.badlogic")) own++;
        // Exactly one, so a tap switches screens once.
        assertEquals(1, own);
        click(button);
    }

    /** The list row showing the text first must show all the others (a text or its first line). */
    private static void assertRowShows(RaceSelectionScreen page, String first, String... others) {
        List<String> row = new ArrayList<>();
        for (Actor actor : shown(page.contentColumn, Label.class)) {
            if (((Label) actor).getText().toString().equals(first)) {
                while (actor.getParent() != page.contentColumn) actor = actor.getParent();
                for (Label shown : shown(actor, Label.class)) row.add(shown.getText().toString());
            }
        }
        // An empty row means no label showed the first text.
        assertFalse(first, row.isEmpty());
        // A multi-line label also matches on its first line, the text followed by a newline.
        for (String text : others) assertTrue(text + " in " + row, row.stream().anyMatch(shown -> shown.equals(text) || shown.startsWith(text + "\n")));
    }

    /** Start opens RaceScreen with this race type, distance and a field of this many (the player too). */
    private static RaceScreen assertStarts(RaceSelectionScreen page, UnlockSource type, int distance, int field) throws Exception {
        press(page.startButton);
        RaceScreen race = (RaceScreen) screen();
        // Read by name from the started race screen.
        assertEquals(type, field(race, "raceType"));
        assertEquals(distance, ((RaceDistances.DistanceSpec) field(race, "raceConfig")).distanceKey);
        // The field size counts the player too.
        assertEquals(field, ((Standings) field(race, "standings")).getCompetitors().size());
        return race;
    }

    private static String distance(int id) {
        return strings.f("distance" + id);
    }

    @Test
    public void seasonStartsTheTournamentsCurrentRaceAgainstTheSeasonField() throws Exception {
        GlApp.run(() -> {
            SeasonTable.Season season = SeasonTable.get(2);
            // Season of level 2, tournament 1, race 1: the race id comes from that tournament's
            // second pairing.
            int race = TournamentTable.forNumber(season.tournaments.get(1)).pairings.get(1);
            RaceSelectionScreen page = open(world("level", 2, "maxLevelReached", 2, "tournament", 1, "race", 1), "CUP");
            assertRowShows(page, strings.f("season2"), distance(race), strings.f("currentRanking"));
            // 50 competitors, the season field of 49 opponents plus the player.
            assertStarts(page, UnlockSource.SEASON, race, 50);
        });
    }

    @Test
    public void eachChampionshipStartsItsStagesRaceAgainstItsField() throws Exception {
        GlApp.run(() -> {
            String[][] kinds = {{"EUROPE", "championshipEurope", "10"}, {"GLOBE", "championshipWorld", "25"}, {"FLAKE", "championshipWinter", "60"}};
            UnlockSource[] types = {UnlockSource.EUROPEAN, UnlockSource.WORLDCUP, UnlockSource.WINTERGAMES};
            for (int type = 1; type <= 3; type++) {
                // Championship types 1 to 3 use tournaments 170 to 172.
                int race = TournamentTable.forNumber(169 + type).pairings.get(1);
                WorldScreen world = world("level", 17, "maxLevelReached", 17, "championshipType", type, "championshipStage", 1);
                RaceSelectionScreen page = open(world, kinds[type - 1][0]);
                assertRowShows(page, strings.f(kinds[type - 1][1]), kinds[type - 1][2], distance(race), "26");
                // Fields of 55, 65 and 75, one for each championship type.
                assertStarts(page, types[type - 1], race, 45 + 10 * type);
                // Starting the championship keeps the player's championship type.
                assertEquals(type, player.getChampionshipType());
            }
        });
    }

    @Test
    public void eachArenaStartsItsRaceAgainstNine() throws Exception {
        GlApp.run(() -> {
            // The heading shows the upper threshold of the level that a rating of 300 falls into.
            int sprint = new ExperienceLevelData().getLevel(SkiingConstants.getExperienceLevel(300)).threshold;
            RaceSelectionScreen page = open(world("level", 2, "maxLevelReached", 2, "eloSprint", 300), "ARENA");
            assertRowShows(page, strings.e("ratingNeededSprint", sprint), distance(1), "300 " + strings.f("points"), "11");
            // Arena races have 10 competitors: nine opponents and the player.
            assertStarts(page, UnlockSource.ARENASPRINT, 1, 10);
            int individual = new TrainingLevelData().getLevel(SkiingConstants.getTrainingLevel(300)).threshold;
            page = open(world("level", 5, "maxLevelReached", 5, "eloIndividual", 300), "ARENAPERSON");
            assertRowShows(page, strings.e("ratingNeededIndividual", individual), distance(3), "300 " + strings.f("points"), "14");
            assertStarts(page, UnlockSource.ARENAINDIVIDUAL, 3, 10);
        });
    }

    @Test
    public void eachTimeChallengeStartsItsLevelAgainstTheClock() throws Exception {
        GlApp.run(() -> {
            RaceSelectionScreen page = open(world("level", 3, "maxLevelReached", 3, "challenge10km4shooting", 3), "STOPWATCH");
            assertRowShows(page, strings.e("ratingNeeded10km", 3), distance(9), String.valueOf(new Challenge10kmLevelData().getLevel(3).gold), "12");
            // A field of one: the player races alone against the clock.
            assertStarts(page, UnlockSource.CHALLENGE10KM, 9, 1);
            page = open(world("level", 7, "maxLevelReached", 7, "challenge15km4shooting", 2), "STOPWATCHPERSON");
            assertRowShows(page, strings.e("ratingNeeded15km", 2), distance(7), "16");
            assertStarts(page, UnlockSource.CHALLENGE15KM, 7, 1);
            page = open(world("level", 6, "maxLevelReached", 6, "challenge20km", 2), "SKIINGSTOPWATCH");
            assertRowShows(page, strings.e("ratingNeeded20km", 2), distance(12), "15");
            assertStarts(page, UnlockSource.CHALLENGE20KM, 12, 1);
        });
    }

    @Test
    public void shootingStartsTheRange() throws Exception {
        GlApp.run(() -> {
            RaceSelectionScreen page = open(world("level", 1, "maxLevelReached", 1, "shootingChallenge", 2), "TARGET");
            assertRowShows(page, strings.format("ratingNeededShooting", 2), distance(21), strings.format("bestShootingHits", 10), "10");
            assertStarts(page, UnlockSource.SHOOTINGCHALLENGE, 21, 1);
        });
    }

    @Test
    public void legendStartsTheLevelsRaceAgainstItsLegend() throws Exception {
        GlApp.run(() -> {
            // Legendary level 2; the legend's name key is "name" followed by its index.
            LegendaryChallengeTable.LegendaryChallengeEntry legend = new LegendaryChallengeTable().getLegendaryChallenge(2);
            String name = strings.f("name" + legend.index);
            RaceSelectionScreen page = open(world("level", 11, "maxLevelReached", 11, "legendaryChallenge", 2), "LAUREL");
            assertRowShows(page, strings.e("ratingNeededLegendary", name, legend.count), distance(legend.rewardType), "20");
            RaceScreen race = assertStarts(page, UnlockSource.LEGENDCHALLENGE, legend.rewardType, 2);
            // The legend is the first of the two competitors.
            assertEquals(name, ((Standings) field(race, "standings")).getCompetitors().get(0).name);
        });
    }

    @Test
    public void dailyChallengeStartsTheWeekdaysRaceAndRecordsTheDay() throws Exception {
        GlApp.run(() -> {
            // Depends on the day the test runs, from 1 (Sunday) to 7.
            int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            DailyChallengeData.Row today = new DailyChallengeData().getChallenge(weekday);
            RaceSelectionScreen page = open(world("level", 4, "maxLevelReached", 4), "H24PERSON");
            assertRowShows(page, strings.f("nameChallenge4"), distance(today.distanceIndividual), String.valueOf(today.money), "13");
            assertStarts(page, UnlockSource.DAILYCHALLENGE, today.distanceIndividual, 1);
            // Starting the race records today's weekday as the day it was played.
            assertEquals(weekday, player.getLastCalendarDayDailyChallengeIndividual());
        });
    }

    @Test
    public void cancelOnEverySelectionScreenGoesBackToTheMap() throws Exception {
        GlApp.run(() -> {
            WorldScreen world = world("level", 17, "maxLevelReached", 17, "championshipType", 0, "kmDailyReward", 60, "monthlyRewardStep", 3);
            String[] markers = {"CUP", "EUROPE", "GLOBE", "FLAKE", "ARENA", "ARENAPERSON", "STOPWATCH", "STOPWATCHPERSON", "SKIINGSTOPWATCH", "TARGET", "LAUREL", "H24PERSON", "DAILY", "DAY"};
            for (String icon : markers) {
                RaceSelectionScreen page = open(world, icon);
                // The daily reward ladder and the monthly calendar start no race: their one button is Back.
                assertEquals(icon, icon.equals("DAILY") || icon.equals("DAY"), !page.startButton.isVisible());
                press(page.cancelButton);
                // The map shown after Cancel is used for the next marker.
                world = (WorldScreen) screen();
            }
        });
        // The reward pages show the player's km of the day and day of the month.
        GlApp.run(() -> {
            RaceSelectionScreen page = open(world("level", 1, "maxLevelReached", 1, "kmDailyReward", 60), "DAILY");
            assertRowShows(page, strings.f("ratingCurrentDailyReward").toUpperCase(), "60 " + strings.f("km"));
            page = open(world("level", 3, "maxLevelReached", 3, "monthlyRewardStep", 3), "DAY");
            assertRowShows(page, strings.format("ratingNeededMonthlyReward", 3), strings.f("ratingNeededMonthlyReward1"));
        });
    }

    @Test
    public void aKindWithNoRaceLeftShowsOnlyBack() throws Exception {
        GlApp.run(() -> {
            // Every kind marked finished: all challenges at their last value and today's
            // championship already done.
            Object[] done = {"level", 17, "maxLevelReached", 17, "championshipType", 0, "championshipStage", 3, "dayChampionshipDone", TimeUtils.getCurrentDay(),
                "challenge10km4shooting", 26, "challenge15km4shooting", 26, "challenge20km", 26, "legendaryChallenge", 22, "shootingChallenge", 12};
            for (String icon : new String[] {"EUROPE", "GLOBE", "FLAKE", "STOPWATCH", "STOPWATCHPERSON", "SKIINGSTOPWATCH", "LAUREL"}) {
                RaceSelectionScreen page = open(world(done), icon);
                assertFalse(icon, page.startButton.isVisible());
                // With no race left, the cancel button is labelled Back.
                assertEquals(strings.f("back"), page.cancelButton.getText().toString());
            }
            // All 25 levels done: the top row keeps the best time.
            RaceSelectionScreen page = open(world(done), "STOPWATCH");
            // After the last level, the top row still shows level 25 with the best time.
            assertRowShows(page, strings.e("ratingNeeded10km", 25), strings.f("bestTimeText").toUpperCase());
            // All 12 shooting levels done: the range's marker is gone.
            assertNull(marker(world(done), "TARGET"));
        });
    }

    @Test
    public void aKindIsLockedUntilThePlayerReachesItsLevel() throws Exception {
        GlApp.run(() -> {
            // The tests above open each marker at exactly these levels.
            String[] markers = {"TARGET", "ARENA", "STOPWATCH", "DAY", "H24PERSON", "ARENAPERSON", "SKIINGSTOPWATCH", "STOPWATCHPERSON", "LAUREL", "DAILY", "EUROPE"};
            int[] levels = {1, 2, 3, 3, 4, 5, 6, 7, 11, 1, 17};
            // One level below each marker's lowest level, the marker is absent.
            for (int i = 0; i < markers.length; i++) assertNull(markers[i], marker(world("level", levels[i] - 1, "maxLevelReached", levels[i] - 1), markers[i]));
        });
    }

    @Test
    public void theDailyChallengeRunsOnceADay() throws Exception {
        GlApp.run(() -> {
            // 3725 seconds is 1 hour, 2 minutes and 5 seconds, which the row shows as 1:02:05.
            Object[] doneToday = {"level", 4, "maxLevelReached", 4, "dailyChallengeIndividualDoneToday", true, "lastTimeDailyChallengeIndividual", 3725};
            RaceSelectionScreen page = open(world(doneToday), "H24PERSON");
            assertFalse(page.startButton.isVisible());
            assertRowShows(page, strings.f("nameChallenge4"), "1:02:05", strings.f("dailyIndividualChallenge2"));
            // The next day the map clears the flag: the challenge can be raced again.
            Object[] doneYesterday = {"level", 4, "maxLevelReached", 4, "dailyChallengeIndividualDoneToday", true, "lastTimeDailyChallengeIndividual", 3725,
                "lastPlayedDay", TimeUtils.getCurrentDay() == 1 ? 2 : 1};
            page = open(world(doneYesterday), "H24PERSON");
            // A new day clears the done flag when the map is built, so Start shows again.
            assertTrue(page.startButton.isVisible());
            assertEquals(strings.f("startRace"), page.startButton.getText().toString());
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
