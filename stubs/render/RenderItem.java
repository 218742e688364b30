// Stands in for the renamed com.badlogic.gdx.graphics.g3d.Renderable.
package render;

import com.badlogic.gdx.graphics.g3d.Renderable;

public class RenderItem extends Renderable {
}
