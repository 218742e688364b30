// Stands in for utils.PatchDrawable, another name of com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable.
package utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class PatchDrawable extends NinePatchDrawable {
    public PatchDrawable(NinePatch patch) { super(patch); }
}
