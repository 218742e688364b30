// Stands in for the obfuscated com.badlogic.gdx.Screen: libGDX's callbacks are routed to the obfuscated ones.
package y1;

import com.badlogic.gdx.Screen;

public interface q_2 extends Screen {
    void a();
    void b();
    void c();
    void d(int width, int height);
    void e(float delta);
    void f();
    void h();

    @Override default void resume() { a(); }
    @Override default void pause() { b(); }
    @Override default void show() { c(); }
    @Override default void resize(int width, int height) { d(width, height); }
    @Override default void render(float delta) { e(delta); }
    @Override default void hide() { f(); }
    @Override default void dispose() { h(); }
}
