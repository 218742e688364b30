// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable.
package f3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class l_2 extends TextureRegionDrawable {
    public l_2(TextureRegion region) { super(region); }
    public l_2(Texture texture) { super(texture); }

    public Drawable s(Color tint) { return tint(tint); }
}
