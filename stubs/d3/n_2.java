// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.actions.SequenceAction.
package d3;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class n_2 extends SequenceAction {
    public n_2(Action action1, Action action2) { super(action1, action2); }
}
