// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.utils.ClickListener, whose callback is l(c3.f_2, x, y).
package f3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class d_2 extends ClickListener {
    /** The real click reaches the obfuscated callback. */
    @Override
    public void clicked(InputEvent event, float x, float y) { l(new c3.f_2(event), x, y); }

    /**
     * Gets a fresh copy on each click, not the real event.
     */
    public void l(c3.f_2 event, float x, float y) { }
}
