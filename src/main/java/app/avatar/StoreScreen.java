/*
 * Builds a shop screen. On it the player buys premium packs and fame packs with real money,
 * collects a daily reward, and trades fame for money or for bronze, silver and gold experience.
 * The constructor fills one scrolling table with cards made by createPackCard, using the player's
 * level and flags. Real-money cards call ads.consumeProduct, while exchange cards fill the shared
 * cartDialog through openExchangeDialog. The public methods completePurchase, refreshPrices,
 * showStoreError and showRestoreResult take billing outcomes, and the restorePending and
 * restoreSucceeded flags carry restore state between them. The head actor from
 * assets.getHeadBiathlete() is animated in updateStage and drawn with its own camera after the
 * stage in drawStage.
 */
package app.avatar;

import app.catalog.Card;
import app.catalog.DailyRewardData;
import app.catalog.PlayerState;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.SkiingConstants;
import app.ui.MainMenu;
import app.ui.MedalRow;
import app.ui.RaceDialog;
import app.ui.RoundResultPanel;
import app.ui.ScoreboardPanel;
import app.ui.SkeletonActor;

import brilenex.core.GameAssets;

import billing.ads.AdsService;

import c3.Actor;
import c3.Group;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import e3.Button;
import e3.Image;
import e3.Label;
import e3.ScrollPane;
import e3.Table;
import e3.TextButton;

import f3.ClickListener;
import f3.NinePatchDrawable;

import g2.Color;
import g2.PerspectiveCamera;

import g3.Array;

import h2.BitmapFont;

import i2.ModelBatch;

import java.util.Iterator;

import com.badlogic.gdx.math.Vector3;

import y1.Gdx;

public class StoreScreen extends BaseScreen{

    /**
     * The environment and model batch come from the assets and are used in drawStage to render
     * animatedActors; dispose also calls h() on the batch.
     */
    private final Environment environment;
    private final ModelBatch modelBatch;
    private final TextButton restoreButton;
    /**
     * Head actor passed to cartDialog, fameDialog and storeDialog through setCallback, and the
     * only entry added to animatedActors.
     */
    private final SkeletonActor neutralFaceCard;
    /**
     * Computed once in the constructor from a projected point and the screen height, then passed
     * to Gdx.g.l0 on every drawStage together with the full Gdx.b width and height.
     */
    private final int bannerY;
    private final ScoreboardPanel shopHud;
    private final PerspectiveCamera camera;
    private final ScrollPane scrollPane;
    /**
     * restorePending is set by the restore button's click and read by showStoreError to choose
     * restore or purchase error text. restoreSucceeded is cleared on that same click, set by
     * completePurchase when a premium pack is granted with fromRestore, and read by
     * showRestoreResult.
     */
    private boolean restorePending;
    private boolean restoreSucceeded;
    /**
     * Each fame pack has a Group holding its price tag and label, plus the Button card that
     * contains it. The group starts at scale zero and is scaled up by refreshPrices only once a
     * price string is known.
     */
    private final Group fame125Button = new Group();
    private final Button fame125Card;
    private final Group fame450Button = new Group();
    private final Button fame450Card;
    private final Group fame1300Button = new Group();
    private final Button fame1300Card;
    private final Group fame3700Button = new Group();
    private final Button fame3700Card;
    /**
     * Not final because these cards are built only when their offer conditions hold in the
     * constructor. Otherwise they stay null, which completePurchase and the daily reward OK
     * listener check before touching them.
     */
    private Button premiumPack1Card;
    private Button premiumPack2Card;
    private Button premiumPack3Card;
    private Button dailyRewardCard;
    /**
     * infoStyle uses the 22 font, while buyStyle and titleStyle share the 26 font with different
     * colors; createPackCard, the dialogs and the restore button all draw from these three.
     */
    private final Label.LabelStyle infoStyle;
    private final Label.LabelStyle buyStyle;
    private final Label.LabelStyle titleStyle;
    private final Group premiumPack1Button = new Group();
    private final Group premiumPack2Button = new Group();
    private final Group premiumPack3Button = new Group();
    /**
     * The one table every card goes into, kept as a field so bought pack cards and the collected
     * daily card can be taken out of it later.
     */
    private final Table shopTable;
    private final int bannerX;
    /**
     * panelWidth is the smaller of 800 and stage.q0(), and halfPanelWidth is half of it. Premium
     * and daily cards use the full value, fame and exchange cards the half: with q0() at 1080 that
     * is 800 and 400, with q0() at 600 it is 600 and 300.
     */
    private final float panelWidth;
    private final float halfPanelWidth;
    private final ClickListener backListener;
    /**
     * cartDialog is shared by the fame exchanges and the purchase notices, fameDialog shows the
     * not-enough-fame message, and storeDialog shows errors and restore results. The last two are
     * assigned by buildFameDialog and buildStoreDialog at the end of the constructor, so they are
     * not final.
     */
    private final RaceDialog cartDialog;
    private RaceDialog fameDialog;
    private RaceDialog storeDialog;

    /**
     * Advanced every frame by updateStage and handed to the model batch in drawStage.
     */
    private final Array<SkeletonActor> animatedActors = new Array<>();

    // Fame exchanges: without enough fame the cart dialog closes and the no-fame dialog opens.
    private final ClickListener coinExchange1Listener = new ClickListener() {
        @Override
        public void l(InputEvent event, float x, float y) {
            // This listener is a field initializer, so it exists before the constructor body runs,
            // but it reads shopHud, cartDialog and fameDialog only when clicked, after the
            // constructor has set them. It trades 10 fame for 900 money: with fame 25 the player
            // ends with 15 fame and 900 more money, while with fame 9 the else branch runs and no
            // balance changes.
            if (StoreScreen.this.game.getFame() >= 10) {
                StoreScreen.this.game.addMoney(900);
                StoreScreen.this.game.spendFame(10);
                // The HUD is refreshed from game after both balance changes, so it shows the new
                // totals rather than the amounts traded.
                StoreScreen.this.shopHud.setBmScore(StoreScreen.this.game.getMoney());
                StoreScreen.this.shopHud.setFameScore(StoreScreen.this.game.getFame());
                StoreScreen.this.cartDialog.setupAnimation();
            } else {
                // On a shortfall the exchange dialog is dismissed first, then the no-fame dialog
                // is opened in its place.
                StoreScreen.this.cartDialog.dismiss(false);
                StoreScreen.this.fameDialog.open();
            }
        }
    };
    private final ClickListener coinExchange2Listener = new ClickListener() {
        @Override
        public void l(InputEvent event, float x, float y) {
            // Same flow at a threshold of 100 fame for 10000 money; the "100" set as this card's
            // price text in the constructor matches the threshold.
            if (StoreScreen.this.game.getFame() >= 100) {
                StoreScreen.this.game.addMoney(10000);
                StoreScreen.this.game.spendFame(100);
                StoreScreen.this.shopHud.setBmScore(StoreScreen.this.game.getMoney());
                StoreScreen.this.shopHud.setFameScore(StoreScreen.this.game.getFame());
                StoreScreen.this.cartDialog.setupAnimation();
            } else {
                StoreScreen.this.cartDialog.dismiss(false);
                StoreScreen.this.fameDialog.open();
            }
        }
    };
    private final ClickListener bronzeExchangeListener = new ClickListener() {
        @Override
        public void l(InputEvent event, float x, float y) {
            // 20 fame buys 10 bronze experience; only the fame and bronze HUD values are refreshed
            // because money is untouched.
            if (StoreScreen.this.game.getFame() >= 20) {
                StoreScreen.this.game.addExpBronze(10);
                StoreScreen.this.game.spendFame(20);
                StoreScreen.this.shopHud.setFameScore(StoreScreen.this.game.getFame());
                StoreScreen.this.shopHud.setBronzeScore(StoreScreen.this.game.getExpBronze());
                StoreScreen.this.cartDialog.setupAnimation();
            } else {
                StoreScreen.this.cartDialog.dismiss(false);
                StoreScreen.this.fameDialog.open();
            }
        }
    };
    private final ClickListener silverExchangeListener = new ClickListener() {
        @Override
        public void l(InputEvent event, float x, float y) {
            // 50 fame buys 10 silver experience, matching the "50" price text on its card.
            if (StoreScreen.this.game.getFame() >= 50) {
                StoreScreen.this.game.addExpSilver(10);
                StoreScreen.this.game.spendFame(50);
                StoreScreen.this.shopHud.setFameScore(StoreScreen.this.game.getFame());
                StoreScreen.this.shopHud.setSilverScore(StoreScreen.this.game.getExpSilver());
                StoreScreen.this.cartDialog.setupAnimation();
            } else {
                StoreScreen.this.cartDialog.dismiss(false);
                StoreScreen.this.fameDialog.open();
            }
        }
    };
    private final ClickListener goldExchangeListener = new ClickListener() {
        @Override
        public void l(InputEvent event, float x, float y) {
            // 150 fame buys 10 gold experience, matching the "150" price text on its card.
            if (StoreScreen.this.game.getFame() >= 150) {
                StoreScreen.this.game.addExpGold(10);
                StoreScreen.this.game.spendFame(150);
                StoreScreen.this.shopHud.setFameScore(StoreScreen.this.game.getFame());
                StoreScreen.this.shopHud.setGoldScore(StoreScreen.this.game.getExpGold());
                StoreScreen.this.cartDialog.setupAnimation();
            } else {
                StoreScreen.this.cartDialog.dismiss(false);
                StoreScreen.this.fameDialog.open();
            }
        }
    };

