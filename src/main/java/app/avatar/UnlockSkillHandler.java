/*
 * Opens the coach popup offering the pending rare skill from getSkillForFameToShowRare when a
 * Pointer is clicked. The value picks the table, skillTable below 100 and bonusTable at the value
 * minus 100, and the card shown is the skill at its current level. Only fame is charged; the exp
 * prices are set to zero. The price fields stay on this object until UnlockSkillConfirmListener,
 * created here with the same pointer, reads them when the player confirms.
 */
package app.avatar;

import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.ui.Pointer;
import app.ui.RoundResultPanel;
import c3.f_2;
import e3.i_2;
import e3.r_2;
import f3.d_2;

class UnlockSkillHandler extends d_2 {
   int requiredXp;
   int requiredPower;
   int requiredStamina;
   int requiredSpeed;
   final SkillFactory2 skillTable = new SkillFactory2();
   final SkillFactory bonusTable = new SkillFactory();
   final WorldScreen worldScreen;

   UnlockSkillHandler(WorldScreen worldScreen) {
      this.worldScreen = worldScreen;
   }

   @Override
   public void l(f_2 event, float x, float y) {
      // event.c() must return a Pointer, or the cast throws. The pointer's lower-cased label picks
      // the popup icon.
      Pointer pointer = (Pointer)event.c();
      // The base fame price is 35 until isFirstRareSkillBought is true, then 75. It applies only
      // when the skill's card at level 8 has type 1; otherwise the price is 445. For example, a
      // type 1 card costs 35 for the first rare purchase and 75 for every later one.
      int requirement = 35;
      if (this.worldScreen.game.isFirstRareSkillBought()) {
         requirement = 75;
      }

      RoundResultPanel box;
      if (this.worldScreen.game.getSkillForFameToShowRare() < 100) {
         int level = this.worldScreen.game.getSkillUpgradeCost(this.worldScreen.game.getSkillForFameToShowRare(), this.skillTable);
         box = new RoundResultPanel(this.worldScreen.assets, this.skillTable.getCard(this.worldScreen.game.getSkillForFameToShowRare(), level));
         if (this.skillTable.getCard(this.worldScreen.game.getSkillForFameToShowRare(), 8).type == 1) {
            this.requiredXp = requirement;
         } else {
            this.requiredXp = 445;
         }

         this.requiredPower = 0;
         this.requiredStamina = 0;
         this.requiredSpeed = 0;
      } else {
         int level = this.worldScreen.game.getSkillUpgradeCost(this.worldScreen.game.getSkillForFameToShowRare() - 100, this.bonusTable);
         box = new RoundResultPanel(this.worldScreen.assets, this.bonusTable.getCard(this.worldScreen.game.getSkillForFameToShowRare() - 100, level));
         if (this.bonusTable.getCard(this.worldScreen.game.getSkillForFameToShowRare() - 100, 8).type == 1) {
            this.requiredXp = requirement;
         } else {
            this.requiredXp = 445;
         }

         this.requiredPower = 0;
         this.requiredStamina = 0;
         this.requiredSpeed = 0;
      }

      i_2 infoText = new i_2(this.worldScreen.strings.f("unlockNewSkill_info"), this.worldScreen.titleStyle);
      r_2 infoLayout = this.worldScreen.coachPopup.getContent();
      // The info text and the card go into the popup's content before the title and prices are
      // set, and show then opens the popup.
      infoLayout.g1(infoText);
      infoLayout.F1();
      infoLayout.g1(box);
      this.worldScreen.coachPopup.setRaceIcon(pointer.getLabel().toLowerCase());
      this.worldScreen.coachPopup.setTitle(this.worldScreen.strings.f("unlockNewSkill"));
      this.worldScreen.coachPopup.setRequirements(0, this.requiredXp, this.requiredPower, this.requiredStamina, this.requiredSpeed);
      this.worldScreen.coachPopup.setCancelText(this.worldScreen.strings.f("cancel"));
      this.worldScreen.coachPopup.setConfirmText(this.worldScreen.strings.f("buy"));
      this.worldScreen.coachPopup.setCloseListener(this.worldScreen.closePopupListener);
      this.worldScreen.coachPopup.setConfirmListener(new UnlockSkillConfirmListener(this, pointer));
      this.worldScreen.coachPopup.show();
   }
}
