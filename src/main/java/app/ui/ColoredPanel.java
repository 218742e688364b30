/*
 * Builds a translucent panel of the given size that starts hidden, so callers must show it. It has
 * a nine-patch fill, which setFillColor can recolor later, and a dark-teal backdrop of the same
 * width.
 */
package app.ui;

import brilenex.core.GameAssets;
import c3.Group;
import e3.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.graphics.Color;

public class ColoredPanel extends Group {
   private final Image fill;

   public ColoredPanel(GameAssets assets, float width, float height, float alpha) {
	  this.fill = new Image(new NinePatchDrawable(assets.getNinePatch("mainGui", "rectangle")));
	  this.fill.setSize(width, height);
      this.addActor(this.fill);
	  Image box = new Image(assets.getRegion("mainGui", "backdrop"));
	  box.setColor(new Color(0x164450FF));
	  box.setWidth(width);
	  // Shifts the backdrop left by half the gap between its own width and the panel width, which
	  // centres it.
	  box.setX(-((box.getWidth()-width)/2));
	  this.addActor(box);
      this.getColor().a = alpha;
      this.setVisible(false);
   }

   public void setFillColor(Color color) {
      this.fill.setColor(color);
   }
}
