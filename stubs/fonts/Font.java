// Stands in for the renamed com.badlogic.gdx.graphics.g2d.BitmapFont (the supertype of h2.BitmapFont, which the callers get).
package fonts;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Font extends BitmapFont {
    public Font(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { super(data, pageRegions, integer); }
}
