// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.Image.
package e3;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class f_2 extends Image implements c3.Actor {
    public f_2(TextureRegion region) { super(region); }
    public f_2(NinePatch patch) { super(patch); }
    public f_2(Drawable drawable) { super(drawable); }

    public void I0(Drawable drawable) { setDrawable(drawable); }
}
