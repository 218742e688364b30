// Stands in for the obfuscated members of com.badlogic.gdx.scenes.scene2d.ui.Table, shared by the Table and Button adapters.
package e3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Implemented by every adapter table (e3.r_2 and the buttons); each default hands on to the real Table. */
public interface TableMembers extends a0_2 {
    private Table table() { return (Table) this; }

    @SuppressWarnings("unchecked")
    default c_2<Actor> f1() { c_2.stock(); return (c_2<Actor>) table().add(); }
    /** For an actor of a known adapter class the cell keeps its type, as Table.add(T) does. */
    default <T extends Actor & c3.b_2> c_2<T> g1(T actor) { c_2.stock(); return (c_2<T>) table().add(actor); }
    @SuppressWarnings("unchecked")
    default c_2<Actor> g1(c3.b_2 actor) { c_2.stock(); return (c_2<Actor>) table().add((Actor) actor); }
    default Table j1(Drawable background) { return table().background(background); }
    @SuppressWarnings("unchecked")
    default c_2<Actor> o1() { return (c_2<Actor>) table().defaults(); }
    /** Only called on tables whose background was set with j1(an f3.i_2). */
    default f3.i_2 t1() { return (f3.i_2) table().getBackground(); }
    @SuppressWarnings("unchecked")
    default <T extends Actor> c_2<T> u1(c3.b_2 actor) { return (c_2<T>) table().getCell((Actor) actor); }
    default TableMembers A1(float pad) { table().pad(pad); return this; }
    default TableMembers B1(float top, float left, float bottom, float right) { table().pad(top, left, bottom, right); return this; }
    default TableMembers D1(float padBottom) { table().padBottom(padBottom); return this; }
    default TableMembers E1(float padTop) { table().padTop(padTop); return this; }
    @SuppressWarnings("unchecked")
    default c_2<Actor> F1() { c_2.stock(); return (c_2<Actor>) table().row(); }
    default c_2<?> H1(c3.b_2 actor) { c_2.stock(); return (c_2<?>) table().stack((Actor) actor); }
}
