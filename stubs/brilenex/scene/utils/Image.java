// Stands in for brilenex.scene.utils.Image, another name of com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable.
package brilenex.scene.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class Image extends NinePatchDrawable {
    public Image(NinePatch patch) { super(patch); }

    public NinePatch getDrawable() { return getPatch(); }
}
