// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.Actor: its members, handed on to the real Actor.
package c3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/** Implemented by every adapter actor; each default hands on to the real Actor member. */
public interface b_2 {
    /**
     * Every default casts this to a scene2d Actor, so an implementer that is not one fails with
     * ClassCastException on its first call; in the library, Actor is a class, so that failure
     * cannot occur there.
     */
    private com.badlogic.gdx.scenes.scene2d.Actor actor() { return (com.badlogic.gdx.scenes.scene2d.Actor) this; }

    default void k(Action action) { actor().addAction(action); }
    default boolean m(EventListener listener) { return actor().addListener(listener); }
    default void o() { actor().clear(); }
    default void p() { actor().clearActions(); }
    default void q() { actor().clearListeners(); }
    default Array<Action> x() { return actor().getActions(); }
    default float A() { return actor().getHeight(); }
    default String B() { return actor().getName(); }
    default Group E() { return actor().getParent(); }
    default float K() { return actor().getWidth(); }
    default float L() { return actor().getX(); }
    default float N() { return actor().getY(); }
    default int P() { return actor().getZIndex(); }
    default boolean b0() { return actor().remove(); }
    default boolean c0(EventListener listener) { return actor().removeListener(listener); }
    default void g0(float r, float g, float b, float a) { actor().setColor(r, g, b, a); }
    default void h0(Color color) { actor().setColor(color); }
    default void j0(float height) { actor().setHeight(height); }
    default void k0(String name) { actor().setName(name); }
    default void l0(float originX, float originY) { actor().setOrigin(originX, originY); }
    default void m0(float originX) { actor().setOriginX(originX); }
    default void o0(float x, float y) { actor().setPosition(x, y); }
    default void q0(float degrees) { actor().setRotation(degrees); }
    default void r0(float scale) { actor().setScale(scale); }
    default void t0(float width, float height) { actor().setSize(width, height); }
    default void w0(boolean visible) { actor().setVisible(visible); }
    default void x0(float width) { actor().setWidth(width); }
    default void y0(float x) { actor().setX(x); }
    default void z0(float y) { actor().setY(y); }
    default boolean A0(int index) { return actor().setZIndex(index); }
    default void D0() { actor().toBack(); }
    default void E0() { actor().toFront(); }
}
