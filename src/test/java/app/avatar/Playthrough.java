package app.avatar;

import app.catalog.PlayerState;
import app.ui.MainMenu;
import billing.ads.DesktopAdsService;
import brilenex.core.GameAssets;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

import testsupport.GlApp;

/**
 * Play on a save of the test's own: the game started through LoadingScreen on it, then tapped
 * through the current screen's stage with Play's tap and finds (GL thread only, inside GlApp.run).
 */
final class Playthrough {
    static final String SAVE = "brilenex-test-playthrough";
    static final DesktopAdsService ads = new DesktopAdsService();
    private static GameAssets assets;

    private Playthrough() { }

    /**
     * A save past the introduction (version 142, no race running, rate popup shown) holding the
     * given key/value pairs, loaded by LoadingScreen, which opens the world map.
     */
    static WorldScreen start(Object... save) throws Exception {
        // The phone shape the layouts are made for (the desktop launcher's 720 x 1280): a stage 720 wide.
        GlApp.run(() -> Gdx.graphics.setWindowedMode(360, 640));
        GlApp.run(() -> {
            Preferences preferences = Gdx.app.getPreferences(SAVE);
            preferences.clear();
            Object[] base = {"version", 142, "activeRace", "NONE", "introductionStep", 5, "ratePopupShown", true};
            for (Object[] pairs : new Object[][] {base, save}) {
                for (int i = 0; i < pairs.length; i += 2) {
                    String key = (String) pairs[i];
                    if (pairs[i + 1] instanceof Integer) preferences.putInteger(key, (Integer) pairs[i + 1]);
                    else if (pairs[i + 1] instanceof Boolean) preferences.putBoolean(key, (Boolean) pairs[i + 1]);
                    else preferences.putString(key, (String) pairs[i + 1]);
                }
            }
            preferences.flush();
            ads.setPaid(false);
            if (assets == null) assets = new GameAssets();
            assets.queueAtlas("loading");
            assets.queueFont("font-medium-22");
            assets.queueFont("font-black-26");
            assets.setLocale("language", "en");
            while (!assets.isLoaded()) Thread.yield();
            GlApp.game().setScreen(new LoadingScreen(new PlayerState(y1.Gdx.a.o(SAVE), "en"), assets, ads));
        });
        long end = System.currentTimeMillis() + 60000;
        while (!GlApp.run(() -> screen() instanceof WorldScreen) && System.currentTimeMillis() < end) Thread.sleep(50);
        return (WorldScreen) GlApp.run(Playthrough::screen);
    }

    static BaseScreen screen() {
        return (BaseScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** The save as a new start would read it. */
    static PlayerState saved() {
        PlayerState state = new PlayerState(y1.Gdx.a.o(SAVE), "en");
        state.load();
        return state;
    }

    /** Runs the current screen's actions for the given time. */
    static void act(float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) screen().getStage().act(0.05f);
    }

    /** Play's tap (it must reach the actor), then the screen acts 1 s. */
    static void tap(Actor actor) {
        Play.tap(actor);
        act(1);
    }

    /** A tap given to the actor's own listeners, for actors scrolled out of sight. */
    static void click(Actor actor) {
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            event.setStageX(middle.x);
            event.setStageY(middle.y);
            actor.fire(event);
        }
        act(0.5f);
    }

    /** Taps the main menu's tab: 0 ranking, 1 deck, 2 world, 3 training, 4 shop. */
    static void tab(int tab) {
        tap(shown(MainMenu.class).get(0).getChildren().get(3 + tab));
    }

    /** The actors of the type that show on the current screen, in drawing order. */
    static <T extends Actor> List<T> shown(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : Play.shown(screen().getStage())) if (type.isInstance(actor)) found.add(type.cast(actor));
        return found;
    }

    /** Whether a label or button with the text shows. */
    static boolean shows(String text) {
        return Play.label(screen().getStage(), text) != null;
    }

    /** The button with the text that shows. */
    static TextButton button(String text) {
        for (TextButton button : shown(TextButton.class)) if (button.getText().toString().equals(text)) return button;
        throw new AssertionError("no button " + text);
    }

    static void forget() throws Exception {
        GlApp.run(() -> {
            Gdx.app.getPreferences(SAVE).clear();
            Gdx.app.getPreferences(SAVE).flush();
            Gdx.files.external(".prefs/" + SAVE).delete();
        });
    }
}
