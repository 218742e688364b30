/*
 * Checks a new player's first moments: a fresh save opens on the world map, whose first-race popup
 * starts a race, and a loading screen draws nothing after it has released its stage.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
            // The popup is looked up only after the stage has been advanced by 1.25 seconds; if no
            // RaceDialog is shown by then, get(0) fails the test.
            act(1.25f);
            RaceDialog dialog = shown(RaceDialog.class).get(0);
            Label message = label(dialog, world.strings.f("tutorialFirstRace"));
            // The message's box holds the whole text.
            assertTrue(message.getParent().getWidth() >= message.getPrefWidth());
            // The tap must switch screens within the same run, since the current screen is read
            // right after it.
            tap(button(dialog, world.strings.f("startRace")));
            assertEquals(RaceScreen.class, Play.screen().getClass());
        });
    }

    /** The frame in which the loading screen hands over draws nothing of the stage it has released. */
    @Test
    public void theLoadingScreenDrawsNothingOnceItHasHandedOver() throws Exception {
        // A one-element array, so the anonymous subclass can set a flag the test reads after start
        // returns.
        boolean[] drawnReleased = {false};
        Play.start(() -> new LoadingScreen(Play.player, Play.assets, Play.ads) {
            private boolean released;
            // Marks the release before the parent's dispose runs, so any draw reached during or
            // after dispose counts.
            @Override public void dispose() { released = true; super.dispose(); }
            // The or-assignment keeps the flag true once any draw follows the release, even if
            // later frames see nothing.
            @Override public void drawStage() { drawnReleased[0] |= released; super.drawStage(); }
        }, (Object[]) null);
        assertFalse(drawnReleased[0]);
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
