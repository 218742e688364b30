package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.act;
import static testsupport.Play.button;
import static testsupport.Play.label;
import static testsupport.Play.shown;
import static testsupport.Play.tap;

import app.ui.RaceDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** A new player's save: the loading screen hands over to the world map, whose first-race popup starts the race. */
public class StartPathTest {
    @Test
    public void theFirstRacePopupShowsAndItsStartOpensTheRace() throws Exception {
        WorldScreen world = Play.startNew();
        GlApp.run(() -> {
            act(1.25f);
            RaceDialog dialog = shown(RaceDialog.class).get(0);
            Label message = label(dialog, world.strings.f("tutorialFirstRace"));
            // The message's box holds the whole text.
            assertTrue(message.getParent().getWidth() >= message.getPrefWidth());
            tap(button(dialog, world.strings.f("startRace")));
            assertEquals(RaceScreen.class, Play.screen().getClass());
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
