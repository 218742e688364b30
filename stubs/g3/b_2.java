// Stands in for the obfuscated com.badlogic.gdx.utils.Array (members in g3.Array).
package g3;

public class b_2<T> extends Array<T> {
    public b_2() { }
    public b_2(com.badlogic.gdx.utils.Array<? extends T> array) { super(array); }
}
