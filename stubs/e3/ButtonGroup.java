// Stands in for e3.ButtonGroup, another name of the obfuscated ButtonGroup e3.b_2.
package e3;

public class ButtonGroup<T extends com.badlogic.gdx.scenes.scene2d.ui.Button> extends b_2<T> {
}
