// Stands in for the obfuscated com.badlogic.gdx.math.Vector3 (members in x2.Vector3).
package x2;

public class m_2 extends Vector3 {
    public m_2() { }
    public m_2(com.badlogic.gdx.math.Vector3 vector) { super(vector); }
}
