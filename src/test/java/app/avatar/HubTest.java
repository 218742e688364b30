package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.catalog.PlayerState;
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
import app.ui.MainMenu;
import app.ui.Pointer;
import app.ui.RaceDialog;
import billing.ads.DesktopAdsService;
import brilenex.core.GameAssets;
import brilenex.core.TimeUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.GlApp;

/** The world map hub as a player meets it: its menus, markers, offers, popups and settings, and what entering it settles. */
public class HubTest {
    private static final String PREFERENCES = "brilenex-test-hub";
    private static final DesktopAdsService ADS = new DesktopAdsService();
    private static final int TODAY = TimeUtils.getCurrentDay();
    private static GameAssets assets;
    private static PlayerState player;
    private final List<String> opened = new ArrayList<>();
    private Net net;

    /** LoadingScreen2's hand-over with a save of the test's own: the loading screen, then where it leads. */
    private static Screen start(Object... state) throws Exception {
        GlApp.run(() -> {
            if (assets == null) {
                assets = new GameAssets();
                assets.setLocale("language", "en");
            }
            assets.queueAtlas("loading");
            assets.queueFont("font-medium-22");
            assets.queueFont("font-black-26");
            while (!assets.isLoaded()) Thread.yield();
            GlApp.game().setScreen(new LoadingScreen(save(state), assets, ADS));
        });
        long end = System.currentTimeMillis() + 90000;
        while (GlApp.run(() -> GlApp.game().getScreen() instanceof WorldScreen) != Boolean.TRUE && System.currentTimeMillis() < end) Thread.sleep(50);
        return GlApp.run(() -> GlApp.game().getScreen());
    }

    /** A save of this version past the introduction, rated, played today, with this state on top. */
    private static PlayerState save(Object... state) {
        Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
        preferences.clear();
        Object[] all = Arrays.copyOf(new Object[] {"version", 142, "introductionStep", 4, "ratePopupShown", true, "lastPlayedDay", TODAY}, 8 + state.length);
        System.arraycopy(state, 0, all, 8, state.length);
        for (int i = 0; i < all.length; i += 2) {
            if (all[i + 1] instanceof Integer) preferences.putInteger((String) all[i], (Integer) all[i + 1]);
            else if (all[i + 1] instanceof Boolean) preferences.putBoolean((String) all[i], (Boolean) all[i + 1]);
            else preferences.putString((String) all[i], (String) all[i + 1]);
        }
        preferences.flush();
        return player = new PlayerState(y1.Gdx.a.o(PREFERENCES), "en");
    }

    /** The world map over such a save, loaded as LoadingScreen loads it. */
    private static WorldScreen world(Object... state) throws Exception {
        if (assets == null) start();
        return GlApp.run(() -> {
            save(state);
            player.load();
            player.upgradeStoredVersion();
            return reopen();
        });
    }

    /** The world map entered again with the same player. */
    private static WorldScreen reopen() throws InterruptedException {
        WorldScreen world = new WorldScreen(player, assets, ADS);
        GlApp.game().setScreen(world);
        settle(world.getStage().getRoot());
        return world;
    }

    private static void settle(Group root) {
        for (int i = 0; i < 8; i++) root.getStage().act(0.25f);
    }

    private static Screen screen() throws InterruptedException {
        return GlApp.game().getScreen();
    }

