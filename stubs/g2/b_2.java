// Stands in for the obfuscated com.badlogic.gdx.graphics.Color (members in g2.Color; e = WHITE, i = BLACK).
package g2;

public class b_2 extends Color {
    public b_2(int rgba8888) { super(rgba8888); }
    public b_2(float r, float g, float b, float a) { super(r, g, b, a); }
    public b_2(com.badlogic.gdx.graphics.Color color) { super(color); }
}
