// Stands in for brilenex.scene.ButtonGroup, another name of the obfuscated ButtonGroup e3.b_2.
package brilenex.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class ButtonGroup<T extends Button> extends e3.b_2<T> {
    /** One button must stay checked: at least one check. */
    public void setMustCheck(boolean mustCheck) { setMinCheckCount(mustCheck ? 1 : 0); }
    @SafeVarargs
    public final void setButtons(T... buttons) { add(buttons); }
}
