// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider.
package u2;

import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;

public class g_2 extends DepthShaderProvider {
}
