// Stands in for com.badlogic.gdx.graphics.Color under its obfuscated package (the supertype of g2.b_2, which holds the same class's obfuscated name).
package g2;

public class Color extends com.badlogic.gdx.graphics.Color {
    /**
     * These are copies, not Color.WHITE and Color.BLACK themselves, so changing one leaves
     * libGDX's constants alone.
     */
    public static final b_2 e = new b_2(WHITE);
    public static final b_2 i = new b_2(BLACK);

    public Color(int rgba8888) { super(rgba8888); }
    public Color(float r, float g, float b, float a) { super(r, g, b, a); }
    public Color(com.badlogic.gdx.graphics.Color color) { super(color); }

    public com.badlogic.gdx.graphics.Color i(int rgba8888) { return set(rgba8888); }
    public com.badlogic.gdx.graphics.Color h(float r, float g, float b, float a) { return set(r, g, b, a); }
    public com.badlogic.gdx.graphics.Color j(com.badlogic.gdx.graphics.Color color) { return set(color); }
    public com.badlogic.gdx.graphics.Color c(com.badlogic.gdx.graphics.Color color) { return add(color); }
}
