// Stands in for f3.NinePatchDrawable, another name of the obfuscated NinePatchDrawable f3.i_2.
package f3;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends i_2 {
    public NinePatchDrawable(NinePatch patch) { super(patch); }
}
