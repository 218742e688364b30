// Stands in for the obfuscated com.badlogic.gdx.utils.SnapshotArray as Group.getChildren()'s result: a copy of the children, read only.
package g3;

/**
 * Has no begin() or end(), and later child changes never show here.
 */
public class p0_2<T> extends b_2<T> {
    public p0_2(com.badlogic.gdx.utils.Array<? extends T> array) { super(array); }
}
