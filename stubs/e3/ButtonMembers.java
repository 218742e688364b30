// Stands in for the obfuscated members of com.badlogic.gdx.scenes.scene2d.ui.Button, shared by the Button and TextButton adapters.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

public interface ButtonMembers extends TableMembers {
    private Button button() { return (Button) this; }

    default void O1(boolean checked) { button().setChecked(checked); }
    default void Q1(boolean disabled) { button().setDisabled(disabled); }
}
