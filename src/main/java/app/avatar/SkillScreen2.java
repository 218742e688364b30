/*
 * Lets the player edit a skiing and a shooting skill deck: it lays out one skill button with an
 * upgrade slot per deck entry, opens a full skill list to swap a deck entry, prices and buys the
 * next level of a skill, switches between numbered decks and runs two tutorials. The fields named
 * active* point to either the skiing set or the shooting set; swapListener and selectDeck repoint
 * them, and every listener reads only these aliases, so they must be repointed before any refresh
 * runs. Skill upgrades are written to PlayerState as soon as they are bought, while deck edits are
 * written only in dispose. A head model from the assets is animated in updateStage and drawn by a
 * separate model batch after the stage in drawStage.
 */
package app.avatar;

import c3.e_2;
import c3.f_2;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import e3.l_2;

import g2.k_2;

import g3.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.catalog.CardProvider;
import app.catalog.CommonCardTable;
import app.catalog.PlayerState;
import app.catalog.RareCardAltTable;
import app.catalog.RareCardTable;
import app.catalog.SkiingConstants;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;

import brilenex.core.GameAssets;

import billing.ads.AdsService;

import app.ui.ColoredPanel;
import app.ui.MainMenu;
import app.ui.MedalRow;
import app.ui.ModeToggle;
import app.ui.RaceDialog;
import app.ui.RoundResultPanel;
import app.ui.ScoreboardPanel;
import app.ui.SkeletonActor;

import com.badlogic.gdx.Game;
import y1.i_2;

public class SkillScreen2 extends BaseScreen {
   private final k_2 camera;
   private final Environment environment;
   private final i2.f_2 modelBatch;
   private final b_2<SkeletonActor> renderables;
   private final SkeletonActor faceSprite;
   private final int topMargin;
   private final int leftMargin;
   private final h2.b_2 headerFont;
   /**
    * The four costs are written by deckSlotListener when the upgrade dialog opens and read by the
    * dialog's buy action, so a slot tap must always come before a purchase.
    */
   private int bronzeCost;
   private int silverCost;
   private int goldCost;
   private int crystalCost;
   /**
    * Held by the field for the mode that is not active; the active mode's array is reached through
    * activeDeck and copied back here on swap and in dispose.
    */
   private int[] skiingDeck;
   private int[] shootingDeck;
   /**
    * Indexed by skill number and holding that skill's level; getSkillLevel turns any skill number
    * outside the array into level 0.
    */
   private int[] skiingSkillLevels;
   private int[] shootingSkillLevels;
   private final ScoreboardPanel playerPanel;
   private final MainMenu deckSelector;
   private final ModeToggle leftArrow;
   private final ModeToggle rightArrow;
   private final float boxHeight;
   private final e_2 skillPanel;
   private final e_2 dimOverlay;
   private final l_2 skiingDeckView;
   private final l_2 shootingDeckView;
   private final e3.s_2 backButton;
   private final SkillFactory2 skiingTable;
   private final SkillFactory shootingTable;
   private final CommonCardTable skiingUpgrades;
   private final RareCardAltTable shootingUpgrades;
   private final RareCardTable extraUpgrades;
   /**
    * skillButtons and skillSlots are parallel lists filled in the same loop, so a slot and its
    * skill button share an index, which deckSlotListener and skillUpgradeListener rely on through
    * indexOf.
    */
   private final List<RoundResultPanel> skillButtons;
   private final List<e3.a_2> skillSlots;
   /**
    * Keyed by skill number and rebuilt by createDeckView, so a lookup returns null for a skill
    * that got no button in the list.
    */
   private final HashMap<Integer, RoundResultPanel> skiingSkillButtons;
   private final HashMap<Integer, RoundResultPanel> shootingSkillButtons;
   private final g2.b_2 shadeColor;
   private final RaceDialog upgradeDialog;
   /**
    * The deck button being replaced or upgraded; it is set by skillSelectListener or
    * deckSlotListener and read by skillUpgradeListener and the buy action.
    */
   private RoundResultPanel selectedSkill;
   private final RoundResultPanel currentLevelIcon;
   private final RoundResultPanel nextLevelIcon;
   private final MedalRow upgradeBackground;
   private final ColoredPanel fadeOverlay;
   private RaceDialog bmCoinsDialog;
   private RaceDialog experienceDialog;
   /**
    * activeDeck, activeDeckView, activeSkillButtons, activeSkillLevels and activeSkillTable always
    * change together, and they start on the skiing set.
    */
   private int[] activeDeck;
   private l_2 activeDeckView;
   private HashMap<Integer, RoundResultPanel> activeSkillButtons;
   private int[] activeSkillLevels;
   private CardProvider activeSkillTable;
   /**
    * Mirrors which table is active and drives the arrow modes; the swap and dispose logic decide
    * the mode from activeSkillTable's class, not from this flag.
    */
   private boolean skiingMode;
   /**
    * Copied from the last showTutorialStep call and read when the overlay is tapped to pick the
    * alpha the dim panel fades to.
    */
   private boolean highlightMode;
   /**
    * Starts at 0 for the skill tutorial and is set to 5 for the deck tutorial; steps 4 and 8 are
    * resting values on which advanceTutorial does nothing.
    */
   private int tutorialStep;
   private e_2 deckHighlight;
   private ColoredPanel tutorialOverlay;
   private ColoredPanel tutorialDim;
   private e_2 tutorialBox;
   private e3.i_2 tutorialText;
   private e3.f_2 tutorialHand;
   private c3.b_2 tutorialTargetA;
   private c3.b_2 tutorialTargetB;
   /**
    * Values read from each tutorial target's P() before E0() is called on it, written back through
    * A0 when the step is dismissed.
    */
   private int tutorialSavedA;
   private int tutorialSavedB;
   final f3.d_2 swapListener;
   final f3.d_2 deckSlotListener;
   final f3.d_2 scrollListener;
   final f3.d_2 skillSelectListener;
   final f3.d_2 skillUpgradeListener;

