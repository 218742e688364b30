// Stands in for brilenex.scene.CheckButton, a com.badlogic.gdx.scenes.scene2d.ui.CheckBox that carries a value.
package brilenex.scene;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;

public class CheckButton extends CheckBox implements c3.Actor {
    public CheckButton(String text, CheckBox.CheckBoxStyle style) { super(text, style); }

    public void check() { setChecked(true); }
    /** The value is kept as the actor's name. */
    public void setValue(String value) { setName(value); }
    public String getValue() { return getName(); }

    /**
     * Unlike libGDX's CheckBoxStyle, this style has only the empty constructor.
     */
    public static class Style extends CheckBox.CheckBoxStyle {
    }
}
