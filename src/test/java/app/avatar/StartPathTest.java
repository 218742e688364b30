package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.catalog.PlayerState;
import app.ui.MainMenu;
import app.ui.RaceDialog;
import billing.ads.DesktopAdsService;
import brilenex.core.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;

/** A fresh save: the loading screen hands over to the world map, whose first-race popup starts the race and whose tabs open their screens. */
public class StartPathTest {
    static final String PREFERENCES = "brilenex-test-first-race";

    /** The game started on a fresh save as LoadingScreen2 starts it: the loading screen, then the world map. */
    static WorldScreen startedWorld() throws Exception {
        GlApp.run(() -> {
            // What LoadingScreen2 queues and hands on, with preferences of the test's own.
            GameAssets assets = new GameAssets();
            assets.queueAtlas("loading");
            assets.queueFont("font-medium-22");
            assets.queueFont("font-black-26");
            assets.setLocale("language", "en");
            while (!assets.isLoaded()) Thread.yield();
            PlayerState player = new PlayerState(y1.Gdx.a.o(PREFERENCES), "en");
            GlApp.game().setScreen(new LoadingScreen(player, assets, new DesktopAdsService()));
        });
        long end = System.currentTimeMillis() + 60000;
        while (!GlApp.run(() -> GlApp.game().getScreen() instanceof WorldScreen) && System.currentTimeMillis() < end) Thread.sleep(50);
        return (WorldScreen) GlApp.run(() -> GlApp.game().getScreen());
    }

    @Test
    public void theFirstRacePopupShowsAndItsStartOpensTheRace() throws Exception {
        WorldScreen world = startedWorld();
        GlApp.run(() -> {
            Stage stage = world.getStage();
            for (int i = 0; i < 5; i++) stage.act(0.25f);
            List<Actor> shown = new ArrayList<>();
            for (Actor actor : stage.getActors()) if (actor instanceof RaceDialog && actor.isVisible()) collect(actor, shown);
            Label message = null;
            TextButton start = null;
            for (Actor actor : shown) {
                if (actor instanceof Label && ((Label) actor).getText().toString().equals(world.strings.f("tutorialFirstRace"))) message = (Label) actor;
                if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(world.strings.f("startRace"))) start = (TextButton) actor;
            }
            assertNotNull(message);
            assertNotNull(start);
            // The message's box holds the whole text.
            assertTrue(message.getParent().getWidth() >= message.getPrefWidth());
            // The button shows on the stage, and a tap on its middle reaches it.
            Vector2 middle = start.localToStageCoordinates(new Vector2(start.getWidth() / 2, start.getHeight() / 2));
            assertTrue(middle.x > 0 && middle.x < stage.getWidth() && middle.y > 0 && middle.y < stage.getHeight());
            Actor hit = stage.hit(middle.x, middle.y, true);
            assertTrue(hit == start || hit.isDescendantOf(start));
            Vector2 screen = stage.stageToScreenCoordinates(middle);
            stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
            stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
            assertEquals(RaceScreen.class, GlApp.game().getScreen().getClass());
        });
    }

    @Test
    public void theTrainingTabOpensTrainingWithTheStageInPlace() throws Exception {
        WorldScreen world = startedWorld();
        GlApp.run(() -> {
            MainMenu menu = null;
            for (Actor actor : world.getStage().getActors()) if (actor instanceof MainMenu) menu = (MainMenu) actor;
            // The fourth tab (after two backgrounds and the highlight): Training.
            Actor training = menu.getChildren().get(6);
            for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(world.getStage());
                Vector2 middle = training.localToStageCoordinates(new Vector2(10, 10));
                event.setStageX(middle.x);
                event.setStageY(middle.y);
                training.fire(event);
            }
            BaseScreen screen = (BaseScreen) GlApp.game().getScreen();
            assertEquals(TrainingScreen.class, screen.getClass());
            // The stage's camera still looks at the middle of the 592 x 1280 stage.
            assertEquals(296, screen.getStage().getCamera().position.x, 0);
        });
    }

    static void collect(Actor actor, List<Actor> into) {
        if (!actor.isVisible()) return;
        into.add(actor);
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, into);
    }

    @After
    public void deletePreferences() throws Exception {
        GlApp.run(() -> {
            Gdx.app.getPreferences(PREFERENCES).clear();
            Gdx.app.getPreferences(PREFERENCES).flush();
            Gdx.files.external(".prefs/" + PREFERENCES).delete();
        });
    }
}
