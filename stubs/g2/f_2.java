// Stands in for the obfuscated com.badlogic.gdx.graphics.GL20 (the type of Gdx.gl): its members hand on to Gdx.gl.
package g2;

import com.badlogic.gdx.Gdx;

public class f_2 {
    public void c(float red, float green, float blue, float alpha) { Gdx.gl.glClearColor(red, green, blue, alpha); }
    public void l0(int x, int y, int width, int height) { Gdx.gl.glViewport(x, y, width, height); }
    public void M(int mask) { Gdx.gl.glClear(mask); }
}
