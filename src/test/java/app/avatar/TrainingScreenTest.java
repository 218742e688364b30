/*
 * Drives the training tab (tab 3): a tap on a stat's bar pays the step price, then the screen's
 * injury roll either raises the stat or shows an injury dialog and counts an injury. Outcomes are
 * made certain by choosing stats whose roll cannot vary. A toggle switches between four skiing
 * bars and four shooting bars. The last test calls computeInjuryChance directly to check the
 * chance formula.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static testsupport.Play.button;
import static testsupport.Play.label;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.start;
import static testsupport.Play.tab;
import static testsupport.Play.tap;

import app.catalog.PlayerState;
import app.catalog.SkiingConstants.StatType;
import app.ui.ModeToggle;
import app.ui.ScorePanel;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/**
 * The Training tab: a step of a stat is paid, then the injury roll raises the stat or injures. The
 * roll is a plain Random the screen makes; the tests take stats whose outcome it cannot change: a
 * stat of 4 or below always rises, and a chance of 100 % or more (a stat near its cap) always injures.
 */
public class TrainingScreenTest {
    /** Its bars in the order they show: speed 0-5, 5-10, 10-20, heart rate; or prone and standing accuracy, prone and standing rate of fire. */
    private static List<ScorePanel> bars() {
        // Reads the bars as currently shown, so the list changes after a toggle.
        return shown(ScorePanel.class);
    }

    private static void switchPanels() {
        // The second ModeToggle switches panels; two taps bring back the first set.
        tap(shown(ModeToggle.class).get(1));
    }

    private static void closeInjury() {
        // Closes the injury dialog so the next bar can be tapped.
        tap(button(screen().strings.get("ok")));
    }

    @Test
    public void aStepIsPaidThenRaisesTheStatOrInjures() throws Exception {
        // speed5to10 at 100 is at its cap, so its roll always injures; speed0to5 starts at 1, so
        // it always rises.
        start("money", 10000, "speed5to10", 100);
        GlApp.run(() -> {
            tab(3);
            PlayerState state = screen().game;
            tap(bars().get(0));
            // Speed costs 50 x 1 + 50 = 100, so 10000 falls to 9900.
            assertEquals(9900, state.getMoney());
            assertEquals(2, state.getSpeed0to5());
            assertNull(label(screen().strings.get("injury")));
            tap(bars().get(1));
            // At 100 the step costs 50 x 100 + 50 = 5050; it is paid even though the injury then
            // leaves the stat at 100.
            assertEquals(9900 - 5050, state.getMoney());
            assertEquals(100, state.getSpeed5to10());
            assertNotNull(label(screen().strings.get("injury")));
            // An injury is counted in the INJURIES achievement.
            assertEquals(1, state.getAchievement(StatType.INJURIES));
        });
    }

    @Test
    public void withoutTheMoneyTheDialogLeadsToTheShop() throws Exception {
        // 50 money is less than the 100 the first speed step costs, so nothing is paid or raised.
        start("money", 50);
        GlApp.run(() -> {
            tab(3);
            tap(bars().get(0));
            assertEquals(50, screen().game.getMoney());
            assertEquals(1, screen().game.getSpeed0to5());
            assertNotNull(label(screen().strings.get("noBMCoins")));
            // The no-coins dialog's shop button must open the store directly.
            tap(button(screen().strings.get("shop")));
            assertEquals(StoreScreen.class, screen().getClass());
        });
    }

    @Test
    public void theTogglesSwitchTheSkiingAndShootingBars() throws Exception {
        start();
        GlApp.run(() -> {
            tab(3);
            List<ScorePanel> skiing = bars();
            switchPanels();
            List<ScorePanel> shooting = bars();
            // The shooting side has four bars: two accuracy bars and two rate-of-fire bars.
            assertEquals(4, shooting.size());
            // The shooting bars are different actors from the skiing bars, not the same panels
            // relabelled.
            assertFalse(shooting.contains(skiing.get(0)));
            switchPanels();
            // Toggling back shows the same skiing bars in the same order.
            assertEquals(skiing, bars());
        });
    }

