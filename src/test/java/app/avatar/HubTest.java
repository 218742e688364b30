/*
 * Plays the world map hub end to end on the GL thread. Each test seeds a save through Play.start
 * or world(...), clicks actors found by class, label or text, and checks the resulting screen and
 * the shared player state. For every test, Gdx.net is swapped for a proxy that records each
 * openURI call in opened. restore puts the real Net back and forgets the save, so link checks see
 * only the current test's calls. The game is started once for the whole class.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.button;
import static testsupport.Play.click;
import static testsupport.Play.label;
import static testsupport.Play.marker;
import static testsupport.Play.player;
import static testsupport.Play.reopen;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.tab;
import static testsupport.Play.wallet;
import static testsupport.Play.world;

import app.catalog.SkiingConstants;
import app.challenge.ArenaIndividualScreen;
import app.challenge.ArenaSprintScreen;
import app.challenge.Challenge10kmScreen;
import app.challenge.ChampionshipPage;
import app.challenge.DailyChallengePage;
import app.challenge.DailyRewardPage;
import app.challenge.LegendRaceScreen;
import app.challenge.MonthlyRewardScreen;
import app.challenge.Race15kmScreen;
import app.challenge.Race20kmScreen;
import app.challenge.SeasonOverviewScreen;
import app.challenge.ShootingPage;
import app.ui.Pointer;
import app.ui.RaceDialog;
import app.ui.RoundResultPanel;
import app.ui.ScoreboardPanel;
import brilenex.core.TimeUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The world map hub as a player meets it: its menus, markers, offers, popups and settings, and what entering it settles. */
public class HubTest {
    private static final int TODAY = TimeUtils.getCurrentDay();
    /**
     * The links passed to openURI during the current test, in call order.
     */
    private final List<String> opened = new ArrayList<>();
    /**
     * The real Net, kept by recordLinks and put back by restore.
     */
    private Net net;

    private static List<Pointer> markers(WorldScreen world) {
        // Searches from the stage root, so markers come in tree order; eachMarkerOpensItsScreen
        // clicks them by that index.
        return shown(world.getStage().getRoot(), Pointer.class);
    }

    @BeforeClass
    public static void startTheGame() throws Exception {
        Play.start();
    }

