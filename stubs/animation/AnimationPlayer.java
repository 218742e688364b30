// Stands in for the renamed com.badlogic.gdx.graphics.g3d.utils.AnimationController.
package animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;

public class AnimationPlayer extends AnimationController {
    public AnimationPlayer(ModelInstance target) { super(target); }

    public AnimationDesc play(String id, float offset, float duration, int loopCount, float speed, AnimationListener listener) { return setAnimation(id, offset, duration, loopCount, speed, listener); }
}
