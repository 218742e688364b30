// Stands in for brilenex.actors.ClickEvent, the com.badlogic.gdx.scenes.scene2d.InputEvent handed to brilenex.scene.utils.ClickListener.
package brilenex.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickEvent extends c3.f_2 {
    public ClickEvent(InputEvent event) { super(event); }
}
