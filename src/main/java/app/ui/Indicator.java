package app.ui;

import brilenex.core.GameAssets;
import c3.Group;
import e3.Image;
import com.badlogic.gdx.graphics.Color;

/**
 * Two-layer marker: a tinted inner image offset by 2,2 beneath the outer outline. worldX and worldY
 * are only stored for callers to read.
 */
public class Indicator extends Group {
   private final Float worldX;
   private final Float worldY;

   public Indicator(GameAssets assets, Color color, Float worldX, Float worldY) {
      Image indicatorInner = new Image(assets.getRegion("mainGui", "indicatorInner"));
      indicatorInner.setColor(color);
      indicatorInner.setPosition(2, 2);
      this.addActor(indicatorInner);
      // Added after the inner image so the outline draws over the tint.
      this.addActor(new Image(assets.getRegion("mainGui", "indicatorOuter")));
      this.worldX = worldX;
      this.worldY = worldY;
   }

   public Float getWorldX() {
      return this.worldX;
   }

   public Float getWorldY() {
      return this.worldY;
   }
}
