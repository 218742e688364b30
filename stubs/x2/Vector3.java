// Stands in for com.badlogic.gdx.math.Vector3 under its obfuscated package (the supertype of x2.m_2; q = Y, s = Zero).
package x2;

public class Vector3 extends com.badlogic.gdx.math.Vector3 {
    public static final m_2 q = new m_2(Y);
    public static final m_2 s = new m_2(Zero);

    public Vector3() { }
    public Vector3(com.badlogic.gdx.math.Vector3 vector) { super(vector); }

    public com.badlogic.gdx.math.Vector3 q(float x, float y, float z) { return set(x, y, z); }
}
