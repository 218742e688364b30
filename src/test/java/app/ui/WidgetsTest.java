/*
 * Builds the shared widgets with real assets inside a GL context and checks what each one shows.
 * shown flattens an actor tree into the texts of visible labels and the region names of visible
 * images, in drawing order. The tests compare those lists after each setter or update call. The
 * assets are loaded once on first use and shared by every test in the class.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.button;
import static testsupport.Play.tap;

import app.catalog.PlayerState;
import app.catalog.SkiingConstants;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import brilenex.core.GameAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The shared widgets, built and driven as the screens build and drive them. */
public class WidgetsTest {
    /**
     * Filled on the first call to assets() and reused by every later test.
     */
    private static GameAssets assets;

    /** The atlas, fonts and bundle the widgets draw with, loaded as the loading screens load them. */
    private static GameAssets assets() {
        // Loads lazily, so the cost falls on whichever test asks first.
        if (assets == null) {
            assets = new GameAssets();
            assets.queueAtlas("mainGui");
            for (String font : new String[] {"font-medium-22", "font-black-26", "font-black-30", "font-semibold-29", "lato-medium-20"}) assets.queueFont(font);
            // The widgets use the English texts from the "language" bundle. Loading then
            // busy-waits, yielding, until the queue finishes.
            assets.setLocale("language", "en");
            while (!assets.isLoaded()) Thread.yield();
        }
        return assets;
    }

    /** Shown labels' texts and images' region names, in drawing order. */
    private static List<String> shown(Actor root) {
        List<String> into = new ArrayList<>();
        // Play.shown yields only visible actors, so hidden widgets never reach the list.
        for (Actor actor : Play.shown(root, Actor.class)) {
            if (actor instanceof Label) into.add(((Label) actor).getText().toString());
            // Images with no region name are skipped, so plain backgrounds do not show up.
            if (actor instanceof Image && Play.region((Image) actor) != null) into.add(Play.region((Image) actor));
        }
        return into;
    }

    @Test
    public void medalRowShowsAPairPerNonZeroValueAndNothingForZeros() throws Exception {
        GlApp.run(() -> {
            MedalRow row = new MedalRow(assets(), Color.WHITE);
            // Of the five values only the first (200) and the fourth (3) are non-zero. Each gives
            // an icon-and-number pair, with a divider between pairs.
            row.showMedalRow(200, 0, 0, 3, 0);
            assertEquals(List.of("bmIcon", "200", "dividerSmall", "silverIcon", "3"), shown(row));
            // showCoins replaces the whole row with a single pair.
            row.showCoins(75);
            assertEquals(List.of("bmIcon", "75"), shown(row));
            // All zeros leave nothing shown, not even a divider.
            row.showMedalRow(0, 0, 0, 0, 0);
            assertEquals(List.of(), shown(row));
        });
    }

    @Test
    public void raceDialogShowsItsTextAndEachButtonRunsItsListenerAndClosesIt() throws Exception {
        GlApp.run(() -> {
            Stage stage = new Stage();
            RaceDialog dialog = new RaceDialog(assets(), stage.getWidth(), stage.getHeight());
            stage.addActor(dialog);
            List<String> ran = new ArrayList<>();
            dialog.setTitle("Upgrade skill");
            dialog.setMessage("Spend 75?");
            dialog.setPrice(75);
            dialog.setLeftButtonText("Cancel");
            dialog.setRightButtonText("Buy");
            // Each listener records its button and hides the dialog itself; the isVisible check
            // relies on that.
            dialog.setLeftAction(new ClickListener() {
                @Override public void clicked(InputEvent event, float x, float y) { ran.add("cancel"); dialog.hide(); }
            });
            dialog.setRightAction(new ClickListener() {
                @Override public void clicked(InputEvent event, float x, float y) { ran.add("buy"); dialog.hide(); }
            });
            // The same dialog is reopened for each button, so both listeners run in turn.
            for (String button : new String[] {"Cancel", "Buy"}) {
                dialog.show();
                // Half a second of stage time lets whatever show starts on the stage finish before
                // the dialog is read.
                for (int i = 0; i < 5; i++) stage.act(0.1f);
                List<String> texts = shown(dialog);
                assertTrue(texts.containsAll(List.of("Upgrade skill", "bmIcon", "75", "Spend 75?", "Cancel", "Buy")));
                tap(button(dialog, button));
                assertFalse(dialog.isVisible());
            }
            assertEquals(List.of("cancel", "buy"), ran);
            // No left text: the right button alone spans the panel, less 35 px each side.
            dialog.setLeftButtonText("");
            dialog.show();
            // The empty left text does not leave an empty label behind.
            assertFalse(shown(dialog).contains(""));
            TextButton buy = button(dialog, "Buy");
            assertEquals(buy.getParent().getWidth() - 70, buy.getWidth(), 0);
            stage.dispose();
        });
    }

