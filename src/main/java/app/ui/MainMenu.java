/*
 * Builds a bottom navigation bar of five equal-width buttons across the stage: ranking, deck,
 * world, training and store. screenId names the current screen, from 0 to 4. That slot gets the
 * highlighted strip, and its button gets no navigation listener but is remembered as
 * selectedButton. Each other button disposes the current screen and sets a new screen on the
 * running Game, passing on the same player data, assets and ad service. Pulsing "new" markers and
 * a deck-number badge appear depending on the player's progress, and later calls can hide the
 * markers, change the badge or add a listener to the selected button.
 */
package app.ui;

import app.avatar.BaseScreen;
import app.avatar.RankingScreen;
import app.avatar.SkillScreen2;
import app.avatar.StoreScreen;
import app.avatar.TrainingScreen;
import app.avatar.WorldScreen;
import app.catalog.PlayerState;
import billing.ads.AdsService;
import brilenex.core.GameAssets;
import c3.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import e3.Button;
import e3.Image;
import e3.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class MainMenu extends Group {

	private final Image shopNewIcon;
	private final Image rankNewIcon;
	/**
	 * Holds the button whose index equals screenId. It stays null when screenId is outside 0 to 4.
	 */
	private Button selectedButton;
	/**
	 * Created only when the player's max level reached is above 2, and null otherwise.
	 */
	private Label badge;

	public MainMenu(PlayerState data, final GameAssets skin, final AdsService ads, final BaseScreen screen, Integer screenId) {
		// A single style object is shared by all five buttons.
		Button.ButtonStyle style = new Button.ButtonStyle();
		final BitmapFont semiboldFont = skin.loadFont("font-semibold-29");
		Label.LabelStyle headerStyle = new Label.LabelStyle(semiboldFont, Color.WHITE);

		Image rectangle = new Image(skin.getNinePatch("mainGui", "rectangle"));
		rectangle.setColor(new Color(0x216778FF));
		rectangle.setWidth(screen.getStage().getWidth());
		rectangle.setHeight(140);

		Image rectangle2 = new Image(skin.getNinePatch("mainGui", "menu"));
		rectangle2.setColor(new Color(0x164450FF));
		rectangle2.setWidth(screen.getStage().getWidth());
		rectangle2.setHeight(180);

		// Highlight strip one fifth of the stage wide, placed under the current screen's slot. For
		// example, stage width 1000 and screenId 2 put it at x 400.
		Image rectangle3 = new Image(skin.getNinePatch("mainGui", "menuSelected"));
		rectangle3.setColor(new Color(0x2C89A0FF));
		rectangle3.setWidth(screen.getStage().getWidth() / 5);
		rectangle3.setHeight(140);
		rectangle3.setX(screen.getStage().getWidth() / 5 * screenId);

		Image icon1 = new Image(skin.getRegion("mainGui", "rank"));

		Button leftButton = new Button(style);
		leftButton.setHeight(130);
		leftButton.setWidth(screen.getStage().getWidth() / 5);
		leftButton.add(icon1);

		// The current screen's button gets no navigation listener, so tapping it does nothing
		// unless addSelectedListener adds one.
		if (screenId != 0) {
			leftButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The current screen is disposed first, and then a fresh screen is built from
					// the same data and set on the Game.
					screen.dispose();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new RankingScreen(data, skin, ads));
				}
			});
		} else {
			selectedButton = leftButton;
		}

		Image icon2 = new Image(skin.getRegion("mainGui", "deck"));
		Button middleButton = new Button(style);
		middleButton.setHeight(130);
		middleButton.setWidth(screen.getStage().getWidth() / 5);
		middleButton.add(icon2);

		if (screenId != 1) {
			middleButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					screen.dispose();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new SkillScreen2(data, skin, ads));
				}
			});
		} else {
			selectedButton = middleButton;
		}
		middleButton.setX(screen.getStage().getWidth() / 5);

		// Deck badge showing the active deck number counted from one, so deck index 0 shows 1.
		if (data.getMaxLevelReached() > 2) {
			Image circle = new Image(skin.getRegion("mainGui", "circleIcon"));
			circle.setSize(40, 40);
			// The 40-wide circle is centred on the button, so its left edge is half the button
			// width minus 20.
			circle.setPosition(middleButton.getWidth() / 2 - 20, 44);
			middleButton.addActor(circle);

			badge = new Label(Integer.toString(data.getActiveDeckNumber() + 1), headerStyle);
			badge.setWidth(20);
			// 1 = centered
			badge.setAlignment(1);
			badge.setPosition(middleButton.getWidth() / 2 - 11, 48);
			middleButton.addActor(badge);
		}

		// This marker always exists and pulses forever between 90% and full scale, one second each
		// way. It is only attached under the condition below, so hideRankNewIcon is harmless
		// either way.
		rankNewIcon = new Image(skin.getRegion("mainGui", "newIcon"));
		rankNewIcon.setPosition(middleButton.getWidth() / 2 + 10, 65);
		rankNewIcon.setOrigin(rankNewIcon.getWidth() / 2, rankNewIcon.getHeight() / 2);
		rankNewIcon.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 1), Actions.scaleTo(1, 1, 1))));

		// Shown at introduction step 3 once normalizeLevel is at least 1, or at step 4 once max
		// level reached is above 2.
		if ((data.getIntroductionStep() == 3 && data.normalizeLevel() >= 1)
				|| (data.getIntroductionStep() == 4 && data.getMaxLevelReached() > 2)) {
			middleButton.addActor(rankNewIcon);
		}

		Image icon3 = new Image(skin.getRegion("mainGui", "world"));

		Button rightButton = new Button(style);
		rightButton.setHeight(130);
		rightButton.setWidth(screen.getStage().getWidth() / 5);
		rightButton.add(icon3);

		if (screenId != 2) {
			rightButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					screen.dispose();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new WorldScreen(data, skin, ads));
				}
			});
		} else {
			selectedButton = rightButton;
		}
		rightButton.setX(screen.getStage().getWidth() / 5 * 2);

		Image icon4 = new Image(skin.getRegion("mainGui", "training"));

		Button rightButton2 = new Button(style);
		rightButton2.setHeight(130);
		rightButton2.setWidth(screen.getStage().getWidth() / 5);
		rightButton2.add(icon4);

		if (screenId != 3) {
			rightButton2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					screen.dispose();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new TrainingScreen(data, skin, ads));
				}
			});
		} else {
			selectedButton = rightButton2;
		}
		rightButton2.setX(screen.getStage().getWidth() / 5 * 3);

		Image icon5 = new Image(skin.getRegion("mainGui", "shop"));

		Button rightButton3 = new Button(style);
		rightButton3.setHeight(130);
		rightButton3.setWidth(screen.getStage().getWidth() / 5);
		rightButton3.add(icon5);

		shopNewIcon = new Image(skin.getRegion("mainGui", "newIcon"));
		shopNewIcon.setPosition(rightButton3.getWidth() / 2 + 15, 65);
		shopNewIcon.setOrigin(shopNewIcon.getWidth() / 2, shopNewIcon.getHeight() / 2);
		shopNewIcon.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 1), Actions.scaleTo(1, 1, 1))));

		// The shop marker shows from normalized level 2 while the reward is uncollected or premium
		// pack 1 is unseen. It also shows from level 7 while pack 2 is unseen, and from level 13
		// while pack 3 is unseen.
		if ((data.normalizeLevel() >= 2 && !data.isRewardCollected()) || (data.normalizeLevel() >= 2 && !data.isPremiumPack1seen())
				|| (data.normalizeLevel() >= 7 && !data.isPremiumPack2seen()) || (data.normalizeLevel() >= 13 && !data.isPremiumPack3seen())) {
			rightButton3.addActor(shopNewIcon);
		}

		if (screenId != 4) {
			rightButton3.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					screen.dispose();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new StoreScreen(data, skin, ads));
				}
			});
		} else {
			selectedButton = rightButton3;
		}
		rightButton3.setX(screen.getStage().getWidth() / 5 * 4);

		Image divider1 = new Image(skin.getRegion("mainGui", "divider"));
		Image divider2 = new Image(skin.getRegion("mainGui", "divider"));
		Image divider3 = new Image(skin.getRegion("mainGui", "divider"));
		Image divider4 = new Image(skin.getRegion("mainGui", "divider"));

		// Each divider sits 2 units left of a slot boundary. With stage width 1000 they land at
		// 198, 398, 598 and 798.
		divider1.setX(screen.getStage().getWidth() / 5 - 2);
		divider1.setY(22);
		divider2.setX(screen.getStage().getWidth() / 5 * 2 - 2);
		divider2.setY(22);
		divider3.setX(screen.getStage().getWidth() / 5 * 3 - 2);
		divider3.setY(22);
		divider4.setX(screen.getStage().getWidth() / 5 * 4 - 2);
		divider4.setY(22);

		// The bar is 180 high to match the second background, while the buttons are 130 high.
		setHeight(180);
		setWidth(screen.getStage().getWidth());

		// Backgrounds are added first, then the buttons, then the dividers.
		addActor(rectangle);
		addActor(rectangle2);
		addActor(rectangle3);
		addActor(leftButton);
		addActor(middleButton);
		addActor(rightButton);
		addActor(rightButton2);
		addActor(rightButton3);
		addActor(divider1);
		addActor(divider2);
		addActor(divider3);
		addActor(divider4);
	}

	public void hideRankNewIcon() {
		this.rankNewIcon.setVisible(false);
	}
	public void hideShopNewIcon() {
		this.shopNewIcon.setVisible(false);
	}

	/**
	 * Needs selectedButton, which is null if screenId was outside 0 to 4.
	 */
	public void addSelectedListener(ClickListener listener) {
		selectedButton.addListener(listener);
	}

	/**
	 * Displays deckNumber counted from one. The badge exists only when max level reached was above
	 * 2 at construction.
	 */
	public void setBadge(int deckNumber) {
		badge.setText(deckNumber+1);
	}

}
