// Stands in for e3.Button, another name of the obfuscated Button e3.a_2.
package e3;

public class Button extends a_2 {
    public Button(com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) { super(style); }

    /**
     * Only an empty constructor, unlike libGDX's ButtonStyle.
     */
    public static class ButtonStyle extends a_2.b_2 {
    }
}
