// Stands in for the renamed com.badlogic.gdx.graphics.g3d.model.NodeKeyframe.
package app.sprite;

import com.badlogic.gdx.graphics.g3d.model.NodeKeyframe;

public class Keyframe<T> extends NodeKeyframe<T> {
    public Keyframe(float keytime, T value) { super(keytime, value); }
}
