// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.Button.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Style b_2 lacks libGDX ButtonStyle's drawable and copying constructors.
 */
public class a_2 extends Button implements ButtonMembers {
    static { c_2.stock(); }

    public a_2(Button.ButtonStyle style) { super(style); c_2.stock(); }

    /** The obfuscated Button.ButtonStyle; its fields are the real ones. */
    public static class b_2 extends Button.ButtonStyle {
    }
}
