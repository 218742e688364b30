package app.ui;

import brilenex.core.GameAssets;
import c3.Group;
import e3.Image;
import com.badlogic.gdx.graphics.Color;

/**
 * Two-layer marker: a tinted inner image offset by 2,2 beneath the outer outline. inner and outer
 * are only stored for callers to read.
 */
public class Indicator extends Group {
   private final Float inner;
   private final Float outer;

   public Indicator(GameAssets assets, Color color, Float inner, Float outer) {
      Image indicatorInner = new Image(assets.getRegion("mainGui", "indicatorInner"));
      indicatorInner.setColor(color);
      indicatorInner.setPosition(2, 2);
      this.addActor(indicatorInner);
      // Added after the inner image so the outline draws over the tint.
      this.addActor(new Image(assets.getRegion("mainGui", "indicatorOuter")));
      this.inner = inner;
      this.outer = outer;
   }

   public Float getInner() {
      return this.inner;
   }

   public Float getOuter() {
      return this.outer;
   }

   // The names a caller uses: the indicator's place on the map.
   public Float getWorldX() { return getInner(); }
   public Float getWorldY() { return getOuter(); }
}
