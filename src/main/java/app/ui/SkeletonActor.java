/*
 * Drives a 3D model through named animations and controls its placement and opacity. The
 * constructor puts the given texture and an alpha blending attribute on the first material, and
 * setAlpha later changes only that attribute's opacity. playAnimation starts a clip at once, while
 * queueAnimation just stores a clip with its speed and loop value for the shared listener to start
 * when the current clip loops. Clip ids are "skeleton|" followed by the enum constant's name.
 */
package app.ui;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import render.ModelObject;

public class SkeletonActor extends ModelObject {
    private final BlendingAttribute blend = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    /**
     * Each constant's name forms part of a clip id, so it must match an animation name in the
     * model after the "skeleton|" prefix.
     */
    public enum SkierAnimation {
        skiingStart,
        skiingStartIdle,
        skiing,
        skiingToShooting,
        shooting,
        skiingToShootingProne,
        shootingProne,
        winning,
        happy,
        neutral,
        losing,
        neutralface;
    }

    private SkierAnimation currentAnimation;
    private int trackIndex;
    private float trackTime;
    private final AnimationController state;

    /**
     * onLoop fires only for clips started with this listener; at such a loop it plays the queued
     * clip and clears the queue. onEnd does nothing, so a queued clip keeps waiting if the current
     * clip ends without looping.
     */
    private final AnimationController.AnimationListener stateListener = new AnimationController.AnimationListener() {
        @Override
        public void onEnd(AnimationController.AnimationDesc entry) {}

        @Override
        public void onLoop(AnimationController.AnimationDesc entry) {
            if (currentAnimation != null) {
                // setAnimation receives offset 0 and duration -1, then trackIndex in the
                // loop-count slot and trackTime in the speed slot.
                state.setAnimation("skeleton|" + currentAnimation, 0, -1, trackIndex, trackTime, stateListener);
                // update(0) applies the new clip's first pose right away without advancing time.
                state.update(0);
                currentAnimation = null;
                trackTime = 1;
                trackIndex = -1;
            }
        }
    };

    public SkeletonActor(Model skeletonData, Texture image) {
        super(skeletonData);
        // Needs at least one material; the first one gets both the texture and the blending.
        this.materials.get(0).set(TextureAttribute.createDiffuse(image));
        this.materials.get(0).set(blend);

        state = new AnimationController(this);
    }

    public void setPosition(float x, float y, float z) {
        // Only the translation is replaced; any rotation already in the transform is kept.
        transform.setTranslation(x, y, z);
    }

    public void queueAnimation(SkierAnimation id, float speed, int trackIndex) {
        this.currentAnimation = id;
        this.trackTime = speed;
        this.trackIndex = trackIndex;
    }

    public void reset() {
        // Resets the pose to no rotation at the origin.
        transform.idt();
    }

    public void setRotation(float x, float y, float z, float degrees) {
        // Each call multiplies onto the current transform, so rotations add up; call reset first
        // for an absolute orientation.
        transform.rotate(x, y, z, degrees);
    }

    public void updateAnimation(float delta) {
        state.update(delta);
    }

    public void playAnimation(SkierAnimation id, float delta, float speed, int trackIndex) {
        // Replaces the current clip at once and advances it by delta; as in the queued case,
        // trackIndex is the loop count and speed the playback speed.
        state.setAnimation("skeleton|" + id, 0, -1, trackIndex, speed, stateListener);
        state.update(delta);
    }

    public void setAlpha(float alpha) {
        blend.opacity = alpha;
    }
}
