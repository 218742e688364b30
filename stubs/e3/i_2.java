// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.Label.
package e3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.StringBuilder;

public class i_2 extends com.badlogic.gdx.scenes.scene2d.ui.Label implements c3.Actor {
    public i_2(CharSequence text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style) { super(text, style); }

    public StringBuilder J0() { return getText(); }
    public void L0(int alignment) { setAlignment(alignment); }
    public void N0(float fontScale) { setFontScale(fontScale); }
    public void Q0(CharSequence text) { setText(text); }
    public boolean R0(int value) { return setText(value); }
    public void S0(boolean wrap) { setWrap(wrap); }

    /** The obfuscated Label.LabelStyle: a Label.LabelStyle of e3.Label too, since callers hand it where that one is declared. */
    public static class a_2 extends Label.LabelStyle {
        /**
         * No empty or copying constructor, unlike libGDX's LabelStyle.
         */
        public a_2(BitmapFont font, Color fontColor) { super(font, fontColor); }
    }
}
