// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.TextField.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Style f_2 lacks libGDX TextFieldStyle's font, drawable and copying constructors.
 */
public class t_2 extends TextField implements c3.Actor {
    public t_2(String text, TextField.TextFieldStyle style) { super(text, style); }

    /** The on-screen keyboard, with its obfuscated show member. */
    public b_2 V0() { return getOnscreenKeyboard()::show; }
    public String W0() { return getText(); }
    public void h1(int cursorPosition) { setCursorPosition(cursorPosition); }
    public void i1(int maxLength) { setMaxLength(maxLength); }
    public void l1(String text) { setText(text); }

    /** The obfuscated TextField.OnscreenKeyboard. */
    public interface b_2 {
        void a(boolean visible);
    }

    /** The obfuscated TextField.TextFieldStyle; its fields are the real ones. */
    public static class f_2 extends TextField.TextFieldStyle {
    }
}
