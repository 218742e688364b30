/*
 * Builds a clipped 298 by 448 card of boxes, labels and a small percentage bar, then refreshes its
 * contents from numbers. The constructor loads two fonts, places each child at fixed coordinates,
 * and keeps fields only for the children that change later. updateValues recolours the boxes from
 * the highlight flag. With a non-zero icon value it shows formatted values, the unit, the count
 * and a percentage bar; with zero it hides those and shows the empty text in the count's place.
 */
package app.ui;

import brilenex.core.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import scene.ActorGroup;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import widgets.Icon;
import e3.Label;

public class ScorePanel extends ActorGroup {

    /**
     * The three shades get lighter from accentColor to dimColor; highlighting uses the darker pair
     * and the plain state shifts each box one step lighter.
     */
    private final Color accentColor = new Color(0x164450FF);
    private final Color midColor = new Color(0x216778FF);
    private final Color dimColor = new Color(0x2C89A0FF);

    /**
     * Shown in iconLabel instead of the count whenever updateValues receives an icon value of 0.
     */
    private final String emptyText;

    /**
     * Both boxes sit at (18, 18), so the shorter lowerBox covers the bottom 250 pixels of
     * upperBox, giving a two-tone card.
     */
    private final Icon upperBox;
    private final Icon lowerBox;

    private final Label leftTopValue;
    private final Label rightTopValue;
    private final Label leftBottomValue;
    private final Label rightBottomValue;

    private final Icon speedLabel;
    private final Label iconLabel;
    private final Label footerText;

    /**
     * Frame, track and fill of a 180-wide bar; the fill's width follows the percentage passed to
     * updateValues.
     */
    private final Icon tinyBox;
    private final Icon tinyBoxInner;
    private final Icon tinyBoxDot;
    private final Label bottomText;

