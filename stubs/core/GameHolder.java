// Stands in for the renamed com.badlogic.gdx.Gdx holder: its logger hands on to Gdx.app.
package core;

import com.badlogic.gdx.Gdx;

public class GameHolder {
    public static final Logger logger = new Logger();

    /** The application's log, under the names the callers use. */
    public static class Logger {
        public static void log(String tag, String message) { Gdx.app.log(tag, message); }
        /** Application has no warning level: "WARN" and "ERROR" both go to its error log. */
        public static void print(String tag, String message) { Gdx.app.error(tag, message); }
        public static int getLevel() { return Gdx.app.getLogLevel(); }
    }
}
