// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.InputEvent handed to the obfuscated click callbacks.
package c3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** The real event's stage, target and listener actor, under the type the callbacks declare. */
public class f_2 extends InputEvent {
    /**
     * Type and coordinates stay unset, and stop() on this copy misses the real event.
     */
    public f_2(InputEvent event) {
        setStage(event.getStage());
        setTarget(event.getTarget());
        setListenerActor(event.getListenerActor());
    }

    public b_2 c() { return (b_2) getListenerActor(); }
}
