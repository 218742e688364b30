/*
 * Builds and runs the avatar customization screen. The constructor places the 3D models (two
 * skeleton actors, two terrain pieces and eight trees), the menu buttons, the overlay widgets and
 * two dialogs, and wires each button to a listener. A part button stores a part code in
 * selectedPart and fills partTable with a panel that is built once and then cached. Picking a row
 * writes a card id into slots of the colors array, rebuilds the number image and saves the colors
 * through game. The flag and start-number panels follow the same open, pick and close cycle under
 * their own cache keys. Each frame, updateStage advances the animations and drawStage renders an
 * optional shadow pass, the model pass, the stage and then an offset face pass.
 */
package app.avatar;

import c3.e_2;
import c3.f_2;

import f3.l_2;

import g2.k_2;

import g3.b_2;

import java.util.Arrays;
import java.util.HashMap;

import billing.ads.AdsService;

import app.catalog.CardIdTable;
import app.catalog.PlayerState;
import app.catalog.SkiingConstants;

import app.ui.ColoredPanel;
import app.ui.MainMenu;
import app.ui.RaceDialog;
import app.ui.ScoreboardPanel;
import app.ui.SkeletonActor;

import brilenex.core.GameAssets;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.math.Vector3;
import y1.i_2;

/**
 * Avatar creation screen
 */
public class AvatarScreen extends BaseScreen {
    private final h2.b_2 fontBlack26;
    private final h2.b_2 latoMedium20;
    /**
     * Card ids per avatar slot, taken from playerState.getColors() and written in place by
     * colorClickListener and read by buildNumberImage; the switch there shows which slots each
     * part code fills.
     */
    private final int[] colors;
    private final k_2 scene;
    private final Environment environment;
    private final i2.f_2 modelBatch;
    private i2.f_2 shadowBatch;
    private DirectionalShadowLight shadowLight;
    /**
     * Offsets for the face pass in drawStage, computed once in the constructor from the screen
     * size and the projected screenPos.
     */
    private final int viewportY;
    private final int viewportX;
    /**
     * Models drawn in both the shadow pass and the main pass: skeleton0, the two terrain pieces
     * and the eight trees, eleven entries in all.
     */
    private final b_2<i2.g_2> frontSprites = new
            b_2<i2.g_2>();
    /**
     * Holds only skeleton1, which drawStage renders last in the shifted viewport.
     */
    private final b_2<i2.g_2> faceSprites = new
            b_2<i2.g_2>();
    /**
     * Every entry is advanced by updateAnimation once per frame in updateStage.
     */
    private final b_2<SkeletonActor> animations = new
            b_2<SkeletonActor>();
    private final e3.l_2 mainTable;
    /**
     * Shows the flag of the player's current country; mainClickListener swaps its image when a new
     * country is picked.
     */
    private final e3.f_2 coinIcon;
    /**
     * Stays null unless isNewFlagIcon() was true when the constructor ran.
     */
    private e3.f_2 newIcon;
    private final g2.b_2 shadowColor = new g2.b_2(-1);
    private final g2.b_2 boxColor = new g2.b_2(373575935);
    private final e_2 shadowOverlay;
    private final e3.l_2 partTable;
    /**
     * Panels keyed by part code: keys 0 to 8 hold color panels (one per selectedPart value), 9 the
     * flag panel and 11 the number panel, so the three builders never overwrite each other.
     */
    private final HashMap<Integer, e3.r_2> panelCache = new
            HashMap<Integer, e3.r_2>();
    /**
     * Shared by backButton and the OK button of the number panel.
     */
    private final e3.s_2.a_2 buttonStyle;
    private final e3.s_2 backButton;
    private final ScoreboardPanel gearMenu;
    private final RaceDialog buyDialog;
    /**
     * Built once and handed to buyDialog again on every buy click.
     */
    private final f3.d_2 buyCancelListener;
    private final RaceDialog noCoinsDialog;
    /**
     * Null until createNumberPanel first runs; the number button calls createNumberPanel before it
     * touches this field.
     */
    private e3.t_2 numberInput;

    /**
     * Selected part of custom gear
     */
    private int selectedPart;

