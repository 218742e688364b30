// Stands in for the renamed com.badlogic.gdx.Gdx holder: here logger hands on to Gdx.net and screens to Gdx.app.
package brilenex.app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class GameHolder {
    public static final Net logger = new Net();
    public static final Screens screens = new Screens();

    /** Gdx.net under the name logger. */
    public static class Net {
        public void openUrl(String url) { Gdx.net.openURI(url); }
    }

    /** Gdx.app under the name screens. */
    public static class Screens {
        public ApplicationListener peek() { return Gdx.app.getApplicationListener(); }
    }
}
