/*
 * Base for catalog tests that need libGDX running: one headless application per test class, with
 * its logger replaced so that error lines are collected in errors while other output is dropped.
 * Each test gets a Preferences store under a random name, which is cleared, flushed and has its
 * file deleted afterwards. startPlayer builds PlayerState the way the game does, so tests can
 * restart a player on the same stored values.
 */
package app.catalog;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * A headless libGDX application for the test class, and real libGDX Preferences of a name of the
 * test's own, cleared and deleted after each test so no run depends on another.
 */
public abstract class HeadlessTest {

    /**
     * Created once per test class and exited after the class's last test.
     */
    private static HeadlessApplication app;
    /**
     * Static and shared by all tests of a class; filled with "tag: message" for each logged error
     * and emptied before each test.
     */
    protected static final List<String> errors = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so every test gets a new store name.
     */
    private final String preferencesName = "brilenex-test-" + UUID.randomUUID();
    protected Preferences preferences;

    @BeforeClass
    public static void startGdx() {
        // An empty listener is enough: the application only has to exist for Gdx.app and
        // Gdx.files.
        app = new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
        Gdx.app.setApplicationLogger(new ApplicationLogger() {
            public void log(String tag, String message) { }
            public void log(String tag, String message, Throwable exception) { }
            public void error(String tag, String message) { errors.add(tag + ": " + message); }
            // The throwable is dropped; only tag and message are recorded.
            public void error(String tag, String message, Throwable exception) { error(tag, message); }
            public void debug(String tag, String message) { }
            public void debug(String tag, String message, Throwable exception) { }
        });
    }

    @AfterClass
    public static void stopGdx() {
        app.exit();
    }

    @Before
    public void openPreferences() {
        errors.clear();
        preferences = Gdx.app.getPreferences(preferencesName);
    }

    @After
    public void clearPreferences() {
        preferences.clear();
        preferences.flush();
        // Deletes the stored file too, so no empty store is left behind after the run.
        Gdx.files.external(".prefs/" + preferencesName).delete();
    }

    /** The player's state as the game starts it: built on the stored preferences, then loaded and upgraded. */
    protected PlayerState startPlayer(String language) {
        // Built on this test's store, so a second call in the same test reads back what the first
        // one saved.
        PlayerState player = new PlayerState(new platform.Preferences(preferences), language);
        player.load();
        // Runs after load, so the upgrade sees the stored version and values.
        player.upgradeStoredVersion();
        return player;
    }
}
