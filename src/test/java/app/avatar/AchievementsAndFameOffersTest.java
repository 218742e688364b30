/*
 * Plays the world map's achievement boards and its fame-priced skill offers through the real
 * screens on the GL test thread. Each test seeds a save with start, drives taps inside GlApp.run
 * and reads the persisted PlayerState back with saved(). forget clears that state after every
 * test, so one test's save never reaches the next.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.button;
import static testsupport.Play.click;
import static testsupport.Play.saved;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.start;
import static testsupport.Play.tap;

import app.catalog.PlayerState;
import app.ui.Pointer;
import app.ui.ResultBoard;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The world map's achievements icon (SkillScreen) and its offers of a rare and a legendary skill for fame. */
public class AchievementsAndFameOffersTest {
    /** Taps the world map's achievements icon, which opens SkillScreen, and lets a frame lay out its boards. */
    private static void openAchievements(WorldScreen world) throws Exception {
        GlApp.run(() -> {
            Stage stage = world.getStage();
            Actor icon = null;
            // The icon is found by position alone: the actor whose corner sits 110 units in from
            // the stage's top-right corner. The last match wins, and with no match icon stays
            // null.
            for (Actor actor : stage.getActors()) if (actor.getX() == stage.getWidth() - 110 && actor.getY() == stage.getHeight() - 110) icon = actor;
            tap(icon);
            assertEquals(SkillScreen.class, screen().getClass());
        });
    }

    /** The first board, which counts races. */
    private static ResultBoard racesBoard() {
        return shown(ResultBoard.class).get(0);
    }

    /** The offer's marker: the rare one's listener is the world's rareSkillListener, the legendary one's its legendarySkillListener. */
    private static Pointer offer(WorldScreen world, boolean rare) {
        for (Pointer pointer : shown(Pointer.class)) {
            // Identity matching (the true flag) against the world's listener fields picks the
            // offer, whatever its position or label.
            if (pointer.getListeners().contains(rare ? world.rareSkillListener : world.legendarySkillListener, true)) return pointer;
        }
        throw new AssertionError("no offer");
    }

    /** 60 races meet the first two levels (10, 50: 5 and 10 fame), not the third (200). */
    @Test
    public void aBoardPaysOneLevelATapWhileTheCountMeetsIt() throws Exception {
        // The save holds 60 finished races and the new-achievement flag, which the payouts below
        // are expected to clear.
        openAchievements(start("achRACES", 60, "newAchievementUnlocked", true));
        GlApp.run(() -> {
            ResultBoard board = racesBoard();
            // The first tap raises the board from level 0 to 1 and pays 5 fame.
            tap(board);
            assertEquals(5, saved().getFame());
            assertEquals(1, saved().getAchievementLevels()[0]);
            tap(board);
            // The second tap pays level 2's 10 fame, for a total of 15. The third finds 60 below
            // the next level's 200 and changes nothing, as the unchanged totals show.
            tap(board);
            PlayerState state = saved();
            assertEquals(15, state.getFame());
            assertEquals(2, state.getAchievementLevels()[0]);
            assertFalse(state.isNewAchievementUnlocked());
        });
    }

    /** Skiing skill 3 is a rare card (35 fame the first time), skiing skill 6 a legendary one (445). */
    @Test
    public void theOfferedRareAndLegendarySkillsAreUnlockedForFame() throws Exception {
        // 480 fame covers both cards: 480 - 35 = 445 after the rare one, then 445 - 445 = 0 after
        // the legendary one.
        WorldScreen world = start("level", 3, "fame", 480, "skillForFameToShowRare", 3, "skillForFameToShow", 6);
        GlApp.run(() -> {
            click(offer(world, true));
            tap(button(world.strings.get("buy")));
            assertEquals(445, world.game.getFame());
            click(offer(world, false));
            tap(button(world.strings.get("buy")));
            PlayerState state = saved();
            assertEquals(0, state.getFame());
            // Each bought skill gets its level in its skiing-skill slot: 3 for the rare card, 8
            // for the legendary one. Both offers are then withdrawn as -1.
            assertEquals(3, state.getSkiingSkills()[3]);
            assertEquals(8, state.getSkiingSkills()[6]);
            assertEquals(-1, state.getSkillForFameToShowRare());
            assertEquals(-1, state.getSkillForFameToShow());
            // The next rare skill (skiing skill 8) costs 75, also after a new start.
            assertTrue(state.isFirstRareSkillBought());
            world.game.setSkillForFameToShowRare(8);
            // The price is read from the reopened screen's rare listener, cast to
            // UnlockSkillHandler, after its offer has been clicked.
            WorldScreen again = Play.reopen();
            click(offer(again, true));
            assertEquals(75, ((UnlockSkillHandler) again.rareSkillListener).requiredXp);
        });
    }

    @Test
    public void withoutTheFameItsPopupShowsAndNothingIsTaken() throws Exception {
        // 100 fame is short of the legendary card's 445, so the purchase must be refused and the
        // save left unchanged.
        WorldScreen world = start("level", 3, "fame", 100, "skillForFameToShow", 6);
        GlApp.run(() -> {
            click(offer(world, false));
            tap(button(world.strings.get("buy")));
            assertTrue(world.noFamePopup.isVisible());
            PlayerState state = saved();
            assertEquals(100, state.getFame());
            // -1 keeps skill 6 unowned, and the offer stays at skill 6.
            assertEquals(-1, state.getSkiingSkills()[6]);
            assertEquals(6, state.getSkillForFameToShow());
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
