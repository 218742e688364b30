// Stands in for the obfuscated com.badlogic.gdx.graphics.g2d.BitmapFont (members in h2.BitmapFont).
package h2;

public class b_2 extends BitmapFont {
    public b_2(com.badlogic.gdx.graphics.g2d.BitmapFont font) { super(font); }
}
