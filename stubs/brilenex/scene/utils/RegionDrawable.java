// Stands in for brilenex.scene.utils.RegionDrawable, another name of com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable.
package brilenex.scene.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class RegionDrawable extends TextureRegionDrawable {
    public RegionDrawable(TextureRegion region) { super(region); }
}
