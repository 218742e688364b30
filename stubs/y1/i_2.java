// Stands in for the obfuscated com.badlogic.gdx.Gdx: static members that hand on to the live Gdx fields.
package y1;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class i_2 {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final g2.f_2 g = new g2.f_2();

    /** The obfuscated Application members, each handed on to Gdx.app. */
    public static class App {
        public void a(String tag, String message) { Gdx.app.log(tag, message); }
        public void log(String tag, String message) { Gdx.app.log(tag, message); }
        public void c(String tag, String message) { Gdx.app.error(tag, message); }
        public void error(String tag, String message) { Gdx.app.error(tag, message); }
        public ApplicationListener m() { return Gdx.app.getApplicationListener(); }
        public ApplicationListener getApplicationListener() { return Gdx.app.getApplicationListener(); }
        public platform.Preferences o(String name) { return new platform.Preferences(Gdx.app.getPreferences(name)); }
        public void s(int logLevel) { Gdx.app.setLogLevel(logLevel); }
    }

    /** The obfuscated Graphics members, handed on to Gdx.graphics. */
    public static class Graphics {
        public int getWidth() { return Gdx.graphics.getWidth(); }
        public int getHeight() { return Gdx.graphics.getHeight(); }
    }

    /** The obfuscated Input members, handed on to Gdx.input. */
    public static class Input {
        public void d(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
    }
}
