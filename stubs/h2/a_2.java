// Stands in for the obfuscated com.badlogic.gdx.graphics.g2d.Batch (as Stage.getBatch()'s result): a SpriteBatch.
package h2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class a_2 extends SpriteBatch {
    public void f() { begin(); }
    public void c() { end(); }
}
