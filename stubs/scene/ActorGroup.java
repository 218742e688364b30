// Stands in for scene.ActorGroup (also brilenex.actors.ActorGroup), another name of the obfuscated Group c3.e_2.
package scene;

import com.badlogic.gdx.graphics.g2d.Batch;

public class ActorGroup extends c3.e_2 {
    private boolean clip;

    /** Clips the children to the group's bounds, as Table.setClip does. */
    public void setClip(boolean clip) {
        this.clip = clip;
        setTransform(clip);
    }

    /** Nothing to redo: a group has no layout, and its actions apply on the next act. */
    public void refresh() { }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!clip) {
            super.draw(batch, parentAlpha);
            return;
        }
        applyTransform(batch, computeTransform());
        batch.flush();
        if (clipBegin(0, 0, getWidth(), getHeight())) {
            drawChildren(batch, parentAlpha);
            batch.flush();
            clipEnd();
        }
        resetTransform(batch);
    }
}
