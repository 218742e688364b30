// Stands in for e3.TextButton, another name of the obfuscated TextButton e3.s_2.
package e3;

public class TextButton extends s_2 {
    public TextButton(String text, com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle style) { super(text, style); }

    /**
     * Only an empty constructor, unlike libGDX's TextButtonStyle.
     */
    public static class TextButtonStyle extends s_2.a_2 {
    }
}
