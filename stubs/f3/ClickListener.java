// Stands in for f3.ClickListener, the ClickListener whose subclasses take the click as l(InputEvent, x, y) or clicked(InputEvent, x, y).
package f3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    /** The real click reaches l, unless a subclass takes clicked itself. */
    @Override
    public void clicked(InputEvent event, float x, float y) { l(event, x, y); }

    public void l(InputEvent event, float x, float y) { }
}
