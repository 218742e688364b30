package app.sprite;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

public class SpriteInstance {
    public String name;
    public final Vector3 position = new Vector3();
    public final Vector3 halfExtents = new Vector3();
    public Mesh renderer;
    public int offsetX;
    public int offsetY;
    public int layer;
    /**
     * -1 marks a scale that refresh has not computed yet; set() restores this marker.
     */
    public float scale = -1;

    /**
     * One scratch Bounds shared by every instance, so refresh must not run on two instances at
     * once.
     */
    private static final BoundingBox tmpMatrix = new BoundingBox();

    public SpriteInstance() {
    }

    public SpriteInstance(SpriteInstance copyFrom) {
        copyFrom(copyFrom);
    }

    /**
     * Also resets position, halfExtents and scale, so a reused instance keeps nothing from its
     * previous state.
     */
    public SpriteInstance set(String name, Mesh renderer, int offsetX, int offsetY, int layer) {
        this.name = name;
        this.renderer = renderer;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.layer = layer;
        this.position.set(0, 0, 0);
        this.halfExtents.set(0, 0, 0);
        this.scale = -1;
        return this;
    }

    public SpriteInstance copyFrom(SpriteInstance copyFrom) {
        this.name = copyFrom.name;
        this.renderer = copyFrom.renderer;
        this.offsetX = copyFrom.offsetX;
        this.offsetY = copyFrom.offsetY;
        this.layer = copyFrom.layer;
        this.position.set(copyFrom.position);
        this.halfExtents.set(copyFrom.halfExtents);
        this.scale = copyFrom.scale;
        return this;
    }

    public boolean isSameAs(SpriteInstance other) {
        // Only renderer (by reference), layer and offsets count; name, position, halfExtents and
        // scale are ignored.
        return (other == this) || (other != null && other.renderer == renderer && other.layer == layer && other.offsetX == offsetX && other.offsetY == offsetY);

    }

    // Recomputes center, half extents and their length from the covered range of the mesh
    public void refresh() {
        renderer.calculateBoundingBox(tmpMatrix, offsetX, offsetY);
        tmpMatrix.getCenter(position);
        // For dimensions (4, 2, 0) the half extents become
        // (2, 1, 0), and scale becomes sqrt(5) ≈ 2.236.
        tmpMatrix.getDimensions(halfExtents).scl(0.5F);
        scale = halfExtents.len();
    }

    public void draw(ShaderProgram batch, boolean wrap) {
        renderer.render(batch, layer, offsetX, offsetY, wrap);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (other == this) return true;
        if (!(other instanceof SpriteInstance)) return false;
        return isSameAs((SpriteInstance) other);
    }
}
