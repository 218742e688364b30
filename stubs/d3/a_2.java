// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.actions.Actions: static members that hand on.
package d3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class a_2 {
    public static AlphaAction b(float alpha) { return Actions.alpha(alpha); }
    public static AlphaAction c(float alpha, float duration) { return Actions.alpha(alpha, duration); }
    public static ColorAction e(Color color) { return Actions.color(color); }
    public static ColorAction f(Color color, float duration) { return Actions.color(color, duration); }
    public static DelayAction h(float duration) { return Actions.delay(duration); }
    public static RepeatAction i(Action action) { return Actions.forever(action); }
    public static MoveByAction j(float amountX, float amountY) { return Actions.moveBy(amountX, amountY); }
    public static MoveByAction k(float amountX, float amountY, float duration) { return Actions.moveBy(amountX, amountY, duration); }
    public static MoveToAction n(float x, float y, float duration) { return Actions.moveTo(x, y, duration); }
    public static ParallelAction p(Action action1, Action action2) { return Actions.parallel(action1, action2); }
    public static RepeatAction r(int count, Action action) { return Actions.repeat(count, action); }
    public static RotateToAction s(float rotation) { return Actions.rotateTo(rotation); }
    public static RunnableAction u(Runnable runnable) { return Actions.run(runnable); }
    public static ScaleToAction v(float x, float y) { return Actions.scaleTo(x, y); }
    public static ScaleToAction w(float x, float y, float duration) { return Actions.scaleTo(x, y, duration); }
    /** The one sequence a caller keeps as the obfuscated SequenceAction. */
    public static n_2 y(Action action1, Action action2) { return new n_2(action1, action2); }
    public static SequenceAction z(Action a1, Action a2, Action a3) { return Actions.sequence(a1, a2, a3); }
    public static SequenceAction A(Action a1, Action a2, Action a3, Action a4) { return Actions.sequence(a1, a2, a3, a4); }
    public static SequenceAction B(Action a1, Action a2, Action a3, Action a4, Action a5) { return Actions.sequence(a1, a2, a3, a4, a5); }
    public static SequenceAction C(Action... actions) { return Actions.sequence(actions); }
}
