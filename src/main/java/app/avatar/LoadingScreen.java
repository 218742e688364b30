/*
 * Shows a splash screen with a logo, a framed progress bar, a random tip and a credit line, while
 * queuing the game's remaining assets for background loading. Each stage update moves the bar to
 * the asset manager's progress. Once every queued asset has loaded, it finishes game and profile
 * setup, disposes itself and hands control to either a season view or the world screen.
 */
package app.avatar;

import app.catalog.PlayerState;
import app.catalog.SkiingConstants;
import billing.ads.AdsService;
import brilenex.core.GameAssets;
import c3.Actor;
import c3.Group;
import e3.Image;
import e3.Label;
import f3.NinePatchDrawable;
import g2.Color;
import h2.BitmapFont;
import java.util.Random;
import com.badlogic.gdx.Game;
import y1.Gdx;

/**
 * Screen built once in the constructor and then driven only by repeated updateStage calls until
 * loading ends.
 */
public class LoadingScreen
extends BaseScreen {
    /**
     * Last progress value applied to the bar; it starts at 0, so the bar is only recomputed when
     * the reported progress changes.
     */
    private float progress;
    private final Image progressBar;

    public LoadingScreen(PlayerState playerState, GameAssets gameAssets, AdsService adsService) {
        super(playerState, gameAssets, adsService);
        clearColor.set(new Color(373575935));
        Actor icon = new Image(gameAssets.getRegion("loading", "logo"));
        Actor icon2 = new Image(new NinePatchDrawable(gameAssets.getNinePatch("loading", "box")));
        Actor icon3 = new Image(new NinePatchDrawable(gameAssets.getNinePatch("loading", "box")));
        // Innermost of three stacked box images, kept as a field because updateStage resizes it as
        // loading advances.
        this.progressBar = new Image(new NinePatchDrawable(gameAssets.getNinePatch("loading", "box")));
        BitmapFont bitmapFont = gameAssets.loadFont("font-medium-22");
        BitmapFont bitmapFont2 = gameAssets.loadFont("font-black-26");
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, Color.e);
        Label.LabelStyle labelStyle2 = new Label.LabelStyle(bitmapFont2, Color.e);
        icon2.x0(this.stage.q0() - 140.0f);
        icon2.j0(70.0f);
        icon2.h0(Color.i);
        icon3.x0(this.stage.q0() - 160.0f);
        icon3.j0(50.0f);
        icon3.o0(10.0f, 10.0f);
        this.progressBar.x0(40.0f);
        this.progressBar.j0(40.0f);
        this.progressBar.o0(15.0f, 15.0f);
        this.progressBar.h0(new Color(560429311));
        Group actorGroup = new Group();
        actorGroup.x0(this.stage.q0() - 140.0f);
        actorGroup.F0(icon2);
        actorGroup.F0(icon3);
        actorGroup.F0(this.progressBar);
        icon.o0((this.stage.q0() - icon.K()) / 2.0f, this.stage.m0() - icon.A() - 380.0f);
        this.stage.V(icon);
        actorGroup.o0((this.stage.q0() - actorGroup.K()) / 2.0f, icon.N() - icon.A());
        this.stage.V(actorGroup);
        // nextInt(12) yields 0 to 11, so the tip key runs from "tip1" to "tip12"; a 7 draws
        // "tip8".
        int n = new Random().nextInt(12) + 1;
        Label label = new Label(this.strings.get("tip" + n), labelStyle2);
        label.x0(this.stage.q0());
        label.L0(1);
        label.z0(140.0f);
        this.stage.V(label);
        // Heading for the tip; its offset is the tip label's height plus 160, so a taller tip
        // pushes the heading up with it.
        Label label2 = new Label(this.strings.get("tip").toUpperCase(), labelStyle2);
        label2.x0(this.stage.q0());
        label2.L0(1);
        label2.z0(label.A() + 160.0f);
        this.stage.V(label2);
        Label label3 = new Label("A collaboration of Pinecrest Works & Lumen Labs\nBrilenex Manager copyright 2024", labelStyle);
        label3.x0(this.stage.q0());
        label3.L0(1);
        label3.z0(20.0f);
        this.stage.V(label3);
        // queue the remaining assets for background loading
        gameAssets.queueAtlas("mainGui");
        gameAssets.queueTexture("sea");
        gameAssets.queueAtlas("worldmap");
        gameAssets.queueFont("lato-medium-20");
        gameAssets.queueFont("font-semibold-29");
        gameAssets.queueFont("font-black-30");
        gameAssets.queueFont("font-black-36");
        gameAssets.queueFont("font-black-100");
        gameAssets.queueTexture("numbers");
        gameAssets.queueModel("biathleet");
        gameAssets.queueModel("head");
        gameAssets.queueTexture("terrain");
        gameAssets.queueModel("terrain");
        gameAssets.queueModel("start");
        gameAssets.queueModel("markers");
        gameAssets.queueModel("range");
        gameAssets.queueModel("tree");
        gameAssets.queueModel("cup");
        gameAssets.queueParticles("rain");
        gameAssets.queueParticles("snow");
    }

    @Override
    public void updateStage() {
        super.updateStage();
        // Skips the resize on frames where loading has not advanced.
        if (this.assets.getProgress() != this.progress) {
            this.progress = this.assets.getProgress();
            // scale the bar with the loading progress
            this.progressBar.x0((this.stage.q0() - 200.0f) * this.progress + 40.0f);
        }
        // Setup runs in this order only after every queued asset is loaded, because the number
        // image, game data and profile rely on those assets.
        if (this.assets.isLoaded()) {
            this.assets.checkShadowSupport();
            this.assets.buildNumberImage(0, this.game.getColors(), this.game.getNumber());
            this.game.load();
            this.game.upgradeStoredVersion();
            this.profile.init();
            Gdx.app.a("DEBUG", "LOADING DONE!");
            // Disposing before switching frees the loading atlas, so this screen must not be drawn
            // again afterwards.
            this.dispose();
            ((Game) Gdx.app.m()).setScreen(SkiingConstants.UnlockSource.valueOf(this.game.getActiveRace()) != SkiingConstants.UnlockSource.NONE ? new SeasonView(this.game, this.assets, this.profile) : new WorldScreen(this.game, this.assets, this.profile));
        }
    }

    @Override
    public void dispose() {
        // Only the "loading" atlas is released here; the assets queued in the constructor stay
        // loaded for the following screens.
        this.assets.unloadAtlas("loading");
        super.dispose();
    }
}
