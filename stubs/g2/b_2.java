// Stands in for the obfuscated com.badlogic.gdx.graphics.Color.
package g2;

import com.badlogic.gdx.graphics.Color;

public class b_2 extends Color {
    public b_2(int rgba8888) { super(rgba8888); }
    public b_2(float r, float g, float b, float a) { super(r, g, b, a); }
}
