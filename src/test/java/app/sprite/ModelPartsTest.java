/*
 * Tests SpriteInstance and SceneState against a real libGDX mesh. refresh derives a centre, half
 * extents and radius from the index range given to set. equals ignores name, position and scale
 * but does see offsetY, the primitive type and the mesh. SceneState.copy gives the copy its own
 * instance and transform map, keeps the same material and builds a matrix slot per transform.
 * applyTo then hands all of this to a Renderable's mesh part.
 */
package app.sprite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.utils.ArrayMap;

/** A real libGDX mesh kept in vertex arrays: its bounds are computed on the CPU, so no GL context is needed. */
public class ModelPartsTest {
    /**
     * Tolerance for the float bounds, which come out of CPU arithmetic on the vertex data.
     */
    private static final float DELTA = 1e-5f;

    @BeforeClass
    public static void loadNatives() {
        // Mesh buffers and Matrix4 use libGDX's native library, so it is loaded once before any
        // test builds them.
        GdxNativesLoader.load();
    }

    /** Four corners of a 4 x 2 rectangle at z = 0, then a far vertex that only index 4 reaches. */
    private static Mesh rectangleMesh() {
        // Five vertices, six indices and a position-only layout, so each vertex is three floats.
        Mesh mesh = new Mesh(Mesh.VertexDataType.VertexArray, false, 5, 6, VertexAttribute.Position());
        mesh.setVertices(new float[] {0, 0, 0, 4, 0, 0, 4, 2, 0, 0, 2, 0, 50, 50, 50});
        // Only the sixth index reaches vertex 4 at (50, 50, 50), so a range of five indices leaves
        // it out.
        mesh.setIndices(new short[] {0, 1, 2, 2, 3, 4});
        return mesh;
    }

    private static SpriteInstance refreshedPart(Mesh mesh) {
        // Offset 0 and count 5 cover indices 0, 1, 2, 2, 3, which touch only the rectangle's
        // corners.
        SpriteInstance part = new SpriteInstance().set("body", mesh, 0, 5, GL20.GL_TRIANGLES);
        part.refresh();
        return part;
    }

    @Test
    public void spriteInstanceRefreshesFromMeshBoundsCopiesAndComparesByRendererLayerAndOffsets() {
        Mesh mesh = rectangleMesh();
        SpriteInstance part = refreshedPart(mesh);
        // Only the first five indices count, so the far vertex stays out of the bounds.
        assertArrayEquals(new float[] {2, 1, 0}, new float[] {part.position.x, part.position.y, part.position.z}, DELTA);
        // The corners span x 0..4 and y 0..2, so the centre is (2, 1, 0) and the half extents are
        // (2, 1, 0).
        assertArrayEquals(new float[] {2, 1, 0}, new float[] {part.halfExtents.x, part.halfExtents.y, part.halfExtents.z}, DELTA);
        // The radius is the length of the half extents: sqrt(2² + 1² + 0²) = sqrt(5), about 2.236.
        assertEquals(Math.sqrt(5), part.scale, DELTA);

        SpriteInstance copy = new SpriteInstance(part);
        assertEquals("body", copy.name);
        assertEquals(part.position, copy.position);
        assertEquals(part.halfExtents, copy.halfExtents);
        assertEquals(part.scale, copy.scale, 0);

        // Name, position and scale are all changed, yet the next check still finds the two equal.
        copy.name = "other";
        copy.position.set(9, 9, 9);
        copy.scale = 7;
        assertTrue(part.equals(copy));
        // offsetY alone is enough to break equality.
        copy.offsetY = 6;
        assertFalse(part.equals(copy));
        // Same mesh and range, but a different primitive type.
        assertFalse(part.equals(new SpriteInstance(part).set("body", mesh, 0, 5, GL20.GL_LINES)));
        // A second mesh with identical data still counts as a different renderer.
        assertFalse(part.equals(refreshedPart(rectangleMesh())));
        assertFalse(part.equals("body"));
    }

    @Test
    public void sceneStateCopyDeepCopiesItsInstanceSharesItsMaterialAndSizesItsBones() {
        SceneState state = new SceneState();
        state.instance = refreshedPart(rectangleMesh());
        state.model = new Material("skin");
        state.visible = false;
        // An ordered map holding two entries, so the copy keeps the insertion order.
        state.transforms = new ArrayMap<>(true, 2, Node.class, Matrix4.class);
        state.transforms.put(new Node(), new Matrix4().setToTranslation(1, 2, 3));
        state.transforms.put(new Node(), new Matrix4());

        SceneState copy = state.copy();
        assertNotSame(state.instance, copy.instance);
        assertEquals(state.instance, copy.instance);
        // The material is shared by reference, while the instance and the map were new objects.
        assertSame(state.model, copy.model);
        assertFalse(copy.visible);
        assertNotSame(state.transforms, copy.transforms);
        assertEquals(state.transforms, copy.transforms);
        // One matrix slot is built for each of the two transforms, and each slot is filled.
        assertEquals(2, copy.matrices.length);
        assertNotNull(copy.matrices[0]);
        assertNotNull(copy.matrices[1]);

        // Without transforms there is nothing to size, so the copy gets no matrices array.
        state.transforms = null;
        assertNull(state.copy().matrices);
    }

    @Test
    public void applyToFillsARenderable() {
        SceneState state = new SceneState();
        state.instance = refreshedPart(rectangleMesh());
        state.model = new Material();
        state.matrices = new Matrix4[] {new Matrix4()};

        Renderable item = new Renderable();
        // applyTo fills the Renderable it is given and returns that same object.
        assertSame(item, state.applyTo(item));
        assertSame(state.model, item.material);
        assertSame(state.matrices, item.bones);
        assertEquals("body", item.meshPart.id);
        assertSame(state.instance.renderer, item.meshPart.mesh);
        assertEquals(0, item.meshPart.offset);
        assertEquals(5, item.meshPart.size);
        assertEquals(GL20.GL_TRIANGLES, item.meshPart.primitiveType);
        // position becomes the part's centre, halfExtents its half extents and scale its radius.
        assertTrue(item.meshPart.center.epsilonEquals(state.instance.position));
        assertTrue(item.meshPart.halfExtents.epsilonEquals(state.instance.halfExtents));
        assertEquals(state.instance.scale, item.meshPart.radius, 0);
    }
}
