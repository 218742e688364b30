// Stands in for com.badlogic.gdx.graphics.g3d.ModelBatch under its obfuscated package (the supertype of i2.f_2).
package i2;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.utils.ShaderProvider;

public class ModelBatch extends com.badlogic.gdx.graphics.g3d.ModelBatch {
    public ModelBatch() { }
    public ModelBatch(ShaderProvider shaderProvider) { super(shaderProvider); }

    public void j(Camera camera) { begin(camera); }
    public <T extends RenderableProvider> void r(Iterable<T> renderableProviders, com.badlogic.gdx.graphics.g3d.Environment environment) { render(renderableProviders, environment); }
    public <T extends RenderableProvider> void q(Iterable<T> renderableProviders) { render(renderableProviders); }
    public void c() { end(); }
    public void h() { dispose(); }
}
