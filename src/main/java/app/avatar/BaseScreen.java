/*
 * Shared base for the app's screens. The constructor loads the "language" bundle and builds the
 * stage on an ExtendViewport that is at least 592 by 1280 world units, with height capped at 1280
 * and width unbounded. It also exposes the game, assets and ads objects under several field names.
 * Each render call measures the frame time itself, clears the screen, then calls updateStage and
 * drawStage in that order, and subclasses override those two hooks to add their own work. Once
 * dispose has run, render stops at the disposed flag.
 */
package app.avatar;

import app.catalog.PlayerState;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import c3.h_2;
import g2.b_2;
import g2.f_2;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import y1.i_2;
import com.badlogic.gdx.Screen;

public abstract class BaseScreen implements Screen {
   /**
    * Seconds since the previous frame, clamped to 0.25. Render sets it before updateStage, and
    * subclasses read it for their own animation.
    */
   protected float delta;
   protected final b_2 clearColor = new b_2(0.0F, 0.0F, 0.0F, 1.0F);
   protected final PlayerState game;
   protected final GameAssets assets;
   protected final h_2 stage;
   protected final boolean wideScreen;
   protected final g3.n_2 strings;
   protected final AdsService profile;
   // The names the subclasses read these fields by.
   protected final PlayerState player;
   protected final g3.n_2 bundle, Strings;
   protected final AdsService ads;
   protected final h_2 Layouts;
   private boolean disposed = false;
   private double lastFrameTime;
   /**
    * Time not yet used up by whole 60 Hz steps. Render subtracts whole steps and carries the
    * remainder into the next frame, e.g. 0.04 s leaves about 0.0067 s after two steps.
    */
   private double accumulator;

   public BaseScreen(PlayerState game, GameAssets assets, AdsService profile) {
      this.game = game;
      this.assets = assets;
      this.profile = profile;
      // The bundle is loaded once per screen, so strings, bundle and Strings all refer to the same
      // object.
      this.strings = assets.loadBundle("language");
      OrthographicCamera camera = new OrthographicCamera(592.0F, 1280.0F);
      ExtendViewport viewport = new ExtendViewport(592.0F, 1280.0F, 0.0F, 1280.0F, camera);
      this.stage = new h_2(viewport);
      // True when q0() over m0() of the stage is at least 1.3, e.g. 832 over 640 gives exactly
      // 1.3. It is fixed at construction, and resize does not recompute it.
      this.wideScreen = this.stage.q0() / this.stage.m0() >= 1.3F;
      i_2.d.d(this.stage);
      this.player = game;
      this.bundle = this.Strings = this.strings;
      this.ads = profile;
      this.Layouts = this.stage;
   }

   @Override
   public void resume() {
      i_2.a.a("DEBUG", "resume game");
   }

   @Override
   public void pause() {
      i_2.a.a("DEBUG", "pause game");
   }

   @Override
   public void show() {
   }

   @Override
   public void resize(int width, int height) {
      i_2.a.a("DEBUG", "resize game");
   }

   @Override
   public void render(float frameDelta) {
      double frameTime = TimeUtils.millis() / 1000.0;
      // Render ignores frameDelta and uses the gap between TimeUtils.millis readings instead,
      // capped at 0.25 s. A stall, or the first frame with lastFrameTime still 0, never yields a
      // step above a quarter second, while 0.016 s between frames stays 0.016.
      double dt = Math.min(frameTime - this.lastFrameTime, 0.25);

      this.delta = (float) dt;
      this.lastFrameTime = frameTime;

      // consume the elapsed time in fixed 60 Hz steps
      for (this.accumulator += dt; this.accumulator >= 0.01666666753590107; this.accumulator -= 0.01666666753590107) {
      }

      // After dispose() the stage has been released, so frames stop clearing, updating and drawing.
      if (!this.disposed) {
         f_2 gl = i_2.g;
         b_2 color = this.clearColor;
         gl.c(color.r, color.g, color.b, color.a);
         // The full-screen GL viewport is set before clearing each frame. SkillScreen narrows it
         // in drawStage, and this call puts it back at the next frame.
         i_2.g.l0(0, 0, i_2.b.getWidth(), i_2.b.getHeight());
         i_2.g.M(16640);
         this.updateStage();
         // An update that disposed the screen, as LoadingScreen does when it hands over, draws
         // nothing more.
         if (!this.disposed) {
            this.drawStage();
         }
      }
   }

   @Override
   public void hide() {
      i_2.a.a("DEBUG", "hide game");
   }

   /**
    * Hook run each frame before drawStage with the clamped delta. Overrides call super so the
    * stage still receives the delta.
    */
   public void updateStage() {
      this.stage.T(this.delta);
   }

   @Override
   public void dispose() {
      // The flag is set before the stage is released, so later render calls skip drawing.
      this.disposed = true;
      this.stage.h();
   }

   /**
    * Each call builds a new element from the "box" nine patch in "mainGui" and passes the colour
    * to it through q().r before returning it.
    */
   protected f3.i_2 createBox(b_2 color) {
      f3.i_2 bottom = new f3.i_2(this.assets.getNinePatch("mainGui", "box"));
      bottom.q().r(color);
      return bottom;
   }

   public void drawStage() {
      this.stage.d0();
   }

   public h_2 getStage() {
      return this.stage;
   }
}
