/*
 * Builds one shared GameAssets when the game starts and gives it, with the ads service, to the
 * first loading screen. Every frame advances asset loading before the active screen renders, and
 * on exit the screens are let go before the assets.
 */
package brilenex.core;

import app.avatar.LoadingScreen2;
import billing.ads.AdsService;
import com.badlogic.gdx.Game;

/**
 * The game: makes the assets, opens the first loading screen, keeps queued assets loading on every
 * frame and releases the assets on exit. Screens switch through Gdx.app's listener, this game.
 */
public class BiathlonGame extends Game {
   private final AdsService ads;
   private GameAssets assets;

   public BiathlonGame(AdsService ads) {
      this.ads = ads;
   }

   @Override
   public void create() {
      this.assets = new GameAssets();
      this.setScreen(new LoadingScreen2(this.assets, this.ads));
   }

   @Override
   public void render() {
      // Loads a step of whatever is queued; the loading screens only ask whether all is loaded.
      this.assets.isLoaded();
      super.render();
   }

   @Override
   public void dispose() {
      super.dispose();
      // Runs after super.dispose, which hides the current screen, so the screen stops drawing
      // before the assets it drew with are released.
      this.assets.dispose();
   }
}
