// Stands in for brilenex.scene.SceneGraph, another name of the obfuscated TextButton e3.s_2.
package brilenex.scene;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class SceneGraph extends e3.s_2 {
    public SceneGraph(String text, TextButton.TextButtonStyle style) { super(text, style); }

    public static class Style extends TextButton.TextButtonStyle {
    }
}