    @Test
    public void roundResultPanelShowsThePlayedCardsEffects() throws Exception {
        GlApp.run(() -> {
            // Skiing skill 0 at level 0 shows its +19 bpm heart-rate cost and +0.4 km/h speed.
            RoundResultPanel card = new RoundResultPanel(assets(), new SkillFactory2().getCard(0, 0));
            assertTrue(shown(card).containsAll(List.of("skiingSmall", "01", "+19 bpm", "+0.4 km/h", "speedSmall", "[#ffffff]Speed +0.4 km/h", "energyOn")));
            // The next card of the round: a shooting card, accuracy in place of speed.
            card.showResult(new SkillFactory().getCard(0, 1));
            List<String> texts = shown(card);
            assertTrue(texts.containsAll(List.of("shootingSmall", "-2 bpm", "+6.2%", "accuracySmall", "[#ffffff]Accuracy +6.2%", "02")));
            // showResult replaces the skiing icons rather than adding to them.
            assertFalse(texts.contains("skiingSmall") || texts.contains("speedSmall"));
        });
    }

    @Test
    public void scoreboardPanelShowsThePlayersMoneyAndFame() throws Exception {
        GlApp.run(() -> {
            // Stores money and fame where player.load reads them; Play.forget clears them at the
            // end.
            Play.save("money", 1234567, "fame", 4321);
            PlayerState player = Play.player;
            player.load();
            ScoreboardPanel panel = new ScoreboardPanel(assets(), null, player, null);
            // Numbers are grouped in threes with spaces: 1234567 becomes "1 234 567".
            assertTrue(shown(panel).containsAll(List.of("1 234 567", "4 321")));
            player.addFame(20);
            panel.setFameScore(player.getFame());
            // 4321 + 20 = 4341 appears only after setFameScore; the panel does not follow the
            // player by itself.
            assertTrue(shown(panel).contains("4 341"));
            Play.forget();
        });
    }

    @Test
    public void modeToggleSwitchesBetweenSkiingAndShooting() throws Exception {
        GlApp.run(() -> {
            ModeToggle toggle = new ModeToggle(assets(), true);
            // Two circles, then the icon of the current mode.
            assertEquals(List.of("circleLarge", "circleLarge", "skiing"), shown(toggle));
            toggle.setSkiingMode(false);
            assertEquals(List.of("circleLarge", "circleLarge", "shooting"), shown(toggle));
            toggle.setSkiingMode(true);
            assertEquals(List.of("circleLarge", "circleLarge", "skiing"), shown(toggle));
        });
    }

    @Test
    public void resultBoardAndScorePanelShowTheirValues() throws Exception {
        GlApp.run(() -> {
            // An achievement board as SkillScreen builds it: 3 of 10 races, bonus 5.
            ResultBoard board = new ResultBoard(assets(), SkiingConstants.StatType.RACES, "Run 10 races", "Collect", 3, 10, 5, new int[] {5, 10, 25, 50}, 0);
            // Progress is shown as "3 / 10", next to the level thresholds 5, 10, 25 and 50.
            assertTrue(shown(board).containsAll(List.of("race", "Run 10 races", "5", "10", "25", "50", "Collect", "3 / 10")));
            // The new goal of 25 keeps the progress of 3.
            board.updateResult("Run 25 races", 25, 10, 1);
            assertTrue(shown(board).containsAll(List.of("Run 25 races", "3 / 25")));
            // The last level's medal: one however often it is set, gone again with another mode.
            List<String> before = shown(board);
            board.updateResult("Run 25 races", 25, 10, 4);
            board.updateResult("Run 25 races", 25, 10, 4);
            assertEquals(1, Collections.frequency(shown(board), "medal"));
            board.updateResult("Run 25 races", 25, 10, 1);
            // Going back to mode 1 restores exactly the earlier list.
            assertEquals(before, shown(board));

            // A training bar as TrainingScreen builds and fills it.
            ScorePanel bar = new ScorePanel(assets(), "permanently", "Speed", "Speed 0 to 5 km", "max", "Injury chance");
            bar.updateValues(17.0, 17.05, 100, 6.0, true, 0, " km/h");
            // "Speed" is shown upper-cased, values get two decimals and 6.0 is shown as "6%".
            assertTrue(shown(bar).containsAll(List.of("SPEED", "17.00", "17.05", " km/h", "100", "Injury chance", "6%")));
            // With the third value at 0 the bar shows "max" in place of the values and the injury
            // chance.
            bar.updateValues(17.0, 17.05, 0, 6.0, true, 0, " km/h");
            List<String> texts = shown(bar);
            assertTrue(texts.contains("max"));
            assertFalse(texts.contains("17.00") || texts.contains("6%"));
        });
    }
}
