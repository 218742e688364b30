/*
 * Builds a fixed 578 by 206 panel for one stat: a background box, a round badge with an icon
 * picked by stat type, a title, a row of point values, an info box on the right with names, a fame
 * icon and a places count, and a bar with a score text. Colours come from a tint mode applied by
 * setIconsForMode, which both the constructor and updateResult call. setHighlighted and
 * setUnhighlighted then switch the box and info box between that mode's colours and fade the info
 * items. Actors are created once and reused, and updateResult changes only the mode, title, bar
 * and texts.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import brilenex.core.GameAssets;
import app.catalog.SkiingConstants;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import scene.ActorGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import widgets.Icon;
import e3.Label;

public class ResultBoard extends ActorGroup {
    private final GameAssets assets;
    /**
     * Numerator of the bar ratio and the first number of the score text; fixed for the panel's
     * lifetime.
     */
    private final int maxValue;
    private final float panelWidth;
    private final Icon box;
    private final Icon badge;
    private final Icon fameBox;
    private final Icon smallBoxLeft;
    private final Icon smallBoxRight;
    private final Label titleLabel;
    private final Label nameLabel;
    private final Label scoreLabel;
    private final Label countLabel;
    private final Icon fameIcon;
    private Icon medal;
    /**
     * This and the next two start at the default scheme and are replaced by setIconsForMode;
     * setHighlighted and setUnhighlighted read them.
     */
    private Color normalTint = SkiingConstants.accentColor;
    private Color mainTint = SkiingConstants.primaryColor;
    private Color accentTint = SkiingConstants.secondaryColor;

    /**
     * tint is passed on as the mode for setIconsForMode, value feeds the bar and score text,
     * places feeds the count label, and each entry of points adds one icon and number pair.
     */
    public ResultBoard(GameAssets assets, SkiingConstants.StatType type, String title, String names, int maxValue, int value, int places, int[] points, int tint) {
        this.maxValue = maxValue;
        this.assets = assets;
        
        final String iconName;
        final float iconWidth, iconHeight, iconX, iconY;

        final BitmapFont statFont;
        final BitmapFont labelFont;
        Label.LabelStyle smallStyle;
        Label.LabelStyle headerStyle;

        labelFont = assets.loadFont("font-medium-22");
        statFont = assets.loadFont("lato-medium-20");
        smallStyle = new Label.LabelStyle(statFont, Color.WHITE);
        headerStyle = new Label.LabelStyle(labelFont, Color.WHITE);

        setTransform(true);

        this.panelWidth = 578;
        setSize(panelWidth, 206);
        // The origin sits at the panel's centre, (289, 103).
        setOrigin(panelWidth / 2f, 206 / 2f);

        Icon shadow;
        addActor(shadow = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxShadow"))));
        // The shadow starts 40 in and runs to the panel's right edge: x 40 plus width 538 equals
        // 578.
        shadow.setWidth(panelWidth - 40);
        shadow.setHeight(206);
        shadow.setPosition(40, 0);

        addActor(box = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "box"))));
        // The box spans x 58 to 560 and y 58 to 188; the info box and medal are placed to line up
        // inside this area.
        box.setWidth(panelWidth - 76);
        box.setHeight(130);
        box.setPosition(58, 58);

        Icon circle;

        addActor(circle = new Icon(assets.getRegion("mainGui", "circle")));
        circle.setSize(88, 88);
        circle.setPosition(10, 80);

        // The badge reuses the circle region 8 units smaller and offset by 4, so it sits centred
        // on the circle with a 4 unit rim; only the badge is recoloured by setIconsForMode.
        addActor(badge = new Icon(assets.getRegion("mainGui", "circle")));
        badge.setSize(80, 80);
        badge.setPosition(14, 84);

        // Each stat type selects an icon region with its own size and position to fit the badge;
        // HITSPRONE and HITSSTAND share the shooting icon, and any type not listed gets the medals
        // icon.
        switch (type) {
            case RACES:
                iconName = "race";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 24;
                iconY = 98;
                break;
            case EUROPEAN:
                iconName = "europe";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 26;
                iconY = 98;
                break;
            case WORLDCUP:
                iconName = "globe";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 26;
                iconY = 98;
                break;
            case WINTERGAMES:
                iconName = "flake";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 26;
                iconY = 98;
                break;
            case DAYS:
                iconName = "day";
                iconWidth = 45;
                iconHeight = 45;
                iconX = 31;
                iconY = 105;
                break;
            case HITSPRONE:
            case HITSSTAND:
                iconName = "shooting";
                iconWidth = 58;
                iconHeight = 58;
                iconX = 24;
                iconY = 86;
                break;
            case KM:
                iconName = "skiing";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 24;
                iconY = 94;
                break;
            case SKILLMAX:
                iconName = "deckChoice";
                iconWidth = 50;
                iconHeight = 50;
                iconX = 28;
                iconY = 100;
                break;
            case SKILLS:
                iconName = "skill";
                iconWidth = 55;
                iconHeight = 40;
                iconX = 24;
                iconY = 106;
                break;
            case TACTICS:
                iconName = "stopwatchperson";
                iconWidth = 55;
                iconHeight = 48;
                iconX = 26;
                iconY = 100;
                break;
            case INJURIES:
                iconName = "injury";
                iconWidth = 50;
                iconHeight = 50;
                iconX = 28;
                iconY = 98;
                break;
            case TREATMENTS:
                iconName = "physio";
                iconWidth = 50;
                iconHeight = 55;
                iconX = 28;
                iconY = 98;
                break;
            case HAPPINESS:
                iconName = "experience";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 26;
                iconY = 100;
                break;
            default:
                iconName = "medals";
                iconWidth = 55;
                iconHeight = 55;
                iconX = 24;
                iconY = 98;
                break;
        }

        Icon smallIcon;
        addActor(smallIcon = new Icon(assets.getRegion("mainGui", iconName)));
        smallIcon.setSize(iconWidth, iconHeight);
        smallIcon.setPosition(iconX, iconY);

        titleLabel = new Label(title, headerStyle);
        // The title area runs from x 112 to 422, just left of the info box at 424.
        titleLabel.setPosition(112, 134);
        titleLabel.setAlignment(10);
        titleLabel.setSize(310, 40);
        titleLabel.setWrap(true);
        addActor(titleLabel);

        Label pointsLabel;
        // Entries step 80 units to the right, each number 36 past its icon; for the third entry, l
        // = 2, the icon is at x 270 and the number at 306. An empty array adds nothing.
        for (int l = 0; l < points.length; ++l) {
            Icon pointsIcon;
            addActor(pointsIcon = new Icon(assets.getRegion("mainGui", "fameIcon")));
            pointsIcon.setSize(30, 30);
            pointsIcon.setPosition(110 + l * 80, 75);

            addActor(pointsLabel = new Label(Integer.toString(points[l]), smallStyle));
            pointsLabel.setPosition(146 + l * 80, 77);
        }

        ActorGroup infoGroup;
        addActor(infoGroup = new ActorGroup());
        // x is 578 - 154 = 424, so with width 136 the info box ends at 560, the same right edge as
        // the main box.
        infoGroup.setPosition(panelWidth - 120 - 34, 58);
        infoGroup.setWidth(136);
        infoGroup.setHeight(130);

        infoGroup.addActor(fameBox = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "box"))));
        fameBox.setWidth(136);
        fameBox.setHeight(130);

        infoGroup.addActor(nameLabel = new Label(names, headerStyle));
        nameLabel.setWidth(50);
        nameLabel.setAlignment(1);
        // Centred in the info box: (136 - 50) / 2 = 43 across and 40 below the top, at y 90; the
        // fame icon and count below use the same centring.
        nameLabel.setPosition((infoGroup.getWidth() - nameLabel.getWidth()) / 2, infoGroup.getHeight() - 40);
        // Info items start at 20% opacity; setHighlighted raises them to full and setUnhighlighted
        // lowers them back.
        nameLabel.addAction(Actions.alpha(0.2f));

        infoGroup.addActor(fameIcon = new Icon(assets.getRegion("mainGui", "fameIcon")));
        fameIcon.setSize(45, 45);
        fameIcon.setPosition((infoGroup.getWidth() - 45) / 2, infoGroup.getHeight() - 90);
        fameIcon.addAction(Actions.alpha(0.2f));

        infoGroup.addActor(countLabel = new Label(Integer.toString(places), headerStyle));
        countLabel.setWidth(50);
        countLabel.setAlignment(1);
        countLabel.setPosition((infoGroup.getWidth() - countLabel.getWidth()) / 2, 10);
        countLabel.addAction(Actions.alpha(0.2f));

        // The left small box is the full bar track, 578 - 106 = 472 wide; the right one sits at
        // the same spot, and its width from getBarWidth shows the filled part.
        addActor(smallBoxLeft = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxSmall"))));
        smallBoxLeft.setWidth(panelWidth - 106);
        smallBoxLeft.setHeight(32);
        smallBoxLeft.setPosition(70, 20);

        addActor(smallBoxRight = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxSmall"))));
        smallBoxRight.setWidth(getBarWidth(value));
        smallBoxRight.setHeight(32);
        smallBoxRight.setPosition(70, 20);
        // The fill keeps the default accent colour; setIconsForMode recolours the track but never
        // this fill.
        smallBoxRight.setColor(SkiingConstants.accentColor);

        addActor(scoreLabel = new Label(maxValue + " / " + value, smallStyle));
        scoreLabel.setWidth(panelWidth);
        scoreLabel.setAlignment(1);
        scoreLabel.setPosition(0, 25);

        // Called last because it colours and hides actors created above and may add the medal on
        // top of them.
        setIconsForMode(tint);
    }

    private float getBarWidth(int value) {
        // Scales the 472 track by maxValue / value and clamps it to 30..472. With maxValue 50 and
        // value 100 the width is 472 * 50 / 100 = 236; with maxValue 1 it would be 4.72 and is
        // raised to 30; with maxValue above value it is capped at 472. The division is done in
        // float, so value 0 with a positive maxValue gives infinity and thus the full 472.
        return Math.min(Math.max((panelWidth - 106) * maxValue / value, 30), panelWidth - 106);
    }

    private void setIconsForMode(int mode) {
        // A new mode takes away an earlier mode 4's medal and shows the info items again.
        if (medal != null) {
            medal.remove();
        }
        nameLabel.setVisible(true);
        fameIcon.setVisible(true);
        countLabel.setVisible(true);
        // Modes 1 to 3 take the matching tier colours, mode 4 uses tier 3 with highlight and
        // accent swapped and shows a medal instead of the info items, and any other value restores
        // the default scheme.
        switch (mode) {
            case 1:
                normalTint = SkiingConstants.TIER1_HIGHLIGHT;
                mainTint = SkiingConstants.TIER1_MAIN;
                accentTint = SkiingConstants.TIER1_ACCENT;
                break;
            case 2:
                normalTint = SkiingConstants.TIER2_HIGHLIGHT;
                mainTint = SkiingConstants.TIER2_MAIN;
                accentTint = SkiingConstants.TIER2_ACCENT;
                break;
            case 3:
                normalTint = SkiingConstants.TIER3_HIGHLIGHT;
                mainTint = SkiingConstants.TIER3_MAIN;
                accentTint = SkiingConstants.TIER3_ACCENT;
                break;
            case 4:
                normalTint = SkiingConstants.TIER3_ACCENT;
                mainTint = SkiingConstants.TIER3_MAIN;
                accentTint = SkiingConstants.TIER3_HIGHLIGHT;
                nameLabel.setVisible(false);
                fameIcon.setVisible(false);
                countLabel.setVisible(false);
                // One medal at a time: the one of an earlier call was removed above.
                addActor(medal = new Icon(assets.getRegion("mainGui", "medal")));
                medal.setSize(66, 90);
                // getWidth() is 578, so the medal spans x 460 to 526, inside the info box area
                // that the hidden items leave free.
                medal.setPosition(getWidth() - 118, 80);
                break;
            default:
                normalTint = SkiingConstants.accentColor;
                mainTint = SkiingConstants.primaryColor;
                accentTint = SkiingConstants.secondaryColor;
                break;
        }

        // These match setUnhighlighted, so any earlier highlight colour on the box and info box is
        // lost after a mode change.
        box.setColor(mainTint);
        badge.setColor(accentTint);
        fameBox.setColor(accentTint);
        smallBoxLeft.setColor(accentTint);
    }

    /**
     * Box and info box return to the current mode's main and accent colours, and the info items
     * fade back to 20%.
     */
    public void setUnhighlighted() {
        box.setColor(mainTint);
        fameBox.setColor(accentTint);
        nameLabel.addAction(Actions.alpha(0.2f));
        fameIcon.addAction(Actions.alpha(0.2f));
        countLabel.addAction(Actions.alpha(0.2f));
        refresh();
    }

    /**
     * The box takes the mode's highlight colour and the info box its main colour; the info items
     * go to full opacity and the given listener is added to the panel.
     */
    public void setHighlighted(ClickListener listener) {
        box.setColor(normalTint);
        fameBox.setColor(mainTint);
        nameLabel.addAction(Actions.alpha(1));
        fameIcon.addAction(Actions.alpha(1));
        countLabel.addAction(Actions.alpha(1));
        refresh();
        addListener(listener);
    }

    /**
     * The mode is applied first, so colours fall back to the unhighlighted scheme while the info
     * items' opacity stays as it was. name replaces the title text; the names label and point
     * values are not changed, and in mode 4 the updated count stays hidden.
     */
    public void updateResult(String name, int result, int places, int mode) {
        setIconsForMode(mode);
        titleLabel.setText(name);
        smallBoxRight.setWidth(getBarWidth(result));
        scoreLabel.setText(maxValue + " / " + result);
        countLabel.setText(Integer.toString(places));
    }
}
