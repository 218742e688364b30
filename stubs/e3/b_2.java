// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

public class b_2<T extends Button> extends ButtonGroup<T> {
    public void a(T button) { add(button); }
    @SafeVarargs
    public final void b(T... buttons) { add(buttons); }
    public T d() { return getChecked(); }
    public void e(int maxCheckCount) { setMaxCheckCount(maxCheckCount); }
    public void f(int minCheckCount) { setMinCheckCount(minCheckCount); }
    public void g(boolean uncheckLast) { setUncheckLast(uncheckLast); }
}
