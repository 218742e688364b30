// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.TextButton.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Style a_2 lacks libGDX TextButtonStyle's drawable, font and copying constructors.
 */
public class s_2 extends TextButton implements ButtonMembers {
    static { c_2.stock(); }

    public s_2(String text, TextButton.TextButtonStyle style) { super(text, style); c_2.stock(); }

    public void W1(String text) { setText(text); }

    /** The obfuscated TextButton.TextButtonStyle; its fields are the real ones. */
    public static class a_2 extends TextButton.TextButtonStyle {
    }
}