   public SkillScreen2(PlayerState game, GameAssets assets, AdsService ads) {
      super(game, assets, ads);
      this.renderables = new b_2<>();
      this.skiingTable = new SkillFactory2();
      this.shootingTable = new SkillFactory();
      this.skiingUpgrades = new CommonCardTable();
      this.shootingUpgrades = new RareCardAltTable();
      this.extraUpgrades = new RareCardTable();
      this.skillButtons = new ArrayList<>();
      this.skillSlots = new ArrayList<>();
      this.skiingSkillButtons = new HashMap<>();
      this.shootingSkillButtons = new HashMap<>();
      this.shadeColor = new g2.b_2(-727056129);
      this.highlightMode = false;
      this.tutorialStep = 0;
      this.swapListener = new f3.d_2() {
         private void updateLeftMode() {
            SkillScreen2.this.leftArrow.setSkiingMode(SkillScreen2.this.skiingMode);
         }

         private void updateRightMode() {
            SkillScreen2.this.rightArrow.setSkiingMode(!SkillScreen2.this.skiingMode);
            // The right arrow sits 130 below q0() in skiing mode and 65 below otherwise; with q0()
            // at 1000 its y0 becomes 870 or 935.
            float arrowOffset = SkillScreen2.this.skiingMode ? 130.0F : 65.0F;
            SkillScreen2.this.rightArrow.y0(SkillScreen2.this.stage.q0() - arrowOffset);
         }

         @Override
         public void l(f_2 event, float x, float y) {
            i_2.a.a("DEBUG", "swap deck");
            i_2.a.a("DEBUG", "active player deck " + Arrays.toString(SkillScreen2.this.activeDeck));
            i_2.a.a("DEBUG", "active player skills " + Arrays.toString(SkillScreen2.this.activeSkillLevels));
            SkillScreen2.this.fadeOverlay.w0(true);
            // The active mode is recognised by the exact class of the active table, so the branch
            // taken depends on SkillFactory2 itself and not on a subclass.
            if(SkillScreen2.this.activeSkillTable.getClass() == SkillFactory2.class) {
               // The active array is stored back into its mode's field before the aliases move, so
               // that field points to the same array that was edited through activeDeck while it
               // was active.
               SkillScreen2.this.skiingDeck = SkillScreen2.this.activeDeck;
               SkillScreen2.this.activeDeck = SkillScreen2.this.shootingDeck;
               SkillScreen2.this.activeDeckView = SkillScreen2.this.shootingDeckView;
               SkillScreen2.this.activeSkillButtons = SkillScreen2.this.shootingSkillButtons;
               SkillScreen2.this.activeSkillLevels = SkillScreen2.this.shootingSkillLevels;
               SkillScreen2.this.activeSkillTable = SkillScreen2.this.shootingTable;
               SkillScreen2.this.upgradeDialog.setRaceIcon("shooting");
               SkillScreen2.this.skiingMode = false;
            } else {
               SkillScreen2.this.shootingDeck = SkillScreen2.this.activeDeck;
               SkillScreen2.this.activeDeck = SkillScreen2.this.skiingDeck;
               SkillScreen2.this.activeDeckView = SkillScreen2.this.skiingDeckView;
               SkillScreen2.this.activeSkillButtons = SkillScreen2.this.skiingSkillButtons;
               SkillScreen2.this.activeSkillLevels = SkillScreen2.this.skiingSkillLevels;
               SkillScreen2.this.activeSkillTable = SkillScreen2.this.skiingTable;
               SkillScreen2.this.upgradeDialog.setRaceIcon("skiing");
               SkillScreen2.this.skiingMode = true;
            }

            // Each arrow is squeezed to zero width over 0.1 s, has its mode switched at that point
            // and then grows back over 0.1 s, so the new icon appears only while the arrow is
            // collapsed.
            SkillScreen2.this.leftArrow.k(Actions.sequence(Actions.scaleTo(0.0F, 1.0F, 0.1F), Actions.run(() -> {
               updateLeftMode();
            }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
            SkillScreen2.this.rightArrow.k(Actions.sequence(Actions.scaleTo(0.0F, 1.0F, 0.1F), Actions.run(() -> {
               updateRightMode();
            }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
            // Runs after the aliases have been reassigned, because the delayed refresh callbacks
            // read activeDeck and activeSkillTable only when their turn in the animation comes.
            SkillScreen2.this.animateSkillSlots();
         }
      };
      this.deckSlotListener = new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            // The tapped slot's index in skillSlots is used as an index into skillButtons, which
            // is valid because both lists were filled in the same constructor loop.
            e3.a_2 slot = (e3.a_2)event.c().E();
            int buttonIndex = SkillScreen2.this.skillSlots.indexOf(slot);
            SkillScreen2.this.selectedSkill = SkillScreen2.this.skillButtons.get(buttonIndex);
            int currentSkillId = Integer.parseInt(SkillScreen2.this.selectedSkill.B());
            // Both icons ask the active table for the same skill at its current level and at the
            // next one; skill 2 at level 3 shows card levels 3 and 4.
            SkillScreen2.this.currentLevelIcon.showResult(SkillScreen2.this.activeSkillTable.getCard(currentSkillId, SkillScreen2.this.getSkillLevel(currentSkillId)));
            SkillScreen2.this.nextLevelIcon.showResult(SkillScreen2.this.activeSkillTable.getCard(currentSkillId, SkillScreen2.this.getSkillLevel(currentSkillId) + 1));
            // The cost table is chosen from the type of the next-level card: type 0 reads
            // CommonCardTable, type 1 reads RareCardAltTable and any other type reads
            // RareCardTable, each at the next level number, so skill level 3 prices row 4.
            if(SkillScreen2.this.activeSkillTable.getCard(currentSkillId, SkillScreen2.this.getSkillLevel(currentSkillId) + 1).type == 0) {
               SkillScreen2.this.crystalCost = SkillScreen2.this.skiingUpgrades.getCommonCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).crystal;
               SkillScreen2.this.bronzeCost = SkillScreen2.this.skiingUpgrades.getCommonCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).bronze;
               SkillScreen2.this.silverCost = SkillScreen2.this.skiingUpgrades.getCommonCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).silver;
               SkillScreen2.this.goldCost = SkillScreen2.this.skiingUpgrades.getCommonCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).gold;
            } else if(SkillScreen2.this.activeSkillTable.getCard(currentSkillId, SkillScreen2.this.getSkillLevel(currentSkillId) + 1).type == 1) {
               SkillScreen2.this.bronzeCost = SkillScreen2.this.shootingUpgrades.getRareCardAlt(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).bronze;
               SkillScreen2.this.silverCost = SkillScreen2.this.shootingUpgrades.getRareCardAlt(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).silver;
               SkillScreen2.this.goldCost = SkillScreen2.this.shootingUpgrades.getRareCardAlt(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).gold;
               SkillScreen2.this.crystalCost = SkillScreen2.this.shootingUpgrades.getRareCardAlt(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).crystal;
            } else {
               SkillScreen2.this.bronzeCost = SkillScreen2.this.extraUpgrades.getRareCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).bronze;
               SkillScreen2.this.silverCost = SkillScreen2.this.extraUpgrades.getRareCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).silver;
               SkillScreen2.this.goldCost = SkillScreen2.this.extraUpgrades.getRareCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).gold;
               SkillScreen2.this.crystalCost = SkillScreen2.this.extraUpgrades.getRareCard(SkillScreen2.this.getSkillLevel(currentSkillId) + 1).crystal;
            }

