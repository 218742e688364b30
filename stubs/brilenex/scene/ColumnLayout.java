// Stands in for brilenex.scene.ColumnLayout, another name of the obfuscated Table e3.r_2.
package brilenex.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class ColumnLayout extends e3.Table {
    public Cell endRow() { return row(); }
}
