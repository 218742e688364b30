// Stands in for the obfuscated com.badlogic.gdx.graphics.g2d.TextureRegion.
package h2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class m_2 extends TextureRegion {
    public m_2(Texture texture) { super(texture); }

    public void l(int x, int y, int width, int height) { setRegion(x, y, width, height); }
}