    /** A tap on the actor's middle. */
    private static void tap(Actor actor) {
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(middle.x);
            event.setStageY(middle.y);
            actor.fire(event);
        }
        if (actor.getStage() != null) settle(actor.getStage().getRoot());
    }

    /** The shown actors of this kind under root, in drawing order. */
    private static <T extends Actor> List<T> shown(Actor root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        if (!root.isVisible()) return found;
        if (kind.isInstance(root)) found.add(kind.cast(root));
        if (root instanceof Group) for (Actor child : ((Group) root).getChildren()) found.addAll(shown(child, kind));
        return found;
    }

    private static TextButton button(Actor root, String text) {
        for (TextButton button : shown(root, TextButton.class)) if (button.getText().toString().equals(text)) return button;
        return null;
    }

    private static boolean says(Actor root, String text) {
        for (Label label : shown(root, Label.class)) if (label.getText().toString().equals(text)) return true;
        return false;
    }

    private static List<Pointer> markers(WorldScreen world) {
        return shown(world.getStage().getRoot(), Pointer.class);
    }

    private static Pointer marker(WorldScreen world, String label) {
        for (Pointer pointer : markers(world)) if (pointer.getLabel().equals(label)) return pointer;
        return null;
    }

    private static Preferences saved() {
        return Gdx.app.getPreferences(PREFERENCES);
    }

    private static int[] currencies() {
        return new int[] {player.getMoney(), player.getFame(), player.getExpBronze(), player.getExpSilver(), player.getExpGold()};
    }

    @Before
    public void recordLinks() throws Exception {
        GlApp.run(() -> {
            net = Gdx.net;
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
            saved().clear();
            saved().flush();
            Gdx.files.external(".prefs/" + PREFERENCES).delete();
        });
    }

    @Test
    public void anInterruptedRaceIsSettledOnTheWayToTheWorldMap() throws Exception {
        assertEquals(WorldScreen.class, start("activeRace", "ARENASPRINT", "eloSprint", 100).getClass());
        // SeasonView took the 30 points an abandoned arena race costs, and only once.
        assertEquals(70, player.getEloSprint());
        assertEquals("NONE", player.getActiveRace());
    }

    @Test
    public void theMenuTabsAndTheTopBarOpenTheirScreens() throws Exception {
        Class<?>[] tabs = {RankingScreen.class, SkillScreen2.class, null, TrainingScreen.class, StoreScreen.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            if (tabs[tab] == null) continue;
            WorldScreen world = world();
            int index = tab;
            GlApp.run(() -> tap(shown(world.getStage().getRoot(), MainMenu.class).get(0).getChildren().get(3 + index)));
            assertEquals(tabs[tab], screen().getClass());
        }
        // The World tab, from the ranking's menu.
        GlApp.run(() -> tap(shown(((BaseScreen) screen()).getStage().getRoot(), MainMenu.class).get(0).getChildren().get(5)));
        assertEquals(WorldScreen.class, screen().getClass());
        Class<?>[] topBar = {AvatarScreen.class, StoreScreen.class};
        for (int i = 0; i < topBar.length; i++) {
            WorldScreen world = world();
            List<Actor> targets = new ArrayList<>();
            for (Actor actor : world.moneyBar.getChildren()) if (actor.getListeners().size > 0) targets.add(actor);
            int index = i;
            GlApp.run(() -> tap(targets.get(index)));
            assertEquals(topBar[i], screen().getClass());
        }
    }

    @Test
    public void eachMarkerOpensItsScreen() throws Exception {
        Map<String, Class<?>> opens = new HashMap<>();
        String[] labels = {"CUP", "TARGET", "ARENA", "ARENAPERSON", "STOPWATCH", "STOPWATCHPERSON", "SKIINGSTOPWATCH", "LAUREL", "H24PERSON", "DAILY", "DAY", "EUROPE", "GLOBE", "FLAKE"};
        Class<?>[] screens = {SeasonOverviewScreen.class, ShootingPage.class, ArenaSprintScreen.class, ArenaIndividualScreen.class, Challenge10kmScreen.class, Race15kmScreen.class,
            Race20kmScreen.class, LegendRaceScreen.class, DailyChallengePage.class, DailyRewardPage.class, MonthlyRewardScreen.class, ChampionshipPage.class, ChampionshipPage.class, ChampionshipPage.class};
        for (int i = 0; i < labels.length; i++) opens.put(labels[i], screens[i]);
        // Everything unlocked: the activities, all three championships, the offers of staff, gear, happiness, skills and a video.
        Object[] all = {"level", 17, "championshipType", 0, "maxLevelReached", 11, "money", 100000, "skillForFameToShow", 1, "skillForFameToShowRare", 1};
        List<String> shownLabels = new ArrayList<>();
        for (Pointer pointer : markers(world(all))) shownLabels.add(pointer.getLabel());
        assertTrue(shownLabels.containsAll(opens.keySet()));
        assertTrue(shownLabels.containsAll(Arrays.asList("COACH", "PHYSIO", "SKIS", "GUN", "PHONE", "SKILL", "VIDEO")));
        for (int i = 0; i < shownLabels.size(); i++) {
            WorldScreen world = world(all);
            String label = shownLabels.get(i);
            int index = i;
            GlApp.run(() -> tap(markers(world).get(index)));
            if (opens.containsKey(label)) {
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
            WorldScreen world = world("level", 17, "money", 100000);
            for (Pointer offer : markers(world)) {
                if (!offer.getLabel().equals(label)) continue;
                int[] before = levels();
                int money = player.getMoney();
                List<String> texts = new ArrayList<>();
                GlApp.run(() -> {
                    tap(offer);
                    for (Label text : shown(world.coachPopup, Label.class)) texts.add(text.getText().toString());
                    tap(button(world.coachPopup, world.strings.f(label.equals("COACH") || label.equals("PHYSIO") ? "hire" : "buy")));
                });
                int[] after = levels();
                int raised = 0;
                for (int i = 0; i < before.length; i++) raised += after[i] - before[i];
                assertEquals(label, 1, raised);
                assertTrue(label, player.getMoney() < money && texts.contains(String.valueOf(money - player.getMoney())));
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
        WorldScreen world = world("level", 2, "money", 10);
        GlApp.run(() -> {
            tap(marker(world, "COACH"));
            tap(button(world.coachPopup, world.strings.f("hire")));
            assertEquals(10, player.getMoney());
            assertEquals(0, player.getSkiingCoachLevel());
            assertTrue(says(world.getStage().getRoot(), world.strings.f("noBMCoins")));
            tap(button(world.getStage().getRoot(), world.strings.f("shop")));
        });
        assertEquals(StoreScreen.class, screen().getClass());
    }

    @Test
    public void aRewardedVideoPaysItsCoinsOnce() throws Exception {
        WorldScreen world = world("level", 3, "money", 100);
        GlApp.run(() -> {
            tap(marker(world, "VIDEO"));
            tap(button(world.coachPopup, world.strings.f("watch")));
            assertEquals(100 + (3 - 1) * 5 + 250, player.getMoney());
            assertTrue(says(world.coachPopup, world.strings.f("videoRewardInfo1")));
            tap(button(world.coachPopup, world.strings.f("ok")));
            assertFalse(world.coachPopup.isVisible());
            assertNull(marker(reopen(), "VIDEO"));
        });
    }

    @Test
    public void theNicknameNeedsThreeCharacters() throws Exception {
        WorldScreen world = world("introductionStep", 1);
        GlApp.run(() -> {
            TextField field = shown(world.getStage().getRoot(), TextField.class).get(0);
            field.setText("ab");
            tap(button(world.getStage().getRoot(), world.strings.f("ok")));
            assertEquals(1, player.getIntroductionStep());
            assertTrue(says(world.getStage().getRoot(), world.strings.f("nickname")));
            field.setText("abc");
            tap(button(world.getStage().getRoot(), world.strings.f("ok")));
            assertEquals("abc", player.getName());
            assertEquals(2, player.getIntroductionStep());
            assertTrue(says(world.getStage().getRoot(), world.strings.e("tutorialRace2", "abc")));
        });
    }

    @Test
    public void theChampionshipTutorialLeadsToTheSeason() throws Exception {
        WorldScreen world = world("introductionStep", 3, "name", "Kai");
        GlApp.run(() -> {
            assertTrue(says(world.getStage().getRoot(), world.strings.e("tutorialRace3", "Kai")));
            // Its cup stands on the stage itself, over the dimmed map.
            Pointer cup = null;
            for (Actor actor : world.getStage().getActors()) if (actor instanceof Pointer) cup = (Pointer) actor;
            tap(cup);
        });
        assertEquals(SeasonOverviewScreen.class, screen().getClass());
    }

    @Test
    public void theRatePromptPaysTwentyFameOnceEitherWay() throws Exception {
        for (String answer : new String[] {"rate2", "rate3"}) {
            WorldScreen world = world("level", 2, "fame", 5, "ratePopupShown", false);
            GlApp.run(() -> {
                tap(button(world.coachPopup, world.strings.f(answer)));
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
        // The flag, what the popup reads, whether the map pays it (the others were paid when the race ended).
        Object[][] rewards = {
            {"kmDailyRewardFlag", "kmDailyReward", 60, false},
            {"monthlyRewardFlag", "monthlyRewardStep", 2, true},
            {"arenaSprintFlag", "eloSprint", 100, false},
            {"arenaIndividualFlag", "eloIndividual", 100, false},
            {"challenge10kmFlag", "challenge10km4shooting", 2, false},
            {"challenge15kmFlag", "challenge15km4shooting", 2, false},
            {"challenge20kmFlag", "challenge20km", 2, false},
            {"shootingChallengeFlag", "shootingChallenge", 2, false},
            {"dailyChallengeIndividualFlag", "lastTimeDailyChallengeIndividual", 900, true},
            {"legendaryChallengeFlag", "legendaryChallenge", 2, false},
            {"dailyChampionshipFlag", "championshipPointsCollected", 60, true},
        };
        for (Object[] reward : rewards) {
            String flag = (String) reward[0];
            WorldScreen world = world("level", 3, flag, true, reward[1], reward[2], "championshipType", 2, "championshipStage", 3, "dayChampionshipDone", TODAY);
            int[] paid = currencies();
            GlApp.run(() -> {
                assertFalse(flag, saved().getBoolean(flag));
                assertEquals(flag, 1, shown(world.getStage().getRoot(), RaceDialog.class).size());
                assertEquals(flag, 0, shown(reopen().getStage().getRoot(), RaceDialog.class).size());
            });
            assertEquals(flag, Arrays.toString(paid), Arrays.toString(currencies()));
            int sum = 0;
            for (int amount : paid) sum += amount;
            assertEquals(flag, reward[3], sum > 500);
        }
    }

    @Test
    public void aNewDayResetsTheDayAndPaysYesterdaysDailyChallenge() throws Exception {
        int yesterday = TODAY % 28 + 1;
        world("level", 3, "lastPlayedDay", yesterday, "kmDailyReward", 60, "isRewardCollected", true, "racesBeforeAds", 3, "monthlyRewardSkillUpgraded", true,
            "dailyChallengeIndividualDoneToday", true, "lastTimeDailyChallengeIndividual", 900);
        assertEquals(TODAY, player.getLastPlayedDay());
        assertEquals(0, player.getKmDailyReward());
        assertEquals(1, player.getStat(SkiingConstants.StatType.DAYS));
        assertFalse(player.isRewardCollected());
        assertEquals(0, player.getRacesBeforeAds());
        assertFalse(player.isMonthlyRewardSkillUpgraded());
        assertFalse(player.isDailyChallengeIndividualDoneToday());
        assertTrue(player.getMoney() > 500);
        // Without a time there is nothing to pay; in season 0 the day is not turned at all.
        world("level", 3, "lastPlayedDay", yesterday, "dailyChallengeIndividualDoneToday", true);
        assertEquals(500, player.getMoney());
        world("lastPlayedDay", yesterday, "kmDailyReward", 60);
        assertEquals(yesterday, player.getLastPlayedDay());
        assertEquals(60, player.getKmDailyReward());
    }

    @Test
    public void aFinishedChampionshipPaysItsDayAndPromotesOnTheNext() throws Exception {
        world("level", 17, "championshipType", 1, "championshipStage", 3, "championshipPointsCollected", 60);
        assertEquals(TODAY, player.getDayChampionshipDone());
        assertEquals(1, player.getChampionshipType());
        assertTrue(player.getFame() > 0);
        // Type, points -> type and titles the next day.
        int[][] promotions = {{1, 55, 2, 0}, {1, 0, 1, 0}, {2, 55, 3, 0}, {2, 54, 2, 0}, {2, 0, 1, 0}, {3, 55, 3, 1}, {3, 0, 2, 0}};
        for (int[] promotion : promotions) {
            world("level", 17, "championshipType", promotion[0], "championshipStage", 3, "championshipPointsCollected", promotion[1], "dayChampionshipDone", TODAY % 28 + 1);
            String which = Arrays.toString(promotion);
            assertEquals(which, promotion[2], player.getChampionshipType());
            assertEquals(which, promotion[3], player.getCorrectionFactorChampionships());
            assertEquals(which, 0, player.getChampionshipStage() + player.getChampionshipPointsCollected() + player.getDayChampionshipDone());
        }
    }

    @Test
    public void settingsChangeTheLanguageAndRebuildTheMapInIt() throws Exception {
        WorldScreen world = world();
        GlApp.run(() -> {
            for (Button button : shown(world.getStage().getRoot(), Button.class)) if (button.getParent() == world.getStage().getRoot()) tap(button);
            tap(button(world.coachPopup, "Deutsch"));
            tap(button(world.coachPopup, world.strings.f("ok")));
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
        WorldScreen world = world();
        for (int link = 0; link < 5; link++) {
            int index = link;
            GlApp.run(() -> {
                for (Button button : shown(world.getStage().getRoot(), Button.class)) if (button.getParent() == world.getStage().getRoot()) tap(button);
                List<Actor> links = new ArrayList<>();
                links.add(button(world.coachPopup, world.strings.f("rate0")));
                for (Image icon : shown(world.coachPopup, widgets.Icon.class)) links.add(icon);
                for (Label label : shown(world.coachPopup, Label.class)) if (label.getListeners().size > 0) links.add(label);
                tap(links.get(index));
            });
        }
        assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.example.game", "https://game.example/", "https://vk.com/example",
            "https://www.facebook.com/example", "https://game.example/privacy-policy.html"), opened);
    }

    @Test
    public void theAchievementsIconOpensTheAchievements() throws Exception {
        WorldScreen world = world();
        GlApp.run(() -> {
            for (Actor actor : world.getStage().getActors()) if (actor instanceof Image && actor.getListeners().size > 0) tap(actor);
        });
        assertEquals(SkillScreen.class, screen().getClass());
    }
}
