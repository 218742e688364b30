package brilenex.desktop;

import billing.ads.DesktopAdsService;
import brilenex.core.BiathlonGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Runs the game in a 592x1280 portrait window, the stage's own size, with the desktop services. */
public class DesktopLauncher {
   public static void main(String[] args) {
      Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
      config.setTitle("Biathlon Manager");
      config.setWindowedMode(592, 1280);
      new Lwjgl3Application(new BiathlonGame(new DesktopAdsService()), config);
   }
}
