// Stands in for com.badlogic.gdx.graphics.g2d.BitmapFont under its obfuscated package (the supertype of h2.b_2).
package h2;

public class BitmapFont extends com.badlogic.gdx.graphics.g2d.BitmapFont {
    /** A font drawing from a loaded font's glyph data and pages (shared, not copied). */
    public BitmapFont(com.badlogic.gdx.graphics.g2d.BitmapFont font) { super(font.getData(), font.getRegions(), font.usesIntegerPositions()); }

    public BitmapFontData q() { return getData(); }
}
