/*
 * Extends libGDX RenderableProvider with a render method given the AssetManager and an e_2
 * argument.
 */
package brilenex.render;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.g3d.RenderableProvider;

import o2.e_2;

public interface Renderable<T> extends RenderableProvider {
	void render(AssetManager assetManager, e_2 context);
}
