// Stands in for widgets.Icon (also brilenex.scene.Icon), another name of the obfuscated Image e3.f_2.
package widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Icon extends e3.f_2 {
    public Icon(TextureRegion region) { super(region); }
    public Icon(Drawable drawable) { super(drawable); }
}
