/*
 * Holds what one draw needs, a SpriteInstance, a Material and node matrices, and writes it into a
 * Renderable. copy builds a new state through copyFrom, which duplicates the SpriteInstance,
 * shares the Material and copies the map entries. applyTo copies the instance's fields into the
 * Renderable's meshPart and points its bones at the matrices array.
 */
package app.sprite;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.utils.ArrayMap;

public class SceneState {
    public SpriteInstance instance;
    public Material model;
    public ArrayMap<Node, Matrix4> transforms;
    public Matrix4[] matrices;
    public boolean visible = true;

    public SceneState() {
    }

    public SceneState copy() {
        SceneState copy = new SceneState();
        copy.copyFrom(this);
        return copy;
    }

    protected SceneState copyFrom(SceneState copy) {
        this.instance = new SpriteInstance(copy.instance);
        this.model = copy.model;
        this.visible = copy.visible;
        if (copy.transforms != null) {
            if (this.transforms == null) {
                this.transforms = new ArrayMap<>(true, copy.transforms.size, Node.class, Matrix4.class);
            } else {
                this.transforms.clear();
            }
            this.transforms.putAll(copy.transforms);
            // The array is kept at the map's size and reused when its length already matches;
            // empty slots get new matrices, but the source's matrix values are not copied in.
            if (this.matrices == null || this.matrices.length != this.transforms.size) {
                this.matrices = new Matrix4[this.transforms.size];
            }
            for (int i = 0; i < this.matrices.length; ++i) {
                if (this.matrices[i] == null) {
                    this.matrices[i] = new Matrix4();
                }
            }
        } else {
            // Without a source map both fields are cleared, so applyTo then sets bones to null.
            this.transforms = null;
            this.matrices = null;
        }
        return this;
    }

    public Renderable applyTo(Renderable inst) {
        inst.material = model;
        inst.meshPart.set(instance.name, instance.renderer, instance.offsetX, instance.offsetY, instance.layer);
        inst.meshPart.center.set(instance.position);
        inst.meshPart.halfExtents.set(instance.halfExtents);
        inst.meshPart.radius = instance.scale;
        inst.bones = matrices;
        return inst;
    }
}
