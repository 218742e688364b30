// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.
package e3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * Style d_2 lacks libGDX ScrollPaneStyle's drawable and copying constructors.
 */
public class l_2 extends ScrollPane implements a0_2 {
    public l_2(c3.b_2 actor) { super((Actor) actor); }
    public l_2(c3.b_2 actor, ScrollPane.ScrollPaneStyle style) { super((Actor) actor, style); }

    public Actor m1() { return getActor(); }
    public float s1() { return getScrollX(); }
    public boolean v1() { return isDragging(); }
    public boolean w1() { return isFlinging(); }
    public boolean x1() { return isPanning(); }
    public void y1(float x, float y, float width, float height) { scrollTo(x, y, width, height); }
    public void C1(c3.b_2 actor) { setActor((Actor) actor); }
    public void G1(float pixels) { setScrollY(pixels); }
    public void I1(boolean x, boolean y) { setScrollingDisabled(x, y); }

    /** The obfuscated ScrollPane.ScrollPaneStyle. */
    public static class d_2 extends ScrollPane.ScrollPaneStyle {
    }
}
