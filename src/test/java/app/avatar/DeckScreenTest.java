/*
 * Drives the Deck tab through its cards, upgrade and shortage dialogs, set toggle, deck buttons
 * and tutorials, then checks the saved PlayerState. Cards are RoundResultPanels named by skill id,
 * with the deck's slots listed first. Actors are found by what they show rather than held as
 * fields, so the helpers depend on the layout order around them. Each test seeds its save with
 * start and opens the tab with tab(1).
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.act;
import static testsupport.Play.ads;
import static testsupport.Play.button;
import static testsupport.Play.click;
import static testsupport.Play.label;
import static testsupport.Play.saved;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.start;
import static testsupport.Play.tab;
import static testsupport.Play.tap;

import app.catalog.PlayerState;
import app.ui.ModeToggle;
import app.ui.RoundResultPanel;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The Deck tab (SkillScreen2): upgrades, swaps, the skiing/shooting sets, decks 1 to 4 and the tutorials. */
public class DeckScreenTest {
    /** Skiing skill levels: skill 0 at the first number, skill 1 at the second (-1: not owned), the rest of the first deck at 0. */
    private static final String SKILLS = "%d,%d,0,-1,0,0,-1,-1,-1,0,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,0";

    /** The card that shows with the skill id, the deck's six slots first. */
    private static RoundResultPanel card(String id) {
        // Returns null when no shown card carries the id.
        for (RoundResultPanel card : shown(RoundResultPanel.class)) if (card.getName().equals(id)) return card;
        return null;
    }

    /** Taps the upgrade button under the deck's first card, then the upgrade dialog's Buy. */
    private static void upgradeFirstSkill() {
        RoundResultPanel card = shown(RoundResultPanel.class).get(0);
        Group layout = card.getParent();
        // The upgrade button is taken as the card's next sibling, so this needs each card to be
        // followed directly by its button in the layout.
        tap(layout.getChildren().get(layout.getChildren().indexOf(card, true) + 1));
        tap(button(screen().strings.get("buy")));
    }

    /** The deck panel's button with the number, or null. */
    private static Button deckButton(String number) {
        // A deck button is recognised by a label whose parent is a Button and whose text is the
        // deck number. Any other button labelled with the same number would match first.
        for (Label label : shown(Label.class)) if (label.getText().toString().equals(number) && label.getParent() instanceof Button) return (Button) label.getParent();
        return null;
    }

    /** A tap on the tutorial's overlay (the stage's top actor), on its stage-high strip. */
    private static void endTutorialStep() {
        // The overlay is the stage's last root actor and the strip is its last child, so both peek
        // calls need the tutorial overlay to be the most recently added.
        tap(((Group) screen().getStage().getActors().peek()).getChildren().peek());
    }

    @Test
    public void anUpgradeTakesMoneyAndExperienceAndRaisesTheSkill() throws Exception {
        // Skill 0 at level 2, 1000 money and 5 bronze experience: the upgrade costs 200 money and
        // 1 bronze, leaving 800 and 4, and raises the skill to 3.
        start("money", 1000, "expBronze", 5, "skiingSkills", String.format(SKILLS, 2, -1));
        GlApp.run(() -> {
            tab(1);
            upgradeFirstSkill();
            PlayerState state = saved();
            assertEquals(800, state.getMoney());
            assertEquals(4, state.getExpBronze());
            assertEquals(3, state.getSkiingSkills()[0]);
        });
    }

    @Test
    public void aShortageOpensItsDialogAndTakesNothing() throws Exception {
        // With 100 money the upgrade first fails on coins. After 900 more (1000 in all) it fails
        // on the missing bronze experience. Neither attempt spends money or raises the level.
        start("money", 100, "expBronze", 0, "skiingSkills", String.format(SKILLS, 2, -1));
        GlApp.run(() -> {
            tab(1);
            upgradeFirstSkill();
            assertNotNull(label(screen().strings.get("noBMCoins")));
            tap(button(screen().strings.get("cancel")));
            // addMoney goes straight to the game object, so the second try reaches the bronze
            // check with enough coins.
            screen().game.addMoney(900);
            upgradeFirstSkill();
            assertNotNull(label(screen().strings.get("noBronzeText")));
            assertEquals(1000, screen().game.getMoney());
            assertEquals(2, screen().game.getSkiingSkills()[0]);
        });
    }

