// Stands in for e3.Image, another name of the obfuscated Image e3.f_2.
package e3;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends f_2 {
    public Image(TextureRegion region) { super(region); }
    public Image(NinePatch patch) { super(patch); }
    public Image(Drawable drawable) { super(drawable); }
}
