// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.ModelInstance.
package i2;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

public class g_2 extends ModelInstance {
    public g_2(Model model) { super(model); }
}