    public ScorePanel(GameAssets assets, String leftHeader, String title, String rightHeader, String emptyText, String footerText) {
        BitmapFont smallFont = assets.loadFont("font-medium-22");
        BitmapFont mediumFont = assets.loadFont("font-black-26");
        Label.LabelStyle smallStyle = new Label.LabelStyle(smallFont, Color.WHITE);
        Label.LabelStyle mediumStyle = new Label.LabelStyle(mediumFont, Color.WHITE);

        // Clipping stops children drawing outside the 298 by 448 bounds, and the origin at the
        // centre makes any scaling or rotation pivot there.
        setClip(true);
        setSize(298, 448);
        setOrigin(149, 224);
        this.emptyText = emptyText;

        // Added first, so the full-size shadow draws beneath every later child.
        Icon shadow = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxShadow")));
        shadow.setSize(298, 448);
        addActor(shadow);

        upperBox = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "box")));
        upperBox.setSize(262, 412);
        upperBox.setPosition(18, 18);
        upperBox.setColor(accentColor);
        addActor(upperBox);

        lowerBox = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "box")));
        lowerBox.setSize(262, 250);
        lowerBox.setPosition(18, 18);
        lowerBox.setColor(midColor);
        addActor(lowerBox);

        Label leftHeaderLabel = new Label(leftHeader, smallStyle);
        leftHeaderLabel.setWidth(298);
        // Alignment 1 centres the text within the label's 298-pixel width.
        leftHeaderLabel.setAlignment(1);
        leftHeaderLabel.setY(388);
        addActor(leftHeaderLabel);

        Label titleLabel = new Label(title.toUpperCase(), mediumStyle);
        titleLabel.setWidth(298);
        titleLabel.setAlignment(1);
        titleLabel.setY(318);
        addActor(titleLabel);

        Label rightHeaderLabel = new Label(rightHeader, smallStyle);
        rightHeaderLabel.setWidth(298);
        rightHeaderLabel.setAlignment(1);
        rightHeaderLabel.setY(288);
        addActor(rightHeaderLabel);

        // Value labels start empty until updateValues fills them; the left pair spans x 0 to 149
        // and the right pair x 149 to 298, so each centres in its half.
        leftTopValue = new Label("", mediumStyle);
        leftTopValue.setWidth(149);
        leftTopValue.setAlignment(1);
        leftTopValue.setY(220);
        addActor(leftTopValue);

        leftBottomValue = new Label("", smallStyle);
        leftBottomValue.setWidth(149);
        leftBottomValue.setAlignment(1);
        leftBottomValue.setY(195);
        addActor(leftBottomValue);

        rightTopValue = new Label("", mediumStyle);
        rightTopValue.setWidth(149);
        rightTopValue.setAlignment(1);
        rightTopValue.setPosition(149, 220);
        addActor(rightTopValue);

        rightBottomValue = new Label("", smallStyle);
        rightBottomValue.setWidth(149);
        rightBottomValue.setAlignment(1);
        rightBottomValue.setPosition(149, 195);
        addActor(rightBottomValue);

        speedLabel = new Icon(assets.getRegion("mainGui", "speed"));
        speedLabel.setWidth(30);
        speedLabel.setHeight(20);
        // (298 - 30) / 2 = 134 centres the icon between the two value columns.
        speedLabel.setPosition((298 - speedLabel.getWidth()) / 2, 200);
        addActor(speedLabel);

        // Stacks bmIcon above iconLabel with 10 pixels between them, centred across the panel.
        VerticalGroup column = new VerticalGroup();
        Icon bmIcon = new Icon(assets.getRegion("mainGui", "bmIcon"));
        iconLabel = new Label("", mediumStyle);
        column.setWidth(298);
        column.align(1);
        column.space(10);
        column.setY(150);
        column.addActor(bmIcon);
        column.addActor(iconLabel);
        addActor(column);

        this.footerText = new Label(footerText, smallStyle);
        this.footerText.setWidth(298);
        this.footerText.setAlignment(1);
        this.footerText.setY(90);
        addActor(this.footerText);

        // The bar pieces go into tinyBoxGroup rather than the panel, so their positions are
        // relative to that group.
        tinyBox = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxTiny")));
        tinyBox.setSize(180, 20);

        tinyBoxInner = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxTiny")));
        // Inset 4 on each side: 180 - 8 = 172 wide and 20 - 8 = 12 high; 172 is the full-fill
        // width used by updateValues.
        tinyBoxInner.setPosition(4, 4);
        tinyBoxInner.setSize(172, 12);
        tinyBoxInner.setColor(midColor);

        tinyBoxDot = new Icon(new NinePatchDrawable(assets.getNinePatch("mainGui", "boxTiny")));
        tinyBoxDot.setPosition(4, 4);
        tinyBoxDot.setSize(12, 12);
        // Starts as a 12 by 12 square until updateValues sets its width.
        tinyBoxDot.setColor(new Color(0xD49E2AFF));

        ActorGroup tinyBoxGroup = new ActorGroup();
        tinyBoxGroup.setSize(180, 20);
        tinyBoxGroup.addActor(tinyBox);
        tinyBoxGroup.addActor(tinyBoxInner);
        tinyBoxGroup.addActor(tinyBoxDot);
        // (298 - 180) / 2 = 59 centres the bar horizontally.
        tinyBoxGroup.setPosition((298 - tinyBoxGroup.getWidth()) / 2, 62);
        addActor(tinyBoxGroup);

        bottomText = new Label("", smallStyle);
        bottomText.setWidth(298);
        bottomText.setAlignment(1);
        bottomText.setY(45);
        addActor(bottomText);
    }

    /**
     * percent is unboxed to compute the bar width, so it must be non-null whenever iconValue is
     * non-zero.
     */
    public void updateValues(Double leftTop, Double rightTop, int iconValue, Double percent, boolean highlight, int precision, String unit) {
        Color tinyBoxColor;

        // Highlighted gives accent upper, mid lower and mid track; otherwise upper becomes mid and
        // lower and track become dim.
        if (highlight) {
            upperBox.setColor(accentColor);
            lowerBox.setColor(midColor);

            tinyBoxColor = midColor;
        } else {
            upperBox.setColor(midColor);
            lowerBox.setColor(dimColor);

            tinyBoxColor = dimColor;
        }

        tinyBoxInner.setColor(tinyBoxColor);

        // An icon value of 0 shows only the empty text
        boolean hide = iconValue == 0;
        // The headers, iconLabel, its icon and tinyBoxInner stay visible either way, so the empty
        // state still shows the bar's track.
        leftTopValue.setVisible(!hide);
        leftBottomValue.setVisible(!hide);
        rightTopValue.setVisible(!hide);
        rightBottomValue.setVisible(!hide);
        speedLabel.setVisible(!hide);
        bottomText.setVisible(!hide);
        tinyBox.setVisible(!hide);
        tinyBoxDot.setVisible(!hide);
        footerText.setVisible(!hide);

        if (!hide) {
            // 0: two decimals, 1: one decimal, otherwise whole numbers
            if (precision == 0) {
                // For example 3.456 shows "3.46" here, "3.5" with precision 1 and "3" for any
                // other precision, including negatives; String.format uses the default locale, so
                // the separator may be a comma.
                leftTopValue.setText(String.format("%.2f", leftTop));
                rightTopValue.setText(String.format("%.2f", rightTop));
            } else {
                if (precision == 1) {
                    leftTopValue.setText(String.format("%.1f", leftTop));
                    rightTopValue.setText(String.format("%.1f", rightTop));
                } else {
                    leftTopValue.setText(String.format("%.0f", leftTop));
                    rightTopValue.setText(String.format("%.0f", rightTop));
                }
            }

            leftBottomValue.setText(unit);
            rightBottomValue.setText(unit);
            iconLabel.setText(Integer.toString(iconValue));
            // Rounded to a whole number, e.g. 37.6 shows "38%".
            bottomText.setText(String.format("%.0f", percent) + "%");
            // Scales the 172-pixel track: 50 gives 86 pixels and 100 fills it exactly.
            tinyBoxDot.setWidth((float) (percent * 172 / 100));
        } else {
            // Only the count text changes here; the hidden value labels keep their previous text.
            iconLabel.setText(emptyText);
        }
    }
}
