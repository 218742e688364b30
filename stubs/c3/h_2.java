// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.Stage.
package c3;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class h_2 extends Stage {
    /** The stage draws with a batch adapter, so j0() hands back the obfuscated Batch. */
    public h_2(Viewport viewport) { super(viewport, new h2.a_2()); }

    public void T(float delta) { act(delta); }
    public void V(b_2 actor) { addActor((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    public void d0() { draw(); }
    /** The batch was handed in, so the stage does not release it by itself. */
    public void h() { dispose(); getBatch().dispose(); }
    public h2.a_2 j0() { return (h2.a_2) getBatch(); }
    public Camera k0() { return getCamera(); }
    public float m0() { return getHeight(); }
    public Viewport p0() { return getViewport(); }
    public float q0() { return getWidth(); }
    public boolean u0(b_2 actor) { return setKeyboardFocus((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
}