            // Crystal cost is passed first and 0 fills the second argument, followed by bronze,
            // silver and gold.
            SkillScreen2.this.upgradeBackground.showMedalRow(SkillScreen2.this.crystalCost, 0, SkillScreen2.this.bronzeCost, SkillScreen2.this.silverCost, SkillScreen2.this.goldCost);
            SkillScreen2.this.upgradeDialog.animateIn();
         }
      };
      // Toggles the deck panel between its hidden and its shown position.
      this.scrollListener = new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            float targetY;
            // The panel moves only when its N() value equals exactly one of the two moveTo
            // targets, so a tap while a 0.4 s move is still running finds an in-between value and
            // returns without starting a new move.
            if(SkillScreen2.this.skillPanel.N() == -SkillScreen2.this.boxHeight) {
               targetY = 100.0F;
            } else {
               if(SkillScreen2.this.skillPanel.N() != 100.0F) {
                  return;
               }

               targetY = -SkillScreen2.this.boxHeight;
            }

            SkillScreen2.this.skillPanel.k(Actions.moveTo(SkillScreen2.this.skillPanel.L(), targetY, 0.4F));
         }
      };
      this.skillSelectListener = new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            // The tap acts only when the active deck view's content reports more than 6 entries in
            // Q0(); with 6 or fewer the tap is ignored and no list opens.
            if(((e3.r_2)SkillScreen2.this.activeDeckView.m1()).Q0().size > 6) {
               // The RoundResultPanel reached through the event becomes selectedSkill, and the
               // list, dim overlay and back button get w0(true); skillUpgradeListener later clears
               // all three with w0(false).
               SkillScreen2.this.selectedSkill = (RoundResultPanel)event.c().E();
               SkillScreen2.this.activeDeckView.w0(true);
               SkillScreen2.this.dimOverlay.w0(true);
               SkillScreen2.this.backButton.w0(true);
               i_2.a.a("DEBUG", "change skill for " + SkillScreen2.this.selectedSkill.B());
            }
         }
      };
      this.skillUpgradeListener = new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            // Both skill numbers come from parsing B() strings, and selectedNumber is read before
            // selectedSkill is given the new card at the next step.
            int skillNumber = Integer.parseInt(event.c().B());
            int selectedNumber = Integer.parseInt(SkillScreen2.this.selectedSkill.B());
            // The replacement is written straight into activeDeck at the selected button's index,
            // so it reaches PlayerState only through the copy made in dispose.
            SkillScreen2.this.activeDeck[SkillScreen2.this.skillButtons.indexOf(SkillScreen2.this.selectedSkill)] = skillNumber;
            SkillScreen2.this.selectedSkill.showResult(SkillScreen2.this.activeSkillTable.getCard(skillNumber, SkillScreen2.this.getSkillLevel(skillNumber)));
            // The chosen skill's list button is collapsed with j0(0) and w0(false), the same
            // treatment createDeckView gives skills already in the deck.
            RoundResultPanel newSkill = SkillScreen2.this.activeSkillButtons.get(skillNumber);
            newSkill.j0(0.0F);
            newSkill.w0(false);
            // The replaced skill gets its list button back; a fallback button created for an
            // invalid deck entry has a number absent from the map, so the lookup can return null
            // and is logged rather than dereferenced.
            RoundResultPanel originalSkill = SkillScreen2.this.activeSkillButtons.get(selectedNumber);
            if(originalSkill == null) {
               i_2.a.c("ERROR", "Cannot find old skill (" + selectedNumber + ") in skill list!");
            } else {
               originalSkill.resetLayout();
               originalSkill.w0(true);
            }

            ((e3.r_2)SkillScreen2.this.activeDeckView.m1()).b1();
            SkillScreen2.this.activeDeckView.c1();
            SkillScreen2.this.activeDeckView.w0(false);
            SkillScreen2.this.dimOverlay.w0(false);
            SkillScreen2.this.backButton.w0(false);
            // Slot states are recomputed because the new skill may be at level 14 or unknown,
            // which changes whether its upgrade slot shows.
            SkillScreen2.this.refreshAllSkillSlots();
         }
      };
      this.clearColor.i(373575935);
      // The camera built here is used only by updateStage and drawStage for the head model, not by
      // the 2D stage.
      this.camera = new k_2(67.0F, this.stage.q0(), this.stage.m0());
      this.camera.up.x = 0.29347107F;
      this.camera.up.y = 0.9522836F;
      this.camera.up.z = -0.08384887F;
      this.camera.position.set(-14.0F, 8.0F, 4.0F);
      this.camera.a(28.0F, -6.0F, -8.0F);
      this.camera.near = 1.0F;
      this.camera.far = 440.0F;
      this.environment = assets.getEnvironment();
      this.modelBatch = assets.getModelBatch();
      this.faceSprite = assets.getHeadBiathlete();
      // The head plays the neutral face animation and is rotated -60 about the Y axis; adding it
      // to renderables is what lets updateStage animate it and drawStage draw it.
      this.faceSprite.playAnimation(SkeletonActor.SkierAnimation.neutralface, 0.0F, 0.1F, -1);
      this.faceSprite.reset();
      this.faceSprite.setRotation(0.0F, 1.0F, 0.0F, -60.0F);
      this.faceSprite.setAlpha(1.0F);
      this.renderables.e(this.faceSprite);
      // The point x=160 is projected through the stage's camera, and its projected x offsets
      // leftMargin, which drawStage passes to i_2.g.l0 with topMargin.
      Vector3 translation = new Vector3();
      translation.set(160.0F, 0.0F, 0.0F);
      this.stage.k0().update();
      this.stage.k0().project(translation);
      // topMargin is 15.8% of the height and truncated, so a height of 1080 gives 170.
      this.topMargin = (int)((double)i_2.b.getHeight() * 0.158D);
      // A width of 1920 starts leftMargin at -960 before the projected x is added.
      this.leftMargin = (int)((float)(-(i_2.b.getWidth() / 2)) + translation.x);
      h2.b_2 font = assets.loadFont("font-medium-22");
      h2.b_2 labelFont = assets.loadFont("font-black-26");
      this.headerFont = assets.loadFont("font-semibold-29");
      h2.b_2 scFont = assets.loadFont("font-black-30");
      e3.i_2.a_2 headerStyle = new e3.i_2.a_2(font, g2.b_2.e);
      e3.i_2.a_2 labelStyle = new e3.i_2.a_2(labelFont, g2.b_2.e);
      e3.i_2.a_2 headerStyle2 = new e3.i_2.a_2(this.headerFont, g2.b_2.i);
      e3.f_2 background = new e3.f_2(assets.getRegion("mainGui", "backdrop"));
      background.x0(this.stage.q0());
      // The backdrop is offset down by half of the amount its K() exceeds q0().
      background.y0(-((background.K() - this.stage.q0()) / 2.0F));
      this.stage.V(background);
      this.skiingDeck = game.getSkiingDeck();
      this.shootingDeck = game.getShootingDeck();
      this.skiingSkillLevels = game.getSkiingSkills();
      this.shootingSkillLevels = game.getShootingSkills();
      i_2.a.a("DEBUG", "player skiing skill levels " + Arrays.toString(this.skiingSkillLevels));
      i_2.a.a("DEBUG", "player shooting skill levels " + Arrays.toString(this.shootingSkillLevels));
      this.playerPanel = new ScoreboardPanel(assets, this, game, ads);
      this.deckSelector = new MainMenu(game, assets, ads, this, 1);
      e3.r_2 layout = new e3.r_2();
      layout.e1(true);
      int colspan;
      // Six columns are used when q0() is at least m0(), two otherwise; colspan later stretches
      // the header and the info label across the whole row.
      if(this.stage.q0() >= this.stage.m0()) {
         colspan = 6;
      } else {
         colspan = 2;
      }

      layout.f1().H(this.stage.q0()).n(this.playerPanel.A() - 50.0F).v(60.0F).f(colspan);
      layout.F1();

      e3.a_2 btn;
      // One skill button and one upgrade slot are created per skiing deck entry; animateSkillSlots
      // and the tutorial use indices up to 5, so the deck needs at least six entries.
      for(int i = 0; i < this.skiingDeck.length; ++i) {
         RoundResultPanel skillButton;
         try {
            // The level is read directly from skiingSkillLevels at the deck entry, so an entry
            // outside that array throws; the catch then falls back to card -2 at level 0.
            skillButton = new RoundResultPanel(assets, this.skiingTable.getCard(this.skiingDeck[i], this.skiingSkillLevels[this.skiingDeck[i]]));
         } catch (Exception exception) {
            i_2.a.c("error", "Invalid skill at deck position " + i + "!");
            skillButton = new RoundResultPanel(assets, this.skiingTable.getCard(-2, 0));
         }

         e3.f_2 skillFunction = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "rectangle")));
         skillFunction.t0(skillButton.K() - 60.0F, skillButton.A() - 28.0F);
         skillFunction.o0(0.0F, 14.0F);
         skillFunction.g0(0.0F, 0.0F, 0.0F, 0.0F);
         skillButton.F0(skillFunction);
         // The tap overlay inside each skill button opens the skill list, and the overlay inside
         // each slot opens the upgrade dialog.
         skillFunction.m(this.skillSelectListener);
         this.skillButtons.add(skillButton);
         btn = this.createSkillSlot();
         e3.f_2 slotFunction = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "rectangle")));
         slotFunction.t0(btn.K() + 20.0F, btn.A() + 20.0F);
         slotFunction.o0(-10.0F, -10.0F);
         slotFunction.g0(0.0F, 0.0F, 0.0F, 0.0F);
         slotFunction.m(this.deckSlotListener);
         btn.F0(slotFunction);
         this.skillSlots.add(btn);
         if (this.wideScreen) {
            // In wide layouts each slot is placed over its skill button inside one group, and a
            // row ends only after every third group: i = 0 and 1 continue, i = 2 breaks the row,
            // and so on.
            btn.o0(skillButton.K() - (btn.K() - 6.0F), -(btn.A() - 10.0F));
            e_2 sg = new e_2();
            sg.F0(skillButton);
            sg.F0(btn);
            layout.g1(sg).H(skillButton.K()).n(skillButton.A()).v(90.0F);

            if ((i + 1) % 3 != 0) {
               continue;
            }
         } else {
            // In narrow layouts the button and its slot are separate cells on the same row, and
            // every deck entry ends its own row.
            layout.g1(skillButton).A();
            layout.g1(btn).p().w(-15.0F);
         }

         layout.F1();
      }

      e3.i_2 info = new e3.i_2(this.strings.get("deckInfo"), headerStyle);
      info.L0(1);
      layout.g1(info).h().f(colspan).G();
      // Both arrows share swapListener, so tapping either one switches modes; the right arrow
      // starts in the non-skiing mode, opposite to the left arrow.
      this.leftArrow = new ModeToggle(assets, false);
      this.leftArrow.m(this.swapListener);
      this.leftArrow.o0(this.stage.q0() - 125.0F, this.stage.m0() - 125.0F);
      layout.F0(this.leftArrow);
      this.rightArrow = new ModeToggle(assets, true);
      this.rightArrow.m(this.swapListener);
      this.rightArrow.o0(this.stage.q0() - 130.0F, this.stage.m0() - 130.0F);
      this.rightArrow.setSkiingMode(false);
      layout.F0(this.rightArrow);
      // boxHeight is 375 only while normalizeLevel is below 7 and the premium pack is not bought,
      // otherwise 475; the fourth deck button is added under exactly the opposite condition, so
      // the extra 100 holds that button at y=360.
      this.boxHeight = (float)(game.normalizeLevel() < 7 && !game.isPremiumPack2bought()?375:475);
      this.skillPanel = new e_2();
      this.skillPanel.x0(140.0F);
      this.skillPanel.j0(this.boxHeight);
      // The panel starts at y = -boxHeight, one of the two positions scrollListener accepts; with
      // q0() at 1000 its x is 200 + 100 - 70 = 230.
      this.skillPanel.o0(this.stage.q0() / 5.0F + this.stage.q0() / 5.0F / 2.0F - 70.0F, -this.boxHeight);
      e3.f_2 shadow = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "boxShadow")));
      shadow.x0(140.0F);
      shadow.j0(this.boxHeight);
      shadow.h0(new g2.b_2(747217151));
      this.skillPanel.F0(shadow);
      e3.a_2[] buttons = new e3.a_2[4];
      buttons[0] = this.createMenuButton("1", 60.0F, false);
      buttons[0].m(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.selectDeck(0);
         }
      });
      buttons[1] = this.createMenuButton("2", 160.0F, false);
      buttons[1].m(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.selectDeck(1);
         }
      });
      buttons[2] = this.createMenuButton("3", 260.0F, false);
      buttons[2].m(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.selectDeck(2);
         }
      });
      // With the premium pack the fourth button selects deck 3; without it, it is built in the
      // locked cart style and disposes this screen before opening the store.
      if(game.isPremiumPack2bought()) {
         buttons[3] = this.createMenuButton("4", 360.0F, false);
         buttons[3].m(new f3.d_2() {
            @Override
            public void l(f_2 event, float x, float y) {
               SkillScreen2.this.selectDeck(3);
            }
         });
      } else {
         buttons[3] = this.createMenuButton("4", 360.0F, true);
         buttons[3].m(new f3.d_2() {
            @Override
            public void l(f_2 event, float x, float y) {
               SkillScreen2.this.dispose();
               Game stack = (Game)i_2.a.m();
               stack.setScreen(new StoreScreen(game, assets, ads));
            }
         });
      }

      this.skillPanel.F0(buttons[0]);
      this.skillPanel.F0(buttons[1]);
      this.skillPanel.F0(buttons[2]);
      if(game.normalizeLevel() >= 7 || game.isPremiumPack2bought()) {
         this.skillPanel.F0(buttons[3]);
      }

      // Before normalizeLevel exceeds 2 the deck selector gets no scroll listener, so the deck
      // panel cannot be opened.
      if(game.normalizeLevel() > 2) {
         this.deckSelector.addSelectedListener(this.scrollListener);
      }

      layout.F0(this.skillPanel);
      layout.F0(this.deckSelector);
      this.stage.V(layout);
      this.dimOverlay = new ColoredPanel(assets, this.stage.q0(), this.stage.m0(), 0.8F);
      this.stage.V(this.dimOverlay);
      // Both deck views are built up front and start with w0(false); only the active one is shown
      // by skillSelectListener.
      this.skiingDeckView = new l_2(this.createDeckView(this.skiingTable, this.skiingSkillLevels, this.skiingDeck, this.skiingSkillButtons));
      this.skiingDeckView.I1(true, false);
      this.skiingDeckView.t0(this.stage.q0(), this.stage.m0() - 274.0F);
      this.skiingDeckView.o0(0.0F, 157.0F);
      this.skiingDeckView.w0(false);
      this.stage.V(this.skiingDeckView);
      this.shootingDeckView = new l_2(this.createDeckView(this.shootingTable, this.shootingSkillLevels, this.shootingDeck, this.shootingSkillButtons));
      this.shootingDeckView.I1(true, false);
      this.shootingDeckView.t0(this.stage.q0(), this.stage.m0() - 274.0F);
      this.shootingDeckView.o0(0.0F, 157.0F);
      this.shootingDeckView.w0(false);
      this.stage.V(this.shootingDeckView);
      e3.s_2.a_2 bStyle = new e3.s_2.a_2();
      bStyle.up = this.createBox(SkiingConstants.primaryColor);
      bStyle.down = this.createBox(SkiingConstants.accentColor);
      bStyle.font = scFont;
      this.backButton = new e3.s_2(this.strings.get("back"), bStyle);
      this.backButton.t0(this.stage.q0() - 60.0F, 100.0F);
      this.backButton.o0(30.0F, 20.0F);
      this.backButton.w0(false);
      this.stage.V(this.backButton);
      // Closes the skill list without changing the deck, clearing the same three actors that
      // skillSelectListener set.
      this.backButton.m(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.activeDeckView.w0(false);
            SkillScreen2.this.dimOverlay.w0(false);
            SkillScreen2.this.backButton.w0(false);
         }
      });
      this.upgradeDialog = new RaceDialog(assets, this.stage.q0(), this.stage.m0());
      this.upgradeDialog.setRaceIcon("skiing");
      this.upgradeDialog.setTitle(this.strings.get("upgradeSkill"));
      // Both level icons start on skiing card 0 at level 0 and are replaced with real cards by
      // deckSlotListener before the dialog is shown.
      this.currentLevelIcon = new RoundResultPanel(assets, this.skiingTable.getCard(0, 0));
      e3.f_2 upgradeArrow1 = new e3.f_2(assets.getRegion("mainGui", "upgrade"));
      e3.f_2 upgradeArrow2 = new e3.f_2(assets.getRegion("mainGui", "upgrade"));
      e3.f_2 upgradeArrow3 = new e3.f_2(assets.getRegion("mainGui", "upgrade"));
      this.nextLevelIcon = new RoundResultPanel(assets, this.skiingTable.getCard(0, 0));
      this.upgradeBackground = new MedalRow(assets, g2.b_2.e);
      this.upgradeDialog.getMedalPanel().g1(this.upgradeBackground).z(528.0F);
      e3.r_2 messagePanel = this.upgradeDialog.getMessagePanel();
      // The next-level card sits in the row above the three upgrade arrows and the current level
      // card in the row below, each spanning three cells.
      messagePanel.g1(this.nextLevelIcon).f(3).v(10.0F);
      messagePanel.F1();
      messagePanel.g1(upgradeArrow1);
      messagePanel.g1(upgradeArrow2);
      messagePanel.g1(upgradeArrow3);
      messagePanel.F1();
      messagePanel.g1(this.currentLevelIcon).f(3).y(10.0F);
      this.upgradeDialog.setLeftButtonText(this.strings.get("cancel"));
      this.upgradeDialog.setRightButtonText(this.strings.get("buy"));
      this.upgradeDialog.setLeftAction(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.upgradeDialog.setupAnimation();
         }
      });
      this.upgradeDialog.setRightAction(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            // All four comparisons are combined with the non-short-circuit &, so every balance is
            // read; the purchase needs each cost to be at most the matching balance.
            boolean enough = SkillScreen2.this.bronzeCost <= game.getExpBronze() & SkillScreen2.this.silverCost <= game.getExpSilver() & SkillScreen2.this.goldCost <= game.getExpGold() & SkillScreen2.this.crystalCost <= game.getMoney();
            if(enough) {
               game.addExpBronze(-SkillScreen2.this.bronzeCost);
               game.addExpSilver(-SkillScreen2.this.silverCost);
               game.addExpGold(-SkillScreen2.this.goldCost);
               game.addMoney(-SkillScreen2.this.crystalCost);
               // Spent totals are raised for the three experience kinds only; the crystal cost is
               // taken from money without a matching total.
               game.addTotalBronzeExpSpent(SkillScreen2.this.bronzeCost);
               game.addTotalSilverExpSpent(SkillScreen2.this.silverCost);
               game.addTotalGoldExpSpent(SkillScreen2.this.goldCost);
               SkillScreen2.this.playerPanel.setBronzeScore(game.getExpBronze());
               SkillScreen2.this.playerPanel.setSilverScore(game.getExpSilver());
               SkillScreen2.this.playerPanel.setGoldScore(game.getExpGold());
               SkillScreen2.this.playerPanel.setBmScore(game.getMoney());
               SkillScreen2.this.playerPanel.setFameScore(game.getFame());
               SkillScreen2.this.upgradeDialog.setupAnimation();
               // The new level is one above the current one; after it is saved, the level array is
               // fetched again from game and assigned to both the mode field and
               // activeSkillLevels, so the two stay the same array.
               int skillId = Integer.parseInt(SkillScreen2.this.selectedSkill.B());
               int currentCardLevel = SkillScreen2.this.getSkillLevel(skillId) + 1;
               if(SkillScreen2.this.activeSkillTable.getClass() == SkillFactory2.class) {
                  game.setSkiingSkill(skillId, currentCardLevel);
                  SkillScreen2.this.activeSkillLevels = SkillScreen2.this.skiingSkillLevels = game.getSkiingSkills();
               } else {
                  game.setShootingSkill(skillId, currentCardLevel);
                  SkillScreen2.this.activeSkillLevels = SkillScreen2.this.shootingSkillLevels = game.getShootingSkills();
               }

               // SKILLMAX is raised by the difference, so a recorded 5 and a new level of 7 add 2;
               // a new level at or below the record adds nothing.
               if(currentCardLevel > game.getAchievement(SkiingConstants.StatType.SKILLMAX)) {
                  int newMax = currentCardLevel - game.getAchievement(SkiingConstants.StatType.SKILLMAX);
                  game.addAchievementAmount(SkiingConstants.StatType.SKILLMAX, newMax);
               }

               if(game.getMaxLevelReached() >= 3) {
                  game.setMonthlyRewardSkillUpgraded(true);
               }

               // The card is looked up again with the refreshed levels, so the button now shows
               // the bought level.
               SkillScreen2.this.selectedSkill.showResult(SkillScreen2.this.activeSkillTable.getCard(skillId, SkillScreen2.this.getSkillLevel(skillId)));
               SkillScreen2.this.refreshAllSkillSlots();
            } else {
               SkillScreen2.this.upgradeDialog.setupAnimation();
               RaceDialog shownDialog;
               // A money shortfall takes precedence and shows the coins dialog; otherwise each
               // experience check overwrites the message, so with bronze and gold both short the
               // gold text is the one shown.
               if(SkillScreen2.this.crystalCost > game.getMoney()) {
                  shownDialog = SkillScreen2.this.bmCoinsDialog;
               } else {
                  if(SkillScreen2.this.bronzeCost > game.getExpBronze()) {
                     SkillScreen2.this.experienceDialog.setMessage(SkillScreen2.this.strings.get("noBronzeText"));
                  }

                  if(SkillScreen2.this.silverCost > game.getExpSilver()) {
                     SkillScreen2.this.experienceDialog.setMessage(SkillScreen2.this.strings.get("noSilverText"));
                  }

                  if(SkillScreen2.this.goldCost > game.getExpGold()) {
                     SkillScreen2.this.experienceDialog.setMessage(SkillScreen2.this.strings.get("noGoldText"));
                  }

                  shownDialog = SkillScreen2.this.experienceDialog;
               }

               shownDialog.animateOut();
            }

         }
      });
      this.stage.V(this.upgradeDialog);
      this.playerPanel.o0(0.0F, this.stage.m0() - this.playerPanel.A());
      this.stage.V(this.playerPanel);
      // Both dialogs are built after faceSprite is set, since each one takes it through
      // setCallback.
      this.buildBmCoinsDialog();
      this.buildExperienceDialog();
      // fadeOverlay is shown by the swap listener and selectDeck and hidden at the end of
      // animateSkillSlots.
      this.fadeOverlay = new ColoredPanel(assets, this.stage.q0(), this.stage.m0(), 0.0F);
      this.stage.V(this.fadeOverlay);
      this.activeDeck = this.skiingDeck;
      this.activeDeckView = this.skiingDeckView;
      this.activeSkillButtons = this.skiingSkillButtons;
      this.activeSkillLevels = this.skiingSkillLevels;
      this.activeSkillTable = this.skiingTable;
      this.skiingMode = true;
      // The first refresh uses the skiing aliases assigned just above, so these assignments must
      // come before it.
      this.refreshAllSkillSlots();
      this.leftArrow.k(Actions.sequence(Actions.delay(0.5F), Actions.scaleTo(0.6F, 0.6F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
      this.rightArrow.k(Actions.sequence(Actions.delay(0.5F), Actions.scaleTo(0.7F, 0.7F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
      // The deck tutorial highlight is built only at introduction step 4 with normalizeLevel above
      // 2, and tutorialStep jumps to 5 so advanceTutorial starts with the deck steps.
      if(game.getIntroductionStep() == 4 && game.normalizeLevel() > 2) {
         this.faceSprite.setAlpha(0.2F);
         this.tutorialStep = 5;
         this.deckHighlight = new e_2();
         this.deckHighlight.x0(this.stage.q0() / 5.0F);
         this.deckHighlight.j0(140.0F);
         this.deckHighlight.y0(this.stage.q0() / 5.0F * 1.0F);
         e3.f_2 highlightBackground = new e3.f_2(assets.getNinePatch("mainGui", "menuSelected"));
         highlightBackground.h0(new g2.b_2(747217151));
         highlightBackground.x0(this.stage.q0() / 5.0F);
         highlightBackground.j0(140.0F);
         this.deckHighlight.F0(highlightBackground);
         e3.f_2 deckIcon = new e3.f_2(assets.getRegion("mainGui", "deck"));
         deckIcon.o0(this.deckHighlight.K() / 2.0F - deckIcon.K() / 2.0F, 34.0F);
         this.deckHighlight.F0(deckIcon);
         e3.f_2 deckNumberCircle = new e3.f_2(assets.getRegion("mainGui", "circleIcon"));
         deckNumberCircle.t0(40.0F, 40.0F);
         deckNumberCircle.o0(this.deckHighlight.K() / 2.0F - 20.0F, 44.0F);
         this.deckHighlight.F0(deckNumberCircle);
         // The label shows the active deck number counted from 1, so deck 0 reads 1.
         e3.i_2 deckNumberLabel = new e3.i_2(Integer.toString(game.getActiveDeckNumber() + 1), headerStyle2);
         deckNumberLabel.x0(20.0F);
         deckNumberLabel.L0(1);
         deckNumberLabel.o0(this.deckHighlight.K() / 2.0F - 10.0F, 48.0F);
         this.deckHighlight.F0(deckNumberLabel);
         e3.f_2 newIcon = new e3.f_2(assets.getRegion("mainGui", "newIcon"));
         newIcon.o0(this.deckHighlight.K() / 2.0F + 10.0F, 65.0F);
         this.deckHighlight.F0(newIcon);
         layout.F0(this.deckHighlight);
      }

      // The method returns here unless introduction step 3 comes with normalizeLevel above 0 or
      // step 4 with normalizeLevel above 2; only those cases build the tutorial actors.
      if(game.getIntroductionStep() != 3 || game.normalizeLevel() <= 0) {
         if(game.getIntroductionStep() != 4 || game.normalizeLevel() <= 2) {
            return;
         }
      }

      this.faceSprite.setAlpha(0.2F);
      this.tutorialOverlay = new ColoredPanel(assets, this.stage.q0(), this.stage.m0(), 0.0F);
      this.tutorialOverlay.m(new f3.d_2() {
         private void finishTutorialStep(){
            // Restores both targets' values saved in showTutorialStep, and then calls
            // advanceTutorial, so the next step's targets are set up only after the previous ones
            // are put back.
            SkillScreen2.this.tutorialTargetA.A0(SkillScreen2.this.tutorialSavedA);
            SkillScreen2.this.tutorialTargetB.A0(SkillScreen2.this.tutorialSavedB);
            SkillScreen2.this.tutorialDim.w0(false);
            SkillScreen2.this.tutorialOverlay.w0(false);
            SkillScreen2.this.advanceTutorial();
         }

         private void hideTutorialHand() {
            SkillScreen2.this.tutorialHand.w0(false);
         }

         private void hideTutorialBox() {
            SkillScreen2.this.tutorialBox.w0(false);
         }

         @Override
         public void l(f_2 event, float x, float y) {
            // The dim panel fades to 0.7 when the step asked for highlight and to 0 otherwise,
            // then the step is finished and the panel's alpha is reset to 0.7 for the next step.
            float alpha = SkillScreen2.this.highlightMode?0.7F:0.0F;
            SkillScreen2.this.tutorialDim.k(Actions.sequence(Actions.alpha(alpha, 0.2F), Actions.run(() -> {
               finishTutorialStep();
            }), Actions.alpha(0.7F)));
            // Hand and box fade out over 0.2 s, get w0(false), and then have their alpha reset to
            // 1 so the next step can fade them in again.
            SkillScreen2.this.tutorialHand.p();
            SkillScreen2.this.tutorialHand.k(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.run(() -> {
               hideTutorialHand();
            }), Actions.alpha(1.0F)));
            SkillScreen2.this.tutorialBox.p();
            SkillScreen2.this.tutorialBox.k(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.run(() -> {
               hideTutorialBox();
            }), Actions.alpha(1.0F)));
         }
      });
      this.tutorialDim = new ColoredPanel(assets, this.stage.q0(), this.stage.m0(), 0.7F);
      layout.F0(this.tutorialDim);
      this.tutorialBox = new e_2();
      this.tutorialBox.o0(this.stage.q0() / 2.0F - 350.0F, 650.0F);
      e3.f_2 shadow2 = new e3.f_2(assets.getNinePatch("mainGui", "boxShadow"));
      shadow2.h0(g2.b_2.e);
      shadow2.t0(700.0F, 450.0F);
      this.tutorialBox.F0(shadow2);
      e3.f_2 bg2 = new e3.f_2(assets.getNinePatch("mainGui", "box"));
      bg2.h0(SkiingConstants.secondaryColor);
      bg2.t0(652.0F, 402.0F);
      bg2.o0(24.0F, 24.0F);
      this.tutorialBox.F0(bg2);
      this.tutorialText = new e3.i_2("", labelStyle);
      this.tutorialText.L0(1);
      this.tutorialText.o0(350.0F, 225.0F);
      this.tutorialBox.F0(this.tutorialText);
      this.stage.V(this.tutorialBox);
      this.tutorialHand = new e3.f_2(assets.getRegion("mainGui", "hand"));
      this.tutorialHand.w0(false);
      this.stage.V(this.tutorialHand);
      // The overlay that receives the dismissing tap is added to the stage after the box and the
      // hand.
      this.stage.V(this.tutorialOverlay);
      this.playerPanel.D0();
      // The first call shows step 0 for the skill tutorial or step 5 for the deck tutorial,
      // depending on how tutorialStep was set above.
      this.advanceTutorial();
   }

   /**
    * Builds the dialog shown when the crystal cost exceeds money; its cancel action only runs
    * setupAnimation, while its shop action disposes this screen, which saves the decks, before
    * switching to the store.
    */
   private void buildBmCoinsDialog() {
      this.bmCoinsDialog = new RaceDialog(this.assets, this.stage.q0(), this.stage.m0());
      this.bmCoinsDialog.setCallback(this.faceSprite, 0.2F);
      this.bmCoinsDialog.setColorScheme("orange");
      this.bmCoinsDialog.setTitle(this.strings.get("noBMCoins"));
      this.bmCoinsDialog.setRaceIcon("bm");
      this.bmCoinsDialog.setMessage(this.strings.get("noBMCoinsText"));
      this.bmCoinsDialog.setLeftButtonText(this.strings.get("cancel"));
      this.bmCoinsDialog.setRightButtonText(this.strings.get("shop"));
      this.bmCoinsDialog.setLeftAction(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.bmCoinsDialog.setupAnimation();
         }
      });
      this.bmCoinsDialog.setRightAction(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.dispose();
            Game stack = (Game)i_2.a.m();
            stack.setScreen(new StoreScreen(SkillScreen2.this.game, SkillScreen2.this.assets, SkillScreen2.this.profile));
         }
      });
      this.stage.V(this.bmCoinsDialog);
   }

   /**
    * Builds the dialog for missing experience; it has no message of its own, since the buy action
    * sets it to the text for whichever medal kind is short before showing it.
    */
   private void buildExperienceDialog() {
      this.experienceDialog = new RaceDialog(this.assets, this.stage.q0(), this.stage.m0());
      this.experienceDialog.setCallback(this.faceSprite, 0.2F);
      this.experienceDialog.setColorScheme("orange");
      this.experienceDialog.setTitle(this.strings.get("noExperience"));
      this.experienceDialog.setRaceIcon("experience");
      this.experienceDialog.setLeftButtonText(this.strings.get("cancel"));
      this.experienceDialog.setRightButtonText(this.strings.get("shop"));
      this.experienceDialog.setLeftAction(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.experienceDialog.setupAnimation();
         }
      });
      this.experienceDialog.setRightAction(new f3.d_2() {
         @Override
         public void l(f_2 event, float x, float y) {
            SkillScreen2.this.dispose();
            Game stack = (Game)i_2.a.m();
            stack.setScreen(new StoreScreen(SkillScreen2.this.game, SkillScreen2.this.assets, SkillScreen2.this.profile));
         }
      });
      this.stage.V(this.experienceDialog);
   }

   /**
    * Does nothing when the deck is already active; otherwise it reloads both decks from game,
    * repoints activeDeck to the current mode's new deck, rebuilds both skill lists so the new
    * deck's skills are hidden, replays the slot animation and moves the panel back down to
    * -boxHeight.
    */
   private void selectDeck(int deckNumber) {
      if(this.game.getActiveDeckNumber() != deckNumber) {
         this.game.setActiveDeckNumber(deckNumber);
         this.skiingDeck = this.game.getSkiingDeck();
         this.shootingDeck = this.game.getShootingDeck();
         this.fadeOverlay.w0(true);
         if(this.activeSkillTable.getClass() == SkillFactory2.class) {
            this.activeDeck = this.skiingDeck;
         } else {
            this.activeDeck = this.shootingDeck;
         }

         this.skiingDeckView.C1(this.createDeckView(this.skiingTable, this.skiingSkillLevels, this.skiingDeck, this.skiingSkillButtons));
         this.shootingDeckView.C1(this.createDeckView(this.shootingTable, this.shootingSkillLevels, this.shootingDeck, this.shootingSkillButtons));
         this.animateSkillSlots();
         this.skillPanel.k(Actions.moveTo(this.skillPanel.L(), -this.boxHeight, 0.4F));
         this.deckSelector.setBadge(deckNumber);
      }
   }

   /**
    * Builds a deck number button at x 30 and the given y; flag true gives the cart icon and cart
    * badge colour used for the locked deck, false the deck icon, and both get the same number
    * label.
    */
   private e3.a_2 createMenuButton(String name, float y, boolean flag) {
      e3.a_2.b_2 bs = new e3.a_2.b_2();
      f3.i_2 slotBackground = new f3.i_2(this.assets.getNinePatch("mainGui", "box"));
      bs.checked = slotBackground;
      bs.down = slotBackground;
      bs.up = bs.checked;
      e3.a_2 btn = new e3.a_2(bs);
      btn.x0(80.0F);
      btn.j0(80.0F);
      btn.o0(30.0F, y);
      btn.h0(flag?SkiingConstants.dailyRewardLabelColor:SkiingConstants.primaryColor);
      if(!flag) {
         e3.f_2 deckFunction = new e3.f_2(this.assets.getRegion("mainGui", "deckChoice"));
         deckFunction.x0(60.0F);
         deckFunction.j0(55.0F);
         deckFunction.o0(10.0F, 12.5F);
         deckFunction.h0(new g2.b_2(1164538879));
         btn.F0(deckFunction);
         e3.f_2 bgFunction = new e3.f_2(this.assets.getRegion("mainGui", "circleIcon"));
         bgFunction.t0(40.0F, 40.0F);
         bgFunction.o0(20.0F, 20.0F);
         btn.F0(bgFunction);
      } else {
         e3.f_2 cartFunction = new e3.f_2(this.assets.getRegion("mainGui", "cart"));
         cartFunction.x0(60.0F);
         cartFunction.j0(51.0F);
         cartFunction.o0(10.0F, 12.0F);
         cartFunction.h0(SkiingConstants.cartIconColor);
         btn.F0(cartFunction);
         e3.f_2 bgFunction = new e3.f_2(this.assets.getRegion("mainGui", "circleIcon"));
         bgFunction.t0(40.0F, 40.0F);
         bgFunction.o0(20.0F, 20.0F);
         bgFunction.h0(SkiingConstants.cartBadgeColor);
         btn.F0(bgFunction);
      }

      e3.i_2.a_2 style = new e3.i_2.a_2(this.headerFont, g2.b_2.i);
      e3.i_2 label = new e3.i_2(name, style);
      label.L0(1);
      label.o0(34.0F, 24.0F);
      btn.F0(label);
      return btn;
   }

   /**
    * Reads the active levels with a range check, so the fallback skill -2 or any number past the
    * array end counts as level 0.
    */
   private int getSkillLevel(int skillNumber) {
      return skillNumber >= 0 && skillNumber < this.activeSkillLevels.length?this.activeSkillLevels[skillNumber]:0;
   }

   /**
    * Each refreshSkillSlotN method redraws deck position N from the active deck and table and then
    * updates its slot; they run from the Actions.run callbacks in animateSkillSlots.
    */
   private void refreshSkillSlot0() {
      this.skillButtons.get(0).showResult(this.activeSkillTable.getCard(this.activeDeck[0], this.getSkillLevel(this.activeDeck[0])));
      this.updateSkillSlotState(0);
   }

   private void refreshSkillSlot1() {
      this.skillButtons.get(1).showResult(this.activeSkillTable.getCard(this.activeDeck[1], this.getSkillLevel(this.activeDeck[1])));
      this.updateSkillSlotState(1);
   }

   private void refreshSkillSlot2() {
      this.skillButtons.get(2).showResult(this.activeSkillTable.getCard(this.activeDeck[2], this.getSkillLevel(this.activeDeck[2])));
      this.updateSkillSlotState(2);
   }

   private void refreshSkillSlot3() {
      this.skillButtons.get(3).showResult(this.activeSkillTable.getCard(this.activeDeck[3], this.getSkillLevel(this.activeDeck[3])));
      this.updateSkillSlotState(3);
   }

   private void refreshSkillSlot4() {
      this.skillButtons.get(4).showResult(this.activeSkillTable.getCard(this.activeDeck[4], this.getSkillLevel(this.activeDeck[4])));
      this.updateSkillSlotState(4);
   }

   private void refreshSkillSlot5() {
      this.skillButtons.get(5).showResult(this.activeSkillTable.getCard(this.activeDeck[5], this.getSkillLevel(this.activeDeck[5])));
      this.updateSkillSlotState(5);
   }

   private void hideFadeOverlay() {
      this.fadeOverlay.w0(false);
   }

   /**
    * Squeezes each slot and its skill button vertically to zero over 0.1 s, swaps in the new card
    * at that point and expands them again; each position starts 0.1 s after the previous one, so
    * position 5 finishes around 0.7 s, where the last run call hides the fade overlay.
    */
   private void animateSkillSlots() {
      this.skillSlots.get(0).k(Actions.sequence(Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillButtons.get(0).k(Actions.sequence(Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.run(() -> {
         this.refreshSkillSlot0();
      }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillSlots.get(1).k(Actions.sequence(Actions.delay(0.1F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillButtons.get(1).k(Actions.sequence(Actions.delay(0.1F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.run(() -> {
         this.refreshSkillSlot1();
      }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillSlots.get(2).k(Actions.sequence(Actions.delay(0.2F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillButtons.get(2).k(Actions.sequence(Actions.delay(0.2F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.run(() -> {
         this.refreshSkillSlot2();
      }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillSlots.get(3).k(Actions.sequence(Actions.delay(0.3F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillButtons.get(3).k(Actions.sequence(Actions.delay(0.3F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.run(() -> {
         this.refreshSkillSlot3();
      }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillSlots.get(4).k(Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillButtons.get(4).k(Actions.sequence(Actions.delay(0.4F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.run(() -> {
         this.refreshSkillSlot4();
      }), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillSlots.get(5).k(Actions.sequence(Actions.delay(0.5F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)));
      this.skillButtons.get(5).k(Actions.sequence(Actions.delay(0.5F), Actions.scaleTo(1.0F, 0.0F, 0.1F), Actions.run(() -> {
         this.refreshSkillSlot5();
      }), Actions.scaleTo(1.0F, 1.0F, 0.1F), Actions.run(() -> {
         this.hideFadeOverlay();
      })));
   }

   // The upgrade button is hidden for unknown skills and for skills at level 14.
   private void updateSkillSlotState(int index) {
      // The skill number comes from parsing the button's B() string; skill 3 at level 14 gets
      // false and at level 13 true.
      int skill = Integer.parseInt(this.skillButtons.get(index).B());
      c3.b_2 slot;
      if(skill >= 0 && skill < this.activeSkillLevels.length) {
         slot = this.skillSlots.get(index);
         slot.w0(this.activeSkillLevels[skill] != 14);
      } else {
         slot = this.skillSlots.get(index);
         slot.w0(false);
      }
   }

   /**
    * Walks every slot index, so it covers the whole deck whatever its length, unlike the six fixed
    * refresh methods.
    */
   private void refreshAllSkillSlots() {
      for(int i = 0; i < this.skillSlots.size(); ++i) {
         this.updateSkillSlotState(i);
      }
   }

   /**
    * Clears buttonMap first so a rebuild in selectDeck drops the old buttons, then creates one
    * button per card index whose level is not -1, each on its own row; skills must therefore have
    * at least deckProvider.size() entries.
    */
   private e3.r_2 createDeckView(CardProvider deckProvider, int[] skills, int[] deck, HashMap<Integer, RoundResultPanel> buttonMap) {
      e3.r_2 layout = new e3.r_2();
      buttonMap.clear();

      for(int i = 0; i < deckProvider.size(); ++i) {
         if(skills[i] != -1) {
            RoundResultPanel button = new RoundResultPanel(this.assets, deckProvider.getCard(i, skills[i]));
            button.m(this.skillUpgradeListener);
            buttonMap.put(i, button);
            layout.g1(button);
            layout.F1();

            // Skills already in the deck are collapsed and hidden.
            for(int activeSkillNumber : deck) {
               if(activeSkillNumber == i) {
                  button.j0(0.0F);
                  button.w0(false);
               }
            }
         }
      }

      return layout;
   }

   /**
    * The slot keeps the plain shadow image when up and the shadeColor-tinted one when down or
    * checked, with the small arrow above the small circle.
    */
   private e3.a_2 createSkillSlot() {
      e3.a_2.b_2 bs = new e3.a_2.b_2();
      bs.up = new f3.l_2(this.assets.getRegion("mainGui", "circleShadow"));
      f3.l_2 slotBackground = new f3.l_2(this.assets.getRegion("mainGui", "circleShadow"));
      slotBackground.s(this.shadeColor);
      bs.checked = slotBackground;
      bs.down = slotBackground;
      e3.f_2 arrow = new e3.f_2(this.assets.getRegion("mainGui", "upSmall"));
      arrow.h0(this.shadeColor);
      e3.f_2 circle = new e3.f_2(this.assets.getRegion("mainGui", "circleSmall"));
      circle.h0(this.shadeColor);
      e3.a_2 btn = new e3.a_2(bs);
      btn.Z0(true);
      btn.l0(btn.K() / 2.0F, btn.A() / 2.0F);
      btn.Q1(true);
      btn.g1(arrow).v(5.0F);
      btn.F1();
      btn.g1(circle);
      return btn;
   }

   /**
    * Sets the text and highlight flag, stores each target's P() value before calling E0() on it so
    * the overlay tap can restore it, and fades the box in after 0.25 s.
    */
   private void showTutorialStep(String text, c3.b_2 targetA, c3.b_2 targetB, float handX, float handY, boolean highlight) {
      this.tutorialText.Q0(text);
      this.highlightMode = highlight;
      this.tutorialDim.w0(true);
      this.tutorialBox.p();
      this.tutorialBox.w0(true);
      this.tutorialBox.k(Actions.sequence(Actions.alpha(0.0F), Actions.delay(0.25F), Actions.alpha(1.0F, 0.5F)));
      this.tutorialTargetA = targetA;
      this.tutorialSavedA = targetA.P();
      targetA.E0();
      this.tutorialTargetB = targetB;
      this.tutorialSavedB = targetB.P();
      targetB.E0();
      this.tutorialHand.p();
      this.tutorialHand.o0(handX, handY);
      this.tutorialHand.w0(true);
      // After a 0.5 s wait the hand fades in and then moves 20 up-left and back twice, so it ends
      // at handX and handY.
      this.tutorialHand.k(Actions.sequence(Actions.alpha(0.0F), Actions.delay(0.5F), Actions.alpha(1.0F, 0.5F), Actions.moveBy(-20.0F, 20.0F, 0.5F), Actions.moveBy(20.0F, -20.0F, 0.5F), Actions.moveBy(-20.0F, 20.0F, 0.5F), Actions.moveBy(20.0F, -20.0F, 0.5F)));
      this.tutorialOverlay.w0(true);
      this.tutorialOverlay.E0();
   }

   // Steps 0 to 3 belong to the skill tutorial, steps 5 to 7 to the deck tutorial.
   private void advanceTutorial() {
      i_2.a.a("DEBUG", "tutorialProgression step: " + this.tutorialStep);
      String tutorialHelpText;
      c3.b_2 tutorialActor1;
      c3.b_2 tutorialActor2;
      float handX;
      float handY;
      boolean highlight;
      switch(this.tutorialStep) {
      case 0:
         tutorialHelpText = this.strings.get("tutorialSkill");
         tutorialActor1 = this.skillButtons.get(4);
         tutorialActor2 = this.skillButtons.get(5);
         handX = this.stage.q0() / 2.0F + 20.0F;
         handY = 20.0F;
         highlight = true;
         this.showTutorialStep(tutorialHelpText, tutorialActor1, tutorialActor2, handX, handY, highlight);
         break;
      case 1:
         tutorialHelpText = this.strings.get("tutorialUpgrade");
         tutorialActor1 = this.skillSlots.get(4);
         tutorialActor2 = this.skillSlots.get(5);
         handX = this.stage.q0() / 2.0F + 250.0F;
         handY = 30.0F;
         highlight = true;
         this.showTutorialStep(tutorialHelpText, tutorialActor1, tutorialActor2, handX, handY, highlight);
         break;
      case 2:
         tutorialHelpText = this.strings.get("tutorialSwap");
         tutorialActor1 = this.rightArrow;
         tutorialActor2 = this.leftArrow;
         handX = this.stage.q0() - 80.0F;
         handY = this.stage.m0() - 300.0F;
         highlight = false;
         this.showTutorialStep(tutorialHelpText, tutorialActor1, tutorialActor2, handX, handY, highlight);
         break;
      case 3:
         // The skill tutorial ends by advancing the introduction step in game, setting the step to
         // 4, where later calls do nothing, and setting faceSprite's alpha back to 1.
         this.game.addIntroductionStep(1);
         this.game.setNewGearIcon(true);
         ++this.tutorialStep;
         this.deckSelector.hideRankNewIcon();
         this.playerPanel.E0();
         this.faceSprite.setAlpha(1.0F);
         return;
      case 4:
      default:
         return;
      case 5:
         tutorialHelpText = this.strings.get("tutorialActiveDeck");
         tutorialActor1 = this.deckHighlight;
         tutorialActor2 = this.deckHighlight;
         handX = this.stage.q0() / 5.0F + this.stage.q0() / 5.0F / 2.0F;
         handY = -170.0F;
         highlight = true;
         this.showTutorialStep(tutorialHelpText, tutorialActor1, tutorialActor2, handX, handY, highlight);
         break;
      case 6:
         tutorialHelpText = this.strings.get("tutorialSkillSets");
         tutorialActor1 = this.deckSelector;
         tutorialActor2 = this.skillPanel;
         handX = this.stage.q0() / 5.0F + this.stage.q0() / 5.0F / 2.0F;
         handY = 60.0F;
         highlight = false;
         this.showTutorialStep(tutorialHelpText, tutorialActor1, tutorialActor2, handX, handY, highlight);
         this.deckSelector.E0();
         this.deckHighlight.w0(false);
         ++this.tutorialStep;
         this.skillPanel.k(Actions.moveTo(this.skillPanel.L(), 100.0F, 0.4F));
         return;
      case 7:
         // The deck tutorial ends by advancing the introduction step, moving tutorialStep to 8,
         // which falls to default, and sending the deck panel back to -boxHeight.
         this.game.addIntroductionStep(1);
         ++this.tutorialStep;
         this.deckSelector.hideRankNewIcon();
         this.skillPanel.k(Actions.moveTo(this.skillPanel.L(), -this.boxHeight, 0.4F));
         this.playerPanel.E0();
         this.faceSprite.setAlpha(1.0F);
         return;
      }

      ++this.tutorialStep;
   }

   @Override
   public void updateStage() {
      this.camera.f();
      Iterator iterator = this.renderables.iterator();

      while(iterator.hasNext()) {
         SkeletonActor actor = (SkeletonActor)iterator.next();
         actor.updateAnimation(this.delta);
      }

      super.updateStage();
   }

   @Override
   public void dispose() {
      if(this.activeSkillTable.getClass() == SkillFactory2.class) {
         this.skiingDeck = this.activeDeck;
      } else {
         this.shootingDeck = this.activeDeck;
      }

      this.game.setSkiingDeck(this.skiingDeck);
      this.game.setShootingDeck(this.shootingDeck);
      this.renderables.clear();
      super.dispose();
   }

   @Override
   public void drawStage() {
      super.drawStage();
      i_2.g.l0(this.leftMargin, this.topMargin, i_2.b.getWidth(), i_2.b.getHeight());
      this.modelBatch.j(this.camera);
      this.modelBatch.r(this.renderables, this.environment);
      this.modelBatch.c();
   }
}
