// Stands in for the renamed com.badlogic.gdx.math.Quaternion.
package math;

import com.badlogic.gdx.math.Quaternion;

public class Rotation extends Quaternion {
}
