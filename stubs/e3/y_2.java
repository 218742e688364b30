// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;

public class y_2 extends VerticalGroup implements a0_2 {
}
