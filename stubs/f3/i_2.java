// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable.
package f3;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class i_2 extends NinePatchDrawable {
    /** Draws a copy of the patch, made as the obfuscated NinePatch that q() hands back. */
    public i_2(NinePatch patch) { super(new h2.e_2(patch)); }
    public i_2(i_2 drawable) { super(drawable); }

    /**
     * A copy, not the patch handed to the constructor, unlike libGDX.
     */
    public h2.e_2 q() { return (h2.e_2) getPatch(); }
    public void c(float leftWidth) { setLeftWidth(leftWidth); }
    public void m(float minHeight) { setMinHeight(minHeight); }
}
