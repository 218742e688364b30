// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.Table.
package e3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class r_2 extends Table implements TableMembers {
    static { c_2.stock(); }

    public r_2() { c_2.stock(); }

    /** Callers chain obfuscated Cell members on add(actor) too. */
    @Override
    public <T extends Actor> c_2<T> add(T actor) { c_2.stock(); return (c_2<T>) super.add(actor); }
}
