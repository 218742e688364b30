// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.RenderableProvider.
package i2;

import com.badlogic.gdx.graphics.g3d.RenderableProvider;

public interface i_2 extends RenderableProvider {
}
