// Stands in for the renamed com.badlogic.gdx.math.collision.BoundingBox.
package collision;

import com.badlogic.gdx.math.collision.BoundingBox;

import math.Vector3;

public class Bounds extends BoundingBox {
    public Vector3 getDimensions(Vector3 out) { super.getDimensions(out); return out; }
}
