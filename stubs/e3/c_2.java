// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.Cell.
package e3;

import java.lang.reflect.Field;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;

/**
 * Tables take their cells from a pool of Table's own; the table adapters keep that pool stocked with
 * c_2 cells, so every cell a table hands out (add, row, defaults) is one of these.
 */
public class c_2<T extends Actor> extends Cell<T> {
    private static final int SPARE = 16;
    private static final Pool<Cell> POOL = tablePool();

    @SuppressWarnings("unchecked")
    private static Pool<Cell> tablePool() {
        try {
            Field field = Table.class.getDeclaredField("cellPool");
            field.setAccessible(true);
            return (Pool<Cell>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Called before each table operation that takes a cell, and after the adapters' constructors, which take some. */
    static void stock() {
        while (POOL.getFree() < SPARE) POOL.free(new c_2<>());
    }

    public c_2<T> b() { bottom(); return this; }
    public c_2<T> c() { center(); return this; }
    public c_2<T> e() { clearActor(); return this; }
    public c_2<T> f(int colspan) { colspan(colspan); return this; }
    public c_2<T> h() { expand(); return this; }
    public c_2<T> i() { expandX(); return this; }
    public c_2<T> k() { fill(); return this; }
    public c_2<T> l() { growX(); return this; }
    public c_2<T> m() { fillY(); return this; }
    public c_2<T> n(float height) { height(height); return this; }
    public c_2<T> p() { left(); return this; }
    public c_2<T> q(float maxHeight) { maxHeight(maxHeight); return this; }
    public c_2<T> t(float top, float left, float bottom, float right) { pad(top, left, bottom, right); return this; }
    public c_2<T> v(float padBottom) { padBottom(padBottom); return this; }
    public c_2<T> w(float padLeft) { padLeft(padLeft); return this; }
    public c_2<T> x(float padRight) { padRight(padRight); return this; }
    public c_2<T> y(float padTop) { padTop(padTop); return this; }
    public c_2<T> z(float prefWidth) { prefWidth(prefWidth); return this; }
    public c_2<T> A() { right(); return this; }
    public c_2<T> C(c3.b_2 actor) { setActor((Actor) actor); return this; }
    public c_2<T> G() { top(); return this; }
    public c_2<T> H(float width) { width(width); return this; }
}
