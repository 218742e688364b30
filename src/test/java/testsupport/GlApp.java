/*
 * Starts the application once per JVM on its own daemon thread, because the Lwjgl3Application
 * constructor runs the render loop and returns only on exit. The empty game's create() releases
 * the latch that game() waits on. run posts each body with postRunnable so it executes on the GL
 * thread between frames. It blocks its caller until the body has run, then carries back the result
 * or what the body threw.
 */
package testsupport;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The one libGDX desktop application of a test JVM (surefire forks one JVM per test class): a real
 * Lwjgl3 window (under Xvfb on a machine without a display) whose listener is an empty game, in the
 * phone shape the layouts are made for (the desktop launcher's 720 x 1280: a stage 720 wide). Test
 * bodies run on its GL thread through {@link #run}; what they throw is rethrown to the test.
 */
public final class GlApp {
    /**
     * Set only after create() has run, so a non-null game means Gdx.app and GL are ready.
     */
    private static Game game;

    private GlApp() { }

    /** The running game, started on first use; screens under test are shown with its setScreen. */
    public static synchronized Game game() throws InterruptedException {
        if (game == null) {
            CountDownLatch created = new CountDownLatch(1);
            Game listener = new Game() {
                @Override public void create() { created.countDown(); }
            };
            Thread thread = new Thread(() -> {
                Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
                config.setWindowedMode(360, 640);
                config.disableAudio(true);
                new Lwjgl3Application(listener, config);
            }, "gl-application");
            thread.setDaemon(true);
            thread.start();
            if (!created.await(60, TimeUnit.SECONDS)) throw new IllegalStateException("the GL application did not start");
            game = listener;
        }
        return game;
    }

    /** Runs body on the GL thread and returns its result. */
    public static <T> T run(Callable<T> body) throws Exception {
        game();
        // One-element arrays let the lambda hand values back. The countDown before await returns
        // makes the GL thread's writes visible here.
        Object[] result = new Object[1];
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = body.call();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done.countDown();
            }
        });
        // Calling run on the GL thread itself would wait here until the timeout, because the
        // posted body can start only after the current one returns.
        if (!done.await(120, TimeUnit.SECONDS)) throw new IllegalStateException("the GL thread did not run the test body");
        if (failure[0] instanceof Exception) throw (Exception) failure[0];
        // Assertion failures come back as the same AssertionError, so JUnit reports them as
        // failures.
        if (failure[0] instanceof Error) throw (Error) failure[0];
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** Runs body on the GL thread. */
    public static void run(Body body) throws Exception {
        run(() -> { body.run(); return null; });
    }

    /** A test body that may throw. */
    public interface Body {
        void run() throws Exception;
    }
}
