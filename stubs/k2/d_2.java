// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight.
package k2;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.math.Vector3;

public class d_2 extends DirectionalShadowLight {
    public d_2(int shadowMapWidth, int shadowMapHeight, float shadowViewportWidth, float shadowViewportHeight, float shadowNear, float shadowFar) { super(shadowMapWidth, shadowMapHeight, shadowViewportWidth, shadowViewportHeight, shadowNear, shadowFar); }

    public void z(Vector3 center, Vector3 forward) { begin(center, forward); }
    public Camera A() { return getCamera(); }
    public void c() { end(); }
}
