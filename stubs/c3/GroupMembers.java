// Stands in for the obfuscated members of com.badlogic.gdx.scenes.scene2d.Group, shared by the Group and widget-group adapters.
package c3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/** Implemented by every adapter group (c3.e_2 and the e3 widget groups); each default hands on to the real Group. */
public interface GroupMembers extends Actor {
    private Group group() { return (Group) this; }

    default void F0(b_2 actor) { group().addActor((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    default b_2 P0(int index) { return (b_2) group().getChild(index); }
    /** A copy of the children, typed for the obfuscated callers that keep it as an Array. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default g3.p0_2<b_2> Q0() { return new g3.p0_2<>((Array) group().getChildren()); }
    default boolean R0() { return group().hasChildren(); }
    default void Z0(boolean transform) { group().setTransform(transform); }
    default void J0() { group().clearChildren(); }
}
