// Stands in for the obfuscated com.badlogic.gdx.graphics.Pixmap; c_2 holds the Pixmap.Format constants used.
package g2;

import com.badlogic.gdx.graphics.Pixmap;

public class l_2 extends Pixmap {
    public l_2(int width, int height, Format format) { super(width, height, format); }

    public void y(com.badlogic.gdx.graphics.Color color) { setColor(color); }
    public void m() { fill(); }
    public void h() { dispose(); }

    /** The obfuscated Pixmap.Format. */
    public static final class c_2 {
        public static final Format RGB888 = Format.RGB888;
    }
}
