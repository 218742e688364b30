// Stands in for com.badlogic.gdx.Game under a renamed name: push hands on to setScreen.
package brilenex.app;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public interface ScreenStack {
    default void push(Screen screen) { ((Game) this).setScreen(screen); }
}
