// Stands in for the renamed com.badlogic.gdx.math.Vector3.
package math;

public class Vector3 extends com.badlogic.gdx.math.Vector3 {
    public com.badlogic.gdx.math.Vector3 setFrom(com.badlogic.gdx.math.Vector3 vector) { return set(vector); }
    public com.badlogic.gdx.math.Vector3 multiply(float scalar) { return scl(scalar); }
    public float length() { return len(); }
}
