// Stands in for brilenex.scene.utils.ClickListener, the ClickListener whose subclasses take the click as clicked(ClickEvent, x, y).
package brilenex.scene.utils;

import brilenex.actors.ClickEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    /** The real click reaches clicked(ClickEvent, ..). */
    @Override
    public void clicked(InputEvent event, float x, float y) { clicked(new ClickEvent(event), x, y); }

    public void clicked(ClickEvent event, float x, float y) { }
}