    /**
     * Instantiates a new Avatar screen.
     *
     * @param playerState the player state
     * @param assets      the assets
     * @param ads         the ads
     */
    public AvatarScreen(final PlayerState playerState, final GameAssets assets,
                        final AdsService ads) {
        super(playerState, assets, ads);

        clearColor.i(1992225279);

        fontBlack26 = assets.getFont("font-black-26");
        final h2.b_2 fontBlack30 = assets.getFont("font-black-30");
        latoMedium20 = assets.getFont("lato-medium-20");
        latoMedium20.q().markupEnabled = true;

        final e3.i_2.a_2 labelStyle = new e3.i_2.a_2(fontBlack30,
                g2.b_2.e);

        // The array from playerState is kept by reference here, and every later write in
        // colorClickListener goes to this same array.
        colors = playerState.getColors();

        scene = new k_2(67, stage.q0(), stage.m0());
        scene.up.x = 0.29347107f;
        scene.up.y = 0.9522836f;
        scene.up.z = -0.08384887f;
        scene.position.set(-14f, 8f, 4f);
        scene.a(28.0f, -6.0f, -8.0f);
        scene.near = 1.0f;
        scene.far = 440.0f;
        environment = assets.getEnvironment();

        modelBatch = assets.getModelBatch();

        if (assets.hasShadows()) {
            shadowBatch = assets.getShadowBatch();
            shadowLight = assets.getShadowLight();
        }

        final SkeletonActor skeleton0 = assets.getSkier(0);
        // The -90 rotation is only the starting pose; once mainTable moves, updateStage replaces
        // it with an angle derived from mainTable.s1().
        skeleton0.playAnimation(SkeletonActor.SkierAnimation.neutral, 0.0f, 0.2f, -1);
        skeleton0.reset();
        skeleton0.setRotation(0, 1, 0, -90f);

        // skeleton0 goes into frontSprites, so it is drawn in the shadow pass and the main pass.
        // It must be the first entry of animations, because updateStage() rotates animations.get(0).
        frontSprites.e(skeleton0);
        animations.e(skeleton0);

        final SkeletonActor skeleton1 = assets.getHeadBiathlete();
        skeleton1.playAnimation(SkeletonActor.SkierAnimation.neutralface, 0.0f, 0.1f, -1);
        skeleton1.reset();
        skeleton1.setRotation(0, 1, 0, -60f);

        // skeleton1 is drawn only in the face pass at the end of drawStage().
        faceSprites.e(skeleton1);
        animations.e(skeleton1);

        final Vector3 screenPos = new Vector3();
        screenPos.set(160, 0, 0);
        stage.k0().update();
        // screenPos is filled from (160, 0, 0) before the face viewport offset is read from
        // screenPos.x.
        stage.k0().project(screenPos);

        // For a height of 1920 this gives 0.158 * 1920 = 303.36, truncated to 303.
        viewportY = (int) (0.158 * i_2.b.getHeight());
        // Half of getWidth() is subtracted from the projected x in screenPos.x. With a width of
        // 1080 and screenPos.x at 300 this gives -540 + 300 = -240.
        viewportX = (int) (-(i_2.b.getWidth() / 2) + screenPos.x);

        final i2.g_2 terrainFar = assets.getScenery(0);
        final i2.g_2 terrainNear = assets.getScenery(1);
        // The far piece sits at z -200 and the near piece at z 10; both go into frontSprites, so
        // both take part in the shadow pass as well.
        terrainFar.transform.setToTranslation(0.0f, 0.0f, -200);
        terrainNear.transform.setToTranslation(0.0f, 0.0f, 10);
        frontSprites.e(terrainFar);
        frontSprites.e(terrainNear);

        final b_2<i2.g_2> trees = new
                b_2<i2.g_2>();

        // The loop count must stay at eight, because the translations below address trees.get(0)
        // through trees.get(7).
        for (int i = 0; i < 8; i++) {
            final i2.g_2 tree = assets.getTree(i);
            frontSprites.e(tree);
            trees.e(tree);
        }

        trees.get(0).transform.setToTranslation(105.0f, 0.0f, -75.0f);
        trees.get(1).transform.setToTranslation(65.0f, 0.0f, -95.0f);
        trees.get(2).transform.setToTranslation(46.0f, 0.0f, -28.0f);
        trees.get(3).transform.setToTranslation(104.0f, 0.0f, -21.0f);
        trees.get(4).transform.setToTranslation(41.0f, 0.0f, 0.0f);
        trees.get(5).transform.setToTranslation(25.0f, 0.0f, 17.0f);
        trees.get(6).transform.setToTranslation(16.0f, 0.0f, -26.0f);
        trees.get(7).transform.setToTranslation(148.0f, 0.0f, 31.0f);

        // These rotations run after the translations above, and tree i turns by i * 30 degrees
        // about Vector3.Y, so tree 0 keeps 0 and tree 7 turns by 210.
        for (int i = 0; i < trees.size; i++) {
            trees.get(i).transform.rotate(Vector3.Y, i * 30);
        }

        final e3.r_2 table = new e3.r_2();

        table.f1().H(stage.q0() + 20).n(stage.m0());
        // mainTable wraps table, and updateStage reads its x1(), v1(), w1() and s1() values to
        // turn the skier.
        mainTable = new e3.l_2(new e_2());
        mainTable.C1(table);
        mainTable.I1(false, true);
        mainTable.j0(stage.m0());
        mainTable.x0(stage.q0());
        stage.V(mainTable);

        // The new-gear flag is cleared as soon as this screen opens, with no click needed.
        if (playerState.isNewGearIcon()) {
            playerState.setNewGearIcon(false);
        }

        e_2 coinGroup = new e_2();

        // Groups a box, the current country's flag and the player's name into one block above the
        // menu.
        final c3.b_2 coinBox = new e3.f_2(
                new f3.i_2(
                        assets.getPatch("mainGui", "boxShadow")));
        coinBox.t0(340, 90);
        coinBox.h0(SkiingConstants.secondaryColor);
        coinGroup.F0(coinBox);

        coinIcon = new e3.f_2(
                assets.getRegion(
                        "mainGui",
                        SkiingConstants.countryCodes[playerState.getCountry()]));
        coinIcon.o0(28, 26);
        coinGroup.F0(coinIcon);

        final c3.b_2 coinLabel = new e3.i_2(
                playerState.getName(),
                labelStyle);
        coinLabel.o0(80, 30);
        coinGroup.F0(coinLabel);

        // The 340 here matches the first argument given to coinBox.t0, so for stage.q0() of 720
        // the first argument becomes (720 - 340) / 2 = 190.
        coinGroup
                .o0((stage.q0() - 340) / 2, 150);

        stage.V(coinGroup);

        final MainMenu mainMenu = new MainMenu(playerState, assets, ads, this,
                5);
        stage.V(mainMenu);

        // Six buttons made with wide set to false share the first o0 argument -50, while the
        // second steps down by 150 from 1000 to 250.
        final c3.b_2 headButton = createMenuButton("head", false);
        headButton.o0(-50, 1000);
        stage.V(headButton);

        final c3.b_2 glassesButton = createMenuButton("glasses", false);
        glassesButton.o0(-50, 850);
        stage.V(glassesButton);

        final c3.b_2 bodyButton = createMenuButton("body", false);
        bodyButton.o0(-50, 700);
        stage.V(bodyButton);

        final c3.b_2 pantsButton = createMenuButton("pants", false);
        pantsButton.o0(-50, 550);
        stage.V(pantsButton);

        final c3.b_2 gloveButton = createMenuButton("glove", false);
        gloveButton.o0(-50, 400);
        stage.V(gloveButton);

        final c3.b_2 shoeButton = createMenuButton("shoe", false);
        shoeButton.o0(-50, 250);
        stage.V(shoeButton);

        // The buttons made with wide set to true share stage.q0() - 120 as their first o0
        // argument, with the second stepping down by 150 from 950 to 350.
        final c3.b_2 flagButton = createMenuButton("flag", true);
        flagButton.o0(stage.q0() - 120, 950);
        stage.V(flagButton);

        if (playerState.isNewFlagIcon()) {
            // newIcon receives the same o0 arguments as flagButton and is added to the stage after
            // it.
            newIcon = new e3.f_2(
                    assets.getRegion("mainGui", "newIcon"));
            newIcon.o0(stage.q0() - 120, 950);
            stage.V(newIcon);
        }

        final c3.b_2 personButton = createMenuButton("person", true);
        personButton.o0(stage.q0() - 120, 800);
        stage.V(personButton);

        final c3.b_2 numberButton = createMenuButton("number", true);
        numberButton.o0(stage.q0() - 120, 650);
        stage.V(numberButton);

        final c3.b_2 sticksButton = createMenuButton("sticks", true);
        sticksButton.o0(stage.q0() - 120, 500);
        stage.V(sticksButton);

        final c3.b_2 skisButton = createMenuButton("skis", true);
        skisButton.o0(stage.q0() - 120, 350);
        stage.V(skisButton);

        // shadowOverlay, partTable and backButton are added after all menu buttons; partTable and
        // backButton start with w0(false), and each opening listener passes true to all three.
        shadowOverlay = new ColoredPanel(assets,
                stage.q0(), stage.m0(), 0.8f);

        stage.V(shadowOverlay);

        partTable = new e3.l_2(new e3.r_2());
        // partTable's size uses stage.m0() - 260 and its position uses o0(0, 140).
        partTable.t0(stage.q0(), stage.m0() - 260);
        partTable.o0(0, 140);
        partTable.I1(true, false);
        partTable.w0(false);
        stage.V(partTable);

        buttonStyle = new e3.s_2.a_2();
        buttonStyle.up = createBox(SkiingConstants.primaryColor);
        buttonStyle.down = createBox(SkiingConstants.accentColor);
        buttonStyle.font = fontBlack30;

        // backButton only closes the overlay; a color already picked stays picked.
        backButton = new e3.s_2(
                strings.get("back"),
                buttonStyle);
        backButton.t0(stage.q0() - 40, 100);
        backButton.o0(20, 20);
        backButton.w0(false);
        stage.V(backButton);

        gearMenu = new ScoreboardPanel(assets, this, playerState, ads);
        gearMenu.z0(stage.m0() - gearMenu.A());
        stage.V(gearMenu);

        // selectedPart must be set before createColorPanel runs, because that method uses it both
        // as the cache key and to choose the id list. The codes are 0 person, 1 head, 2 glasses, 3
        // body, 4 pants, 5 glove, 6 shoe, 7 sticks and 8 skis.
        headButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 1;
                partTable.C1(createColorPanel("head"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        glassesButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 2;
                partTable.C1(createColorPanel("glasses"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        bodyButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 3;
                partTable.C1(createColorPanel("body"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        pantsButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 4;
                partTable.C1(createColorPanel("pants"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        gloveButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 5;
                partTable.C1(createColorPanel("glove"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        shoeButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 6;
                partTable.C1(createColorPanel("shoe"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        sticksButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 7;
                partTable.C1(createColorPanel("sticks"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        skisButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 8;
                partTable.C1(createColorPanel("skis"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        // The flag button leaves selectedPart unchanged, since createFlagPanel uses its own fixed
        // key 9.
        flagButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                if (playerState.isNewFlagIcon()) {
                    playerState.setNewFlagIcon(false);
                    // newIcon is created in the constructor only when isNewFlagIcon() is true, which
                    // is the same test this branch uses.
                    newIcon.w0(false);
                }

                partTable.C1(createFlagPanel());
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        // Code 0 makes createColorPanel use personColorIds and show every row, whatever the fame.
        personButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                selectedPart = 0;
                partTable.C1(createColorPanel("person"));
                shadowOverlay.w0(true);
                backButton.w0(true);
                partTable.w0(true);
            }
        });

        // createNumberPanel must come first because it assigns numberInput on its first build.
        // backButton stays hidden here, so this panel closes only through OK with input that
        // parses. The text is refilled from playerState.getNumber() each time the panel opens, so
        // edits that were not confirmed are dropped.
        numberButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                partTable.C1(createNumberPanel());
                shadowOverlay.w0(true);
                backButton.w0(false);
                partTable.w0(true);
                numberInput.l1(String.valueOf(playerState.getNumber()));
                stage.u0(numberInput);
                numberInput.V0().a(true);
                numberInput.h1(2);
            }
        });

        backButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                shadowOverlay.w0(false);
                backButton.w0(false);
                partTable.w0(false);
            }
        });

        // Both dialogs receive skeleton1, the same actor that faceSprites holds.
        buyDialog = new RaceDialog(assets, stage.q0(), stage
                .m0());
        buyDialog.setSkier(skeleton1, 0.2f);
        stage.V(buyDialog);
        buyCancelListener = new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                buyDialog.hide();
            }
        };

        // The no-coins dialog gets fixed content once here, unlike buyDialog, which is filled on
        // each buy click.
        noCoinsDialog = new RaceDialog(assets, stage.q0(), stage
                .m0());
        noCoinsDialog.setSkier(skeleton1, 0.2f);
        noCoinsDialog.setColorScheme("orange");
        noCoinsDialog.setTitle(strings.get("noBMCoins"));
        noCoinsDialog.setIcon("bm");
        noCoinsDialog.setText(strings.get("noBMCoinsText"));
        noCoinsDialog.setCancelText(strings.get("cancel"));
        noCoinsDialog.setConfirmText(strings.get("shop"));

        noCoinsDialog.setCancelListener(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                noCoinsDialog.hide();
            }
        });

        noCoinsDialog.setConfirmListener(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                // This screen's dispose() runs before the store screen is built and set, which
                // clears the model lists.
                dispose();
                ((Game) i_2.a.m())
                        .setScreen(new StoreScreen(playerState, assets, ads));
            }
        });

        stage.V(noCoinsDialog);
    }

    /**
     * Create an image box for a color item
     *
     * @param color the color
     * @return the e3.f_2
     */
    private e3.f_2 createColorBox(final int color) {
        // Each call builds its own f3.i_2 from the "box" patch and passes the int color to
        // q().r(...) as a new g2.b_2.
        final f3.i_2 patch = new f3.i_2(
                assets.getPatch("mainGui", "box"));
        patch.q().r(new g2.b_2(color));
        return new e3.f_2(patch);
    }

    /**
     * Create a box for avatar main menu
     *
     * @param iconName icon to add on top
     * @param wide     true to place the icon further left
     * @return the actor group
     */
    private e_2 createMenuButton(final String iconName, final boolean wide) {
        final e_2 group = new e_2();

        final c3.b_2 shadow = new e3.f_2(
                new f3.i_2(assets.getPatch("mainGui", "boxShadow")));
        shadow.t0(170, 140);
        shadow.h0(shadowColor);
        group.F0(shadow);

        final c3.b_2 backGround = new e3.f_2(
                new f3.i_2(assets.getPatch("mainGui", "box")));
        backGround.t0(135, 105);
        backGround.o0(18, 18);
        backGround.h0(boxColor);
        group.F0(backGround);

        final c3.b_2 icon = new e3.f_2(
                assets.getRegion("mainGui", iconName));
        icon.r0(0.65f);
        // For icon.K() of 60 and icon.A() of 40: offsetX = (45 - 39) / 2 = 3, then plus 75 gives
        // 78 (or 53 when wide), and offsetY = (45 - 26) / 2 = 9.5, so the second o0 argument is
        // 59.5.
        float offsetX = (45f - 0.65f * icon.K()) / 2;
        final float offsetY = (45f - 0.65f * icon.A()) / 2;
        offsetX += wide ? 50 : 75;
        icon.o0(offsetX, 50 + offsetY);
        group.F0(icon);

        return group;
    }

    /**
     * Creates a wide box
     *
     * @param itemId id of the box to create
     * @param icon   name of the icon image
     * @return the created image box element
     */
    private e3.r_2
    createItemRow(final int itemId, final String icon) {
        final f3.i_2 shadow = new f3.i_2(
                assets.getPatch("mainGui", "boxShadow"));
        shadow.q().r(SkiingConstants.accentColor);

        final f3.i_2 back = new f3.i_2(
                assets.getPatch("mainGui", "box"));
        back.q().r(SkiingConstants.secondaryColor);

        final c3.b_2 backImage = new e3.f_2(back);
        backImage.o0(85, 15.5f);
        // backImage's x0 is stage.q0() - 140, for example 580 when stage.q0() is 720.
        backImage.x0(stage.q0() - 140);
        backImage.j0(80);

        final e3.r_2 frame = new e3.r_2();
        // The frame is named with the decimal text of itemId; colorClickListener parses an integer
        // from evt.c().B() and uses it as the card id.
        frame.k0(Integer.toString(itemId));
        frame.j1(shadow);
        frame.F0(backImage);
        frame.o1().n(40);

        final c3.b_2 iconImage = new e3.f_2(
                assets.getRegion("mainGui", icon));

        // The icon cell uses 0.4 of the icon's K() and A(), and x gets 56 minus the scaled K();
        // for K() of 100 that is 40 and then 56 - 40 = 16.
        frame.g1(iconImage)
                .H(iconImage.K() * 0.4f)
                .n(iconImage.A() * 0.4f)
                .x(56 - iconImage.K() * 0.4f);

        return frame;
    }

    /**
     * Creates a panel of flags.
     *
     * @return the flags panel
     */
    private e3.r_2 createFlagPanel() {
        // The flag panel is built once and then served from key 9 on every later open.
        if (panelCache.containsKey(9)) {
            return panelCache.get(9);
        }

        final e3.r_2 table = new e3.r_2();
        int perRow = 4;

        // Wide stages get five flags per row and others four; for example, stage.q0() of 720 gives
        // five.
        if (stage.q0() >= 672) {
            perRow = 5;
        }

        for (int i = 0; i < SkiingConstants.countryCodes.length; i++) {
            final e3.r_2 frame = new e3.r_2();
            // Each frame is named with its index into countryCodes, which is the number
            // mainClickListener parses and passes to setCountry.
            frame.k0(Integer.toString(i));

            final f3.i_2 shadow = new f3.i_2(
                    assets.getPatch("mainGui", "boxShadow"));
            shadow.q().r(SkiingConstants.accentColor);

            frame.j1(shadow);

            final c3.b_2 icon = new e3.f_2(
                    assets.getRegion("mainGui", SkiingConstants.countryCodes[i]));
            frame.g1(icon).H(60).n(60);
            frame.m(mainClickListener);
            table.g1(frame);

            // A row break follows every perRow-th flag; with five per row, breaks come after
            // indices 4, 9, 14 and so on.
            if ((i + 1) % perRow == 0) {
                table.F1();
            }
        }
        panelCache.put(9, table);
        return table;
    }

    /**
     * Creates the table for the given model part
     *
     * @param type the part type
     * @return the created table
     */
    private e3.r_2 createColorPanel
            (final String type) {
        // The cache is keyed by selectedPart and not by type, so a cached panel is returned
        // regardless of the type argument.
        if (panelCache.containsKey(selectedPart)) {
            return panelCache.get(selectedPart);
        }

        final e3.r_2 table = new e3.r_2();
        final CardIdTable catalog = new
                CardIdTable();
        int[] partsToUse;

        // Person rows come from personColorIds, and every other part uses colorIds.
        if (selectedPart == 0) {
            partsToUse = catalog.personColorIds;
        } else {
            partsToUse = catalog.colorIds;
        }

        for (int i = 0; i < partsToUse.length; i++) {
            // A row is kept when fame reaches requiredFame at the same position i, or always for
            // the person part; with fame 50, a row needing 80 is skipped for head but shown for
            // person.
            if (game.getFame() >= catalog.requiredFame[i] || selectedPart == 0) {
                final e3.r_2 frame = createItemRow(
                        partsToUse[i],
                        type);
                frame.m(colorClickListener);
                // valueTable is indexed by the card id itself, not by the row position i.
                frame.g1(createColorBox(SkiingConstants.valueTable[partsToUse[i]]))
                        .n(40)
                        .l()
                        .w(10)
                        .x(10);
                table.g1(frame).H(stage.q0() - 40);
                table.F1();
            }
        }
        // The fame filter and the type icon are fixed when the panel is first built; later opens
        // return this same table even if fame has grown since.
        panelCache.put(selectedPart, table);
        return table;
    }

    /**
     * Creates the start number input panel
     *
     * @return the number panel
     */
    private e3.r_2 createNumberPanel() {
        // The number panel, and with it numberInput, is created once and cached under key 11.
        if (panelCache.containsKey(11)) {
            return panelCache.get(11);
        }

        final e3.r_2 table = new e3.r_2();
        final e3.r_2 zeroFrame = createItemRow(
                0, "number");

        final c3.b_2 nameBox = new e3.f_2(
                new f3.i_2(assets.getPatch("mainGui", "box")));
        nameBox.x0(stage.q0() - 180);
        nameBox.j0(60f);
        nameBox.o0(5, -10);

        final e3.t_2.f_2 fieldStyle = new e3.t_2
                .f_2();

        fieldStyle.font = fontBlack26;
        final com.badlogic.gdx.graphics.Color fontColor = fieldStyle.fontColor = g2.b_2.i;
        // A 2 by 40 pixmap filled with the font color becomes the cursor texture; it is disposed
        // only after the Texture has been built from it.
        final Pixmap pixmap = new Pixmap(2, 40, Pixmap.Format.RGB888);
        pixmap.setColor(fontColor);
        pixmap.fill();
        fieldStyle.cursor = new l_2(new Texture(pixmap));
        pixmap.dispose();
        numberInput = new e3.t_2("", fieldStyle);
        numberInput.i1(2);
        numberInput.o0(30, 3);
        numberInput.x0(400);

        final e_2 group = new e_2();
        group.F0(nameBox);
        group.F0(numberInput);

        zeroFrame.g1(group)
                .n(40)
                .l()
                .w(10)
                .x(10);
        zeroFrame.F1();
        table.g1(zeroFrame).H(stage.q0() - 40);

        table.F1();

        final c3.b_2 okButton = new e3.s_2(
                strings.get("ok"),
                buttonStyle);
        okButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 evt,
                                     final float sX,
                                     final float sY) {
                // Input that fails isNumber does nothing, and the panel stays open because
                // backButton is hidden while it is shown.
                if (isNumber(numberInput.W0())) {
                    final int number = Integer.parseInt(numberInput.W0());
                    // The number image is rebuilt from the current colors and the new number
                    // before the number is stored through game.setNumber.
                    assets.buildNumberImage(0, colors, number);
                    game.setNumber(number);

                    numberInput.V0().a(false);
                    shadowOverlay.w0(false);
                    backButton.w0(false);
                    partTable.w0(false);
                }
            }
        });

        table.g1(okButton).H(stage.q0() - 60);

        panelCache.put(11, table);
        return table;
    }

    /**
     * Checks an integer value
     *
     * @param text the text field content
     * @return true if the text was a valid number
     */
    private boolean isNumber(final String text) {
        // Returns true for any text Integer.parseInt accepts, such as "7" or "42", and false when
        // it throws NumberFormatException, such as for "4a".
        try {
            Integer.parseInt(text);
            return true;
        } catch (final java.lang.NumberFormatException e) {
            return false;
        }
    }

    /**
     * Flag selection clicks
     */
    final f3.d_2 mainClickListener = new f3
            .d_2() {
        @Override
        public void l(final f_2 evt,
                                 final float sX,
                                 final float sY) {
            // The parsed value is the flag frame's index into countryCodes, set in
            // createFlagPanel.
            final int country = Integer.parseInt(evt.c().B());
            game.setCountry(country);

            shadowOverlay.w0(false);
            backButton.w0(false);
            partTable.w0(false);

            // The flag is looked up from game.getCountry() after the set, so coinIcon shows the
            // stored country.
            coinIcon.I0(new l_2(assets.getRegion("mainGui",
                    SkiingConstants.countryCodes[game.getCountry()])));
        }
    };

    /**
     * Avatar part color
     */
    final f3.d_2 colorClickListener = new f3
            .d_2() {
        @Override
        public void l(final f_2 evt,
                                 final float sX,
                                 final float sY) {

            // The parsed value is the card id that createItemRow put in the row's name.
            final int cardId = Integer.parseInt(evt.c().B());

            // Some parts fill several slots with one pick: person fills 14 and 8, body fills 0, 1
            // and 15, and pants fills 4 and 5. Each other part fills a single slot, and codes
            // outside 0 to 8 change nothing.
            switch (selectedPart) {
                case 0:
                    colors[14] = cardId;
                    colors[8] = cardId;
                    break;

                case 1:
                    colors[9] = cardId;
                    break;

                case 2:
                    colors[10] = cardId;
                    break;

                case 3:
                    colors[0] = cardId;
                    colors[1] = cardId;
                    colors[15] = cardId;
                    break;

                case 4:
                    colors[4] = cardId;
                    colors[5] = cardId;
                    break;

                case 5:
                    colors[2] = cardId;
                    break;

                case 6:
                    colors[6] = cardId;
                    break;

                case 7:
                    colors[3] = cardId;
                    break;

                case 8:
                    colors[7] = cardId;
                    break;

                default:
                    break;
            }

            i_2.a.a("DEBUG", "Colors: " + Arrays.toString(colors));
            // colors is changed in place and then handed to setColors. The number passed to
            // buildNumberImage is read back from game, so the start number is kept.
            assets.buildNumberImage(0, colors, game.getNumber());

            // The colors are saved only after the number image has been rebuilt, and then all
            // three overlay widgets are hidden.
            game.setColors(colors);

            shadowOverlay.w0(false);
            backButton.w0(false);
            partTable.w0(false);
        }
    };

    /**
     * Gear purchase clicks
     */
    final f3.d_2 buyClickListener = new f3
            .d_2() {
        @Override
        public void l(final f_2 evt, final float sX, final float sY) {
            // itemId is parsed when the row is clicked and captured by the confirm listener below,
            // so each click installs a new confirm listener for that item.
            final int itemId = Integer.parseInt(evt.c().B());
            buyDialog.setIcon("lock");
            buyDialog.setTitle("test title buy gear");
            buyDialog.setPrice(100);
            buyDialog.setText("test BUY!");
            buyDialog.setCancelText(strings.get("cancel"));
            buyDialog.setConfirmText(strings.get("buy"));
            buyDialog.setCancelListener(buyCancelListener);
            buyDialog.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 evt1,
                                         final float sX1,
                                         final float sY1) {
                    final int cost = 100;
                    // The cost is fixed at 100; with 150 coins the purchase goes through and
                    // leaves 50, which is then shown through gearMenu.setCoins.
                    if (game.getMoney() >= cost) {
                        game.removeMoney(cost);
                        gearMenu.setCoins(game.getMoney());
                        // The recorded id is itemId multiplied by selectedPart, for example item 3
                        // with part 4 records 12.
                        game.addGearBought(itemId * selectedPart);
                        buyDialog.hide();
                        shadowOverlay.w0(false);
                        backButton.w0(false);
                        partTable.w0(false);
                    } else {
                        // With too few coins, buyDialog is deactivated and hidden before
                        // noCoinsDialog opens in its place.
                        buyDialog.setActive(false);
                        buyDialog.w0(false);
                        noCoinsDialog.open();
                    }
                }
            });
            buyDialog.show();
        }
    };

    @Override
    public void updateStage() {
        // scene.f() is called first on every frame, before the animations advance and the stage
        // updates.
        scene.f();

        // Both skeletons advance before super.updateStage(), so the scroll rotation below is applied
        // on top of the pose from this frame.
        for (final SkeletonActor actor : animations) {
            actor.updateAnimation(delta);
        }

        super.updateStage();

        // Rotate the skier while the main table is being scrolled
        if (mainTable.x1() || mainTable.v1() || mainTable.w1()) {
            // The value from s1() is divided by 15, truncated and negated, so 450 gives -30
            // degrees and -100 gives 6.
            final int angle = -((int) (mainTable.s1() / 15));
            animations.get(0).setRotation(0, 1, 0, angle);
        }
    }

    @Override
    public void dispose() {
        modelBatch.h();

        // shadowBatch and shadowLight are only assigned when hasShadows() is true, so every use
        // sits behind the same check.
        if (assets.hasShadows()) {
            shadowBatch.h();
        }

        // The lists are cleared before super.dispose() runs, so a later draw would render nothing
        // from them.
        animations.clear();
        frontSprites.clear();
        faceSprites.clear();

        super.dispose();
    }

    @Override
    public void drawStage() {
        // The shadow pass runs before the main model pass, and both run before super.drawStage().
        // The face pass comes last, so it is drawn over the stage.
        if (assets.hasShadows()) {
            // The shadow pass uses the camera taken from shadowLight, aimed along scene.direction,
            // and renders only frontSprites.
            shadowLight.begin(Vector3.Zero, scene.direction);
            shadowBatch.j(shadowLight.getCamera());
            shadowBatch.q(frontSprites);
            shadowBatch.c();
            shadowLight.end();
        }

        modelBatch.j(scene);
        modelBatch.r(frontSprites, environment);
        modelBatch.c();

        super.drawStage();

        // Face model is drawn in a viewport shifted to the projected position
        i_2.g.l0(viewportX, viewportY,
                i_2.b.getWidth(), i_2.b.getHeight());
        // The face pass reuses the scene camera and the same environment, so it differs from the
        // main pass only in the viewport set just above.
        modelBatch.j(scene);
        modelBatch.r(faceSprites, environment);
        modelBatch.c();
    }

}