    @Test
    public void aSkillSwappedIntoASlotIsSaved() throws Exception {
        start("skiingSkills", String.format(SKILLS, 0, 0));
        GlApp.run(() -> {
            tab(1);
            // Taps the deck card for skill 0, then the owned skill 1, which takes its slot.
            tap(card("0"));
            tap(card("1"));
            // Switches tabs before reading the save; coming back must show slot 0 holding skill 1.
            tab(2);
            assertEquals(1, saved().getSkiingDeck()[0]);
            tab(1);
            assertEquals("1", shown(RoundResultPanel.class).get(0).getName());
        });
    }

    @Test
    public void theArrowsSwitchTheSkiingAndShootingSets() throws Exception {
        start("shootingDeck", "35,0,2,4,5,9");
        GlApp.run(() -> {
            tab(1);
            // The second ModeToggle flips the set. The first tap shows the shooting deck, whose
            // first skill is 35; the second tap returns to skiing.
            tap(shown(ModeToggle.class).get(1));
            assertEquals("35", shown(RoundResultPanel.class).get(0).getName());
            tap(shown(ModeToggle.class).get(1));
            assertEquals("0", shown(RoundResultPanel.class).get(0).getName());
        });
    }

    /** Deck 4 is the shop's until premium pack 2 is bought there; an edited deck stays edited across deck changes. */
    @Test
    public void decks1To4AreChosenFromTheDeckTab() throws Exception {
        start("level", 7, "maxLevelReached", 7, "skiingSkills", String.format(SKILLS, 0, 0));
        GlApp.run(() -> {
            tab(1);
            tap(card("0"));
            tap(card("1"));
            tab(1);
            tap(deckButton("2"));
            // Lets the deck change's actions run before the cards are read.
            act(1);
            // Deck button 2 is saved as active deck number 1, and deck 4 later as 3: shown numbers
            // start at 1, saved ones at 0.
            assertEquals(1, saved().getActiveDeckNumber());
            // Deck 2 still shows its unedited first card, while deck 1 keeps the swapped-in skill
            // 1.
            assertEquals("0", shown(RoundResultPanel.class).get(0).getName());
            tab(1);
            tap(deckButton("1"));
            act(1);
            assertEquals("1", shown(RoundResultPanel.class).get(0).getName());
            tab(1);
            tap(deckButton("4"));
            assertEquals(StoreScreen.class, screen().getClass());
        });
        GlApp.run(() -> {
            // With the test ads service's paid flag set, clicking the price label buys pack 2, as
            // the next block checks.
            ads.setPaid(true);
            click(label("$9.99"));
        });
        GlApp.run(() -> {
            assertTrue(screen().game.isPremiumPack2bought());
            tap(button(screen().strings.get("ok")));
            tab(1);
            tab(1);
            tap(deckButton("4"));
            assertEquals(3, saved().getActiveDeckNumber());
        });
    }

    @Test
    public void belowLevel7WithoutPack2ThereIsNoDeck4() throws Exception {
        // At level 3, deck 3 is offered but deck 4 is not.
        start("level", 3, "maxLevelReached", 3);
        GlApp.run(() -> {
            tab(1);
            tab(1);
            assertTrue(deckButton("3") != null);
            assertNull(deckButton("4"));
        });
    }

    /** The skill tutorial (introduction step 3) has three steps, the deck tutorial (step 4, from level 3) two; each tap anywhere ends one. */
    @Test
    public void theSkillAndDeckTutorialsRunOnTheirIntroductionSteps() throws Exception {
        start("introductionStep", 3, "level", 3, "maxLevelReached", 3);
        GlApp.run(() -> {
            tab(1);
            for (int step = 0; step < 3; step++) endTutorialStep();
            assertEquals(4, saved().getIntroductionStep());
            // Leaves and re-enters the Deck tab so that it opens at introduction step 4.
            tab(2);
            tab(1);
            for (int step = 0; step < 2; step++) endTutorialStep();
            assertEquals(5, saved().getIntroductionStep());
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
