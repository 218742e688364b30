// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup: its members, shared by the widget-group adapters.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

/** Implemented by every adapter widget group (tables, buttons, scroll panes, horizontal and vertical groups). */
public interface a0_2 extends c3.GroupMembers {
    private WidgetGroup widgetGroup() { return (WidgetGroup) this; }

    default void b1() { widgetGroup().invalidate(); }
    default void c1() { widgetGroup().layout(); }
    default void d1() { widgetGroup().pack(); }
    default void e1(boolean fillParent) { widgetGroup().setFillParent(fillParent); }
}
