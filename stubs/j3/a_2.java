// Stands in for the obfuscated com.badlogic.gdx.utils.viewport.ExtendViewport.
package j3;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class a_2 extends ExtendViewport {
    public a_2(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, Camera camera) { super(minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight, camera); }

    public int e() { return getScreenWidth(); }
    public int d() { return getScreenHeight(); }
    public float i() { return getWorldWidth(); }
    public float h() { return getWorldHeight(); }
}
