// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup.
package e3;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;

public class e_2 extends HorizontalGroup implements a0_2 {
    public e_2 i1(float pad) { pad(pad); return this; }
    public e_2 j1(float spacing) { space(spacing); return this; }
}
