// Stands in for the obfuscated com.badlogic.gdx.utils.TimeUtils.
package g3;

import com.badlogic.gdx.utils.TimeUtils;

public class v0_2 {
    public static long a() { return TimeUtils.millis(); }
}
