/*
 * Ties a test's steps together through static state. save rewrites the preferences file SAVE and
 * makes player over it. start loads the first assets into the one assets instance, shows a loading
 * screen, then polls from the test thread until the world map is up. Most other helpers work on
 * the screen shown now: shown walks its actor tree, and label, button, marker, image and named
 * search that walk. tap goes through the stage's hit test, while click fires at the actor
 * directly.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import app.avatar.BaseScreen;
import app.avatar.LoadingScreen;
import app.avatar.WorldScreen;
import app.catalog.PlayerState;
import app.ui.MainMenu;
import app.ui.Pointer;
import billing.ads.DesktopAdsService;
import brilenex.core.GameAssets;
import brilenex.core.TimeUtils;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Plays the game of GlApp as a player does: started on a save of the test JVM's own, then tapped
 * through the shown screen's stage. Only start, startNew and awaitWorld run off the GL thread; the
 * rest run in GlApp.run bodies.
 */
public final class Play {
    /**
     * The process id keeps forked test JVMs from sharing one preferences file.
     */
    public static final String SAVE = "brilenex-test-" + ProcessHandle.current().pid();
    public static final DesktopAdsService ads = new DesktopAdsService();
    /**
     * Made once and reused by every start, which queues the first assets again on the same
     * instance.
     */
    public static GameAssets assets;
    /** The player the game was last started with. */
    public static PlayerState player;

    private Play() { }

    /** The game started as LoadingScreen2 starts it on a new player's empty save. */
    public static WorldScreen startNew() throws Exception {
        // The cast passes null itself as the varargs array rather than an array holding null, and
        // save writes that as the empty save.
        return start((Object[]) null);
    }

    /**
     * The game started as LoadingScreen2 starts it, on a save past the introduction (rated, played
     * today) holding the key/value pairs; returns the world map LoadingScreen opens.
     */
    public static WorldScreen start(Object... save) throws Exception {
        // The supplier runs inside the GL body after save has replaced player, so the loading
        // screen gets the new player.
        return start(() -> new LoadingScreen(player, assets, ads), save);
    }

    /** The same, through the loading screen the supplier makes. */
    public static WorldScreen start(Supplier<LoadingScreen> loading, Object... save) throws Exception {
        GlApp.run(() -> {
            save(save);
            ads.setPaid(false);
            if (assets == null) assets = new GameAssets();
            assets.queueAtlas("loading");
            assets.queueFont("font-medium-22");
            assets.queueFont("font-black-26");
            assets.setLocale("language", "en");
            while (!assets.isLoaded()) Thread.yield();
            GlApp.game().setScreen(loading.get());
        });
        // The wait runs off the GL thread, so frames keep running and the loading screen can
        // finish.
        return awaitWorld(90);
    }

