/*
 * Provides the shared frame for the race selection screens. Its constructor first calls
 * initColors, which subclasses override, and then uses those colours for the clear colour, a title
 * bar, a bottom bar and the button styles. It also adds a backdrop, a scroll pane around
 * contentColumn and a two-button row, and loads four fonts. Subclass constructors then fill
 * contentColumn with rows and set the button labels and listeners. makeCircleIcon and
 * addSectionHeader build row pieces using the chosen colours.
 */
package app.challenge;

import app.avatar.BaseScreen;
import app.catalog.PlayerState;
import app.catalog.SkiingConstants;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import e3.c_2;
import e3.l_2;
import e3.r_2;
import e3.s_2;
import f3.i_2;
import h2.b_2;

public abstract class RaceSelectionScreen extends BaseScreen {
    protected final l_2 scrollPane;
    protected final r_2 contentColumn;
    protected final s_2 startButton;
    protected final s_2 cancelButton;
    /**
     * The cell containers are kept so subclasses can resize them later, as Challenge10kmScreen
     * does.
     */
    protected final c_2<s_2> cancelContainer;
    protected final c_2<s_2> startContainer;
    protected final e3.i_2.a_2 largeFont;
    protected final e3.i_2.a_2 boldFont;
    protected final e3.i_2.a_2 headingFont;
    protected final e3.i_2.a_2 mediumFont;
    /**
     * These fields are not final because initColors assigns them during this constructor, before
     * anything reads them.
     */
    protected g2.b_2 menuColor;
    protected g2.b_2 highlightColor;
    protected g2.b_2 labelColor;




    public RaceSelectionScreen(PlayerState playerState, GameAssets gameAssets, AdsService adsService) {
        super(playerState, gameAssets, adsService);
        // This call must come before any use of the three colours. A subclass override runs here,
        // before its own constructor body, so it should only assign these fields.
        initColors();
        clearColor.j(menuColor);

        // backdrop spans the full width and is centred vertically
        c3.b_2 background_actor = new e3.f_2(gameAssets.getRegion("mainGui", "backdrop"));
        background_actor.x0(Layouts.q0());
        background_actor.y0(-(background_actor.K() - Layouts.q0()) / 2f);
        Layouts.V(background_actor);

        // Four fonts are loaded. The font-black-30 font serves both headingFont and the button
        // style.
        b_2 mediumBFont = gameAssets.loadFont("font-medium-22");
        b_2 mediumBFontBold = gameAssets.loadFont("font-black-26");
        b_2 headingFontB = gameAssets.loadFont("font-black-30");
        b_2 largeBFont = gameAssets.loadFont("font-black-36");



        mediumFont = new e3.i_2.a_2(mediumBFont, g2.b_2.e);
        boldFont = new e3.i_2.a_2(mediumBFontBold, g2.b_2.e);
        headingFont = new e3.i_2.a_2( headingFontB, g2.b_2.e);
        largeFont = new e3.i_2.a_2( largeBFont, g2.b_2.e);

        contentColumn = new r_2();
        contentColumn.E1(40).D1(100);

        scrollPane = new l_2(contentColumn);
        scrollPane.I1(true, false);
        scrollPane.t0(Layouts.q0(), Layouts.m0());
        scrollPane.o0(0f, 0f);
        Layouts.V(scrollPane);


        c3.b_2 sectionTitle = new e3.f_2(gameAssets.getNinePatch("mainGui", "rectangle"));
        sectionTitle.x0(Layouts.q0());
        sectionTitle.j0(140f);
        sectionTitle.h0(highlightColor);

        Layouts.V(sectionTitle);

        c3.b_2 bottomBar = new e3.f_2(gameAssets.getNinePatch("mainGui", "menu"));
        bottomBar.x0(Layouts.q0());
        bottomBar.j0(180f);
        bottomBar.h0(menuColor);

        Layouts.V(bottomBar);

        s_2.a_2 buttonStyle = new s_2.a_2();
        // up takes menuColor and down takes labelColor, so the two button states differ by colour.
        buttonStyle.up = createBox(menuColor);

        buttonStyle.down = createBox(labelColor);
        buttonStyle.font = headingFontB;

        // Both buttons start with empty text; subclasses set their labels and listeners.
        cancelButton = new s_2("", buttonStyle);
        startButton = new s_2("", buttonStyle);

        r_2 buttonRow = new r_2();
        buttonRow.x0(Layouts.q0());
        buttonRow.j0(125f);

        // Each button cell is 280 wide.
        cancelContainer = buttonRow.g1(cancelButton).H(280f).x(20f).A();
        startContainer = buttonRow.g1(startButton).H(280f).p();
        Layouts.V(buttonRow);
    }

    /**
     * These defaults are replaced by every subclass shown here.
     */
    protected void initColors() {
        menuColor = SkiingConstants.secondaryColor;
        highlightColor = SkiingConstants.primaryColor;
        labelColor = SkiingConstants.accentColor;
    }

    /**
     * Stacks three layers in a size-by-size group: a full circle, an inset fill tinted with
     * highlightColor and the named icon.
     */
    protected c3.e_2 makeCircleIcon(float size, String iconName) {
        c3.b_2 background = new e3.f_2(assets.getRegion("mainGui", "circleLarge"));
        background.t0(size, size);
        c3.b_2 fill = new e3.f_2(assets.getRegion("mainGui", "circleLarge"));
        fill.t0(size - 8f, size - 8f);
        // A 4 offset on an 8-smaller fill leaves an even 4 margin around it.
        fill.o0(4f, 4f);
        fill.h0(highlightColor);
        c3.b_2 icon = new e3.f_2(assets.getRegion("mainGui", iconName));
        // icons are laid out for a 140px circle and scaled to the requested size
        float minScale = size / 140f;
        // iconWidth always equals size, so the paddings centre the scaled icon. For example, size
        // 130 gives a scale of about 0.929, and an icon whose K() is 100 gets a horizontal padding
        // of about (130 - 92.9) / 2 = 18.6.
        float iconWidth = 140f * minScale;
        float horizontalPadding = (iconWidth - icon.K() * minScale) / 2f;
        float verticalPadding = (iconWidth - icon.A() * minScale) / 2f;
        icon.r0(minScale);
        icon.o0(horizontalPadding, verticalPadding);

        c3.e_2 group = new c3.e_2();
        group.t0(size, size);
        group.F0(background);
        group.F0(fill);
        group.F0(icon);
        return group;
    }

    /**
     * The "section" nine-patch is tinted with the given colour and passed to column.j1, then
     * column.t1() receives c(0f) and m(0f).
     */
    protected void addSectionHeader(r_2 column, g2.Color color) {
        i_2 panel = new i_2(assets.getNinePatch("mainGui", "section"));
        panel.q().r(color);
        column.j1(panel);
        column.t1().c(0f);
        column.t1().m(0f);
    }
}
