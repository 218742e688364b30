/*
 * Runs when the coach popup's confirm button is pressed for a regular skill offer. It reads the
 * prices that UnlockSkill1Handler stored just before opening the popup, so that handler must have
 * run first. If the player holds enough fame and enough of all three exp kinds, the prices are
 * deducted, added to the spent totals and shown on the money bar, and the pending skill is
 * granted. Otherwise the confirm button is disabled and the no-fame popup appears.
 */
package app.avatar;

import app.ui.Pointer;
import c3.f_2;
import f3.d_2;

class UnlockSkill1ConfirmListener extends d_2 {
   final UnlockSkill1Handler handler;
   final Pointer pointer;

   UnlockSkill1ConfirmListener(UnlockSkill1Handler unlockSkillHandler, Pointer pointer) {
      this.handler = unlockSkillHandler;
      this.pointer = pointer;
   }

   @Override
   public void l(f_2 event, float x, float y) {
      // The four checks are joined with &=, so all of them are evaluated and any single shortfall
      // fails the purchase. Because the handler sets every exp price to zero, only fame can fail.
      boolean canUnlock = this.handler.worldScreen.game.getFame() >= this.handler.requiredXp;
      canUnlock &= this.handler.worldScreen.game.getExpBronze() >= this.handler.requiredPower;
      canUnlock &= this.handler.worldScreen.game.getExpSilver() >= this.handler.requiredStamina;
      canUnlock &= this.handler.worldScreen.game.getExpGold() >= this.handler.requiredSpeed;
      if (canUnlock) {
         this.handler.worldScreen.game.removeFame(this.handler.requiredXp);
         this.handler.worldScreen.game.addExpBronze(-this.handler.requiredPower);
         this.handler.worldScreen.game.addExpSilver(-this.handler.requiredStamina);
         this.handler.worldScreen.game.addExpGold(-this.handler.requiredSpeed);
         // The spent totals receive the positive prices, while the balances above were lowered by
         // the negated prices.
         this.handler.worldScreen.game.addTotalBronzeExpSpent(this.handler.requiredPower);
         this.handler.worldScreen.game.addTotalSilverExpSpent(this.handler.requiredStamina);
         this.handler.worldScreen.game.addTotalGoldExpSpent(this.handler.requiredSpeed);
         this.handler.worldScreen.moneyBar.setFameScore(this.handler.worldScreen.game.getFame());
         this.handler.worldScreen.moneyBar.setBronzeScore(this.handler.worldScreen.game.getExpBronze());
         this.handler.worldScreen.moneyBar.setSilverScore(this.handler.worldScreen.game.getExpSilver());
         this.handler.worldScreen.moneyBar.setGoldScore(this.handler.worldScreen.game.getExpGold());
         // The pending value picks the table. -1 means nothing is pending, a value below 100 is a
         // skiing skill index, and 100 or more is a shooting skill index offset by 100. For
         // example, 103 sets shooting skill 3 at the level getSkillUpgradeCost returns from
         // bonusTable.
         if (this.handler.worldScreen.game.getSkillForFameToShow() < 100 && this.handler.worldScreen.game.getSkillForFameToShow() != -1) {
            int level = this.handler.worldScreen.game.getSkillUpgradeCost(
               this.handler.worldScreen.game.getSkillForFameToShow(), this.handler.skillTable
            );
            this.handler.worldScreen.game.setSkiingSkill(this.handler.worldScreen.game.getSkillForFameToShow(), level);
         } else if (this.handler.worldScreen.game.getSkillForFameToShow() >= 100) {
            int level = this.handler.worldScreen.game.getSkillUpgradeCost(
               this.handler.worldScreen.game.getSkillForFameToShow() - 100, this.handler.bonusTable
            );
            this.handler.worldScreen.game.setShootingSkill(this.handler.worldScreen.game.getSkillForFameToShow() - 100, level);
         }

         // Clearing to -1 ends this offer. The pointer loses its indicator and gets
         // legendarySkillListener.
         this.handler.worldScreen.game.setSkillForFameToShow(-1);
         this.handler.worldScreen.eventButtons.remove(this.pointer.getIndicator());
         this.pointer.getIndicator().remove();
         this.pointer.addListener(this.handler.worldScreen.legendarySkillListener);
         this.pointer.remove();
         this.handler.worldScreen.coachPopup.hide();
      } else {
         // On failure nothing is charged, and the popup stays open with confirm disabled.
         this.handler.worldScreen.coachPopup.setConfirmEnabled(false);
         this.handler.worldScreen.noFamePopup.show();
      }
   }
}
