/*
 * Desktop entry point: an LWJGL3 window titled for the game, limited to 60 frames per second while
 * in the foreground, running BiathlonGame with the desktop ads service.
 */
package brilenex.desktop;

import billing.ads.DesktopAdsService;
import brilenex.core.BiathlonGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Runs the game in a 720x1280 portrait window (a phone's 9:16; the stage is at least 592 wide and extends to it), with the desktop services. */
public class DesktopLauncher {
   public static void main(String[] args) {
      Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
      config.setTitle("Biathlon Manager");
      config.setWindowedMode(720, 1280);
      config.setForegroundFPS(60);
      new Lwjgl3Application(new BiathlonGame(new DesktopAdsService()), config);
   }
}
