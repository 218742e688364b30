// Stands in for the obfuscated com.badlogic.gdx.graphics.Camera: its members, implemented by the camera adapters.
package g2;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

public interface a_2 {
    default void f() { ((Camera) this).update(); }
    default Vector3 c(Vector3 worldCoords) { return ((Camera) this).project(worldCoords); }
}
