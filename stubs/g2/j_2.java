// Stands in for the obfuscated com.badlogic.gdx.graphics.OrthographicCamera.
package g2;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class j_2 extends OrthographicCamera implements a_2 {
    public j_2(float viewportWidth, float viewportHeight) { super(viewportWidth, viewportHeight); }
}
