/*
 * Builds the achievement screen. The constructor lays out a backdrop, the main menu, a score bar,
 * a scrolling column with one ResultBoard per StatType and a full-size overlay, and poses a head
 * model that is drawn in 3D beside the stage. For every stat whose next threshold is reached, the
 * board gets a click listener that collects the fame bonus, advances the level in both PlayerState
 * and skillLevels, and then tests the board again. unlockedCount tracks how many boards are still
 * claimable, so the player's new-achievement flag is cleared when the last one is taken. Each
 * frame, updateStage advances the scene and the model's animation, and drawStage draws the stage
 * and then the model.
 */
package app.avatar;

import app.catalog.AchievementTable;
import app.catalog.AchievementTable.AchievementLevels;
import app.catalog.PlayerState;
import app.catalog.SkiingConstants.StatType;
import app.ui.ColoredPanel;
import app.ui.MainMenu;
import app.ui.ResultBoard;
import app.ui.ScoreboardPanel;
import app.ui.SkeletonActor;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import e3.l_2;
import e3.r_2;
import f3.d_2;
import g2.k_2;
import g3.b_2;
import i2.f_2;
import com.badlogic.gdx.math.Vector3;
import y1.i_2;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SkillScreen extends BaseScreen {
   /**
    * Current level per stat, indexed by StatType ordinal. It is read from PlayerState once and
    * then kept in step with it by each claim.
    */
   private final int[] skillLevels;
   private final ScoreboardPanel titleBar;
   private final b_2<SkeletonActor> actors = new b_2<>();
   private final k_2 scene;
   private final Environment environment;
   private final f_2 modelBatch;
   private final int leftOffset;
   private final int topOffset;
   private final ColoredPanel overlay;
   /**
    * Number of boards still claimable. It rises while the boards are built and falls when a claim
    * leaves a board below its next threshold or at the top level.
    */
   private int unlockedCount = 0;

   public SkillScreen(PlayerState game, GameAssets assets, AdsService profile) {
      super(game, assets, profile);

      // If the next skill index has passed the stored SKILLMAX stat, the difference is added so
      // the stat catches up, e.g. index 5 against a stored 3 adds 2.
      int nextSkill = game.getNextSkillIndex();
      if (nextSkill > game.getStat(StatType.SKILLMAX)) {
         game.addAchievementAmount(StatType.SKILLMAX, game.getNextSkillIndex() - game.getStat(StatType.SKILLMAX));
      }

      this.clearColor.i(373575935);
      this.scene = new k_2(67.0F, this.stage.q0(), this.stage.m0());
      this.scene.up.x = 0.29347107F;
      this.scene.up.y = 0.9522836F;
      this.scene.up.z = -0.08384887F;
      this.scene.position.set(-14.0F, 8.0F, 4.0F);
      this.scene.a(28.0F, -6.0F, -8.0F);
      this.scene.near = 1.0F;
      this.scene.far = 440.0F;
      this.environment = assets.getEnvironment();
      this.modelBatch = assets.getModelBatch();
      SkeletonActor avatar = assets.getHeadBiathlete();
      avatar.playAnimation(SkeletonActor.SkierAnimation.neutralface, 0.0F, 0.1F, -1);
      avatar.reset();
      avatar.setRotation(0.0F, 1.0F, 0.0F, -60.0F);
      this.actors.e(avatar);
      // The point x = 160 is projected through stage.k0() to get a screen x. leftOffset is that x
      // minus half the screen width, e.g. 700 on a 1080-wide screen gives 160. topOffset is 15.8
      // percent of the screen height, 202 on a 1280-high screen. drawStage shifts the model's
      // viewport by both.
      Vector3 pos = new Vector3();
      pos.set(160.0F, 0.0F, 0.0F);
      this.stage.k0().update();
      this.stage.k0().project(pos);
      this.topOffset = (int) (i_2.b.getHeight() * 0.158);
      this.leftOffset = (int) (-(i_2.b.getWidth() / 2) + pos.x);
      c3.b_2 bgs = new e3.f_2(assets.getRegion("mainGui", "backdrop"));
      bgs.x0(this.stage.q0());
      bgs.y0(-(bgs.K() - this.stage.q0()) / 2.0F);
      this.stage.V(bgs);
      MainMenu menu = new MainMenu(game, assets, profile, this, 5);
      this.stage.V(menu);
      this.titleBar = new ScoreboardPanel(assets, this, game, profile);
      this.titleBar.setY(this.stage.m0() - this.titleBar.getHeight());
      this.stage.V(this.titleBar);
      r_2 levels = new r_2();
      AchievementTable achvs = new AchievementTable();
      this.skillLevels = game.getAchievementLevels();

      for (StatType type : StatType.values()) {
         AchievementLevels ach = achvs.getLevels(type);
         int value = game.getStat(type);
         int currentLevel = this.skillLevels[type.ordinal()];
         // Once the level runs past the thresholds, required stays on the last threshold, the
         // bonus is 0 and the board counts as maxed. For example, thresholds {10, 50, 100} at
         // level 3 give required 100 and bonus 0. The table needs at least one threshold, and
         // skillLevels needs an entry for every ordinal.
         int required = currentLevel < ach.thresholds.length
            ? ach.thresholds[currentLevel]
            : ach.thresholds[ach.thresholds.length - 1];
         int bonus = currentLevel < ach.thresholds.length ? ach.bonuses[currentLevel] : 0;
         boolean maxed = currentLevel >= ach.thresholds.length;
         ResultBoard result = new ResultBoard(assets, type, this.strings.e("ach" + type.name(), required),
            this.strings.f("collectAchievement"), value, required, bonus, ach.bonuses, currentLevel);

         // The stat's name is stored on the board so the listener can recover the StatType with
         // valueOf.
         result.setName(type.name());
         if (value >= required && !maxed) {
            ++this.unlockedCount;
            // The overlay is shown first and hidden only at the end of the action sequence. The
            // board's content is replaced while it is scaled to zero height, between the two 0.2 s
            // scales.
            result.setHighlighted(new d_2() {
               @Override
               public void l(c3.f_2 event, float x, float y) {
                  SkillScreen.this.overlay.setVisible(true);
                  ResultBoard result = (ResultBoard) event.c();
                  result.addAction(Actions.sequence(Actions.scaleTo(1.0F, 0.0F, 0.2F), Actions.run(() -> this.unlockAchievement(result, achvs, game)), Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.run(() -> this.hideOverlay())));
               }

               // Pays the bonus for the current level, stores level + 1 in PlayerState and
               // skillLevels, and rebuilds the board's text for the new level. For example, with
               // thresholds {10, 50} and a stat of 60, a claim at level 0 leaves the board
               // highlighted at level 1. A second claim reaches level 2, where the board is maxed
               // and the listener removes itself.
               private void unlockAchievement(ResultBoard result, AchievementTable achvs, PlayerState game) {
                  StatType type = StatType.valueOf(result.getName());
                  int i = type.ordinal();
                  AchievementLevels ach = achvs.getLevels(type);
                  int currentLevel = SkillScreen.this.skillLevels[i];
                  int bonus = ach.bonuses[currentLevel];
                  game.addFame(bonus);
                  SkillScreen.this.titleBar.setFameScore(game.getFame());
                  ++currentLevel;
                  game.setAchievementLevel(i, currentLevel);
                  SkillScreen.this.skillLevels[i] = currentLevel;
                  int value = game.getStat(type);
                  int required = currentLevel < ach.thresholds.length
                     ? ach.thresholds[currentLevel]
                     : ach.thresholds[ach.thresholds.length - 1];
                  int newBonus = currentLevel < ach.thresholds.length ? ach.bonuses[currentLevel] : 0;
                  boolean maxed = currentLevel >= ach.thresholds.length;
                  result.updateResult(SkillScreen.this.strings.e("ach" + type.name(), required), required, newBonus, currentLevel);
                  if (value < required || maxed) {
                     result.setUnhighlighted();
                     result.removeListener(this);
                     --SkillScreen.this.unlockedCount;
                     // Only the claim that brings the count to zero clears the player's
                     // new-achievement flag.
                     if (SkillScreen.this.unlockedCount == 0) {
                        game.setNewAchievementUnlocked(false);
                     }
                  }
               }

               private void hideOverlay() {
                  SkillScreen.this.overlay.setVisible(false);
               }
            });
         }

         levels.g1(result);
         levels.F1();
      }

      l_2 scrollPane = new l_2(levels);
      scrollPane.I1(true, false);
      scrollPane.t0(this.stage.q0(), this.stage.m0() - 274.0F);
      scrollPane.o0(0.0F, 140.0F);
      this.stage.V(scrollPane);
      // The overlay is assigned after the listeners are made. They read it only on click, by which
      // time the constructor has finished.
      this.overlay = new ColoredPanel(assets, this.stage.q0(), this.stage.m0(), 0.0F);
      this.stage.V(this.overlay);
   }

   @Override
   public void updateStage() {
      this.scene.f();

      for (SkeletonActor actor : this.actors) {
         actor.updateAnimation(this.delta);
      }

      super.updateStage();
   }

   @Override
   public void dispose() {
      // The list is emptied so the screen no longer holds the head model; the model itself is not
      // disposed here.
      this.actors.clear();
      super.dispose();
   }

   @Override
   public void drawStage() {
      super.drawStage();

      // After the stage is drawn, the GL viewport is moved by leftOffset and topOffset at full
      // screen size, so the head model lands offset from the stage. BaseScreen's clear at the next
      // frame resets the viewport to the origin.
      i_2.g.l0(this.leftOffset, this.topOffset, i_2.b.getWidth(), i_2.b.getHeight());
      this.modelBatch.j(this.scene);
      this.modelBatch.r(this.actors, this.environment);
      this.modelBatch.c();
   }
}
