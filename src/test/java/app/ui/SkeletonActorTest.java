/*
 * Runs SkeletonActor on a one-bone box model inside a GL context and checks playback through the
 * bone's local translation. Each animation has keyframes at 0 and 1 second, so the bone sits at
 * the end vector times t. After playing neutral, the test queues happy and steps time. Happy must
 * not start until neutral runs past its end.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.model.Animation;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodeAnimation;
import com.badlogic.gdx.graphics.g3d.model.NodeKeyframe;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import testsupport.GlApp;

public class SkeletonActorTest {
    /** A box on one bone, with animations that move the bone 10 units along x (neutral) or y (happy) in one second. */
    private static Model skierModel() {
        ModelBuilder builder = new ModelBuilder();
        builder.begin();
        // The animations and the test's getNode call both find the bone by this id.
        builder.node().id = "bone";
        builder.part("box", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates, new Material()).box(1, 1, 1);
        Model model = builder.end();
        // These ids are what the actor resolves for SkierAnimation.neutral and happy in the test
        // below.
        model.animations.add(animation(model.getNode("bone"), "skeleton|neutral", new Vector3(10, 0, 0)));
        model.animations.add(animation(model.getNode("bone"), "skeleton|happy", new Vector3(0, 10, 0)));
        return model;
    }

    private static Animation animation(Node bone, String id, Vector3 end) {
        NodeAnimation move = new NodeAnimation();
        move.node = bone;
        move.translation = new Array<>();
        // Keyframes at 0 s and 1 s, so halfway through the bone is at half of end.
        move.translation.add(new NodeKeyframe<>(0, new Vector3()));
        move.translation.add(new NodeKeyframe<>(1, end));
        Animation animation = new Animation();
        animation.id = id;
        animation.duration = 1;
        animation.nodeAnimations.add(move);
        return animation;
    }

    @Test
    public void playsAnAnimationAndStartsTheQueuedOneWhenTheRunningOneLoops() throws Exception {
        GlApp.run(() -> {
            // The number texture is made the way the screens make theirs, through a Pixmap and a Texture.
            Pixmap pixmap = new Pixmap(2, 40, Pixmap.Format.RGB888);
            pixmap.setColor(new g2.b_2(0x2BA25DFF));
            pixmap.fill();
            Texture number = new Texture(pixmap);
            // The Texture has already taken the pixel data, so the Pixmap can be released.
            pixmap.dispose();

            SkeletonActor skier = new SkeletonActor(skierModel(), number);
            Node node = skier.getNode("bone");
            Vector3 bone = new Vector3();

            skier.playAnimation(SkeletonActor.SkierAnimation.neutral, 0.5f, 1, -1);
            node.localTransform.getTranslation(bone);
            // Right after playAnimation the bone is at 5 = 10 × 0.5, halfway through neutral.
            assertEquals(5, bone.x, 0.01f);

            skier.queueAnimation(SkeletonActor.SkierAnimation.happy, 1, -1);
            // A further 0.25 s brings neutral to 0.75 s, so x = 7.5.
            skier.updateAnimation(0.25f);
            node.localTransform.getTranslation(bone);
            assertEquals("queued, not started", 7.5f, bone.x, 0.01f);

            skier.updateAnimation(0.5f);
            skier.updateAnimation(0.5f);
            node.localTransform.getTranslation(bone);
            // Neutral has now run past its one-second end and happy has taken over. x is back to
            // 0, and y = 5 puts happy at its halfway point.
            assertEquals(0, bone.x, 0.01f);
            assertEquals(5, bone.y, 0.01f);
        });
    }
}
