// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.Environment.
package i2;

public class c_2 extends Environment {
}
