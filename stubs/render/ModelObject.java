// Stands in for the renamed com.badlogic.gdx.graphics.g3d.ModelInstance (an i2.g_2, so its subclasses meet the obfuscated code).
package render;

import com.badlogic.gdx.graphics.g3d.Model;

public class ModelObject extends i2.g_2 {
    public ModelObject(Model model) { super(model); }
}