    /** Speed 50 x + 50, heart rate (96 - rate) x 400 - 150, accuracy 45 x + 55, rate of fire 40 x + 45; past its cap a bar takes nothing. */
    @Test
    public void eachBarCostsByItsLevelAndRisesSafelyUpTo4() throws Exception {
        // speed0to5 4 costs 50 x 4 + 50 = 250 and rises to 5; speed5to10 101 is past its cap and
        // takes nothing.
        start("money", 10000, "speed0to5", 4, "speed5to10", 101, "heartRate", 90, "accuracyProne", 3, "fireRateStanding", 2);
        GlApp.run(() -> {
            tab(3);
            PlayerState state = screen().game;
            tap(bars().get(0));
            tap(bars().get(1));
            assertEquals(10000 - 250, state.getMoney());
            assertEquals(5, state.getSpeed0to5());
            assertEquals(101, state.getSpeed5to10());
            switchPanels();
            // Prone accuracy 3 costs 45 x 3 + 55 = 190 and rises to 4.
            tap(bars().get(0));
            // Standing rate of fire 2 costs 40 x 2 + 45 = 125 and rises to 3.
            tap(bars().get(3));
            assertEquals(10000 - 250 - 190 - 125, state.getMoney());
            assertEquals(4, state.getAccuracyProne());
            assertEquals(3, state.getFireRateStanding());
            switchPanels();
            // Heart rate 90 costs (96 - 90) x 400 - 150 = 2250.
            tap(bars().get(3));
            assertEquals(10000 - 250 - 190 - 125 - 2250, state.getMoney());
        });
    }

    /** Above 4000 one gold, above 3000 two silver, above 2000 a silver and a bronze, above 1500 a silver. */
    @Test
    public void anInjuryGivesMedalsByTheStepsPrice() throws Exception {
        // Each stat is near its cap, so every step injures and all money is paid: heart rate 76
        // costs 7850, speed10to20 76 costs 3850, standing accuracy 60 costs 2755 and prone rate of
        // fire 46 costs 1885.
        start("money", 100000, "heartRate", 76, "speed10to20", 76, "accuracyStanding", 60, "fireRateProne", 46);
        GlApp.run(() -> {
            tab(3);
            PlayerState state = screen().game;
            tap(bars().get(3));
            closeInjury();
            // 7850 is above 4000, so the heart-rate step gives one gold.
            assertEquals(1, state.getExpGold());
            tap(bars().get(2));
            closeInjury();
            // 3850 is above 3000 but not above 4000, so it gives two silver.
            assertEquals(2, state.getExpSilver());
            switchPanels();
            tap(bars().get(1));
            closeInjury();
            assertEquals(3, state.getExpSilver());
            // 2755 is above 2000, so it adds one silver and one bronze.
            assertEquals(1, state.getExpBronze());
            tap(bars().get(2));
            // 1885 is above 1500, so it adds one silver; this last dialog is left open.
            assertEquals(4, state.getExpSilver());
            assertEquals(4, state.getAchievement(StatType.INJURIES));
            // An injury leaves the stat where it was.
            assertEquals(76, state.getHeartRate());
            assertEquals(46, state.getFireRateProne());
        });
    }

    /** Skill x 126 / cap, less 5 a coach level and 10 a physio level, plus 5, to one decimal, never below 5. */
    @Test
    public void theInjuryChanceHasAFloorOf5AndPassesTheCap() throws Exception {
        start();
        GlApp.run(() -> {
            tab(3);
            TrainingScreen training = (TrainingScreen) screen();
            // Arguments are skill, cap, coach level and physio level: 0 x 126 / 100 + 5 = 5.
            assertEquals(5, training.computeInjuryChance(0, 100, 0, 0), 0);
            // 12.6 - 2 x 5 - 1 x 10 + 5 = -2.4, which the floor raises to 5.
            assertEquals(5, training.computeInjuryChance(10, 100, 2, 1), 0);
            // 63 - 10 - 10 + 5 = 48; with the levels' weights swapped it would be 43.
            assertEquals(48, training.computeInjuryChance(50, 100, 2, 1), 0);
            // 1 x 126 / 70 = 1.8, plus 5 gives 6.8.
            assertEquals(6.8, training.computeInjuryChance(1, 70, 0, 0), 0);
            // 126 + 5 = 131, above 100, so a stat at its cap always injures.
            assertEquals(131, training.computeInjuryChance(100, 100, 0, 0), 0);
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
