// Stands in for the renamed com.badlogic.gdx.graphics.g3d.model.Node.
package app.sprite;

import com.badlogic.gdx.graphics.g3d.model.Node;

public class ModelNode extends Node {
}