    /** The world map once the game shows it, waiting at most the given seconds (off the GL thread). */
    public static WorldScreen awaitWorld(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!GlApp.run(() -> screen() instanceof WorldScreen) && System.currentTimeMillis() < end) Thread.sleep(20);
        // Past the deadline the screen is cast as it is, so any other non-null screen ends the
        // test in a ClassCastException.
        return (WorldScreen) GlApp.run(Play::screen);
    }

    /** Writes the save (as start writes it; null: empty) and makes the player on it, not loaded yet. */
    public static void save(Object... save) {
        Preferences preferences = Gdx.app.getPreferences(SAVE);
        // Clearing first drops keys that a previous test's save left behind.
        preferences.clear();
        // These are written before the caller's pairs, so a caller's key such as introductionStep
        // overrides the base value.
        Object[] base = {"version", 142, "introductionStep", 5, "ratePopupShown", true, "lastPlayedDay", TimeUtils.getCurrentDay()};
        for (Object[] pairs : save == null ? new Object[0][] : new Object[][] {base, save}) {
            for (int i = 0; i < pairs.length; i += 2) {
                String key = (String) pairs[i];
                // Keys sit at even indexes with their values after them. Integer and Boolean
                // values keep their type, and everything else is cast to String, which fails on
                // any other type.
                if (pairs[i + 1] instanceof Integer) preferences.putInteger(key, (Integer) pairs[i + 1]);
                else if (pairs[i + 1] instanceof Boolean) preferences.putBoolean(key, (Boolean) pairs[i + 1]);
                else preferences.putString(key, (String) pairs[i + 1]);
            }
        }
        preferences.flush();
        player = new PlayerState(y1.Gdx.a.o(SAVE), "en");
    }

    /** The world map on such a save as LoadingScreen opens it (once the game is started), acted 2 s. */
    public static WorldScreen world(Object... save) throws Exception {
        save(save);
        player.load();
        player.upgradeStoredVersion();
        return reopen();
    }

    /** The world map entered again with the same player, acted 2 s. */
    public static WorldScreen reopen() throws Exception {
        WorldScreen world = new WorldScreen(player, assets, ads);
        GlApp.game().setScreen(world);
        act(2);
        return world;
    }

    /** The save as a new start would read it. */
    public static PlayerState saved() {
        // Separate from player, so a test can compare what was stored with what is in memory.
        PlayerState state = new PlayerState(y1.Gdx.a.o(SAVE), "en");
        state.load();
        return state;
    }

    /** The player's money, fame and bronze, silver and gold experience. */
    public static int[] wallet(PlayerState player) {
        return new int[] {player.getMoney(), player.getFame(), player.getExpBronze(), player.getExpSilver(), player.getExpGold()};
    }

    /** Deletes the save. */
    public static void forget() {
        Gdx.app.getPreferences(SAVE).clear();
        Gdx.app.getPreferences(SAVE).flush();
        // Lwjgl3 keeps preferences under .prefs in the external directory by default, so the file
        // itself is removed as well as emptied.
        Gdx.files.external(".prefs/" + SAVE).delete();
    }

    /** The screen shown now. */
    public static BaseScreen screen() {
        return (BaseScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Runs the shown screen's actions for the given time. */
    public static void act(float seconds) {
        act(screen().getStage(), seconds);
    }

    private static void act(Stage stage, float seconds) {
        // Fixed steps of 0.05 s, Math.round(seconds * 20) of them: 2 s is 40 steps, 1 s is 20, and
        // anything under 0.025 s is none.
        for (int i = 0; i < Math.round(seconds * 20); i++) stage.act(0.05f);
    }

    /**
     * Taps the middle of the actor where the stage shows it (its scroll pane scrolled there first),
     * checking that the point is on the stage and the tap reaches the actor; then the shown screen
     * (or, with none, the actor's stage) acts 1 s.
     */
    public static void tap(Actor actor) {
        Stage stage = actor.getStage();
        // Every ScrollPane between the actor and the root is scrolled, innermost first.
        for (Actor parent = actor.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollPane) {
                ScrollPane pane = (ScrollPane) parent;
                Vector2 at = actor.localToAscendantCoordinates(pane.getActor(), new Vector2());
                // scrollTo centres the actor in both directions, and updateVisualScroll jumps
                // there without the smooth scroll. draw then moves the pane's widget so the
                // coordinates below see the new position.
                pane.scrollTo(at.x, at.y, actor.getWidth(), actor.getHeight(), true, true);
                pane.updateVisualScroll();
                stage.draw();
            }
        }
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        assertTrue(middle + " on the stage", middle.x > 0 && middle.x < stage.getWidth() && middle.y > 0 && middle.y < stage.getHeight());
        // With touchable true the hit test skips untouchable actors. The hit must be the actor or
        // inside it, so an actor covered by another fails here.
        Actor hit = stage.hit(middle.x, middle.y, true);
        assertTrue("a tap at " + middle + " reaches " + hit, hit != null && hit.isDescendantOf(actor));
        // touchDown and touchUp take screen coordinates, whose y runs downwards.
        Vector2 screen = stage.stageToScreenCoordinates(middle);
        stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
        stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
        // The tap may have changed screens, so the screen shown afterwards is the one that acts.
        act(screen() == null ? stage : screen().getStage(), 1);
    }

    /** A tap given to the actor's own listeners, whatever covers it or however far it is scrolled; then the shown screen acts 1 s. */
    public static void click(Actor actor) {
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            // The middle of the actor lets listeners that check on touchUp that the pointer is
            // still over the actor accept the click.
            Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            event.setStageX(middle.x);
            event.setStageY(middle.y);
            actor.fire(event);
        }
        act(1);
    }

    /** Taps the main menu's tab: 0 ranking, 1 deck, 2 world, 3 training, 4 shop. */
    public static void tab(int tab) {
        // The tab buttons start at child 3 of the first shown MainMenu, so tab 4, the shop, is
        // child 7.
        tap(shown(MainMenu.class).get(0).getChildren().get(3 + tab));
    }

    /** The actors of the kind under root that show (hidden ones and their children left out), in drawing order. */
    public static <T extends Actor> List<T> shown(Actor root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        // A hidden actor ends the walk there, so its children are skipped even when they are
        // visible themselves.
        if (!root.isVisible()) return found;
        if (kind.isInstance(root)) found.add(kind.cast(root));
        // Children come in list order after their parent, the same order in which a Group draws
        // them.
        if (root instanceof Group) for (Actor child : ((Group) root).getChildren()) found.addAll(shown(child, kind));
        return found;
    }

    /** The actors of the kind that show on the shown screen. */
    public static <T extends Actor> List<T> shown(Class<T> kind) {
        return shown(screen().getStage().getRoot(), kind);
    }

    /** The first label with the text that shows under root (a button's too), or null. */
    public static Label label(Actor root, String text) {
        // A TextButton's label is a Label under root too.
        for (Label label : shown(root, Label.class)) if (label.getText().toString().equals(text)) return label;
        return null;
    }

    public static Label label(String text) {
        return label(screen().getStage().getRoot(), text);
    }

    /** The first button with the text that shows under root, or null. */
    public static TextButton button(Actor root, String text) {
        for (TextButton button : shown(root, TextButton.class)) if (button.getText().toString().equals(text)) return button;
        return null;
    }

    public static TextButton button(String text) {
        return button(screen().getStage().getRoot(), text);
    }

    /** The world map's marker with this label that shows, or null. */
    public static Pointer marker(WorldScreen world, String label) {
        for (Pointer pointer : shown(world.getStage().getRoot(), Pointer.class)) if (pointer.getLabel().equals(label)) return pointer;
        return null;
    }

    /** The topmost image of this atlas region that shows, or null. */
    public static Image image(String region) {
        Image image = null;
        // Later matches overwrite earlier ones, so the one drawn last, on top, is returned.
        for (Image shown : shown(Image.class)) if (region.equals(region(shown))) image = shown;
        return image;
    }

    /** The name of the atlas region the image shows, or null. */
    public static String region(Image image) {
        // A TextureRegionDrawable whose region is not an AtlasRegion makes the cast throw.
        return image.getDrawable() instanceof TextureRegionDrawable ? ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) image.getDrawable()).getRegion()).name : null;
    }

    /** The first actor of this name that shows, or null. */
    public static Actor named(String name) {
        for (Actor actor : shown(Actor.class)) if (name.equals(actor.getName())) return actor;
        return null;
    }

    /** The value of the object's own (private) field. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields of the object's own runtime class, not inherited ones.
        // The unchecked cast fails only where the caller assigns the result.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
