/*
 * Holds a graph Node together with three optional keyframe arrays, two of Vector3 values and one
 * of Quaternion values, each null until assigned.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodeKeyframe;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public class SceneNode {
    public Node root;
    public Array<NodeKeyframe<Vector3>> meshes = null;
    public Array<NodeKeyframe<Quaternion>> lights = null;
    public Array<NodeKeyframe<Vector3>> sprites = null;
}
