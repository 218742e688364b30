// Stands in for the obfuscated com.badlogic.gdx.Game.
package y1;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public abstract class h_2 extends Game implements brilenex.app.ScreenStack {
    public void g(Screen screen) { setScreen(screen); }
}
