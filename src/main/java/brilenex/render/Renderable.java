package brilenex.render;

import com.badlogic.gdx.assets.AssetManager;

import i2.i_2;

import o2.e_2;

/**
 * Draws itself using assets already loaded into the given manager.
 */
public interface Renderable<T> extends i_2 {
	void render(AssetManager assetManager, e_2 context);
}
