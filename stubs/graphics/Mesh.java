// Stands in for the renamed com.badlogic.gdx.graphics.Mesh.
package graphics;

import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.collision.BoundingBox;

public class Mesh extends com.badlogic.gdx.graphics.Mesh {
    public Mesh(VertexDataType type, boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) { super(type, isStatic, maxVertices, maxIndices, attributes); }
    public BoundingBox calculateBounds(BoundingBox out, int offset, int count) { return calculateBoundingBox(out, offset, count); }
}
