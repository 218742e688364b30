// Stands in for com.badlogic.gdx.utils.Array under its obfuscated package (the supertype of g3.b_2).
package g3;

public class Array<T> extends com.badlogic.gdx.utils.Array<T> {
    public Array() { }
    public Array(com.badlogic.gdx.utils.Array<? extends T> array) { super(array); }

    public void e(T value) { add(value); }
}
