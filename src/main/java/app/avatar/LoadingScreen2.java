/*
 * Screen that creates the player state from a stored value and the ads service's language. It then
 * queues the loading atlas, two fonts and the locale on the assets object. On each frame, once the
 * assets report loaded, it hands over to LoadingScreen with the same state, assets and ads
 * service.
 */
package app.avatar;

import g2.Color;

import billing.ads.AdsService;

import app.catalog.PlayerState;

import brilenex.core.GameAssets;

import com.badlogic.gdx.Game;
import y1.Gdx;
import com.badlogic.gdx.Screen;

public class LoadingScreen2 implements Screen {
    final GameAssets gui;
    final AdsService game;
    final PlayerState gameState;

    final Color clearColor = new Color(0, 0, 0, 1);

    public LoadingScreen2(GameAssets assets, AdsService game) {
        super();

        this.clearColor.c(new Color(0x164450FF));

        this.gui = assets;
        this.game = game;

        Gdx.a.s(1);
        Gdx.a.a("DEBUG", "Running game in DEBUG MODE!");

        // The state is created before setLocale below, because that call reads the state's locale.
        this.gameState = new PlayerState(Gdx.a.o("brilenex2022.game-state"), game.getLanguage2());
        assets.queueAtlas("loading");
        assets.queueFont("font-medium-22");
        assets.queueFont("font-black-26");
        assets.setLocale("language", this.gameState.getLocale());
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int w, int h) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void render(float dt) {
        Gdx.g.c(
                clearColor.r,
                clearColor.g,
                clearColor.b,
                clearColor.a);
        // clear colour and depth buffers
        Gdx.g.M(16640);

        // This is checked every frame, so the switch happens on the first render after loading
        // completes; dispose() here has an empty body.
        if (gui.isLoaded()) {
            dispose();

            Gdx.a.a("DEBUG", "PRE LOADING DONE!");

            ((Game) Gdx.a.m()).setScreen(
                    new LoadingScreen(this.gameState, gui, game));
        }
    }
}
