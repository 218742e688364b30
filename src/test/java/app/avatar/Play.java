package app.avatar;

import static org.junit.Assert.assertTrue;

import app.ui.MainMenu;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

import testsupport.GlApp;

/** Plays the running game as a player does: a save past the introduction, started at the world map, and taps where the stage shows things. */
final class Play {
    /** MainMenu's children: three backgrounds, then the tabs Rank, Deck, World, Training, Shop. */
    static final int RANK = 3, SHOP = 7;
    private static boolean started;

    private Play() { }

    /** The screen shown now; on first use the game starts (LoadingScreen to WorldScreen) on a save whose introduction is done. */
    static BaseScreen screen() throws Exception {
        if (!started) {
            GlApp.run(() -> Gdx.app.getPreferences(StartPathTest.PREFERENCES).putInteger("introductionStep", 4).flush());
            StartPathTest.startedWorld();
            started = true;
        }
        return GlApp.run(() -> (BaseScreen) GlApp.game().getScreen());
    }

    /**
     * Taps a tab of MainMenu and returns the screen shown a frame later. The tab is tapped on a new
     * avatar screen (all five tabs lead away from it), put in place of the shown one as the menu does,
     * so that no dialog an earlier tap opened covers the menu.
     */
    static BaseScreen tab(int index) throws Exception {
        BaseScreen shown = screen();
        GlApp.run(() -> {
            shown.dispose();
            AvatarScreen avatar = new AvatarScreen(shown.game, shown.assets, shown.ads);
            GlApp.game().setScreen(avatar);
            for (Actor actor : avatar.getStage().getActors()) if (actor instanceof MainMenu) tap(((Group) actor).getChildren().get(index));
        });
        return screen();
    }

    /** Taps the middle of the actor where the stage shows it (its scroll pane scrolled there first), checking that the tap reaches it. */
    static void tap(Actor actor) {
        Stage stage = actor.getStage();
        for (Actor parent = actor.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollPane) {
                ScrollPane pane = (ScrollPane) parent;
                Vector2 at = actor.localToAscendantCoordinates(pane.getActor(), new Vector2());
                pane.scrollTo(at.x, at.y, actor.getWidth(), actor.getHeight(), true, true);
                pane.updateVisualScroll();
                stage.draw();
            }
        }
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Actor hit = stage.hit(middle.x, middle.y, true);
        assertTrue("a tap at " + middle + " reaches " + hit, hit != null && hit.isDescendantOf(actor));
        Vector2 screen = stage.stageToScreenCoordinates(middle);
        stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
        stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
    }

    /** The actors the stage shows (hidden ones and their children left out). */
    static List<Actor> shown(Stage stage) {
        List<Actor> shown = new ArrayList<>();
        for (Actor actor : stage.getActors()) StartPathTest.collect(actor, shown);
        return shown;
    }

    /** The first shown label with this text, or null. */
    static Label label(Stage stage, String text) {
        for (Actor actor : shown(stage)) if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) return (Label) actor;
        return null;
    }

    /** The topmost shown image of this atlas region, or null. */
    static Image image(Stage stage, String region) {
        Image image = null;
        for (Actor actor : shown(stage)) {
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && region.equals(((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()).name)) image = (Image) actor;
        }
        return image;
    }

    /** The first shown actor of this name, or null. */
    static Actor named(Stage stage, String name) {
        for (Actor actor : shown(stage)) if (name.equals(actor.getName())) return actor;
        return null;
    }
}
