// Stands in for the obfuscated com.badlogic.gdx.graphics.PerspectiveCamera (members in g2.PerspectiveCamera).
package g2;

public class k_2 extends PerspectiveCamera {
    public k_2(float fieldOfViewY, float viewportWidth, float viewportHeight) { super(fieldOfViewY, viewportWidth, viewportHeight); }
}
