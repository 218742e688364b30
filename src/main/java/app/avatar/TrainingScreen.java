/*
 * Runs the training screen, where the player spends coins to move one of eight stats a step at a
 * time: three speed ranges and heart rate on the skiing side, and prone and standing accuracy and
 * fire rate on the shooting side. Each stat has a ScorePanel whose update method derives its price
 * (kept in a tier field, 0 once the stat is at its cap), its current and next values and its
 * injury chance from PlayerState. A click spends the price, then rolls against
 * computeInjuryChance: success changes the stat by one and refreshes the bar, failure awards
 * experience medals by price and opens the injury dialog. On narrow screens a shared toggle
 * listener swaps the skiing and shooting groups, and a 3D head model is drawn over the stage each
 * frame.
 */
package app.avatar;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import e3.Image;
import e3.Label;
import e3.Table;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import g2.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.utils.Array;

import java.util.Iterator;
import java.util.Random;

import billing.ads.AdsService;

import brilenex.core.GameAssets;

import app.catalog.SkiingCoachData;
import app.catalog.SkiingConstants;
import app.catalog.PlayerState;
import app.catalog.ShootingCoachData;

import app.ui.MainMenu;
import app.ui.ModeToggle;
import app.ui.RaceDialog;
import app.ui.ScoreboardPanel;
import app.ui.ScorePanel;
import app.ui.ColoredPanel;
import app.ui.SkeletonActor;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class TrainingScreen extends BaseScreen {
    /**
     * Perspective camera used only for the 3D head; the stage keeps its own camera for the 2D
     * widgets.
     */
    private final PerspectiveCamera camera;
    private final Environment environment;
    private final ModelBatch modelBatch;
    /**
     * Render list handed to modelBatch in drawStage and animated in updateStage; only faceRenderer
     * is ever added.
     */
    private final Array<SkeletonActor> actors = new Array<>();
    /**
     * Holds the four skiing bars; it is the group shown first, and on narrow screens it is visible
     * while expanded is true.
     */
    private final Table frontGroup;
    /**
     * Holds the four shooting bars; on narrow screens it starts hidden.
     */
    private final Table backGroup;
    private final Random random;
    private final BitmapFont font;
    private final SkiingCoachData skiingCoaches;
    /**
     * Looked up by shooting coach level; its fireRateReduction lowers both the current and next
     * fire-rate values shown.
     */
    private final ShootingCoachData fireRateTable;
    private final ScorePanel speed0to5Bar;
    private final ScorePanel speed5to10Bar;
    private final ScorePanel speed10to20Bar;
    private final ScorePanel hearRateBar;
    private final ScorePanel proneAccuracyBar;
    private final ScorePanel standingAccuracyBar;
    private final ScorePanel proneFireRateBar;
    private final ScorePanel standingFireRateBar;
    /**
     * On narrow screens both toggles share toggleListener; on wide screens frontPanel only heads
     * the skiing row.
     */
    private final ModeToggle frontPanel;
    private final ModeToggle backPanel;
    private final ScoreboardPanel header;
    /**
     * Full-stage panel made visible for the length of a toggle animation and hidden again when
     * frontPanel's sequence ends.
     */
    private final ColoredPanel footer;
    private final SkeletonActor faceRenderer;
    /**
     * Viewport origin for the 3D head, fixed in the constructor from the screen size.
     */
    private final int panelHeight;
    private final int panelX;

    /**
     * True while the skiing group is the shown one; it is also passed to each bar's updateValues.
     */
    private boolean expanded;

    /**
     * Last random roll, in [0, 100); an upgrade ends in injury when the roll is at or below the
     * computed chance.
     */
    private double injuryRoll;
    /**
     * Each tier field is the coin price of the next step of its stat, recomputed by its update
     * method; 0 marks a capped stat and makes the bar's click do nothing.
     */
    private int speed0to5Tier;
    private int speed5to10Tier;
    private int speed10to20Tier;
    private int hearRateTier;
    private int proneAccuracyTier;
    private int standingAccuracyTier;
    private int proneFireRateTier;
    private int standingFireRateTier;
    /**
     * Both dialogs are built once by updateInjuryDialog and updateBmCoinsDialog, then reused for
     * every injury or every lack of coins.
     */
    private RaceDialog injuryDialog;
    private RaceDialog bmCoinsDialog;
    /**
     * Text of the injury dialog, rewritten by showInjury for each injury.
     */
    private Label injuryLabel;
    /**
     * Shared by frontPanel and backPanel on narrow screens. Each click flips expanded and runs a
     * 0.2 s swap: the shown group's children squash to zero width over 0.1 s, the groups swap
     * visibility at 0.1 s, and the incoming group's children, first set to zero width, grow back
     * over the next 0.1 s. The two toggles squash and regrow in the same way and change mode at
     * the midpoint.
     */
    final ClickListener toggleListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Every callback below reads the new value, so it must flip before any action is
            // queued.
            TrainingScreen.this.expanded = !TrainingScreen.this.expanded;
            // The footer stays visible until frontPanel's sequence finishes 0.2 s later.
            TrainingScreen.this.footer.setVisible(true);
            if (TrainingScreen.this.expanded) {
                Iterator iterator = TrainingScreen.this.backGroup.getChildren().iterator();

                while (iterator.hasNext()) {
                    Actor actor = (Actor) iterator.next();
                    // scaleTo(0, 1) squashes only the x scale, so each child keeps its height
                    // while it disappears.
                    actor.addAction(scaleTo(0.0F, 1.0F, 0.1F));
                }

                // Queued on the group itself, so the visibility swap happens right as the 0.1 s
                // squash ends.
                TrainingScreen.this.backGroup.addAction(sequence(delay(0.1F), run(() -> {
                    // Inside these lambdas this is the ClickListener, so the helpers called are
                    // its own private methods below.
                    this.showFrontGroup();
                })));
                iterator = TrainingScreen.this.frontGroup.getChildren().iterator();

                while (iterator.hasNext()) {
                    Actor actor = (Actor) iterator.next();
                    // The incoming children snap to zero width at once, wait out the squash, then
                    // regrow, so they only appear after the swap.
                    actor.addAction(sequence(scaleTo(0.0F, 1.0F), delay(0.1F), scaleTo(1.0F, 1.0F, 0.1F)));
                }
            } else {
                // Mirror of the branch above: squash the skiing group and bring in the shooting
                // group.
                Iterator iterator = TrainingScreen.this.frontGroup.getChildren().iterator();

                while (iterator.hasNext()) {
                    Actor actor = (Actor) iterator.next();
                    actor.addAction(scaleTo(0.0F, 1.0F, 0.1F));
                }

                TrainingScreen.this.frontGroup.addAction(sequence(delay(0.1F), run(() -> {
                    this.showBackGroup();
                })));
                iterator = TrainingScreen.this.backGroup.getChildren().iterator();

                while (iterator.hasNext()) {
                    Actor actor = (Actor) iterator.next();
                    actor.addAction(sequence(scaleTo(0.0F, 1.0F), delay(0.1F), scaleTo(1.0F, 1.0F, 0.1F)));
                }
            }

            // Each toggle goes flat over 0.1 s, changes mode while flat so the change is not seen,
            // then regrows over 0.1 s.
            TrainingScreen.this.frontPanel.addAction(sequence(scaleTo(0.0F, 1.0F, 0.1F), run(() -> {
                this.setFrontSkiingMode();
            }), scaleTo(1.0F, 1.0F, 0.1F), run(() -> {
                // Last step of the swap; it ends the footer's 0.2 s display.
                this.hideFooter();
            })));
            TrainingScreen.this.backPanel.addAction(sequence(scaleTo(0.0F, 1.0F, 0.1F), run(() -> {
                this.updateBackPanel();
            }), scaleTo(1.0F, 1.0F, 0.1F)));
        }

        private void setFrontSkiingMode() {
            // frontPanel shows skiing mode exactly while expanded is true.
            TrainingScreen.this.frontPanel.setSkiingMode(TrainingScreen.this.expanded);
        }

        private void updateBackPanel() {
            // backPanel is always set to the opposite mode of frontPanel.
            TrainingScreen.this.backPanel.setSkiingMode(!TrainingScreen.this.expanded);
            // The back toggle sits 130 in from the right edge when expanded and 65 when not, e.g.
            // x 950 or 1015 on a 1080-wide stage.
            float offset = TrainingScreen.this.expanded ? 130.0F : 65.0F;
            TrainingScreen.this.backPanel.setX(TrainingScreen.this.stage.getWidth() - offset);
        }

        private void hideFooter() {
            TrainingScreen.this.footer.setVisible(false);
        }

        private void showBackGroup() {
            TrainingScreen.this.frontGroup.setVisible(false);
            TrainingScreen.this.backGroup.setVisible(true);
        }

        private void showFrontGroup() {
            TrainingScreen.this.backGroup.setVisible(false);
            TrainingScreen.this.frontGroup.setVisible(true);
        }
    };

    /**
     * Builds everything up front: the 3D head and its camera, the eight bars and their click
     * handlers, the layout for the screen shape, then the header, dialogs and footer. Handlers are
     * attached only to bars whose stat is within its cap now; a bar that passes its cap later
     * keeps its handler, which then exits on its 0 price.
     */
    public TrainingScreen(final PlayerState game, GameAssets assets, AdsService adsService) {
        super(game, assets, adsService);
        this.frontGroup = new Table();
        this.backGroup = new Table();
        this.random = new Random();
        this.clearColor.i(373575935);
        Actor backdrop = new Image(assets.getRegion("mainGui", "backdrop"));
        backdrop.setWidth(this.stage.getWidth());
        backdrop.setX(-((backdrop.getWidth() - this.stage.getWidth()) / 2.0F));
        // Added first, so everything added later draws over the backdrop.
        this.stage.addActor(backdrop);
        // 67 degree field of view over the stage's size; the up vector, position and target below
        // are fixed values that frame the head model.
        this.camera = new PerspectiveCamera(67.0F, this.stage.getWidth(), this.stage.getHeight());
        this.camera.up.x = 0.29347107F;
        this.camera.up.y = 0.9522836F;
        this.camera.up.z = -0.08384887F;
        this.camera.position.set(-14.0F, 8.0F, 4.0F);
        this.camera.lookAt(28.0F, -6.0F, -8.0F);
        // Near and far planes bound the depth range in which the head is drawn.
        this.camera.near = 1.0F;
        this.camera.far = 440.0F;
        this.environment = assets.getEnvironment();
        this.modelBatch = assets.getModelBatch();
        // The head actor comes from GameAssets; it is put in its neutral-face pose, turned -60
        // degrees about the y axis and made opaque before joining the render list.
        this.faceRenderer = assets.getHeadBiathlete();
        this.faceRenderer.playAnimation(SkeletonActor.SkierAnimation.neutralface, 0.0F, 0.1F, -1);
        this.faceRenderer.reset();
        this.faceRenderer.setRotation(0.0F, 1.0F, 0.0F, -60.0F);
        this.faceRenderer.setAlpha(1.0F);
        this.actors.add(this.faceRenderer);
        Vector3 focus = new Vector3();
        focus.set(160.0F, 0.0F, 0.0F);
        // The stage camera is updated first so that project uses its current matrices.
        this.stage.getCamera().update();
        // Projects stage x 160 to the screen (as the other screens do); panelX is derived from it.
        this.stage.getCamera().project(focus);
        // panelHeight is 15.8% of the screen height, e.g. 303 on a 1920-pixel screen after the int
        // cast; drawStage uses it as the viewport's y origin.
        this.panelHeight = (int) ((double) Gdx.graphics.getHeight() * 0.158D);
        // panelX shifts the viewport left by half the screen width and right by the projected x,
        // e.g. a 1080-wide screen with focus.x 400 gives -540 + 400 = -140.
        this.panelX = (int) ((float) (-(Gdx.graphics.getWidth() / 2)) + focus.x);
        this.font = assets.loadFont("font-medium-22");
        this.skiingCoaches = new SkiingCoachData();
        this.fireRateTable = new ShootingCoachData();
        // The menu is added before the bars and header, so those draw over it.
        MainMenu menu = new MainMenu(game, assets, adsService, this, 3);
        this.stage.addActor(menu);
        // These three strings are shared by all eight ScorePanels.
        String perma = this.strings.getString("permanently");
        String maxReached = this.strings.getString("improveMaxReached");
        String injuryChance = this.strings.getString("injuryChance");
        this.speed0to5Bar = new ScorePanel(assets, perma, this.strings.getString("improveSpeed"), this.strings.getString("improveSpeed0to5"), maxReached, injuryChance);
        this.speed5to10Bar = new ScorePanel(assets, perma, this.strings.getString("improveSpeed"), this.strings.getString("improveSpeed5to10"), maxReached, injuryChance);
        this.speed10to20Bar = new ScorePanel(assets, perma, this.strings.getString("improveSpeed"), this.strings.getString("improveSpeed10to20"), maxReached, injuryChance);
        // The heart-rate bar has no subtitle, so it gets an empty string.
        this.hearRateBar = new ScorePanel(assets, perma, this.strings.getString("improveHearRate"), "", maxReached, injuryChance);
        this.proneAccuracyBar = new ScorePanel(assets, perma, this.strings.getString("improveAccuracy"), this.strings.getString("improveProne"), maxReached, injuryChance);
        this.standingAccuracyBar = new ScorePanel(assets, perma, this.strings.getString("improveAccuracy"), this.strings.getString("improveStanding"), maxReached, injuryChance);
        this.proneFireRateBar = new ScorePanel(assets, perma, this.strings.getString("improveRateOfFire"), this.strings.getString("improveProne"), maxReached, injuryChance);
        this.standingFireRateBar = new ScorePanel(assets, perma, this.strings.getString("improveRateOfFire"), this.strings.getString("improveStanding"), maxReached, injuryChance);
        // The handler is attached only while the stat is at or below its cap of 100 at
        // construction time.
        if (game.getSpeed0to5() <= 100) {
            this.speed0to5Bar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A 0 price means the stat is capped, so the click is ignored.
                    if (TrainingScreen.this.speed0to5Tier != 0) {
                        if (TrainingScreen.this.speed0to5Tier <= game.getMoney()) {
                            // The price is taken before the roll, so it is spent whether or not
                            // the upgrade succeeds; the header shows the new balance at once.
                            game.removeMoney(TrainingScreen.this.speed0to5Tier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            // A roll in [0, 100), compared with a chance given in percent.
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            Gdx.app.log("DEBUG", "Injury numbers. Random: " + TrainingScreen.this.injuryRoll + " vs" + TrainingScreen.this.computeInjuryChance(game.getSpeed0to5(), 100, game.getSkiingCoachLevel(), game.getPhysioLevel()));
                            // Success if the roll beats the chance or the stat is 4 or less, so
                            // steps from 0 up to 5 never injure. E.g. stat 50 with no coaches
                            // gives a chance of 68.0, so a roll of 70 succeeds and a roll of 60
                            // injures.
                            if (TrainingScreen.this.injuryRoll > TrainingScreen.this.computeInjuryChance(game.getSpeed0to5(), 100, game.getSkiingCoachLevel(), game.getPhysioLevel()) || game.getSpeed0to5() <= 4) {
                                game.addSpeed0to5(1);
                                // Once the max level reached is 3 or more, any improvement sets
                                // the monthly reward flag.
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                // The refresh recomputes the price for the next step before the
                                // bar bounces.
                                TrainingScreen.this.updateSpeed0to5Bar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.speed0to5Bar);
                            } else {
                                // Injury: the stat is unchanged, medals are awarded by the price
                                // just paid, and the dialog opens with that injury type.
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.speed0to5Tier));
                            }
                        } else {
                            // Not enough coins: nothing is charged, and the no-coins dialog with
                            // its Cancel and Shop buttons is brought up.
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // Same flow as the first speed bar, using speed5to10 in place of speed0to5.
        if (game.getSpeed5to10() <= 100) {
            this.speed5to10Bar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.speed5to10Tier != 0) {
                        if (TrainingScreen.this.speed5to10Tier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.speed5to10Tier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            if (TrainingScreen.this.injuryRoll > TrainingScreen.this.computeInjuryChance(game.getSpeed5to10(), 100, game.getSkiingCoachLevel(), game.getPhysioLevel()) || game.getSpeed5to10() <= 4) {
                                game.addSpeed5to10(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateSpeed5to10Bar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.speed5to10Bar);
                            } else {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.speed5to10Tier));
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // Same flow again for speed10to20, with its test written the other way round.
        if (game.getSpeed10to20() <= 100) {
            this.speed10to20Bar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.speed10to20Tier != 0) {
                        if (TrainingScreen.this.speed10to20Tier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.speed10to20Tier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            // Equivalent to the other bars' test: injury only when the roll is at
                            // or below the chance and the stat is above 4.
                            if (TrainingScreen.this.injuryRoll <= TrainingScreen.this.computeInjuryChance(game.getSpeed10to20(), 100, game.getSkiingCoachLevel(), game.getPhysioLevel()) && game.getSpeed10to20() > 4) {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.speed10to20Tier));
                            } else {
                                game.addSpeed10to20(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateSpeed10to20Bar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.speed10to20Bar);
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // Heart rate goes down as it improves, so the handler exists while it is above its floor
        // of 75.
        if (game.getHeartRate() > 75) {
            this.hearRateBar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.hearRateTier != 0) {
                        if (TrainingScreen.this.hearRateTier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.hearRateTier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            // Heart rate has no low-stat grace, so any roll at or below the chance
                            // injures. Its skill is 96 minus the rate, out of 21; e.g. rate 90
                            // with no coaches gives 6*126/21 + 5 = 41.0.
                            if (TrainingScreen.this.injuryRoll <= TrainingScreen.this.computeInjuryChance(96 - game.getHeartRate(), 21, game.getSkiingCoachLevel(), game.getPhysioLevel())) {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.hearRateTier));
                            } else {
                                // Success lowers the rate by one beat.
                                game.removeHeartRate(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateHearRateBar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.hearRateBar);
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // Accuracy has a cap of 70 and uses the shooting coach level in the chance.
        if (game.getAccuracyProne() <= 70) {
            this.proneAccuracyBar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.proneAccuracyTier != 0) {
                        if (TrainingScreen.this.proneAccuracyTier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.proneAccuracyTier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            if (TrainingScreen.this.injuryRoll > TrainingScreen.this.computeInjuryChance(game.getAccuracyProne(), 70, game.getShootingCoachLevel(), game.getPhysioLevel()) || game.getAccuracyProne() <= 4) {
                                game.addAccuracyProne(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateProneAccuracyBar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.proneAccuracyBar);
                            } else {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.proneAccuracyTier));
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        if (game.getAccuracyStanding() <= 70) {
            this.standingAccuracyBar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.standingAccuracyTier != 0) {
                        if (TrainingScreen.this.standingAccuracyTier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.standingAccuracyTier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            if (TrainingScreen.this.injuryRoll > TrainingScreen.this.computeInjuryChance(game.getAccuracyStanding(), 70, game.getShootingCoachLevel(), game.getPhysioLevel()) || game.getAccuracyStanding() <= 4) {
                                game.addAccuracyStanding(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateStandingAccuracyBar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.standingAccuracyBar);
                            } else {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.standingAccuracyTier));
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // Fire rate has a cap of 60 and also uses the shooting coach level.
        if (game.getFireRateProne() <= 60) {
            this.proneFireRateBar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.proneFireRateTier != 0) {
                        if (TrainingScreen.this.proneFireRateTier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.proneFireRateTier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            if (TrainingScreen.this.injuryRoll > TrainingScreen.this.computeInjuryChance(game.getFireRateProne(), 60, game.getShootingCoachLevel(), game.getPhysioLevel()) || game.getFireRateProne() <= 4) {
                                game.addFireRateProne(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateProneFireRateBar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.proneFireRateBar);
                            } else {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.proneFireRateTier));
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // Same as prone fire rate, for the standing value.
        if (game.getFireRateStanding() <= 60) {
            this.standingFireRateBar.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (TrainingScreen.this.standingFireRateTier != 0) {
                        if (TrainingScreen.this.standingFireRateTier <= game.getMoney()) {
                            game.removeMoney(TrainingScreen.this.standingFireRateTier);
                            TrainingScreen.this.header.setBmScore(game.getMoney());
                            TrainingScreen.this.injuryRoll = TrainingScreen.this.random.nextDouble() * 100.0D;
                            if (TrainingScreen.this.injuryRoll > TrainingScreen.this.computeInjuryChance(game.getFireRateStanding(), 60, game.getShootingCoachLevel(), game.getPhysioLevel()) || game.getFireRateStanding() <= 4) {
                                game.addFireRateStanding(1);
                                if (game.getMaxLevelReached() >= 3) {
                                    game.setMonthlyRewardParameterImproved(true);
                                }

                                TrainingScreen.this.updateStandingFireRateBar();
                                TrainingScreen.this.bounceBar(TrainingScreen.this.standingFireRateBar);
                            } else {
                                TrainingScreen.this.showInjury(TrainingScreen.this.applyInjuryTier(TrainingScreen.this.standingFireRateTier));
                            }
                        } else {
                            TrainingScreen.this.bmCoinsDialog.animateOut();
                        }

                    }
                }
            });
        }

        // expanded is true while the skiing bars are filled in and false for the shooting bars,
        // matching which group is shown first; it is left true afterwards.
        this.expanded = true;
        this.updateSpeed0to5Bar();
        this.updateSpeed5to10Bar();
        this.updateSpeed10to20Bar();
        this.updateHearRateBar();
        this.expanded = false;
        this.updateProneAccuracyBar();
        this.updateStandingAccuracyBar();
        this.updateProneFireRateBar();
        this.updateStandingFireRateBar();
        this.expanded = true;
        // Every cell gets 10 and 5 padding and a fixed 298 by 448 size.
        this.frontGroup.defaults().pad(10.0F, 5.0F, 10.0F, 5.0F).width(298.0F).height(448.0F);
        this.frontGroup.add(this.speed0to5Bar);
        this.frontGroup.add(this.speed5to10Bar);
        // Narrow screens break each group into two rows of two; wide screens keep all four bars on
        // one row.
        if (!this.wideScreen) {
            this.frontGroup.row();
        }

        this.frontGroup.add(this.speed10to20Bar);
        this.frontGroup.add(this.hearRateBar);
        this.backGroup.defaults().pad(10.0F, 5.0F, 10.0F, 5.0F).width(298.0F).height(448.0F);
        this.backGroup.add(this.proneAccuracyBar);
        this.backGroup.add(this.standingAccuracyBar);
        if (!this.wideScreen) {
            this.backGroup.row();
        }

        this.backGroup.add(this.proneFireRateBar);
        this.backGroup.add(this.standingFireRateBar);
        this.frontPanel = new ModeToggle(assets, false);
        this.backPanel = new ModeToggle(assets, true);
        // Narrow layout: both groups fill the stage on top of each other with only the skiing one
        // visible, and the two toggles sit near the top-right corner, 125 and 130 in from its
        // edges.
        if (!this.wideScreen) {
            this.frontGroup.setFillParent(true);
            this.backGroup.setFillParent(true);
            this.backGroup.setVisible(false);
            this.frontPanel.addListener(this.toggleListener);
            this.frontPanel.setPosition(this.stage.getWidth() - 125.0F, this.stage.getHeight() - 125.0F);
            this.backPanel.setPosition(this.stage.getWidth() - 130.0F, this.stage.getHeight() - 130.0F);
            this.backPanel.addListener(this.toggleListener);
            this.backPanel.setSkiingMode(false);
            this.stage.addActor(this.frontGroup);
            this.stage.addActor(this.backGroup);
            this.stage.addActor(this.frontPanel);
            this.stage.addActor(this.backPanel);
        } else {
            // Wide layout: one table with a toggle beside each group. relaxingMode is only a
            // non-skiing marker for the shooting row and gets no listener, and toggleListener is
            // not attached.
            ModeToggle relaxingMode = new ModeToggle(assets, false);
            relaxingMode.setSkiingMode(false);
            Table panel = new Table();
            panel.setFillParent(true);
            panel.add(this.frontPanel);
            panel.add(this.frontGroup);
            panel.row();
            panel.add(relaxingMode);
            panel.add(this.backGroup);
            panel.row();
            this.stage.addActor(panel);
        }

        // The header is created after the bar handlers, which only read it when clicked; it is
        // placed against the top edge of the stage.
        this.header = new ScoreboardPanel(assets, this, game, adsService);
        this.header.setY(this.stage.getHeight() - this.header.getHeight());
        this.stage.addActor(this.header);
        // The dialogs are added after the header, so they draw over it.
        this.updateBmCoinsDialog();
        this.updateInjuryDialog();
        // The footer is added last, so while it is visible during a toggle it lies above
        // everything else.
        this.footer = new ColoredPanel(assets, this.stage.getWidth(), this.stage.getHeight(), 0.0F);
        this.stage.addActor(this.footer);
        if (!this.wideScreen) {
            // Narrow screens only: after 0.5 s each toggle shrinks and returns to full size over
            // 0.4 s.
            this.frontPanel.addAction(sequence(delay(0.5F), scaleTo(0.6F, 0.6F, 0.2F), scaleTo(1.0F, 1.0F, 0.2F)));
            this.backPanel.addAction(sequence(delay(0.5F), scaleTo(0.7F, 0.7F, 0.2F), scaleTo(1.0F, 1.0F, 0.2F)));
        }

    }

    /**
     * Shakes the bar 5 left, 10 right and 5 left over 0.3 s, ending where it started, dimmed to
     * 0.8 alpha during the middle swing.
     */
    private void bounceBar(ScorePanel bar) {
        bar.addAction(sequence(moveBy(-5.0F, 0.0F, 0.1F), alpha(0.8F), moveBy(10.0F, 0.0F, 0.1F), alpha(1.0F), moveBy(-5.0F, 0.0F, 0.1F)));
    }

    /**
     * Turns the price of a failed step into experience medals and returns an injury type from 1 to
     * 6 for showInjury. By price: over 4000 one gold (1), over 3000 two silver (2), over 2000 a
     * silver and a bronze (3), over 1500 a silver (4), over 1000 two bronze (5), else one bronze
     * (6). E.g. a price of 2250 gives type 3.
     */
    private int applyInjuryTier(int tier) {
        int injuryType = 1;
        if (tier > 4000) {
            this.game.addExpGold(1);
        } else if (tier > 3000) {
            this.game.addExpSilver(2);
            injuryType = 2;
        } else if (tier > 2000) {
            this.game.addExpSilver(1);
            this.game.addExpBronze(1);
            injuryType = 3;
        } else if (tier > 1500) {
            this.game.addExpSilver(1);
            injuryType = 4;
        } else if (tier > 1000) {
            this.game.addExpBronze(2);
            injuryType = 5;
        } else {
            this.game.addExpBronze(1);
            injuryType = 6;
        }

        // The header shows all three counts after any award.
        this.header.setBronzeScore(this.game.getExpBronze());
        this.header.setSilverScore(this.game.getExpSilver());
        this.header.setGoldScore(this.game.getExpGold());
        return injuryType;
    }

    /**
     * Builds the injury dialog once: red scheme, injury title and icon, a label that showInjury
     * fills in later, and a single OK button.
     */
    private void updateInjuryDialog() {
        this.injuryDialog = new RaceDialog(this.assets, this.stage.getWidth(), this.stage.getHeight());
        this.injuryDialog.setCallback(this.faceRenderer, 0.2F);
        this.injuryDialog.setColorScheme("red");
        // Medal counts start at zero; showInjury sets them for each injury.
        this.injuryDialog.showMedalCounts(0, 0, 0, 0, 0);
        this.injuryDialog.setTitle(this.strings.getString("injury"));
        this.injuryDialog.setRaceIcon("injury");
        Table panel = this.injuryDialog.getMessagePanel();
        Label.LabelStyle ls = new Label.LabelStyle(this.font, Color.e);
        this.injuryLabel = new Label("", ls);
        this.injuryLabel.setAlignment(1);
        panel.add(this.injuryLabel);
        // The left button gets empty text; only the right OK button is labelled.
        this.injuryDialog.setLeftButtonText("");
        this.injuryDialog.setRightButtonText(this.strings.getString("ok"));
        this.injuryDialog.setRightAction(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // OK only runs the dialog's setupAnimation; no game state changes.
                TrainingScreen.this.injuryDialog.setupAnimation();
            }
        });
        this.stage.addActor(this.injuryDialog);
    }

    /**
     * Builds the no-coins dialog once: orange scheme, Cancel on the left and Shop on the right.
     */
    private void updateBmCoinsDialog() {
        this.bmCoinsDialog = new RaceDialog(this.assets, this.stage.getWidth(), this.stage.getHeight());
        this.bmCoinsDialog.setCallback(this.faceRenderer, 0.2F);
        this.bmCoinsDialog.setColorScheme("orange");
        this.bmCoinsDialog.setTitle(this.strings.getString("noBMCoins"));
        this.bmCoinsDialog.setRaceIcon("bm");
        this.bmCoinsDialog.setMessage(this.strings.getString("noBMCoinsText"));
        this.bmCoinsDialog.setLeftButtonText(this.strings.getString("cancel"));
        this.bmCoinsDialog.setRightButtonText(this.strings.getString("shop"));
        this.bmCoinsDialog.setLeftAction(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Cancel only runs the dialog's setupAnimation and leaves the balance and stats as
                // they are.
                TrainingScreen.this.bmCoinsDialog.setupAnimation();
            }
        });
        this.bmCoinsDialog.setRightAction(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Shop disposes this screen before switching to a new StoreScreen with the same
                // game, assets and profile.
                TrainingScreen.this.dispose();
                ((Game) Gdx.app.getApplicationListener()).setScreen(new StoreScreen(TrainingScreen.this.game, TrainingScreen.this.assets, TrainingScreen.this.profile));
            }
        });
        this.stage.addActor(this.bmCoinsDialog);
    }

    /**
     * Fills in and opens the injury dialog. The message is one of ten keys, injury1 to injury10,
     * picked at random and followed by the injuryInfo text.
     */
    private void showInjury(int injuryType) {
        int count = (new Random()).nextInt(10) + 1;
        this.injuryLabel.setText(this.strings.getString("injury" + count) + "\n\n" + this.strings.getString("injuryInfo"));
        // Each type shows the medals applyInjuryTier just awarded: the third, fourth and fifth
        // counts follow its bronze, silver and gold amounts, e.g. type 3 shows 1 and 1 for its
        // bronze and silver.
        if (injuryType == 1) {
            this.injuryDialog.showMedalCounts(0, 0, 0, 0, 1);
        } else if (injuryType == 2) {
            this.injuryDialog.showMedalCounts(0, 0, 0, 2, 0);
        } else if (injuryType == 3) {
            this.injuryDialog.showMedalCounts(0, 0, 1, 1, 0);
        } else if (injuryType == 4) {
            this.injuryDialog.showMedalCounts(0, 0, 0, 1, 0);
        } else if (injuryType == 5) {
            this.injuryDialog.showMedalCounts(0, 0, 2, 0, 0);
        } else if (injuryType == 6) {
            this.injuryDialog.showMedalCounts(0, 0, 1, 0, 0);
        }

        this.injuryDialog.animateOut();
        // Each injury also counts once toward the injuries achievement stat.
        this.game.addAchievementAmount(SkiingConstants.StatType.INJURIES, 1);
    }

    /**
     * The price is 40 per level plus 45 while the level is at most 60, else 0. The shown value
     * drops 0.1 per level from 11.1, minus the coach reduction; e.g. level 10 with no reduction
     * shows 10.1 going to 10.0, at a price of 445.
     */
    private void updateStandingFireRateBar() {
        this.standingFireRateTier = 0;
        if (this.game.getFireRateStanding() <= 60) {
            this.standingFireRateTier = (int) Math.round((double) this.game.getFireRateStanding() * 40.0D + 45.0D);
        }

        double from = 11.1D - (double) this.game.getFireRateStanding() * 0.1D - this.fireRateTable.forLevel(this.game.getShootingCoachLevel()).fireRateReduction;
        double to = 11.1D - (double) (this.game.getFireRateStanding() + 1) * 0.1D - this.fireRateTable.forLevel(this.game.getShootingCoachLevel()).fireRateReduction;
        double injuryChance = this.computeInjuryChance(this.game.getFireRateStanding(), 60, this.game.getShootingCoachLevel(), this.game.getPhysioLevel());
        this.standingFireRateBar.updateValues(from, to, this.standingFireRateTier, injuryChance, this.expanded, 1, this.strings.getString("fireRate"));
    }

    /**
     * The price is (96 - rate) * 400 - 150 while the rate is above 75, e.g. 2250 at rate 90; at 75
     * or below it is 0.
     */
    private void updateHearRateBar() {
        this.hearRateTier = 0;
        if (this.game.getHeartRate() > 75) {
            this.hearRateTier = (96 - this.game.getHeartRate()) * 400 - 150;
        }

        // The shown rate is reduced by the skiing coach's skill (its heart-rate reduction), and the
        // next value is one beat lower.
        double from = (double) this.game.getHeartRate() - this.skiingCoaches.getEntry(this.game.getSkiingCoachLevel()).skill;
        double to = (double) (this.game.getHeartRate() - 1) - this.skiingCoaches.getEntry(this.game.getSkiingCoachLevel()).skill;
        double injuryChance = this.computeInjuryChance(96 - this.game.getHeartRate(), 21, this.game.getSkiingCoachLevel(), this.game.getPhysioLevel());
        this.hearRateBar.updateValues(from, to, this.hearRateTier, injuryChance, this.expanded, 2, this.strings.getString("bpm"));
    }

    /**
     * The price is 45 per level plus 55 while the level is at most 70; the value is 0.5 per level
     * from 44.5, e.g. level 0 shows 44.5 to 45.0 at 55, and level 70 shows 79.5 to 80.0.
     */
    private void updateProneAccuracyBar() {
        this.proneAccuracyTier = 0;
        if (this.game.getAccuracyProne() <= 70) {
            this.proneAccuracyTier = (int) Math.round((double) this.game.getAccuracyProne() * 45.0D + 55.0D);
        }

        double from = (double) this.game.getAccuracyProne() * 0.5D + 44.5D;
        double to = (double) (this.game.getAccuracyProne() + 1) * 0.5D + 44.5D;
        double injuryChance = this.computeInjuryChance(this.game.getAccuracyProne(), 70, this.game.getShootingCoachLevel(), this.game.getPhysioLevel());
        this.proneAccuracyBar.updateValues(from, to, this.proneAccuracyTier, injuryChance, this.expanded, 1, "%");
    }

    /**
     * Same as the standing bar but from a base of 10.1, one unit below it at every level.
     */
    private void updateProneFireRateBar() {
        this.proneFireRateTier = 0;
        if (this.game.getFireRateProne() <= 60) {
            this.proneFireRateTier = (int) Math.round((double) this.game.getFireRateProne() * 40.0D + 45.0D);
        }

        double from = 10.1D - (double) this.game.getFireRateProne() * 0.1D - this.fireRateTable.forLevel(this.game.getShootingCoachLevel()).fireRateReduction;
        double to = 10.1D - (double) (this.game.getFireRateProne() + 1) * 0.1D - this.fireRateTable.forLevel(this.game.getShootingCoachLevel()).fireRateReduction;
        double injuryChance = this.computeInjuryChance(this.game.getFireRateProne(), 60, this.game.getShootingCoachLevel(), this.game.getPhysioLevel());
        this.proneFireRateBar.updateValues(from, to, this.proneFireRateTier, injuryChance, this.expanded, 1, this.strings.getString("fireRate"));
    }

    /**
     * Same price as prone accuracy, with values 5 lower: level 0 shows 39.5 to 40.0.
     */
    private void updateStandingAccuracyBar() {
        this.standingAccuracyTier = 0;
        if (this.game.getAccuracyStanding() <= 70) {
            this.standingAccuracyTier = (int) Math.round((double) this.game.getAccuracyStanding() * 45.0D + 55.0D);
        }

        double from = (double) this.game.getAccuracyStanding() * 0.5D + 39.5D;
        double to = (double) (this.game.getAccuracyStanding() + 1) * 0.5D + 39.5D;
        double injuryChance = this.computeInjuryChance(this.game.getAccuracyStanding(), 70, this.game.getShootingCoachLevel(), this.game.getPhysioLevel());
        this.standingAccuracyBar.updateValues(from, to, this.standingAccuracyTier, injuryChance, this.expanded, 1, "%");
    }

    /**
     * The price is 50 per level plus 50 while the level is at most 100; the value rises 0.05 per
     * level from 16.95, e.g. level 0 shows 16.95 to 17.0 at 50, and level 20 shows 17.95 to 18.0
     * at 1050.
     */
    private void updateSpeed0to5Bar() {
        this.speed0to5Tier = 0;
        if (this.game.getSpeed0to5() <= 100) {
            this.speed0to5Tier = (int) Math.round((double) this.game.getSpeed0to5() * 50.0D + 50.0D);
        }

        double from = (double) this.game.getSpeed0to5() * 0.05D + 16.95D;
        double to = (double) (this.game.getSpeed0to5() + 1) * 0.05D + 16.95D;
        double injuryChance = this.computeInjuryChance(this.game.getSpeed0to5(), 100, this.game.getSkiingCoachLevel(), this.game.getPhysioLevel());
        this.speed0to5Bar.updateValues(from, to, this.speed0to5Tier, injuryChance, this.expanded, 0, this.strings.getString("kmh"));
    }

    /**
     * Same as speed0to5 with a base of 13.95, so level 0 shows 13.95 to 14.0.
     */
    private void updateSpeed10to20Bar() {
        this.speed10to20Tier = 0;
        if (this.game.getSpeed10to20() <= 100) {
            this.speed10to20Tier = (int) Math.round((double) this.game.getSpeed10to20() * 50.0D + 50.0D);
        }

        double from = (double) this.game.getSpeed10to20() * 0.05D + 13.95D;
        double to = (double) (this.game.getSpeed10to20() + 1) * 0.05D + 13.95D;
        double injuryChance = this.computeInjuryChance(this.game.getSpeed10to20(), 100, this.game.getSkiingCoachLevel(), this.game.getPhysioLevel());
        this.speed10to20Bar.updateValues(from, to, this.speed10to20Tier, injuryChance, this.expanded, 0, this.strings.getString("kmh"));
    }

    /**
     * Same as speed0to5 with a base of 15.95, so level 0 shows 15.95 to 16.0.
     */
    private void updateSpeed5to10Bar() {
        this.speed5to10Tier = 0;
        if (this.game.getSpeed5to10() <= 100) {
            this.speed5to10Tier = (int) Math.round((double) this.game.getSpeed5to10() * 50.0D + 50.0D);
        }

        double from = (double) this.game.getSpeed5to10() * 0.05D + 15.95D;
        double to = (double) (this.game.getSpeed5to10() + 1) * 0.05D + 15.95D;
        double injuryChance = this.computeInjuryChance(this.game.getSpeed5to10(), 100, this.game.getSkiingCoachLevel(), this.game.getPhysioLevel());
        this.speed5to10Bar.updateValues(from, to, this.speed5to10Tier, injuryChance, this.expanded, 0, this.strings.getString("kmh"));
    }

    // Injury chance in percent, rounded to one decimal and never below 5.
    public double computeInjuryChance(int skill, int maxSkill, int skiingCoachLevel, int physioLevel) {
        // skill*126/maxSkill scales a full stat to 126, each coach level takes off 5 and each
        // physio level 10, then 5 is added and the result rounded to tenths. E.g. skill 35 of 70
        // with coach 2 and physio 1 gives 63 - 10 - 10 + 5 = 48.0. skill*126 is computed in int
        // before the division.
        double injuryChance = (double) Math.round(((double) (skill * 126) / (double) maxSkill - (double) (skiingCoachLevel * 5) - (double) (physioLevel * 10) + 5.0D) * 10.0D) / 10.0D;
        return injuryChance < 5.0D ? 5.0D : injuryChance;
    }

    @Override
    public void updateStage() {
        // The head camera is updated each frame before the actors animate and the stage acts.
        this.camera.update();

        Iterator iterator = this.actors.iterator();
        // Advances the head's animation by the frame delta from the base screen.
        while (iterator.hasNext()) {
            ((SkeletonActor) iterator.next()).updateAnimation(this.delta);
        }

        // The base update runs last, once the 3D state is current.
        super.updateStage();
    }

    @Override
    public void dispose() {
        // Empties the render list before the base screen cleans up. The ModelBatch is the one
        // GameAssets shares with the other screens, so GameAssets disposes it.
        this.actors.clear();
        super.dispose();
    }

    @Override
    public void drawStage() {
        // The 2D stage is drawn first, then the head is rendered over it in a viewport offset by
        // panelX and panelHeight and sized to the full screen.
        super.drawStage();
        Gdx.gl.glViewport(this.panelX, this.panelHeight, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.modelBatch.begin(this.camera);
        this.modelBatch.render(this.actors, this.environment);
        this.modelBatch.end();
    }
}
