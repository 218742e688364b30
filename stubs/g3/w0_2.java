// Stands in for the obfuscated com.badlogic.gdx.utils.Timer; a_2 is Timer.Task.
package g3;

import com.badlogic.gdx.utils.Timer;

public class w0_2 {
    public static Timer.Task c(Timer.Task task, float delaySeconds) { return Timer.schedule(task, delaySeconds); }

    /** The obfuscated Timer.Task. */
    public abstract static class a_2 extends Timer.Task {
    }
}
