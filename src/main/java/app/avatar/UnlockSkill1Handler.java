/*
 * Opens the coach popup offering the skill held in getSkillForFameToShow, for the Pointer that was
 * clicked. It uses skillTable for values below 100 and bonusTable for the value minus 100, and
 * shows that skill's card at the current level. The price is in fame only, with every exp price
 * set to zero. The price fields stay on this object until UnlockSkill1ConfirmListener, created
 * here with the same pointer, reads them on confirm.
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

class UnlockSkill1Handler extends d_2 {
   /**
    * Fame price: 75 when the skill's card at level 8 has type 1, otherwise 445.
    */
   int requiredXp;
   int requiredPower;
   int requiredStamina;
   int requiredSpeed;
   final SkillFactory2 skillTable = new SkillFactory2();
   final SkillFactory bonusTable = new SkillFactory();
   final WorldScreen worldScreen;

   UnlockSkill1Handler(WorldScreen worldScreen) {
      this.worldScreen = worldScreen;
   }

   @Override
   public void l(f_2 event, float x, float y) {
      // event.c() must return a Pointer, or the cast throws. The pointer's label, lower-cased,
      // names the popup icon.
      final Pointer pointer = (Pointer)event.c();

      RoundResultPanel box;
      if (this.worldScreen.game.getSkillForFameToShow() < 100) {
         int level = this.worldScreen.game.getSkillUpgradeCost(this.worldScreen.game.getSkillForFameToShow(), this.skillTable);
         box = new RoundResultPanel(this.worldScreen.assets, this.skillTable.getCard(this.worldScreen.game.getSkillForFameToShow(), level));
         if (this.skillTable.getCard(this.worldScreen.game.getSkillForFameToShow(), 8).type == 1) {
            this.requiredXp = 75;
         } else {
            this.requiredXp = 445;
         }

         this.requiredPower = 0;
         this.requiredStamina = 0;
         this.requiredSpeed = 0;
      } else {
         int level = this.worldScreen.game.getSkillUpgradeCost(this.worldScreen.game.getSkillForFameToShow() - 100, this.bonusTable);
         box = new RoundResultPanel(this.worldScreen.assets, this.bonusTable.getCard(this.worldScreen.game.getSkillForFameToShow() - 100, level));
         if (this.bonusTable.getCard(this.worldScreen.game.getSkillForFameToShow() - 100, 8).type == 1) {
            this.requiredXp = 75;
         } else {
            this.requiredXp = 445;
         }

         this.requiredPower = 0;
         this.requiredStamina = 0;
         this.requiredSpeed = 0;
      }

      // The info text and the card are added to the popup's existing content on each click.
      i_2 infoText = new i_2(this.worldScreen.strings.f("unlockNewSkill_info"), this.worldScreen.titleStyle);
      r_2 infoLayout = this.worldScreen.coachPopup.getContent();
      infoLayout.g1(infoText);
      infoLayout.F1();
      infoLayout.g1(box);
      this.worldScreen.coachPopup.setRaceIcon(pointer.getLabel().toLowerCase());
      this.worldScreen.coachPopup.setTitle(this.worldScreen.strings.f("unlockNewSkill1"));
      this.worldScreen.coachPopup.setRequirements(0, this.requiredXp, this.requiredPower, this.requiredStamina, this.requiredSpeed);
      this.worldScreen.coachPopup.setCancelText(this.worldScreen.strings.f("cancel"));
      this.worldScreen.coachPopup.setConfirmText(this.worldScreen.strings.f("buy"));
      this.worldScreen.coachPopup.setCloseListener(this.worldScreen.closePopupListener);
      // Each click passes a new confirm listener bound to this click's pointer.
      this.worldScreen.coachPopup.setConfirmListener(new UnlockSkill1ConfirmListener(this, pointer));
      this.worldScreen.coachPopup.show();
   }
}
