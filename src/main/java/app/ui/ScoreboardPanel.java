/*
 * Lays out a player summary from one PlayerState: gold, silver and bronze bars with star icons, a
 * money bar, a fame bar, an avatar circle and a box leading to the store. Each value label is
 * created empty and filled at once through its public setter, and callers can use the same setters
 * later to refresh a value with the same digit grouping. Two anonymous f3.d_2 listeners capture
 * the screen, playerState, assets and ads passed to the constructor. A tap disposes that screen
 * and hands a new AvatarScreen or StoreScreen to the Game, unless the screen already has that
 * exact class.
 */
package app.ui;

import brilenex.core.GameAssets;
import c3.e_2;
import e3.f_2;
import e3.i_2;
import g2.b_2;
import app.catalog.PlayerState;
import app.avatar.AvatarScreen;
import app.avatar.BaseScreen;
import app.avatar.StoreScreen;
import billing.ads.AdsService;
import com.badlogic.gdx.Game;

public class ScoreboardPanel
    extends e_2
{
    private final i_2
        bmLabel,
        fameLabel,
        bronzeLabel,
        silverLabel,
        goldLabel;

    public ScoreboardPanel(GameAssets assets, BaseScreen screen, PlayerState playerState, AdsService ads)
    {
        // All five value labels share this one style object, so a change to it affects every bar
        // at once.
        h2.b_2 fontBlack30 = assets.loadFont("font-black-30");

        i_2.a_2 labelStyleBlack = new i_2.a_2(fontBlack30, b_2.e);

        t0(300f, 130f);

        f_2 goldPanel = new f_2(new f3.i_2(new f3.i_2(assets.getNinePatch("mainGui", "goldBar"))));
        goldPanel.t0(140f, 38f);
        goldPanel.o0(20f, 83f);

        f_2 goldIcon = new f_2(assets.getRegion("mainGui", "starSmall"));
        goldIcon.o0(30f, 93f);

        // Each label starts with an empty string, and the setter called a few lines below writes
        // its first value before the label is passed to F0.
        goldLabel = new i_2("", labelStyleBlack);
        goldLabel.L0(8);
        goldLabel.t0(60f, 25f);
        goldLabel.o0(58f, 90f);
        setGoldScore(playerState.getExpGold());

        F0(goldPanel);
        F0(goldIcon);
        F0(goldLabel);

        // from left = 10
        f_2 silverPanel = new f_2(new f3.i_2(new f3.i_2(assets.getNinePatch("mainGui", "silverBar"))));
        silverPanel.t0(140f, 38f);
        // The silver row sits 10 units further left than gold and bronze (10 versus 20 for the
        // panel, 20 versus 30 for the icon), and its label moves from 58 to 50 to match.
        silverPanel.o0(10f, 49f);

        f_2 silverIcon = new f_2(assets.getRegion("mainGui", "starSmall"));
        silverIcon.o0(20f, 59f);

        silverLabel = new i_2("", labelStyleBlack);
        silverLabel.L0(8);
        silverLabel.t0(60f, 25f);
        silverLabel.o0(50f, 55f);
        setSilverScore(playerState.getExpSilver());

        F0(silverPanel);
        F0(silverIcon);
        F0(silverLabel);

        // from left = 20
        f_2 bronzePanel = new f_2(new f3.i_2(new f3.i_2(assets.getNinePatch("mainGui", "bronzeBar"))));
        bronzePanel.t0(140f, 38f);
        bronzePanel.o0(20f, 15f);

        f_2 bronzeIcon = new f_2(assets.getRegion("mainGui", "starSmall"));
        bronzeIcon.o0(30f, 25f);

        bronzeLabel = new i_2("", labelStyleBlack);
        bronzeLabel.L0(8);
        bronzeLabel.t0(60f, 25f);
        bronzeLabel.o0(58f, 22f);
        setBronzeScore(playerState.getExpBronze());

        F0(bronzePanel);
        F0(bronzeIcon);
        F0(bronzeLabel);

        f_2 bmPanel = new f_2(new f3.i_2(new f3.i_2(assets.getNinePatch("mainGui", "bmBar"))));
        bmPanel.t0(234f, 44f);
        bmPanel.o0(175f, 75f);

        f_2 bmIcon = new f_2(assets.getRegion("mainGui", "bmSmall"));
        bmIcon.o0(360f, 88f);

        bmLabel = new i_2("", labelStyleBlack);
        bmLabel.L0(16);
        bmLabel.t0(130f, 25f);
        bmLabel.o0(220f, 84f);
        // Money comes from getMoney and is grouped the same way as the medal counts.
        setBmScore(playerState.getMoney());

        F0(bmPanel);
        F0(bmIcon);
        F0(bmLabel);

        f_2 famePanel = new f_2(new f3.i_2(new f3.i_2(assets.getNinePatch("mainGui", "fameBar"))));
        famePanel.t0(170f, 44f);
        famePanel.o0(185f, 20f);

        f_2 fameIcon = new f_2(assets.getRegion("mainGui", "fameSmall"));
        fameIcon.o0(314f, 20f);

        fameLabel = new i_2("", labelStyleBlack);
        fameLabel.L0(16);
        fameLabel.t0(70f, 25f);
        fameLabel.o0(235f, 29f);
        // Fame goes through setFameScore, which groups only the last three digits.
        setFameScore(playerState.getFame());

        F0(famePanel);
        F0(fameIcon);
        F0(fameLabel);

        f_2 circleBack = new f_2(assets.getRegion("mainGui", "circleLarge"));
        circleBack.o0(95f, 5f);

        f_2 circle = new f_2(assets.getRegion("mainGui", "circleLarge"));
        circle.h0(new b_2(373575935));
        circle.t0(120f, 120f);
        circle.o0(100f, 10f);
        circle.m(new f3.d_2()
        {
            // The class names are compared for exact equality, so a screen whose class only
            // extends AvatarScreen still switches.
            @Override
            public void l(c3.f_2 event, float x, float y)
            {
                // A tap does nothing while the current screen is an AvatarScreen.
                // Otherwise the current screen is disposed before the new AvatarScreen is passed
                // to g().
                if ( !screen.getClass().getName().equals(AvatarScreen.class.getName()))
                {
                    // The old screen is disposed before the new one is created and set, and the
                    // listener acts on the screen captured at construction.
                    screen.dispose();
                    // The cast throws ClassCastException if the returned object is not a Game.
                    Game screens = (Game) y1.i_2.a.m();
                    screens.setScreen(new AvatarScreen(playerState, assets, ads));
                }
            }
        });

        F0(circleBack);
        F0(circle);

        // Whether the new-gear marker appears is read from PlayerState once, at construction, and
        // no method here adds or removes it later.
        if (playerState.isNewGearIcon())
        {
            f_2 newIcon = new f_2(assets.getRegion("mainGui", "newIcon"));
            newIcon.o0(180f, 0f);
            F0(newIcon);
        }

        f_2 boxBack = new f_2(assets.getNinePatch("mainGui", "box"));
        boxBack.t0(170f, 100f);
        boxBack.o0(230f, 22f);
        boxBack.g0(0f, 0f, 0f, 0f);
        boxBack.m(new f3.d_2()
        {
            @Override
            public void l(c3.f_2 event, float x, float y)
            {
                // Same pattern as the avatar button, but it is skipped on a StoreScreen and opens
                // a StoreScreen.
                if ( !screen.getClass().getName().equals(StoreScreen.class.getName()))
                {
                    // As with the avatar button, disposal comes first and the StoreScreen is built
                    // from the same captured playerState, assets and ads.
                    screen.dispose();
                    Game screens = (Game) y1.i_2.a.m();
                    screens.setScreen(new StoreScreen(playerState, assets, ads));
                }
            }
        });

        F0(boxBack);
    }

    /**
     * Inserts a space before the last three digits, then one before the last seven characters (six
     * digits plus the first space). So 1234567 becomes "1234 567" and then "1 234 567", while
     * 123456 stays "123 456" because its new length of 7 is not more than 7.
     */
    public void setBmScore(int score)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(score));
        if (sb.length() > 3)
            sb.insert(sb.length() - 3, " ");
        // Only two spaces are ever inserted, so a ten-digit value such as 2147483647 comes out as
        // "2147 483 647".
        if (sb.length() > 7)
            sb.insert(sb.length() - 7, " ");
        bmLabel.Q0(sb.toString());
    }

    /**
     * Uses the same two-step grouping as setBmScore, written to the bronze label.
     */
    public void setBronzeScore(int score)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(score));
        if (sb.length() > 3)
            sb.insert(sb.length() - 3, " ");
        if (sb.length() > 7)
            sb.insert(sb.length() - 7, " ");
        bronzeLabel.Q0(sb.toString());
    }

    /**
     * Uses the same two-step grouping as setBmScore, written to the gold label.
     */
    public void setGoldScore(int score)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(score));
        if (sb.length() > 3)
            sb.insert(sb.length() - 3, " ");
        if (sb.length() > 7)
            sb.insert(sb.length() - 7, " ");
        goldLabel.Q0(sb.toString());
    }

    /**
     * Uses the same two-step grouping as setBmScore, written to the silver label.
     */
    public void setSilverScore(int score)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(score));
        if (sb.length() > 3)
            sb.insert(sb.length() - 3, " ");
        if (sb.length() > 7)
            sb.insert(sb.length() - 7, " ");
        silverLabel.Q0(sb.toString());
    }

    /**
     * Only the first grouping step is done here, so 1234567 shows as "1234 567" rather than "1 234
     * 567".
     */
    public void setFameScore(int score)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(score));
        if (sb.length() > 3)
            sb.insert(sb.length() - 3, " ");
        fameLabel.Q0(sb.toString());
    }

    // The names callers use.
    public void setCoins(int coins) { setBmScore(coins); }
}