    @Before
    public void recordLinks() throws Exception {
        GlApp.run(() -> {
            net = Gdx.net;
            // A dynamic proxy over Net: openURI calls are recorded, methods returning boolean
            // answer true, and all others return null.
            Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (proxy, method, args) -> {
                if (method.getName().equals("openURI")) opened.add((String) args[0]);
                return method.getReturnType() == boolean.class ? true : null;
            });
        });
    }

    @After
    public void restore() throws Exception {
        GlApp.run(() -> {
            Gdx.net = net;
            Play.forget();
        });
    }

    @Test
    public void anInterruptedRaceIsSettledOnTheWayToTheWorldMap() throws Exception {
        assertEquals(WorldScreen.class, Play.start("activeRace", "ARENASPRINT", "eloSprint", 100).getClass());
        // SeasonView took the 30 points an abandoned arena race costs, and only once.
        assertEquals(70, player.getEloSprint());
        assertEquals("NONE", player.getActiveRace());
    }

    @Test
    public void theMenuTabsAndTheTopBarOpenTheirScreens() throws Exception {
        // Indexed by menu tab. Tab 2 is the world map itself, so it is skipped here and reached
        // last, from the shop.
        Class<?>[] tabs = {RankingScreen.class, SkillScreen2.class, null, TrainingScreen.class, StoreScreen.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            if (tabs[tab] == null) continue;
            int index = tab;
            // world() reopens the map before each tab, so every tab is tapped from the same
            // starting screen.
            GlApp.run(() -> {
                world();
                tab(index);
                // The stage's camera still looks at the middle of the 720 x 1280 stage.
                assertEquals(360, screen().getStage().getCamera().position.x, 0);
            });
            assertEquals(tabs[tab], screen().getClass());
        }
        // The World tab, from the shop's menu.
        GlApp.run(() -> tab(2));
        assertEquals(WorldScreen.class, screen().getClass());
        Class<?>[] topBar = {AvatarScreen.class, StoreScreen.class};
        for (int i = 0; i < topBar.length; i++) {
            int index = i;
            // Index 0 is the avatar circle and 1 is the shop's box, both taken from the map's
            // money bar.
            GlApp.run(() -> click(topBarTargets(world().moneyBar).get(index)));
            assertEquals(topBar[i], screen().getClass());
            // The same tap on the screen it opened keeps that screen.
            BaseScreen opened = screen();
            // The opened screen's top bar is taken as its first ScoreboardPanel.
            GlApp.run(() -> click(topBarTargets(shown(ScoreboardPanel.class).get(0)).get(index)));
            assertSame(opened, screen());
        }
    }

    /** The top bar's tap targets: the avatar circle, then the shop's box. */
    private static List<Actor> topBarTargets(ScoreboardPanel panel) {
        List<Actor> targets = new ArrayList<>();
        // Targets are told apart only by having a listener, in child order. Another listening
        // child would shift the indexes.
        for (Actor actor : panel.getChildren()) if (actor.getListeners().size > 0) targets.add(actor);
        return targets;
    }

    @Test
    public void eachMarkerOpensItsScreen() throws Exception {
        Map<String, Class<?>> opens = new HashMap<>();
        // labels and screens are parallel arrays; all three championship markers open
        // ChampionshipPage.
        String[] labels = {"CUP", "TARGET", "ARENA", "ARENAPERSON", "STOPWATCH", "STOPWATCHPERSON", "SKIINGSTOPWATCH", "LAUREL", "H24PERSON", "DAILY", "DAY", "EUROPE", "GLOBE", "FLAKE"};
        Class<?>[] screens = {SeasonOverviewScreen.class, ShootingPage.class, ArenaSprintScreen.class, ArenaIndividualScreen.class, Challenge10kmScreen.class, Race15kmScreen.class,
            Race20kmScreen.class, LegendRaceScreen.class, DailyChallengePage.class, DailyRewardPage.class, MonthlyRewardScreen.class, ChampionshipPage.class, ChampionshipPage.class, ChampionshipPage.class};
        for (int i = 0; i < labels.length; i++) opens.put(labels[i], screens[i]);
        // Everything unlocked: the activities, all three championships, the offers of staff, gear, happiness, skills and a video.
        Object[] all = {"level", 17, "championshipType", 0, "maxLevelReached", 11, "money", 100000, "skillForFameToShow", 1, "skillForFameToShowRare", 1};
        List<String> shownLabels = new ArrayList<>();
        // Labels are collected in marker order, and the loop below relies on every rebuilt map
        // listing its markers in that same order.
        for (Pointer pointer : markers(GlApp.run(() -> world(all)))) shownLabels.add(pointer.getLabel());
        assertTrue(shownLabels.containsAll(opens.keySet()));
        assertTrue(shownLabels.containsAll(Arrays.asList("COACH", "PHYSIO", "SKIS", "GUN", "PHONE", "SKILL", "VIDEO")));
        for (int i = 0; i < shownLabels.size(); i++) {
            // A fresh map for each marker, since a click may leave the map or open a popup.
            WorldScreen world = GlApp.run(() -> world(all));
            String label = shownLabels.get(i);
            int index = i;
            GlApp.run(() -> click(markers(world).get(index)));
            if (opens.containsKey(label)) {
                // The label is the assertion message, so a failure names the marker.
                assertEquals(label, opens.get(label), screen().getClass());
            } else {
                // An offer opens in the map's dialog.
                assertSame(label, world, screen());
                assertTrue(label, world.coachPopup.isVisible());
            }
        }
    }

    @Test
    public void hiringAndBuyingPayThePriceShownAndRaiseTheLevel() throws Exception {
        for (String label : new String[] {"COACH", "PHYSIO", "SKIS", "GUN", "PHONE"}) {
            // 100000 coins, so no price can block the purchase.
            WorldScreen world = GlApp.run(() -> world("level", 17, "money", 100000));
            for (Pointer offer : markers(world)) {
                if (!offer.getLabel().equals(label)) continue;
                int[] before = levels();
                int money = player.getMoney();
                List<String> texts = new ArrayList<>();
                GlApp.run(() -> {
                    click(offer);
                    // Collects the popup's texts before paying, so the price shown can be compared
                    // with what is taken.
                    for (Label text : shown(world.coachPopup, Label.class)) texts.add(text.getText().toString());
                    // COACH and PHYSIO are hired; the other offers are bought.
                    click(button(world.coachPopup, world.strings.f(label.equals("COACH") || label.equals("PHYSIO") ? "hire" : "buy")));
                });
                int[] after = levels();
                int raised = 0;
                // Sums the changes across the six tracked levels, the happiness stat included; the
                // sum must be exactly 1.
                for (int i = 0; i < before.length; i++) raised += after[i] - before[i];
                assertEquals(label, 1, raised);
                // The coins taken must appear among the popup's texts: for example, 100000 before
                // and 99000 after needs a label reading 1000.
                assertTrue(label, player.getMoney() < money && texts.contains(String.valueOf(money - player.getMoney())));
                // A bought offer's marker is removed from the map.
                assertNull(label, offer.getParent());
            }
        }
    }

    private static int[] levels() {
        return new int[] {player.getSkiingCoachLevel(), player.getShootingCoachLevel(), player.getPhysioLevel(), player.getSkiingEquipLevel(),
            player.getShootingEquipLevel(), player.getStat(SkiingConstants.StatType.HAPPINESS)};
    }

    @Test
    public void tooFewCoinsOpenTheNoMoneyPopupAndItsButtonTheShop() throws Exception {
        // 10 coins is below the coach's price, so hiring changes neither the money nor the level.
        // It opens the no-coins message, whose shop button leads to the store.
        WorldScreen world = GlApp.run(() -> world("level", 2, "money", 10));
        GlApp.run(() -> {
            click(marker(world, "COACH"));
            click(button(world.coachPopup, world.strings.f("hire")));
            assertEquals(10, player.getMoney());
            assertEquals(0, player.getSkiingCoachLevel());
            assertNotNull(label(world.strings.f("noBMCoins")));
            click(button(world.strings.f("shop")));
        });
        assertEquals(StoreScreen.class, screen().getClass());
    }

    @Test
    public void aRewardedVideoPaysItsCoinsOnce() throws Exception {
        WorldScreen world = GlApp.run(() -> world("level", 3, "money", 100));
        GlApp.run(() -> {
            click(marker(world, "VIDEO"));
            click(button(world.coachPopup, world.strings.f("watch")));
            // Expects 250 coins plus 5 for each level above 1: at level 3, 100 + 10 + 250 = 360.
            assertEquals(100 + (3 - 1) * 5 + 250, player.getMoney());
            assertNotNull(label(world.coachPopup, world.strings.f("videoRewardInfo1")));
            click(button(world.coachPopup, world.strings.f("ok")));
            assertFalse(world.coachPopup.isVisible());
            // reopen rebuilds the map from the save, and the missing VIDEO marker means the reward
            // cannot be taken twice.
            assertNull(marker(reopen(), "VIDEO"));
        });
    }

    @Test
    public void theNicknameNeedsThreeCharacters() throws Exception {
        WorldScreen world = GlApp.run(() -> world("introductionStep", 1));
        GlApp.run(() -> {
            TextField field = shown(world.getStage().getRoot(), TextField.class).get(0);
            // Two letters keep step 1 and show the nickname prompt again. Three letters save the
            // name and move on to step 2.
            field.setText("ab");
            click(button(world.strings.f("ok")));
            assertEquals(1, player.getIntroductionStep());
            assertNotNull(label(world.strings.f("nickname")));
            field.setText("abc");
            click(button(world.strings.f("ok")));
            assertEquals("abc", player.getName());
            assertEquals(2, player.getIntroductionStep());
            assertNotNull(label(world.strings.e("tutorialRace2", "abc")));
        });
    }

    @Test
    public void theChampionshipTutorialLeadsToTheSeason() throws Exception {
        WorldScreen world = GlApp.run(() -> world("introductionStep", 3, "name", "Kai"));
        GlApp.run(() -> {
            assertNotNull(label(world.strings.e("tutorialRace3", "Kai")));
            // Its cup stands on the stage itself, over the dimmed map.
            Pointer cup = null;
            // The cup is the last Pointer among the stage's own actors, not one inside the map
            // group.
            for (Actor actor : world.getStage().getActors()) if (actor instanceof Pointer) cup = (Pointer) actor;
            click(cup);
        });
        assertEquals(SeasonOverviewScreen.class, screen().getClass());
    }

    @Test
    public void theRatePromptPaysTwentyFameOnceEitherWay() throws Exception {
        for (String answer : new String[] {"rate2", "rate3"}) {
            // 5 fame and the prompt not yet shown: either answer pays 20, for 25 in all. The
            // reopened map shows no prompt and pays nothing more.
            WorldScreen world = GlApp.run(() -> world("level", 2, "fame", 5, "ratePopupShown", false));
            GlApp.run(() -> {
                click(button(world.coachPopup, world.strings.f(answer)));
                assertEquals(25, player.getFame());
                assertFalse(reopen().coachPopup.isVisible());
                assertEquals(25, player.getFame());
            });
        }
        // Only the rate answer opens the store page.
        assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.example.game"), opened);
    }

    @Test
    public void pendingRewardPopupsShowAndPayOnce() throws Exception {
        // The flag, what the popup reads, whether the map pays it (the others were paid when the race ended),
        // and the skill card it shows, if any (the sprint arena's level 3, from rating 150 - 30, gives skiing skill 1).
        Object[][] rewards = {
            {"kmDailyRewardFlag", "kmDailyReward", 60, false},
            {"monthlyRewardFlag", "monthlyRewardStep", 2, true},
            {"arenaSprintFlag", "eloSprint", 150, false, "1"},
            {"arenaIndividualFlag", "eloIndividual", 100, false},
            {"challenge10kmFlag", "challenge10km4shooting", 2, false},
            {"challenge15kmFlag", "challenge15km4shooting", 2, false},
            {"challenge20kmFlag", "challenge20km", 2, false},
            {"shootingChallengeFlag", "shootingChallenge", 2, false},
            {"dailyChallengeIndividualFlag", "lastTimeDailyChallengeIndividual", 900, true},
            {"legendaryChallengeFlag", "legendaryChallenge", 2, false, "8"},
            {"dailyChampionshipFlag", "championshipPointsCollected", 60, true},
        };
        for (Object[] reward : rewards) {
            String flag = (String) reward[0];
            // Every save also holds the same championship fields (type 2, stage 3, done today),
            // whichever reward is being tested.
            WorldScreen world = GlApp.run(() -> world("level", 3, flag, true, reward[1], reward[2], "championshipType", 2, "championshipStage", 3, "dayChampionshipDone", TODAY));
            // Taken after the map has settled, so it already includes anything the map paid; the
            // later comparison shows that reopening paid nothing more.
            int[] paid = wallet(player);
            GlApp.run(() -> {
                // The flag is already cleared in the saved preferences while its popup is showing.
                assertFalse(flag, Gdx.app.getPreferences(Play.SAVE).getBoolean(flag));
                assertEquals(flag, 1, shown(world.getStage().getRoot(), RaceDialog.class).size());
                List<RoundResultPanel> cards = shown(world.getStage().getRoot(), RoundResultPanel.class);
                // Only rewards with a fifth entry expect a skill card, named by its skill id.
                assertEquals(flag, reward.length > 4 ? reward[4] : null, cards.isEmpty() ? null : cards.get(0).getName());
                assertEquals(flag, 0, shown(reopen().getStage().getRoot(), RaceDialog.class).size());
            });
            assertEquals(flag, Arrays.toString(paid), Arrays.toString(wallet(player)));
            int sum = 0;
            for (int amount : paid) sum += amount;
            // Matches the fourth entry: only the rewards the map pays itself push the summed
            // wallet above 500.
            assertEquals(flag, reward[3], sum > 500);
        }
    }

    @Test
    public void aNewDayResetsTheDayAndPaysYesterdaysDailyChallenge() throws Exception {
        // Not necessarily the day before, just a day other than TODAY: 5 gives 6, and 28 gives 1.
        int yesterday = TODAY % 28 + 1;
        // A new day with the daily reward, the counters and the daily flags all set. Each must
        // reset, and the 900 time pays the daily challenge, which lifts money above 500.
        GlApp.run(() -> world("level", 3, "lastPlayedDay", yesterday, "kmDailyReward", 60, "isRewardCollected", true, "racesBeforeAds", 3,
            "monthlyRewardSkillUpgraded", true, "dailyChallengeIndividualDoneToday", true, "lastTimeDailyChallengeIndividual", 900));
        assertEquals(TODAY, player.getLastPlayedDay());
        assertEquals(0, player.getKmDailyReward());
        assertEquals(1, player.getStat(SkiingConstants.StatType.DAYS));
        assertFalse(player.isRewardCollected());
        assertEquals(0, player.getRacesBeforeAds());
        assertFalse(player.isMonthlyRewardSkillUpgraded());
        assertFalse(player.isDailyChallengeIndividualDoneToday());
        assertTrue(player.getMoney() > 500);
        // Without a time there is nothing to pay; in season 0 the day is not turned at all.
        GlApp.run(() -> world("level", 3, "lastPlayedDay", yesterday, "dailyChallengeIndividualDoneToday", true));
        // Without a time, the money stays at 500.
        assertEquals(500, player.getMoney());
        GlApp.run(() -> world("lastPlayedDay", yesterday, "kmDailyReward", 60));
        assertEquals(yesterday, player.getLastPlayedDay());
        assertEquals(60, player.getKmDailyReward());
    }

    @Test
    public void aFinishedChampionshipPaysItsDayAndPromotesOnTheNext() throws Exception {
        // A type 1 championship finished at stage 3 with 60 points: the map records today as its
        // day, keeps the type and pays fame.
        GlApp.run(() -> world("level", 17, "championshipType", 1, "championshipStage", 3, "championshipPointsCollected", 60));
        assertEquals(TODAY, player.getChampionshipDay());
        assertEquals(1, player.getChampionshipType());
        assertTrue(player.getFame() > 0);
        // Type, points -> type and titles the next day.
        int[][] promotions = {{1, 55, 2, 0}, {1, 0, 1, 0}, {2, 55, 3, 0}, {2, 54, 2, 0}, {2, 0, 1, 0}, {3, 55, 3, 1}, {3, 0, 2, 0}};
        // 55 points promotes and 54 does not. 0 points drops the type by one, except from type 1.
        // Type 3 cannot rise, so 55 there adds a title instead.
        for (int[] promotion : promotions) {
            // dayChampionshipDone is set to a day other than TODAY, so the finished championship
            // counts as a past day's and is promoted or demoted.
            GlApp.run(() -> world("level", 17, "championshipType", promotion[0], "championshipStage", 3, "championshipPointsCollected", promotion[1], "dayChampionshipDone", TODAY % 28 + 1));
            String which = Arrays.toString(promotion);
            assertEquals(which, promotion[2], player.getChampionshipType());
            assertEquals(which, promotion[3], player.getCorrectionFactorChampionships());
            // Stage, points and day must all be back at 0, checked together as one sum.
            assertEquals(which, 0, player.getChampionshipStage() + player.getChampionshipPoints() + player.getChampionshipDay());
        }
    }

    @Test
    public void settingsChangeTheLanguageAndRebuildTheMapInIt() throws Exception {
        WorldScreen world = GlApp.run(() -> world());
        GlApp.run(() -> {
            // Clicks only the buttons placed directly on the stage root, which opens the settings
            // in coachPopup.
            for (Button button : shown(world.getStage().getRoot(), Button.class)) if (button.getParent() == world.getStage().getRoot()) click(button);
            click(button(world.coachPopup, "Deutsch"));
            // Confirming rebuilds the map in the chosen locale, so the next screen is a new
            // WorldScreen.
            click(button(world.coachPopup, world.strings.f("ok")));
        });
        BaseScreen rebuilt = (BaseScreen) screen();
        assertEquals(WorldScreen.class, rebuilt.getClass());
        assertNotSame(world, rebuilt);
        assertEquals("de", player.getLocale());
        // The test's German bundle holds this one text.
        assertEquals("Einstellungen", rebuilt.strings.f("settings"));
    }

    @Test
    public void settingsRateAndOpenTheLinks() throws Exception {
        WorldScreen world = GlApp.run(() -> world());
        for (int link = 0; link < 5; link++) {
            int index = link;
            GlApp.run(() -> {
                // The settings are reopened for every link, so each index is read from a fresh
                // dialog.
                for (Button button : shown(world.getStage().getRoot(), Button.class)) if (button.getParent() == world.getStage().getRoot()) click(button);
                List<Actor> links = new ArrayList<>();
                // The link order is the rate button, then the dialog's icons, then its clickable
                // labels; opened must list the calls in that order.
                links.add(button(world.coachPopup, world.strings.f("rate0")));
                for (Image icon : shown(world.coachPopup, widgets.Icon.class)) links.add(icon);
                for (Label label : shown(world.coachPopup, Label.class)) if (label.getListeners().size > 0) links.add(label);
                click(links.get(index));
            });
        }
        assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.example.game", "https://game.example/", "https://vk.com/example",
            "https://www.facebook.com/example", "https://game.example/privacy-policy.html"), opened);
    }
}