    public StoreScreen(PlayerState game, GameAssets assets, final AdsService ads) {
        super(game, assets, ads);
        clearColor.i(373575935);
        Actor backdrop = new Image(assets.getRegion("mainGui", "backdrop"));
        backdrop.x0(stage.q0());
        // y is minus half the difference between backdrop.K() and stage.q0(); with K() at 1200 and
        // q0() at 800 that gives -200.
        backdrop.y0(-((backdrop.K() - stage.q0()) / 2));
        stage.V(backdrop);
        // Separate camera used only to render the head model. It gets a fixed up vector, position
        // (-14, 8, 4), the point (28, -6, -8) passed to a(...), and near 1 and far 440.
        camera = new PerspectiveCamera(67.0f, stage.q0(), stage.m0());
        camera.up.x = 0.29347107f;
        camera.up.y = 0.9522836f;
        camera.up.z = -0.08384887f;
        Group actorGroupFame3700Button = this.fame3700Button;
        camera.position.set(-14.0f, 8.0f, 4.0f);
        camera.a(28.0f, -6.0f, -8.0f);
        camera.near = 1.0f;
        camera.far = 440.0f;
        this.environment = assets.getEnvironment();
        this.modelBatch = assets.getModelBatch();
        this.neutralFaceCard = assets.getHeadBiathlete();
        Group actorGroupPremiumPack2Button = this.premiumPack2Button;
        // The head plays the neutralface animation, is reset, given setRotation with axis values
        // (0, 1, 0) and -60, and set to full alpha. It is then added to animatedActors so
        // updateStage advances it.
        this.neutralFaceCard.playAnimation(SkeletonActor.SkierAnimation.neutralface, 0.0f, 0.1f, -1);
        this.neutralFaceCard.reset();
        this.neutralFaceCard.setRotation(0.0f, 1.0f, 0.0f, -60.0f);
        this.neutralFaceCard.setAlpha(1.0f);
        this.animatedActors.e(this.neutralFaceCard);
        // The point (160, 0, 0) is projected through stage.k0() after update(), and its projected
        // x shifts bannerX. With a screen width of 1920 and a projected x of 300, bannerX is -960
        // + 300 = -660. bannerY is 15.8 percent of the screen height, so 1080 gives 170 after
        // truncation.
        Vector3 vh = new Vector3();
        vh.set(160.0f, 0.0f, 0.0f);
        stage.k0().update();
        stage.k0().project(vh);
        this.bannerY = (int) (Gdx.b.getHeight() * 0.158d);
        this.bannerX = (int) (-(Gdx.b.getWidth() / 2) + vh.x);
        BitmapFont panelFont = assets.loadFont("font-medium-22");
        BitmapFont headFont = assets.loadFont("font-black-26");
        this.panelWidth = Math.min(800.0f, stage.q0());
        this.halfPanelWidth = this.panelWidth / 2.0f;
        Group actorGroupPremiumPack3Button = this.premiumPack3Button;
        RaceDialog raceDialog = new RaceDialog(assets, stage.q0(), stage.m0());
        this.cartDialog = raceDialog;
        // cartDialog receives the head actor and 0.2f, as fameDialog and storeDialog do later.
        raceDialog.setCallback(this.neutralFaceCard, 0.2f);
        this.shopHud = new ScoreboardPanel(assets, this, game, ads);
        final float halfWidth = this.halfPanelWidth;
        final float fullWidth = this.panelWidth;
        Group actorGroupFame1300Button = this.fame1300Button;
        Group actorGroupFame450Button = this.fame450Button;
        Actor actor = this.shopHud;
        // Created before the pack blocks because they and the daily reward listener call
        // hideShopNewIcon on it. It is passed to stage.V only after the scroll pane and HUD.
        final MainMenu mainMenu = new MainMenu(game, assets, ads, this, 4);
        this.infoStyle = new Label.LabelStyle(panelFont, Color.e);
        this.buyStyle = new Label.LabelStyle(headFont, Color.i);
        this.titleStyle = new Label.LabelStyle(headFont, Color.e);
        Table columnLayout = new Table();
        this.shopTable = columnLayout;
        columnLayout.o1().t(0.0f, 0.0f, 30.0f, 0.0f);
        // Stays true only when none of the three premium packs can be offered. The thresholds 1, 7
        // and 13 and the bought flags repeat the conditions of the three pack blocks below, so the
        // premium header and extra info appear only when at least one pack card follows.
        boolean totalNoShopItem = true;
        if ((game.normalizeLevel() >= 1 && !game.isPremiumPack1bought()) || ((game.normalizeLevel() >= 7 && !game.isPremiumPack2bought()) || (game.normalizeLevel() >= 13 && !game.isPremiumPack3bought()))) {
            totalNoShopItem = false;
        }
        if (!totalNoShopItem) {
            Label shopTitle1 = new Label(strings.f("shopPremiumInfo"), this.titleStyle);
            shopTitle1.L0(1);
            columnLayout.g1(shopTitle1).t(20.0f, 0.0f, 0.0f, 0.0f).i().f(2);
            columnLayout.F1();
            Label labelShopExtraInfo2 = new Label(strings.f("shopExtraInfo"), this.infoStyle);
            labelShopExtraInfo2.L0(1);
            columnLayout.g1(labelShopExtraInfo2).t(0.0f, 0.0f, 15.0f, 0.0f).i().f(2);
            columnLayout.F1();
        }
        if (game.normalizeLevel() >= 1 && !game.isPremiumPack1bought()) {
            // The first time a pack is offered it is marked seen. The menu's new icon is hidden
            // here only if the daily reward is already collected; otherwise the daily reward
            // listener hides it when the reward is taken.
            if (!game.isPremiumPack1seen()) {
                game.setPremiumPack1seen(true);
                if (game.isRewardCollected()) {
                    mainMenu.hideShopNewIcon();
                }
            }
            ClickListener clickListener = new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    String platformStringValue;
                    // The product id depends on the ads platform string. completePurchase maps
                    // both ids to the same grant, and refreshPrices looks the price up with the
                    // same choice.
                    if (ads.getPlatform().equals("ios")) {
                        platformStringValue = "bm22_premium_pack";
                    } else {
                        platformStringValue = "premium_pack1";
                    }
                    ads.consumeProduct(platformStringValue);
                }
            };
            // Pack 1 card: 10000 money, 100 fame, and 15, 10 and 5 bronze, silver and gold
            // experience. Its reward card is 6, which is below 100 and so comes from
            // SkillFactory2, and it has no extra deck. completePurchase grants the same amounts
            // and passes them to showPurchasedPack.
            this.premiumPack1Card = createPackCard(0, strings.f("premiumPack1Title"), strings.f("premiumPack1Text"), this.premiumPack1Button, clickListener, 10000, 100, 15, 10, 5, 6, false);
            columnLayout.g1(this.premiumPack1Card).H(fullWidth).f(2);
            columnLayout.F1();
            // The price group starts with w0(false) and at scale zero, so no price shows until
            // refreshPrices finds one and scales it to 1 over 0.2 seconds.
            this.premiumPack1Button.w0(false);
            this.premiumPack1Button.k(Actions.scaleTo(0.0f, 0.0f));
        }
        Group actorGroupFame125Button = this.fame125Button;
        if (game.normalizeLevel() >= 7 && !game.isPremiumPack2bought()) {
            if (!game.isPremiumPack2seen()) {
                game.setPremiumPack2seen(true);
                if (game.isRewardCollected()) {
                    mainMenu.hideShopNewIcon();
                }
            }
            ClickListener clickListener2 = new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    String platformStringValue;
                    if (ads.getPlatform().equals("ios")) {
                        platformStringValue = "bm22_premium_pack2";
                    } else {
                        platformStringValue = "premium_pack2";
                    }
                    ads.consumeProduct(platformStringValue);
                }
            };
            // Pack 2 card: 40000 money, 400 fame, and 30, 20 and 10 experience. Its reward card
            // 123 is at least 100, so it resolves to card 23 from SkillFactory; completePurchase
            // uses the same 23 in setShootingSkill. This is the one pack that shows the extra deck
            // row.
            this.premiumPack2Card = createPackCard(0, strings.f("premiumPack2Title"), strings.f("premiumPack2Text"), actorGroupPremiumPack2Button, clickListener2, 40000, 400, 30, 20, 10, 123, true);
            columnLayout.g1(this.premiumPack2Card).H(fullWidth).f(2);
            columnLayout.F1();
            actorGroupPremiumPack2Button.w0(false);
            actorGroupPremiumPack2Button.k(Actions.scaleTo(0.0f, 0.0f));
        }
        if (game.normalizeLevel() >= 13 && !game.isPremiumPack3bought()) {
            if (!game.isPremiumPack3seen()) {
                game.setPremiumPack3seen(true);
                if (game.isRewardCollected()) {
                    mainMenu.hideShopNewIcon();
                }
            }
            ClickListener clickListener3 = new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    String platformStringValue;
                    if (ads.getPlatform().equals("ios")) {
                        platformStringValue = "bm22_premium_pack3";
                    } else {
                        platformStringValue = "premium_pack3";
                    }
                    ads.consumeProduct(platformStringValue);
                }
            };
            // Pack 3 offers only 100000 money and 1000 fame; -1 means no reward card panel is
            // added.
            this.premiumPack3Card = createPackCard(0, strings.f("premiumPack3Title"), strings.f("premiumPack3Text"), actorGroupPremiumPack3Button, clickListener3, 100000, 1000, 0, 0, 0, -1, false);
            columnLayout.g1(this.premiumPack3Card).H(fullWidth).f(2);
            columnLayout.F1();
            actorGroupPremiumPack3Button.w0(false);
            actorGroupPremiumPack3Button.k(Actions.scaleTo(0.0f, 0.0f));
        }
        // The fame pack section is built on every construction, whatever the level.
        Label labelShopFameInfo = new Label(strings.f("shopFameInfo"), this.titleStyle);
        labelShopFameInfo.L0(1);
        columnLayout.g1(labelShopFameInfo).t(10.0f, 0.0f, 0.0f, 0.0f).i().f(2);
        columnLayout.F1();
        Label labelShopExtraInfo = new Label(strings.f("shopExtraInfo"), this.infoStyle);
        labelShopExtraInfo.L0(1);
        columnLayout.g1(labelShopExtraInfo).t(0.0f, 0.0f, 15.0f, 0.0f).i().f(2);
        columnLayout.F1();
        ClickListener clickListener4 = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                ads.consumeProduct("fame125");
            }
        };
        // Fame cards are type 1 and use half width. F1() is called after every second fame card,
        // just as it is after each full-width card.
        this.fame125Card = createPackCard(1, strings.f("pack1Title"), strings.f("pack1Text"), actorGroupFame125Button, clickListener4, 0, 125, 0, 0, 0, -1, false);
        columnLayout.g1(this.fame125Card).H(halfWidth).A();
        actorGroupFame125Button.w0(false);
        actorGroupFame125Button.k(Actions.scaleTo(0.0f, 0.0f));
        ClickListener fame450Listener = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                ads.consumeProduct("fame450");
            }
        };
        this.fame450Card = createPackCard(1, strings.f("pack2Title"), strings.f("pack2Text"), actorGroupFame450Button, fame450Listener, 0, 450, 0, 0, 0, -1, false);
        columnLayout.g1(this.fame450Card).H(halfWidth).p();
        columnLayout.F1();
        actorGroupFame450Button.w0(false);
        actorGroupFame450Button.k(Actions.scaleTo(0.0f, 0.0f));
        ClickListener fame1300Listener = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                ads.consumeProduct("fame1300");
            }
        };
        this.fame1300Card = createPackCard(1, strings.f("pack3Title"), strings.f("pack3Text"), actorGroupFame1300Button, fame1300Listener, 0, 1300, 0, 0, 0, -1, false);
        columnLayout.g1(this.fame1300Card).H(halfWidth).A();
        actorGroupFame1300Button.w0(false);
        actorGroupFame1300Button.k(Actions.scaleTo(0.0f, 0.0f));
        ClickListener fame3700Listener = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                ads.consumeProduct("fame3700");
            }
        };
        this.fame3700Card = createPackCard(1, strings.f("pack4Title"), strings.f("pack4Text"), actorGroupFame3700Button, fame3700Listener, 0, 3700, 0, 0, 0, -1, false);
        columnLayout.g1(this.fame3700Card).H(halfWidth).p();
        columnLayout.F1();
        actorGroupFame3700Button.w0(false);
        actorGroupFame3700Button.k(Actions.scaleTo(0.0f, 0.0f));
        // Built on every construction but passed to stage.V only under the same condition that
        // builds the daily card; the daily listeners capture it.
        final RaceDialog raceDialog2 = new RaceDialog(assets, stage.q0(), stage.m0());
        // The daily card appears only when the reward is not yet collected and normalizeLevel() is
        // above zero.
        if (!(game.isRewardCollected() || game.normalizeLevel() <= 0)) {
            DailyRewardData dailyData = new DailyRewardData();
            // Owning pack 1 doubles the daily reward. If getReward(1) had extra 50 and points 500,
            // an owner gets 100 fame and 1000 money, anyone else 50 and 500. dailyCash is granted
            // through addFame and dailyBmCredits through addMoney.
            final int dailyMultiplier = game.isPremiumPack1bought() ? 2 : 1;
            final int dailyCash = dailyData.getReward(1).extra * dailyMultiplier;
            final int dailyBmCredits = dailyData.getReward(1).points * dailyMultiplier;
            String dailyActiveText = strings.f("ratingCurrentDailyReward2") + "\n" + strings.f("activePremiumText");
            // Players without pack 1 see the activePremiumText line appended under the reward
            // text.
            final String dailyText = game.isPremiumPack1bought() ? strings.f("ratingCurrentDailyReward2") : dailyActiveText;
            ClickListener clickListener5 = new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    // Grants both amounts, refreshes the HUD, and marks the reward collected, so
                    // the next construction of this screen builds no daily card. It then hides the
                    // menu's new icon and fills raceDialog2 to show what was received.
                    game.addFame(dailyCash);
                    game.addMoney(dailyBmCredits);
                    shopHud.setFameScore(game.getFame());
                    shopHud.setBmScore(game.getMoney());
                    game.setRewardCollected(true);
                    mainMenu.hideShopNewIcon();
                    ClickListener okListener = new ClickListener() {
                        @Override
                        public void l(InputEvent event, float x2, float y2) {
                            raceDialog2.setupAnimation();
                            // OK takes the daily card out of the table in the same steps
                            // completePurchase uses for a bought pack: w0(false), the negative of
                            // A() on its cell, then b1() and c1().
                            if (StoreScreen.this.dailyRewardCard != null) {
                                StoreScreen.this.dailyRewardCard.w0(false);
                                StoreScreen.this.shopTable.u1(StoreScreen.this.dailyRewardCard).n(-StoreScreen.this.dailyRewardCard.A());
                                StoreScreen.this.shopTable.b1();
                                StoreScreen.this.scrollPane.c1();
                            }
                        }
                    };
                    raceDialog2.setColorScheme("gray");
                    raceDialog2.setRaceIcon("deal");
                    raceDialog2.setRewards(dailyBmCredits, dailyCash);
                    raceDialog2.setTitle(StoreScreen.this.strings.e("ratingNeededDailyReward0"));
                    raceDialog2.setMessage(dailyText);
                    raceDialog2.setLeftButtonText("");
                    raceDialog2.setRightButtonText(StoreScreen.this.strings.f("ok"));
                    raceDialog2.setRightAction(okListener);
                    raceDialog2.animateIn();
                }
            };
            Group actorGroupDaily = new Group();
            // Type 3 card. setPriceText runs after createPackCard because it needs the label that
            // createPackCard puts at child index 1 of the group.
            this.dailyRewardCard = createPackCard(3, strings.f("ratingNeededDailyReward0"), dailyText, actorGroupDaily, clickListener5, dailyBmCredits, dailyCash, 0, 0, 0, -1, false);
            setPriceText(actorGroupDaily, strings.f("storeDailyPrice"));
            columnLayout.g1(this.dailyRewardCard).H(fullWidth).f(2);
            columnLayout.F1();
        }
        Label labelShopExchangeInfo = new Label(strings.f("shopExchangeInfo"), this.titleStyle);
        labelShopExchangeInfo.L0(1);
        columnLayout.g1(labelShopExchangeInfo).t(10.0f, 0.0f, 25.0f, 0.0f).i().f(2);
        columnLayout.F1();
        ClickListener coinExchange1Listener2 = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // Opens cartDialog with the target icon and text, and makes the matching field
                // listener its buy action; that listener does the fame check.
                openExchangeDialog("bmIcon", strings.f("coinExchange1Text"), StoreScreen.this.coinExchange1Listener);
            }
        };
        Group actorGroupCoinButton1 = new Group();
        // Exchange cards are type 2 with empty title and description, so only the medal row with
        // the reward amount shows. setPriceText writes the fame cost "10" next to the fame icon
        // that type 2 adds to the price group.
        columnLayout.g1(createPackCard(2, "", "", actorGroupCoinButton1, coinExchange1Listener2, 900, 0, 0, 0, 0, -1, false)).H(halfWidth).A();
        setPriceText(actorGroupCoinButton1, "10");
        ClickListener coinExchange2Listener2 = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                openExchangeDialog("bmIcon", strings.f("coinExchange2Text"), StoreScreen.this.coinExchange2Listener);
            }
        };
        Group actorGroupCoinButton2 = new Group();
        columnLayout.g1(createPackCard(2, "", "", actorGroupCoinButton2, coinExchange2Listener2, 10000, 0, 0, 0, 0, -1, false)).H(halfWidth).p();
        columnLayout.F1();
        setPriceText(actorGroupCoinButton2, "100");
        ClickListener bronzeExchangeListener2 = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                openExchangeDialog("bronzeIcon", strings.f("expBronzeExchangeText"), StoreScreen.this.bronzeExchangeListener);
            }
        };
        Group actorGroupBronze = new Group();
        columnLayout.g1(createPackCard(2, "", "", actorGroupBronze, bronzeExchangeListener2, 0, 0, 10, 0, 0, -1, false)).H(halfWidth).A();
        setPriceText(actorGroupBronze, "20");
        ClickListener silverExchangeListener2 = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                openExchangeDialog("silverIcon", strings.f("expSilverExchangeText"), StoreScreen.this.silverExchangeListener);
            }
        };
        Group actorGroupSilver = new Group();
        columnLayout.g1(createPackCard(2, "", "", actorGroupSilver, silverExchangeListener2, 0, 0, 0, 10, 0, -1, false)).H(halfWidth).p();
        columnLayout.F1();
        setPriceText(actorGroupSilver, "50");
        ClickListener goldExchangeListener2 = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                openExchangeDialog("goldIcon", strings.f("expGoldExchangeText"), StoreScreen.this.goldExchangeListener);
            }
        };
        Group actorGroupGold = new Group();
        // The fifth exchange card has no partner, so it alone takes f(2) and c() on its own row.
        columnLayout.g1(createPackCard(2, "", "", actorGroupGold, goldExchangeListener2, 0, 0, 0, 0, 10, -1, false)).H(halfWidth).f(2).c();
        columnLayout.F1();
        setPriceText(actorGroupGold, "150");
        this.restoreButton = createRestoreButton();
        this.restoreButton.m(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // A restore run starts here: restorePending turns on and restoreSucceeded is
                // cleared, so showRestoreResult reports only packs restored after this click.
                StoreScreen.this.restorePending = true;
                StoreScreen.this.restoreSucceeded = false;
                StoreScreen.this.restoreButton.Q1(true);
                ads.restorePurchases();
            }
        });
        columnLayout.g1(this.restoreButton).i().f(2);
        // The scroll pane wraps the whole card table. The calls to stage.V add, in order, the
        // backdrop, scroll pane, HUD, menu and cartDialog, then the daily dialog, fameDialog and
        // storeDialog.
        this.scrollPane = new ScrollPane(columnLayout);
        this.scrollPane.x0(stage.q0());
        this.scrollPane.j0(stage.m0() - 240.0f);
        this.scrollPane.z0(115.0f);
        this.scrollPane.I1(true, false);
        stage.V(this.scrollPane);
        actor.z0(stage.m0() - actor.A());
        stage.V(actor);
        stage.V(mainMenu);
        stage.V(this.cartDialog);
        // Shared by the cancel button of the exchange dialogs and the OK button of the purchase
        // notices; it only calls setupAnimation on cartDialog.
        this.backListener = new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                StoreScreen.this.cartDialog.setupAnimation();
            }
        };
        if (!(game.isRewardCollected() || game.normalizeLevel() <= 0)) {
            stage.V(raceDialog2);
        }
        // setupBilling runs last, after every card, group and dialog field that refreshPrices,
        // completePurchase and showStoreError read has been assigned.
        buildFameDialog();
        buildStoreDialog();
        ads.setupBilling(this);
    }

    /**
     * Builds the not-enough-fame dialog once, with the fame icon above the noFameText label and
     * only an OK button. OK calls setupAnimation on both cartDialog and this dialog. It must exist
     * before any exchange buy click with too little fame, which the constructor ensures by calling
     * this method before returning.
     */
    private void buildFameDialog() {
        this.fameDialog = new RaceDialog(assets, stage.q0(), stage.m0());
        this.fameDialog.setCallback(this.neutralFaceCard, 0.2f);
        this.fameDialog.setColorScheme("orange");
        this.fameDialog.setTitle(strings.f("noFame"));
        Table dialogTable = this.fameDialog.getMessagePanel();
        dialogTable.g1(new Image(assets.getRegion("mainGui", "fameIcon"))).v(40.0f);
        dialogTable.F1();
        Label labelNoFameText = new Label(strings.f("noFameText"), this.infoStyle);
        labelNoFameText.L0(1);
        dialogTable.g1(labelNoFameText);
        this.fameDialog.setLeftButtonText("");
        this.fameDialog.setRightButtonText(strings.f("ok"));
        this.fameDialog.setRightAction(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                StoreScreen.this.cartDialog.setupAnimation();
                StoreScreen.this.fameDialog.setupAnimation();
            }
        });
        stage.V(this.fameDialog);
    }

    /**
     * Builds the dialog for store errors and restore results with only an OK button. Its title and
     * message are set later by showStoreError, showRestoreResult or refreshPrices before each
     * animateIn.
     */
    private void buildStoreDialog() {
        this.storeDialog = new RaceDialog(assets, stage.q0(), stage.m0());
        this.storeDialog.setCallback(this.neutralFaceCard, 0.2f);
        this.storeDialog.setColorScheme("orange");
        this.storeDialog.setRaceIcon("premium");
        this.storeDialog.setLeftButtonText("");
        this.storeDialog.setRightButtonText(strings.f("ok"));
        this.storeDialog.setRightAction(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                StoreScreen.this.storeDialog.setupAnimation();
            }
        });
        stage.V(this.storeDialog);
    }

    /**
     * Builds one shop card. Type 0 is a premium pack, 1 a fame pack, 2 a fame exchange and 3 the
     * daily reward. The whole Button carries onBuyListener and contains two tinted boxes, a title
     * and description (types 0 and 3 only), a medal row of the rewards, an optional extra deck row
     * and an optional reward card. The passed group receives the price tag, then the buy label,
     * then for type 2 a fame icon, and setPriceText depends on the label being child index 1.
     */
    private Button createPackCard(int type, String title, String description, Group button, ClickListener onBuyListener, int bmCredits, int fame, int bronzeExp, int silverExp, int goldExp, int rewardCard, boolean hasExtraDeck) {
        Button.ButtonStyle panelStyle = new Button.ButtonStyle();
        Button actor = new Button(panelStyle);
        actor.Q1(true);
        actor.m(onBuyListener);
        NinePatchDrawable shadowPatchDrawable = new NinePatchDrawable(assets.getNinePatch("mainGui", "boxShadow"));
        panelStyle.checked = shadowPatchDrawable;
        panelStyle.down = shadowPatchDrawable;
        panelStyle.up = shadowPatchDrawable;
        actor.B1(18.0f, 18.0f, 36.0f, 18.0f);
        Color brightColor;
        Color darkColor;
        // Types 0, 1 and 3 have their own color pairs; any other type, meaning 2 in this screen,
        // takes the challenge colors.
        if (type == 0) {
            brightColor = SkiingConstants.TIER3_HIGHLIGHT;
            darkColor = SkiingConstants.TIER3_MAIN;
        } else if (type == 1) {
            brightColor = SkiingConstants.TIER1_HIGHLIGHT;
            darkColor = SkiingConstants.TIER1_MAIN;
        } else if (type != 3) {
            brightColor = SkiingConstants.challengeLabelColor;
            darkColor = SkiingConstants.challengeHighlightColor;
        } else {
            brightColor = SkiingConstants.ARENA_LABEL_COLOR;
            darkColor = SkiingConstants.ARENA_HIGHLIGHT_COLOR;
        }
        Image brightBox = new Image(new NinePatchDrawable(assets.getNinePatch("mainGui", "box")));
        brightBox.h0(brightColor);
        actor.F0(brightBox);
        Image darkBox = new Image(new NinePatchDrawable(assets.getNinePatch("mainGui", "box")));
        darkBox.h0(darkColor);
        actor.F0(darkBox);
        Label titleLabel = new Label(title, this.titleStyle);
        Label descriptionLabel = new Label(description, this.infoStyle);
        // Child order in the price group matters: the price tag is index 0 and the buy label index
        // 1. Inserting another child before the label would make setPriceText cast the wrong
        // actor.
        button.Z0(true);
        button.t0(200.0f, 88.0f);
        button.l0(100.0f, 44.0f);
        Image priceTag = new Image(new NinePatchDrawable(assets.getNinePatch("mainGui", "pricetag")));
        priceTag.t0(200.0f, 88.0f);
        button.F0(priceTag);
        Label buyLabel = new Label(strings.f("buy"), this.buyStyle);
        buyLabel.t0(200.0f, 88.0f);
        buyLabel.L0(1);
        button.F0(buyLabel);
        if (type == 2) {
            Image fameIcon = new Image(assets.getRegion("mainGui", "fameIcon"));
            fameIcon.o0(28.0f, 20.0f);
            button.F0(fameIcon);
        }
        actor.F0(button);
        MedalRow medalRow = new MedalRow(assets, Color.e);
        medalRow.showMedalRow(bmCredits, fame, bronzeExp, silverExp, goldExp);
        float paddingVal = 20.0f;
        // Types 0 and 3 put the title and description above the medal row with 140 on the w()
        // side, which leaves room for the pack icon added later at x 46. Other types show only the
        // medal row.
        if (type == 0 || type == 3) {
            paddingVal = 140.0f;
        }
        if (type == 0 || type == 3) {
            actor.g1(titleLabel).i().p().w(paddingVal).v(10.0f).y(20.0f);
            actor.F1();
            actor.g1(descriptionLabel).i().p().w(paddingVal).v(60.0f);
            actor.F1();
            actor.g1(medalRow).z(528.0f).i().v(10.0f).y(20.0f);
        } else {
            actor.g1(medalRow).z(528.0f).i().v(30.0f).y(50.0f);
        }
        actor.F1();
        if (hasExtraDeck) {
            Group deckGroup = new Group();
            Image deckIcon = new Image(assets.getRegion("mainGui", "deck"));
            deckIcon.t0(40.0f, 40.0f);
            deckGroup.F0(deckIcon);
            Label deckLabel = new Label(strings.f("extraDeck"), this.titleStyle);
            deckLabel.o0(50.0f, 5.0f);
            deckGroup.F0(deckLabel);
            actor.g1(deckGroup).c().H(deckLabel.K() + 50.0f).y(50.0f).i();
            actor.F1();
        }
        // Reward card ids below 100 come from SkillFactory2, and the rest come from SkillFactory
        // after subtracting 100. So 6 gives SkillFactory2 card 6 and 123 gives SkillFactory card
        // 23, both with second argument 0.
        if (rewardCard != -1) {
            SkillFactory2 skillFactory2 = new SkillFactory2();
            SkillFactory skillFactory = new SkillFactory();
            Card card = rewardCard < 100 ? skillFactory2.getCard(rewardCard, 0) : skillFactory.getCard(rewardCard - 100, 0);
            RoundResultPanel rewardCardPanel = new RoundResultPanel(assets, card);
            actor.g1(rewardCardPanel).i().y(10.0f).v(10.0f);
        }
        // The box, icon and price group values below are derived from actor.A(), so they are
        // computed only after d1().
        actor.d1();
        float packWidth = this.halfPanelWidth;
        // Full-width cards use panelWidth and the rest halfPanelWidth. With packWidth 800 and A()
        // 400, brightBox.t0 gets 764 and 364, darkBox.t0 gets 764 and 230, and the pack icon o0
        // gets 46 and 274. Type 0 uses the premium icon and type 3 the deal icon.
        if (type == 0 || type == 3) {
            packWidth = this.panelWidth;
            String icon = "premium";
            if (type != 0) {
                icon = "deal";
            }
            Image packIcon = new Image(assets.getRegion("mainGui", icon));
            packIcon.o0(46.0f, actor.A() - 126.0f);
            actor.F0(packIcon);
            brightBox.t0(packWidth - 36.0f, actor.A() - 36.0f);
            brightBox.o0(18.0f, 18.0f);
            darkBox.t0(packWidth - 36.0f, actor.A() - 170.0f);
        } else {
            // Half-width cards pass zeros to brightBox.t0, and darkBox alone gets the inset
            // values; at width 400 that is 364 wide.
            brightBox.t0(0.0f, 0.0f);
            brightBox.o0(42.0f, 42.0f);
            darkBox.t0(packWidth - 36.0f, actor.A() - 36.0f);
        }
        darkBox.o0(18.0f, 18.0f);
        // The price group sits 180 in from the card's packWidth and 84 below A(), for example x
        // 620 on an 800 card or 220 on a 400 card.
        button.o0(packWidth - 180.0f, actor.A() - 84.0f);
        button.q0(-25.0f);
        return actor;
    }

    /**
     * Refills the shared cartDialog for a fame trade. o() is applied to the medal and message
     * panels first, because showPurchasedFame and showPurchasedPack add their own rows to the same
     * panels. The row is fame icon, speed arrow, then the target icon, with the info text spanning
     * three columns below; animateIn runs only after content and actions are set.
     */
    private void openExchangeDialog(String iconName, String infoText, ClickListener buyAction) {
        this.cartDialog.setRaceIcon("cart");
        this.cartDialog.setTitle(strings.f("exchange"));
        this.cartDialog.getMedalPanel().o();
        Table exchangeTable = this.cartDialog.getMessagePanel();
        exchangeTable.o();
        Image exchangeFrom = new Image(assets.getRegion("mainGui", "fameIcon"));
        Image arrowIcon = new Image(assets.getRegion("mainGui", "speed"));
        Image exchangeTo = new Image(assets.getRegion("mainGui", iconName));
        Label exchangeInfoLabel = new Label(infoText, this.infoStyle);
        exchangeInfoLabel.L0(1);
        exchangeTable.g1(exchangeFrom).n(45.0f).H(45.0f);
        exchangeTable.g1(arrowIcon).n(30.0f).H(45.0f).w(10.0f).x(10.0f);
        exchangeTable.g1(exchangeTo).n(45.0f).H(45.0f);
        exchangeTable.F1();
        exchangeTable.g1(exchangeInfoLabel).f(3).y(30.0f);
        this.cartDialog.setLeftButtonText(strings.f("cancel"));
        this.cartDialog.setRightButtonText(strings.f("buy"));
        this.cartDialog.setLeftAction(this.backListener);
        this.cartDialog.setRightAction(buyAction);
        this.cartDialog.animateIn();
    }

    /**
     * Notice for a fame purchase: a medal row with 0 coins and the bought fame, plus the
     * purchasedFame text. The left button text is empty and OK runs backListener.
     */
    private void showPurchasedFame(int fameAmount) {
        this.cartDialog.setRaceIcon("cart");
        this.cartDialog.setTitle(strings.f("purchased"));
        Table medalPanel = this.cartDialog.getMedalPanel();
        medalPanel.o();
        MedalRow medalRow = new MedalRow(assets, Color.e);
        medalRow.showCoinsAndFame(0, fameAmount);
        medalPanel.g1(medalRow).z(528.0f);
        Table messagePanel = this.cartDialog.getMessagePanel();
        messagePanel.o();
        Image fameIcon = new Image(assets.getRegion("mainGui", "fame"));
        Label purchaseInfoLabel = new Label(strings.f("purchasedFame"), this.infoStyle);
        messagePanel.g1(fameIcon).v(30.0f);
        messagePanel.F1();
        messagePanel.g1(purchaseInfoLabel);
        this.cartDialog.setLeftButtonText("");
        this.cartDialog.setRightButtonText(strings.f("ok"));
        this.cartDialog.setRightAction(this.backListener);
        this.cartDialog.animateIn();
    }

    /**
     * Notice for a premium pack, using the same amounts the pack card showed. packIndex builds the
     * title key, so 2 gives premiumPack2Title, the same key the card used. The extra deck and
     * reward card rows are added to the medal panel only when their arguments ask for them.
     */
    private void showPurchasedPack(int bmCredits, int fame, int bronzeExp, int silverExp, int goldExp, int rewardCard, int packIndex, boolean hasExtraDeck) {
        this.cartDialog.setRaceIcon("cart");
        this.cartDialog.setTitle(strings.f("purchased"));
        Table medalPanel = this.cartDialog.getMedalPanel();
        medalPanel.o();
        MedalRow medalRow = new MedalRow(assets, Color.e);
        medalRow.showMedalRow(bmCredits, fame, bronzeExp, silverExp, goldExp);
        medalPanel.g1(medalRow).z(528.0f);
        if (hasExtraDeck) {
            Group deckGroup = new Group();
            Image deckIcon = new Image(assets.getRegion("mainGui", "deck"));
            deckIcon.t0(40.0f, 40.0f);
            deckGroup.F0(deckIcon);
            Label labelExtraDeck = new Label(strings.f("extraDeck"), this.titleStyle);
            labelExtraDeck.o0(50.0f, 5.0f);
            deckGroup.F0(labelExtraDeck);
            medalPanel.F1();
            medalPanel.g1(deckGroup).c().H(labelExtraDeck.K() + 50.0f).y(60.0f).i();
        }
        if (rewardCard != -1) {
            SkillFactory2 skillFactory2 = new SkillFactory2();
            SkillFactory skillFactory = new SkillFactory();
            Card card = rewardCard < 100 ? skillFactory2.getCard(rewardCard, 0) : skillFactory.getCard(rewardCard - 100, 0);
            RoundResultPanel rewardCardPanel = new RoundResultPanel(assets, card);
            medalPanel.F1();
            medalPanel.g1(rewardCardPanel).i().y(10.0f).v(10.0f);
        }
        Table messagePanel = this.cartDialog.getMessagePanel();
        messagePanel.o();
        Image premiumIcon = new Image(assets.getRegion("mainGui", "premium"));
        Label purchaseInfoLabel = new Label(strings.f("purchasedPremiumPack") + strings.f("premiumPack" + packIndex + "Title"), this.infoStyle);
        messagePanel.g1(premiumIcon).v(30.0f);
        messagePanel.F1();
        messagePanel.g1(purchaseInfoLabel);
        this.cartDialog.setLeftButtonText("");
        this.cartDialog.setRightButtonText(strings.f("ok"));
        this.cartDialog.setRightAction(this.backListener);
        this.cartDialog.animateIn();
    }

    private TextButton createRestoreButton() {
        TextButton.TextButtonStyle panelStyle = new TextButton.TextButtonStyle();
        NinePatchDrawable shadowPatchDrawable = new NinePatchDrawable(assets.getNinePatch("mainGui", "boxShadow"));
        // The up, down and checked slots share a shadow tinted with ARENA_HIGHLIGHT_COLOR, while
        // the disabled slot gets a separate shadow tinted with accentColor.
        shadowPatchDrawable.q().r(SkiingConstants.ARENA_HIGHLIGHT_COLOR);
        panelStyle.checked = shadowPatchDrawable;
        panelStyle.down = shadowPatchDrawable;
        panelStyle.up = shadowPatchDrawable;
        NinePatchDrawable pressedDrawable = new NinePatchDrawable(assets.getNinePatch("mainGui", "boxShadow"));
        pressedDrawable.q().r(SkiingConstants.accentColor);
        panelStyle.disabled = pressedDrawable;
        panelStyle.font = this.infoStyle.font;
        TextButton restoreGraph = new TextButton(strings.f("storeRestore"), panelStyle);
        // The button starts with Q1(true), and its click sets Q1(true) again; only refreshPrices
        // with a null initError calls Q1(false) on it.
        restoreGraph.Q1(true);
        return restoreGraph;
    }

    /**
     * Overwrites the text of child P0(1) cast to Label. Only groups filled by createPackCard have
     * the label at that index.
     */
    private void setPriceText(Group group, String priceText) {
        ((Label) group.P0(1)).Q0(priceText);
    }

    /**
     * Works in two steps: the product id is mapped to an index, then the index selects the grant.
     * Each premium pack has a platform id and a plain id that share one case (2 and 3, 4 and 6, 5
     * and 7). An unknown id stays at -1 and reaches the logging default.
     */
    public void completePurchase(String productId, boolean fromRestore) {
        int productIndex = -1;
        switch (productId) {
            case "fame125":
                productIndex = 0;
                break;
            case "fame450":
                productIndex = 1;
                break;
            case "bm22_premium_pack":
                productIndex = 2;
                break;
            case "premium_pack1":
                productIndex = 3;
                break;
            case "premium_pack2":
                productIndex = 4;
                break;
            case "premium_pack3":
                productIndex = 5;
                break;
            case "bm22_premium_pack2":
                productIndex = 6;
                break;
            case "bm22_premium_pack3":
                productIndex = 7;
                break;
            case "fame1300":
                productIndex = 8;
                break;
            case "fame3700":
                productIndex = 9;
                break;
            default:
                break;
        }
        switch (productIndex) {
            case 0:
                this.game.addFame(125);
                this.shopHud.setFameScore(this.game.getFame());
                // Each product records its own amount in the total spent: 2.49, 7.99, 2.99, 9.99,
                // 14.99, 19.99 and 49.95 for the cases in order of appearance.
                this.game.addTotalMoneySpent(2.49d);
                // Fame packs have no bought flag, so every call adds the fame again and shows the
                // notice, whatever fromRestore is.
                showPurchasedFame(125);
                return;
            case 1:
                this.game.addFame(450);
                this.shopHud.setFameScore(this.game.getFame());
                this.game.addTotalMoneySpent(7.99d);
                showPurchasedFame(450);
                return;
            case 2:
            case 3:
                // Premium grants are guarded by the bought flag, so a repeated delivery of the
                // same pack, such as a restore after a purchase, grants nothing.
                if (!this.game.isPremiumPack1bought()) {
                    this.game.addFame(100);
                    this.game.addMoney(10000);
                    this.game.addExpBronze(15);
                    this.game.addExpSilver(10);
                    this.game.addExpGold(5);
                    this.shopHud.setBmScore(this.game.getMoney());
                    this.shopHud.setFameScore(this.game.getFame());
                    this.shopHud.setBronzeScore(this.game.getExpBronze());
                    this.shopHud.setSilverScore(this.game.getExpSilver());
                    this.shopHud.setGoldScore(this.game.getExpGold());
                    // Skill index 6 is the same number as the reward card shown on the pack 1
                    // card, just as pack 2 later uses 23 for card 123.
                    this.game.setSkiingSkill(6, 8);
                    this.game.setPremiumPack1bought(true);
                    this.game.addTotalMoneySpent(2.99d);
                    // A restore shows no notice per pack; it only records success for
                    // showRestoreResult.
                    if (fromRestore) {
                        this.restoreSucceeded = true;
                    } else {
                        showPurchasedPack(10000, 100, 15, 10, 5, 6, 1, false);
                    }
                    // The card field is null when the pack was not offered at construction, for
                    // example below level 1; then only the grants and flag apply.
                    Button panel = this.premiumPack1Card;
                    if (panel != null) {
                        panel.w0(false);
                        this.shopTable.u1(this.premiumPack1Card).n(-this.premiumPack1Card.A());
                        this.shopTable.b1();
                        this.scrollPane.c1();
                        return;
                    }
                    return;
                }
                return;
            case 4:
            case 6:
                if (!this.game.isPremiumPack2bought()) {
                    this.game.addFame(400);
                    this.game.addMoney(40000);
                    this.game.addExpBronze(30);
                    this.game.addExpSilver(20);
                    this.game.addExpGold(10);
                    this.shopHud.setBmScore(this.game.getMoney());
                    this.shopHud.setFameScore(this.game.getFame());
                    this.shopHud.setBronzeScore(this.game.getExpBronze());
                    this.shopHud.setSilverScore(this.game.getExpSilver());
                    this.shopHud.setGoldScore(this.game.getExpGold());
                    this.game.setShootingSkill(23, 8);
                    this.game.setPremiumPack2bought(true);
                    this.game.addTotalMoneySpent(9.99d);
                    if (fromRestore) {
                        this.restoreSucceeded = true;
                    } else {
                        showPurchasedPack(40000, 400, 30, 20, 10, 123, 2, true);
                    }
                    Button panel2 = this.premiumPack2Card;
                    if (panel2 != null) {
                        panel2.w0(false);
                        this.shopTable.u1(this.premiumPack2Card).n(-this.premiumPack2Card.A());
                        this.shopTable.b1();
                        this.scrollPane.c1();
                        return;
                    }
                    return;
                }
                return;
            case 5:
            case 7:
                // Pack 3 grants only money and fame and sets no skill.
                if (!this.game.isPremiumPack3bought()) {
                    this.game.addFame(1000);
                    this.game.addMoney(100000);
                    this.shopHud.setBmScore(this.game.getMoney());
                    this.shopHud.setFameScore(this.game.getFame());
                    this.game.setPremiumPack3bought(true);
                    this.game.addTotalMoneySpent(14.99d);
                    if (fromRestore) {
                        this.restoreSucceeded = true;
                    } else {
                        showPurchasedPack(100000, 1000, 0, 0, 0, -1, 3, false);
                    }
                    Button panel3 = this.premiumPack3Card;
                    if (panel3 != null) {
                        panel3.w0(false);
                        this.shopTable.u1(this.premiumPack3Card).n(-this.premiumPack3Card.A());
                        this.shopTable.b1();
                        this.scrollPane.c1();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                this.game.addFame(1300);
                this.shopHud.setFameScore(this.game.getFame());
                this.game.addTotalMoneySpent(19.99d);
                showPurchasedFame(1300);
                return;
            case 9:
                this.game.addFame(3700);
                this.shopHud.setFameScore(this.game.getFame());
                this.game.addTotalMoneySpent(49.95d);
                showPurchasedFame(3700);
                return;
            default:
                Gdx.a.c("ERROR", "ID was not found");
                return;
        }
    }

    public void showStoreError() {
        this.storeDialog.setTitle(strings.f("storeErrorTitle"));
        // restorePending picks the restore wording once a restore click has happened, and the
        // purchase wording before that.
        if (this.restorePending) {
            this.storeDialog.setMessage(strings.f("storeErrorRestore"));
        } else {
            this.storeDialog.setMessage(strings.f("storeErrorPurchase"));
        }
        this.storeDialog.animateIn();
    }

    public void showRestoreResult() {
        // The title is the same either way; the message tells whether completePurchase restored
        // any premium pack with fromRestore since the last restore click.
        if (this.restoreSucceeded) {
            this.storeDialog.setTitle(strings.f("storeRestore"));
            this.storeDialog.setMessage(strings.f("storeRestored"));
        } else {
            this.storeDialog.setTitle(strings.f("storeRestore"));
            this.storeDialog.setMessage(strings.f("storeNoRestore"));
        }
        this.storeDialog.animateIn();
    }

    public void refreshPrices(String initError) {
        String currentItemName;
        String currentItemName2;
        // For each fame product, a null price gives the card Q1(true). Otherwise the price string
        // goes into the group's label, and the group gets w0(true) and grows from its starting
        // zero scale to 1 over 0.2 seconds.
        String currentProductId3 = profile.getPrice("fame125");
        if (currentProductId3 == null) {
            this.fame125Card.Q1(true);
        } else {
            setPriceText(this.fame125Button, currentProductId3);
            this.fame125Button.w0(true);
            this.fame125Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
        }
        String currentProductId4 = profile.getPrice("fame450");
        if (currentProductId4 == null) {
            this.fame450Card.Q1(true);
        } else {
            setPriceText(this.fame450Button, currentProductId4);
            this.fame450Button.w0(true);
            this.fame450Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
        }
        String currentProductId5 = profile.getPrice("fame1300");
        if (currentProductId5 == null) {
            this.fame1300Card.Q1(true);
        } else {
            setPriceText(this.fame1300Button, currentProductId5);
            this.fame1300Button.w0(true);
            this.fame1300Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
        }
        String currentProductId6 = profile.getPrice("fame3700");
        if (currentProductId6 == null) {
            this.fame3700Card.Q1(true);
        } else {
            setPriceText(this.fame3700Button, currentProductId6);
            this.fame3700Button.w0(true);
            this.fame3700Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
        }
        // The premium checks repeat the constructor's offer conditions, and the product id is
        // chosen per platform exactly as in the card listeners.
        if (this.game.normalizeLevel() >= 1 && !this.game.isPremiumPack1bought()) {
            if (profile.getPlatform().equals("ios")) {
                currentItemName = "bm22_premium_pack";
            } else {
                currentItemName = "premium_pack1";
            }
            String currentProductId7 = profile.getPrice(currentItemName);
            if (currentProductId7 == null) {
                this.premiumPack1Card.Q1(true);
            } else {
                setPriceText(this.premiumPack1Button, currentProductId7);
                this.premiumPack1Button.w0(true);
                this.premiumPack1Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
            }
        }
        if (this.game.normalizeLevel() >= 7 && !this.game.isPremiumPack2bought()) {
            if (profile.getPlatform().equals("ios")) {
                currentItemName2 = "bm22_premium_pack2";
            } else {
                currentItemName2 = "premium_pack2";
            }
            String currentProductId8 = profile.getPrice(currentItemName2);
            if (currentProductId8 == null) {
                this.premiumPack2Card.Q1(true);
            } else {
                setPriceText(this.premiumPack2Button, currentProductId8);
                this.premiumPack2Button.w0(true);
                this.premiumPack2Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
            }
        }
        if (this.game.normalizeLevel() >= 13 && !this.game.isPremiumPack3bought()) {
            if (profile.getPlatform().equals("ios")) {
                // currentItemName is reused for pack 3 and reassigned on both branches before use,
                // so the pack 1 value does not carry over.
                currentItemName = "bm22_premium_pack3";
            } else {
                currentItemName = "premium_pack3";
            }
            String currentProductId9 = profile.getPrice(currentItemName);
            if (currentProductId9 == null) {
                this.premiumPack3Card.Q1(true);
            } else {
                setPriceText(this.premiumPack3Button, currentProductId9);
                this.premiumPack3Button.w0(true);
                this.premiumPack3Button.k(Actions.scaleTo(1.0f, 1.0f, 0.2f));
            }
        }
        // A null initError ends with Q1(false) on the restore button. Any other value is logged,
        // and storeDialog opens with the loading error.
        if (initError == null) {
            this.restoreButton.Q1(false);
            return;
        }
        Gdx.a.c("ERROR", "Error instantiating the purchase system: " + initError);
        this.storeDialog.setTitle(strings.f("storeErrorTitle"));
        this.storeDialog.setMessage(strings.f("storeErrorLoading"));
        this.storeDialog.animateIn();
    }

    @Override
    public void updateStage() {
        // camera.f() runs every frame before the animations advance by the frame's delta, and
        // super.updateStage() runs last.
        this.camera.f();
        Iterator<SkeletonActor> iterator = this.animatedActors.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateAnimation(this.delta);
        }
        super.updateStage();
    }

    @Override
    public void dispose() {
        // h() is called on the batch and animatedActors is emptied before the base screen's
        // dispose runs.
        this.modelBatch.h();
        this.animatedActors.clear();
        super.dispose();
    }

    @Override
    public void drawStage() {
        // The stage is drawn first. Then Gdx.g.l0 receives the banner offsets with the full Gdx.b
        // width and height, and the batch renders animatedActors in the environment between
        // j(camera) and c(), so the head is drawn after the UI.
        super.drawStage();
        Gdx.g.l0(this.bannerX, this.bannerY, Gdx.b.getWidth(), Gdx.b.getHeight());
        this.modelBatch.j(this.camera);
        this.modelBatch.r(this.animatedActors, this.environment);
        this.modelBatch.c();
    }
}
