/*
 * Shows a modal dialog over a dimmed full-screen layer. It is a clipped, shadowed panel holding a
 * colored box, a round icon badge on its top edge, a title, a medal row, a message box and one or
 * two buttons. Callers set texts, actions, colors and counts first, then call animateIn or
 * animateOut. Both of those run layoutPanel to size and centre the panel before showing it.
 * setupAnimation shrinks the panel away, then hides the dialog and restores the panel's position
 * and scale. An optional skeleton actor takes a progress alpha while the dialog is shown and
 * returns to full alpha as it closes.
 */
package app.ui;

import app.catalog.SkiingConstants;
import brilenex.core.GameAssets;
import c3.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import e3.Image;
import e3.Label;
import e3.Table;
import e3.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class RaceDialog extends Group {
	private final float baseWidth;
	private final BitmapFont blackFont;
	private final GameAssets skin;
	private final Label titleLabel;
	private final MedalRow medals;
	private final Table panel;
	private final Label.LabelStyle messageStyle;
	private final Table messagePanel;
	private final Table medalPanel;
	private final Image box;
	/**
	 * Each scheme holds three colors. Index 0 colors the box and the left button's up state. Index
	 * 1 colors the circle, the message box, the left button's down state and the right button's up
	 * state. Index 2 colors the right button's down state.
	 */
	private final Color[] defaultColors;
	private final Color[] orangeColors;
	private final Color[] grayColors;
	private final Color[] redColors;
	private final Group circleGroup;
	private final Image circle;
	private final Image raceIcon;
	private final float screenWidth;
	private final float screenHeight;
	private TextButton leftButton;
	private TextButton rightButton;
	/**
	 * The panel's current width, never below baseWidth, recomputed by layoutPanel.
	 */
	private float width;
	private ClickListener primaryAction;
	private ClickListener secondaryAction;
	private SkeletonActor callback;
	/**
	 * Added by layoutPanel to the centred panel position.
	 */
	private float offsetX;
	private float offsetY;
	/**
	 * -1 means no callback actor is set. Any other value is the alpha that actor gets while the
	 * dialog is shown.
	 */
	private float progress;
	/**
	 * Full-screen layer behind the panel, faded to 0.8 alpha while the dialog is shown.
	 */
	private Group content;

	public RaceDialog(GameAssets skin, float width, float height) {
		this.baseWidth = 580;
		this.width = this.baseWidth;
		this.primaryAction = null;
		this.secondaryAction = null;
		this.defaultColors = new Color[] { SkiingConstants.accentColor, SkiingConstants.primaryColor, SkiingConstants.secondaryColor };
		this.orangeColors = new Color[] { SkiingConstants.shootingLabelColor, SkiingConstants.shootingHighlightColor, SkiingConstants.shootingMenuColor };
		this.grayColors = new Color[] { SkiingConstants.TIER2_HIGHLIGHT, SkiingConstants.TIER2_MAIN, SkiingConstants.TIER2_ACCENT };
		this.redColors = new Color[] { SkiingConstants.TIER1_HIGHLIGHT, SkiingConstants.TIER1_MAIN, SkiingConstants.TIER1_ACCENT };
		this.offsetX = 0.0F;
		this.offsetY = 0.0F;
		this.progress = -1.0F;
		this.skin = skin;
		this.screenWidth = width;
		this.screenHeight = height;
		this.setVisible(false);
		BitmapFont mediumFont = skin.loadFont("font-medium-22");
		this.blackFont = skin.loadFont("font-black-30");
		this.messageStyle = new Label.LabelStyle(mediumFont, Color.BLACK);
		this.content = new Group();
		this.addActor(this.content);
		Image contentRect = new Image(new NinePatchDrawable(skin.getNinePatch("mainGui", "rectangle")));
		contentRect.setSize(width, height);
		this.content.addActor(contentRect);
		Image box = new Image(skin.getRegion("mainGui", "backdrop"));
		box.setColor(new Color(0x164450FF));
		box.setWidth(width);
		// Shifts the backdrop left by half the gap between its width and the screen width.
		box.setX(-((box.getWidth()-width)/2));
		this.content.addActor(box);
		this.panel = new Table();
		this.panel.setClip(true);
		this.panel.setBackground(new NinePatchDrawable(skin.getNinePatch("mainGui", "boxShadow")));
		Drawable background = this.panel.getBackground();
		// The insets are 18 on the top and sides and 38 at the bottom, which lines up with the
		// inner box placed at 18,18.
		background.setTopHeight(18);
		background.setLeftWidth(18);
		background.setRightWidth(18);
		background.setBottomHeight(38);
		this.box = new Image(new NinePatchDrawable(skin.getNinePatch("mainGui", "box")));
		this.box.setPosition(18, 18);
		this.box.setColor(this.defaultColors[0]);
		this.panel.addActor(this.box);
		Image circleLargeIcon = new Image(skin.getRegion("mainGui", "circleLarge"));
		this.circle = new Image(skin.getRegion("mainGui", "circleLarge"));
		this.circle.setSize(122,122);
		this.circle.setPosition(4,4);
		this.circle.setColor(this.defaultColors[1]);
		this.raceIcon = new Image(skin.getRegion("mainGui", "race"));
		// Centres the race icon inside the large circle image.
		this.raceIcon.setPosition((circleLargeIcon.getWidth() - this.raceIcon.getWidth()) / 2.0F, (circleLargeIcon.getHeight() - this.raceIcon.getHeight()) / 2.0F);
		this.circleGroup = new Group();
		this.circleGroup.setSize(130, 130);
		this.circleGroup.addActor(circleLargeIcon);
		this.circleGroup.addActor(this.circle);
		this.circleGroup.addActor(this.raceIcon);
		this.panel.addActor(this.circleGroup);
		this.titleLabel = new Label("TITLE", new Label.LabelStyle(this.blackFont, Color.BLACK));
		// 1 = centered
		this.titleLabel.setAlignment(1);
		this.medals = new MedalRow(skin, Color.BLACK);
		TextButton.TextButtonStyle leftButtonStyle = this.createButtonStyle(this.defaultColors[0], this.defaultColors[1]);
		this.leftButton = new TextButton("BUTTON", leftButtonStyle);
		TextButton.TextButtonStyle rightButtonStyle = this.createButtonStyle(this.defaultColors[1], this.defaultColors[2]);
		this.rightButton = new TextButton("BUTTON", rightButtonStyle);
		this.medalPanel = new Table();
		this.medalPanel.pad(20.0F, 20.0F, 30.0F, 20.0F);
		this.messagePanel = new Table();
		this.messagePanel.setBackground(new NinePatchDrawable(skin.getNinePatch("mainGui", "box")));
		this.messagePanel.setColor(this.defaultColors[1]);
		this.messagePanel.pad(30.0F, 20.0F, 30.0F, 20.0F);
		// The rows are: the title, pushed down 90 to clear the badge, then the medals, then the
		// message, then an empty 70-high row. The buttons are not in cells. layoutPanel places
		// them inside that bottom space.
		this.panel.add(this.titleLabel).expand().padTop(90);
		this.panel.row();
		this.panel.add(this.medalPanel).expand();
		this.panel.row();
		this.panel.add(this.messagePanel).expand().minWidth(200).padBottom(20.0F);
		this.panel.row();
		this.panel.add().height(70.0F).expand();
		this.panel.addActor(this.leftButton);
		this.panel.addActor(this.rightButton);
		this.addActor(this.panel);
	}

	/**
	 * Each call creates fresh box nine-patches, tinted fg for the up state and bg for the down
	 * state, with zero left and right insets.
	 */
	private TextButton.TextButtonStyle createButtonStyle(Color fg, Color bg) {
		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		NinePatchDrawable up = new NinePatchDrawable(this.skin.getNinePatch("mainGui", "box"));
		up.getPatch().setColor(fg);
		up.setLeftWidth(0.0F);
		up.setRightWidth(0.0F);
		textButtonStyle.up = up;
		NinePatchDrawable down = new NinePatchDrawable(this.skin.getNinePatch("mainGui", "box"));
		down.getPatch().setColor(bg);
		down.setLeftWidth(0.0F);
		down.setRightWidth(0.0F);
		textButtonStyle.down = down;
		textButtonStyle.font = this.blackFont;
		return textButtonStyle;
	}

	/**
	 * Returns the callback actor to full alpha, but only if one was set.
	 */
	private void fireCallback() {
		if (this.progress != -1.0F) {
			this.callback.setAlpha(1.0F);
		}

	}

	/**
	 * Runs after the close animation. It hides everything and queues a move back to the
	 * pre-animation position at full scale, so the next open starts from the laid-out state.
	 */
	private void hidePanel(float prevX, float prevY) {
		this.setVisible(false);
		this.content.setVisible(false);
		this.panel.addAction(Actions.sequence(Actions.moveTo(prevX, prevY), Actions.scaleTo(1.0F, 1.0F)));
	}

	/**
	 * Packs to the preferred size, widens to at least 580, then centres on screen and adds the
	 * offset. For example, a 1080-wide screen and a packed width of 500 give width 580 and x =
	 * (1080 - 580) / 2 = 250. The box fills the panel less 35 each way, and the badge is centred
	 * with its middle 18 below the top edge.
	 */
	private void layoutPanel() {
		this.panel.pack();
		this.width = Math.max(this.baseWidth, this.panel.getWidth());
		this.panel.setWidth(this.width);
		this.box.setSize(this.width-35.0F, this.panel.getHeight()-35.0F);
		this.circleGroup.setPosition(this.width / 2.0F - this.circleGroup.getWidth() / 2.0F, this.panel.getHeight() - 18.0F - this.circleGroup.getHeight() / 2.0F);
		this.panel.setX((this.screenWidth - this.width) / 2.0F);
		this.panel.setY((this.screenHeight - this.panel.getHeight()) / 2.0F);
		this.panel.setX(this.panel.getX() + this.offsetX);
		this.panel.setY(this.panel.getY() + this.offsetY);
		// Empty left text means a single-button layout. The right button then spans the width less
		// 35 on each side, and the left action's listener is removed. With text, each button takes
		// 42.5% of the width, which is 246.5 at 580, with 35 margins.
		if (!this.leftButton.getText().toString().equals("")) {
			this.leftButton.setVisible(true);
			this.leftButton.setWidth((float)(this.width * 0.425D));
			this.rightButton.setWidth((float)(this.width * 0.425D));
			this.leftButton.setPosition(35.0F, 35.0F);
			this.rightButton.setPosition(this.width - this.rightButton.getWidth() - 35.0F, 35.0F);
		} else {
			this.leftButton.setVisible(false);
			this.rightButton.setWidth(this.width - 70.0F);
			this.rightButton.setPosition(35.0F, 35.0F);
			if (this.primaryAction != null) {
				this.leftButton.removeListener(this.primaryAction);
			}
		}

	}

	public void setOffset(float x, float y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	/**
	 * Clears the message panel before returning it, so anything set earlier, such as setMessage
	 * text, is lost.
	 */
	public Table getMessagePanel() {
		this.messagePanel.clear();
		return this.messagePanel;
	}

	public Table getMedalPanel() {
		this.medalPanel.clear();
		return this.medalPanel;
	}

	/**
	 * First snaps the content to alpha 0 and the panel to scale 0, then fades the content to 0.8.
	 * The panel's corner jumps to its own centre and scales up while moving back to its laid-out
	 * corner over 0.2 s, so it appears to grow from the middle.
	 */
	public void animateIn() {
		this.layoutPanel();
		if (this.progress != -1.0F) {
			this.callback.setAlpha(this.progress);
		}

		this.content.addAction(Actions.alpha(0.0F));
		this.panel.addAction(Actions.scaleTo(0.0F, 0.0F));
		this.content.setVisible(true);
		this.setVisible(true);
		this.content.addAction(Actions.alpha(0.8F, 0.2F));
		float prevX = this.panel.getX();
		float prevY = this.panel.getY();
		this.panel.addAction(Actions.sequence(Actions.moveTo(this.width / 2.0F + this.panel.getX(), this.panel.getY() + this.panel.getHeight() / 2.0F), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.moveTo(prevX, prevY, 0.2F))));
	}

	/**
	 * Runs the reverse of animateIn over 0.2 s. The panel shrinks to 0 while its corner moves to
	 * its centre, the callback alpha is restored at 0.1 s, and hidePanel then resets the panel.
	 * The position is read before the actions start.
	 */
	public void setupAnimation() {
		float prevX = this.panel.getX();
		float prevY = this.panel.getY();
		this.panel.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(this.panel.getX() + this.width / 2.0F, this.panel.getY() + this.panel.getHeight() / 2.0F, 0.2F), Actions.scaleTo(0.0F, 0.0F, 0.2F), Actions.sequence(Actions.delay(0.1F), Actions.run(() -> {
			this.fireCallback();
		}))), Actions.run(() -> {
			this.hidePanel(prevX, prevY);
		})));
		this.content.addAction(Actions.alpha(0.0F, 0.2F));
	}

	/**
	 * Any unknown scheme name falls back to the default colors. The button styles are rebuilt from
	 * new nine-patches.
	 */
	public void setColorScheme(String scheme) {
		Color[] colors;
		switch(scheme) {
			case "red":
				colors = this.redColors;
				break;
			case "orange":
				colors = this.orangeColors;
				break;
			case "gray":
				colors = this.grayColors;
				break;
			default:
				colors = this.defaultColors;
		}
		this.box.setColor(colors[0]);
		this.circle.setColor(colors[1]);
		this.messagePanel.setColor(colors[1]);
		this.leftButton.setStyle(this.createButtonStyle(colors[0], colors[1]));
		this.rightButton.setStyle(this.createButtonStyle(colors[1], colors[2]));
	}

	public void setPrice(int price) {
		this.showMedalCounts(price, 0, 0, 0, 0);
	}

	public void setRewards(int coins, int fame) {
		// A negative amount of coins is clamped to 0, which hides that pair.
		this.showMedalCounts(Math.max(coins, 0), fame, 0, 0, 0);
	}

	/**
	 * The arguments map in order onto the coin, fame, bronze, silver and gold icons. The row is
	 * re-added to a cleared medal panel with a minimum width of 528.
	 */
	public void showMedalCounts(int medals, int fame, int count3, int count2, int count1) {
		this.medals.showMedalRow(medals, fame, count3, count2, count1);
		this.medalPanel.clear();
		this.medalPanel.add(this.medals).minWidth(528.0F);
	}

	/**
	 * Sizes the image to the new region and centres it within the 122-pixel circle, plus 4 to
	 * match the circle's own offset. The "logo" region is moved a further 22 down in y.
	 */
	public void setRaceIcon(String raceIcon) {
		TextureRegionDrawable icon = new TextureRegionDrawable(this.skin.getRegion("mainGui", raceIcon));
		this.raceIcon.setDrawable(icon);
		this.raceIcon.setSize(icon.getRegion().getRegionWidth(), icon.getRegion().getRegionHeight());
		this.raceIcon.setPosition((this.circle.getWidth() - this.raceIcon.getWidth()) / 2.0F+4, (this.circle.getHeight() - this.raceIcon.getHeight()) / 2.0F+4);
		if (raceIcon.equals("logo")) {
			this.raceIcon.setY(this.raceIcon.getY() - 22.0F);
		}

	}

	public void setLeftButtonText(String text) {
		this.leftButton.setText(text);
	}

	/**
	 * Replaces the previous left listener instead of stacking a second one, so only one left
	 * action is active.
	 */
	public void setLeftAction(ClickListener action) {
		if (this.primaryAction != null) {
			this.leftButton.removeListener(this.primaryAction);
		}

		this.leftButton.addListener(action);
		this.primaryAction = action;
	}


	public void setMessage(String msg) {
		this.messagePanel.clear();
		Label label = new Label(msg, this.messageStyle);
		// 1 = centered
		label.setAlignment(1);
		this.messagePanel.add(label);
		this.messagePanel.row();
	}

	/**
	 * progress is unboxed into a float, so passing null throws a NullPointerException.
	 */
	public void setCallback(SkeletonActor callback, Float progress) {
		this.callback = callback;
		this.progress = progress;
	}

	public void setContentVisible(boolean visible) {
		this.content.setVisible(visible);
	}

	public void setRightButtonText(String text) {
		this.rightButton.setText(text);
	}

	public void setRightAction(ClickListener action) {
		if (this.secondaryAction != null) {
			this.rightButton.removeListener(this.secondaryAction);
		}

		this.rightButton.addListener(action);
		this.secondaryAction = action;
	}

	public void setTitle(String title) {
		this.titleLabel.setText(title);
	}

	/**
	 * Shows the dialog at once with the content at 0.8 alpha, then shakes the panel 20 left, 40
	 * right and 20 left, ending where it started.
	 */
	public void animateOut() {
		this.layoutPanel();
		if (this.progress != -1.0F) {
			this.callback.setAlpha(this.progress);
		}
		this.content.addAction(Actions.alpha(0.8F));
		this.content.setVisible(true);
		this.setVisible(true);
		this.panel.addAction(Actions.sequence(Actions.moveBy(-20.0F, 0.0F, 0.05F), Actions.moveBy(40.0F, 0.0F, 0.1F), Actions.moveBy(-20.0F, 0.0F, 0.05F)));
	}

	// The names callers use. show opens with the grow animation, hide closes, popUp and open show
	// at once with a shake; setOpen, setActive and dismiss show or hide only the dimmed backdrop,
	// as when a second dialog opens over this one.
	public void show() { animateIn(); }
	public void hide() { setupAnimation(); }
	public void popUp() { animateOut(); }
	public void open() { animateOut(); }
	public void setOpen(boolean open) { setContentVisible(open); }
	public void setActive(boolean active) { setContentVisible(active); }
	public void dismiss(boolean visible) { setContentVisible(visible); }
	public Table getContent() { return getMessagePanel(); }
	public void setText(String text) { setMessage(text); }
	public void setIcon(String region) { setRaceIcon(region); }
	public void setCancelText(String text) { setLeftButtonText(text); }
	public void setConfirmText(String text) { setRightButtonText(text); }
	public void setButtonText(String text) { setRightButtonText(text); }
	public void setCancelListener(ClickListener listener) { setLeftAction(listener); }
	public void setCloseListener(ClickListener listener) { setLeftAction(listener); }
	public void setConfirmListener(ClickListener listener) { setRightAction(listener); }
	public void setButtonListener(ClickListener listener) { setRightAction(listener); }
	/**
	 * Only the right button can be disabled through this class.
	 */
	public void setConfirmEnabled(boolean enabled) { this.rightButton.setDisabled(!enabled); }
	/**
	 * Passes the values straight through, so unlike the two-argument setRewards it does not clamp
	 * negative coins.
	 */
	public void setRewards(int coins, int fame, int bronze, int silver, int gold) { showMedalCounts(coins, fame, bronze, silver, gold); }
	public void setRequirements(int coins, int fame, int bronze, int silver, int gold) { showMedalCounts(coins, fame, bronze, silver, gold); }
	/**
	 * alpha becomes the progress value, so passing -1 means no callback actor is used.
	 */
	public void setSkeleton(SkeletonActor skeleton, float alpha) { setCallback(skeleton, alpha); }
	public void setSkier(SkeletonActor skeleton, float alpha) { setCallback(skeleton, alpha); }
}
