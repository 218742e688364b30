package f3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import testsupport.GlApp;

/** A real click on the stage reaches each callback form the game's listeners override. */
public class ClickRoutingTest {
    @Test
    public void aClickReachesEveryCallbackForm() throws Exception {
        GlApp.run(() -> {
            c3.h_2 stage = new c3.h_2(new j3.a_2(592, 1280, 0, 1280, new g2.j_2(592, 1280)));
            stage.getViewport().update(296, 640, true);
            List<Object> reached = new ArrayList<>();
            c3.e_2[] targets = new c3.e_2[4];
            for (int i = 0; i < targets.length; i++) {
                targets[i] = new c3.e_2();
                targets[i].t0(100, 100);
                targets[i].o0(i * 120, 0);
                stage.V(targets[i]);
            }
            targets[0].m(new d_2() {
                @Override public void l(c3.f_2 event, float x, float y) { reached.add(event.c()); }
            });
            targets[1].m(new ClickListener() {
                @Override public void l(InputEvent event, float x, float y) { reached.add(event.getListenerActor()); }
            });
            targets[2].m(new ClickListener() {
                @Override public void clicked(InputEvent event, float x, float y) { reached.add(event.getListenerActor()); }
            });
            targets[3].m(new brilenex.scene.utils.ClickListener() {
                @Override public void clicked(brilenex.actors.ClickEvent event, float x, float y) { reached.add(event.c()); }
            });
            for (c3.e_2 target : targets) {
                Vector2 screen = stage.stageToScreenCoordinates(new Vector2(target.L() + 50, target.N() + 50));
                stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
                stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
            }
            assertEquals(targets.length, reached.size());
            for (int i = 0; i < targets.length; i++) assertSame(targets[i], reached.get(i));
            stage.h();
        });
    }
}
