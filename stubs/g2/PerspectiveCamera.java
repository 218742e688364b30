// Stands in for com.badlogic.gdx.graphics.PerspectiveCamera under its obfuscated package (the supertype of g2.k_2).
package g2;

public class PerspectiveCamera extends com.badlogic.gdx.graphics.PerspectiveCamera implements a_2 {
    public PerspectiveCamera(float fieldOfViewY, float viewportWidth, float viewportHeight) { super(fieldOfViewY, viewportWidth, viewportHeight); }

    public void a(float x, float y, float z) { lookAt(x, y, z); }
}
