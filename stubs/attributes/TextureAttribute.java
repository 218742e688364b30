// Stands in for the renamed com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute: its factory, handed on.
package attributes;

import com.badlogic.gdx.graphics.Texture;

public class TextureAttribute {
    public static com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute of(Texture texture) { return com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute.createDiffuse(texture); }
}
