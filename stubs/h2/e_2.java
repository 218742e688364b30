// Stands in for the obfuscated com.badlogic.gdx.graphics.g2d.NinePatch (as NinePatchDrawable.getPatch()'s result).
package h2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class e_2 extends NinePatch {
    public e_2(NinePatch ninePatch) { super(ninePatch); }

    public void r(Color color) { setColor(color); }
}
