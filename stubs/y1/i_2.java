// Stands in for the obfuscated com.badlogic.gdx.Gdx: static members that hand on to the live Gdx fields.
package y1;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class i_2 {
    public static final App a = new App();

    /** The obfuscated Application members, each handed on to Gdx.app. */
    public static class App {
        public void a(String tag, String message) { Gdx.app.log(tag, message); }
        public void log(String tag, String message) { Gdx.app.log(tag, message); }
        public void c(String tag, String message) { Gdx.app.error(tag, message); }
        public void error(String tag, String message) { Gdx.app.error(tag, message); }
        public ApplicationListener m() { return Gdx.app.getApplicationListener(); }
        public ApplicationListener getApplicationListener() { return Gdx.app.getApplicationListener(); }
    }
}
