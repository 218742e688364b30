// Stands in for the obfuscated com.badlogic.gdx.graphics.Texture; c_2 holds the Texture.TextureWrap constants used.
package g2;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class n_2 extends Texture {
    public n_2(Pixmap pixmap) { super(pixmap); }
    public n_2(TextureData data) { super(data); }

    public void U(TextureWrap u, TextureWrap v) { setWrap(u, v); }
    public int L() { return getWidth(); }
    public int e0() { return getHeight(); }

    /** The obfuscated Texture.TextureWrap. */
    public static final class c_2 {
        public static final TextureWrap Repeat = TextureWrap.Repeat;
    }
}
