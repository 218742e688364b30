// Stands in for e3.Label, another name of the obfuscated Label e3.i_2.
package e3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends i_2 {
    public Label(CharSequence text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style) { super(text, style); }

    /** The style of both names; the obfuscated e3.i_2.a_2 extends it. */
    public static class LabelStyle extends com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle {
        /**
         * No empty or copying constructor, unlike libGDX's LabelStyle.
         */
        public LabelStyle(BitmapFont font, Color fontColor) { super(font, fontColor); }
    }
}
