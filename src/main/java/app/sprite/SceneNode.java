package app.sprite;

import math.Rotation;
import math.Vector3;
import util.ObservableList;

public class SceneNode {
    public ModelNode root;
    /**
     * All three keyframe lists start null and must be assigned before they are read.
     */
    public ObservableList<Keyframe<Vector3>> meshes = null;
    public ObservableList<Keyframe<Rotation>> lights = null;
    public ObservableList<Keyframe<Vector3>> sprites = null;
}
