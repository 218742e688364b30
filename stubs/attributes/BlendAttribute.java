// Stands in for the renamed com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute.
package attributes;

import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;

public class BlendAttribute extends BlendingAttribute {
    public BlendAttribute(int sourceFunc, int destFunc) { super(sourceFunc, destFunc); }
}
