/*
 * Builds an animated map pin from a colored inner shape, an outline, and an icon at 0.45 scale
 * whose region name is the label in lower case. It keeps the Indicator it was given, which callers
 * read back through getIndicator. Its bounds match the outline and its origin is the outline's
 * centre, so the optional bounce squashes the pin around its middle.
 */
package app.ui;

import brilenex.core.GameAssets;
import c3.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import e3.Image;
import com.badlogic.gdx.graphics.Color;

public class Pointer extends Group {
   private final Indicator indicator;
   private final String label;

   public Pointer(GameAssets assets, Color color, String label, Indicator i, float delay, float delay2) {
      this.indicator = i;
      this.label = label;
      Image indicatorInner = new Image(assets.getRegion("mainGui", "pointerInner"));
      indicatorInner.setColor(color);
      indicatorInner.setPosition(2, 8);
      this.addActor(indicatorInner);
      Image indicatorOuter = new Image(assets.getRegion("mainGui", "pointerOuter"));
      this.addActor(indicatorOuter);
      this.setBounds(0.0F, 0.0F, indicatorOuter.getWidth(), indicatorOuter.getHeight());
      Image indicatorRank = new Image(assets.getRegion("mainGui", label.toLowerCase()));
      indicatorRank.setScale(0.45f);
      float scaledWidth = indicatorRank.getWidth()*0.45f;
      float scaledHeight = indicatorRank.getHeight()*0.45f;
      // Centres the scaled icon in a 45 by 45 area whose corner is at 12,44. For example, an
      // 80-wide icon is 36 wide once scaled, giving x = (45 - 36) / 2 + 12 = 16.5.
      indicatorRank.setPosition((45.0F - scaledWidth) / 2.0F + 12, (45.0F - scaledHeight) / 2.0F + 44);
      this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
      // With both delays at zero, no bounce runs. Otherwise each cycle waits delay, squashes to
      // 0.8 by 1.2 while rising 10 over 0.2 s, returns over another 0.2 s, then waits delay2.
      if (delay != 0.0F || delay2 != 0.0F) {
         this.addAction(Actions.forever(Actions.sequence(Actions.delay(delay), Actions.parallel(Actions.scaleTo(0.8F, 1.2F, 0.2F), Actions.moveBy(0, 10, 0.2F)), Actions.parallel(Actions.scaleTo(1F, 1F, 0.2F), Actions.moveBy(0, -10, 0.2F)), Actions.delay(delay2))));
      }

      this.addActor(indicatorRank);
   }

   public String getLabel() {
      return this.label;
   }

   public Indicator getIndicator() {
      return this.indicator;
   }
}
