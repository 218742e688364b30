// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.ModelBatch (members in i2.ModelBatch).
package i2;

import com.badlogic.gdx.graphics.g3d.utils.ShaderProvider;

public class f_2 extends ModelBatch {
    public f_2() { }
    public f_2(ShaderProvider shaderProvider) { super(shaderProvider); }
}
