/*
 * Confirms the purchase of the pending rare skill from getSkillForFameToShowRare. It reads the
 * prices UnlockSkillHandler stored when it opened the coach popup, so that handler must have run
 * first. When the player holds enough fame and exp, it charges them, records the spending,
 * refreshes the money bar, grants the skill, marks the first rare skill as bought and moves the
 * pointer to rareSkillListener. Otherwise it disables confirm and shows the no-fame popup. It
 * follows UnlockSkill1ConfirmListener step for step, apart from the rare getters, that flag and
 * the listener it installs.
 */
package app.avatar;

import app.ui.Pointer;
import c3.f_2;
import f3.d_2;

class UnlockSkillConfirmListener extends d_2 {
   final UnlockSkillHandler handler;
   final Pointer pointer;

   UnlockSkillConfirmListener(UnlockSkillHandler unlockSkillHandler, Pointer pointer) {
      this.handler = unlockSkillHandler;
      this.pointer = pointer;
   }

   @Override
   public void l(f_2 event, float x, float y) {
      // All four conditions are evaluated because &= does not short-circuit. Since the handler
      // sets the exp prices to zero, only fame can fall short, e.g. 30 fame against a price of 35
      // fails.
      boolean canUnlock = this.handler.worldScreen.game.getFame() >= this.handler.requiredXp;
      canUnlock &= this.handler.worldScreen.game.getExpBronze() >= this.handler.requiredPower;
      canUnlock &= this.handler.worldScreen.game.getExpSilver() >= this.handler.requiredStamina;
      canUnlock &= this.handler.worldScreen.game.getExpGold() >= this.handler.requiredSpeed;
      if (canUnlock) {
         // removeFame takes the positive price, while the exp balances are lowered by adding the
         // negated price. The spent totals then record the positive amounts.
         this.handler.worldScreen.game.removeFame(this.handler.requiredXp);
         this.handler.worldScreen.game.addExpBronze(-this.handler.requiredPower);
         this.handler.worldScreen.game.addExpSilver(-this.handler.requiredStamina);
         this.handler.worldScreen.game.addExpGold(-this.handler.requiredSpeed);
         this.handler.worldScreen.game.addTotalBronzeExpSpent(this.handler.requiredPower);
         this.handler.worldScreen.game.addTotalSilverExpSpent(this.handler.requiredStamina);
         this.handler.worldScreen.game.addTotalGoldExpSpent(this.handler.requiredSpeed);
         this.handler.worldScreen.moneyBar.setFameScore(this.handler.worldScreen.game.getFame());
         this.handler.worldScreen.moneyBar.setBronzeScore(this.handler.worldScreen.game.getExpBronze());
         this.handler.worldScreen.moneyBar.setSilverScore(this.handler.worldScreen.game.getExpSilver());
         this.handler.worldScreen.moneyBar.setGoldScore(this.handler.worldScreen.game.getExpGold());
         // Values below 100 index skillTable, and values from 100 up index bonusTable after 100 is
         // subtracted. -1, meaning nothing is pending, grants no skill.
         if (this.handler.worldScreen.game.getSkillForFameToShowRare() < 100
            && this.handler.worldScreen.game.getSkillForFameToShowRare() != -1) {
            int level = this.handler.worldScreen.game.getSkillUpgradeCost(
               this.handler.worldScreen.game.getSkillForFameToShowRare(), this.handler.skillTable
            );
            this.handler.worldScreen.game.setSkiingSkill(this.handler.worldScreen.game.getSkillForFameToShowRare(), level);
         } else if (this.handler.worldScreen.game.getSkillForFameToShowRare() >= 100) {
            int level = this.handler.worldScreen.game.getSkillUpgradeCost(
               this.handler.worldScreen.game.getSkillForFameToShowRare() - 100, this.handler.bonusTable
            );
            this.handler.worldScreen.game.setShootingSkill(this.handler.worldScreen.game.getSkillForFameToShowRare() - 100, level);
         }

         // Resetting to -1 stops the pending rare skill from being offered again. The pointer then
         // switches to rareSkillListener.
         this.handler.worldScreen.game.setSkillForFameToShowRare(-1);
         // From now on a rare skill costs 75 fame instead of 35.
         this.handler.worldScreen.game.setFirstRareSkillBought(true);
         this.handler.worldScreen.eventButtons.remove(this.pointer.getIndicator());
         this.pointer.getIndicator().remove();
         this.pointer.addListener(this.handler.worldScreen.rareSkillListener);
         this.pointer.remove();
         this.handler.worldScreen.coachPopup.hide();
      } else {
         // A failed attempt charges nothing and leaves the popup open with confirm disabled.
         this.handler.worldScreen.coachPopup.setConfirmEnabled(false);
         this.handler.worldScreen.noFamePopup.show();
      }
   }
}
