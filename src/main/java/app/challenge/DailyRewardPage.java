/*
 * Lists the daily reward tiers 7 down to 2 as one scrolling column and marks the tier that matches
 * the player's daily-reward kilometres. The current tier comes from SkiingConstants.getDailyLevel
 * on those kilometres. Other tiers are faded, the current tier and those above it show their
 * rewards, and only the current one shows the kilometre count. Reward values come from
 * DailyRewardData and are doubled for premium players. The page has no start action, only a back
 * button, and the scroll height is computed when the current tier's row is added.
 */
package app.challenge;

import app.avatar.WorldScreen;
import app.catalog.DailyRewardData;
import app.catalog.PlayerState;
import app.catalog.SkiingConstants;
import app.ui.MedalRow;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import e3.Label;
import e3.Table;
import f3.ClickListener;
import g2.Color;
import com.badlogic.gdx.Game;
import y1.Gdx;

public class DailyRewardPage extends RaceSelectionScreen {

	public DailyRewardPage(final PlayerState player, final GameAssets assets,
			final AdsService ads) {
		super(player, assets, ads);


		final DailyRewardData rewards = new DailyRewardData();
		final int step;
		// The parity of the current level decides which rows get a header strip, so the current
		// row always lands on a headed row: level 4 gives step 0 and headers on 6, 4 and 2.
		if (SkiingConstants.getDailyLevel(player.getKmDailyReward()) % 2 == 0) {
			step = 0;
		} else {
			step = 1;
		}
		float paneHeight = 0;
		final int pageDailyReward = SkiingConstants.getDailyLevel(player.getKmDailyReward());
		final int nextDailyReward = SkiingConstants.getDailyLevel(player.getKmDailyReward());

		Color highColor = new Color(0xFFFFFF20);
		Color lowColor = new Color(0xFFFFFF50);
		// Rows run from tier 7 down to 2, so higher tiers appear first in the column.
		for (int i = 7; i > 1; i--) {

			final Table group = new Table();
			// A level outside 2 to 7 matches no row, so every row is faded and paneHeight stays 0.
			final boolean isNew = pageDailyReward == i;

			if (!isNew) {
				group.k(Actions.alpha(0.6f));
			}

			float heightOfEmptySpace = 80;
			// every second row starts with a coloured header strip
			if (i % 2 == step) {
				addSectionHeader(group, isNew ? lowColor : highColor);
				group.f1().n(80).i();
				group.row();
				if (!isNew) {
					group.k(Actions.alpha(0.8f));
				}
				// Headed rows reserve 160 of trailing space instead of 80; the current row resets
				// it to 0 further down.
				heightOfEmptySpace = 160;
			}


			final Label nameCurrent = new Label(strings.format(
					"ratingNeededDailyReward", rewards.getReward(i).threshold), headingFont);

			group.add(makeCircleIcon( 130, "daily"));
			group.row();
			group.add(nameCurrent).y(10).v(20);
			group.row();

			if (!player.isPremiumPack1bought()) {
				final Label nameCurrent2 = new Label(
						strings.get("activePremiumText"), mediumFont);
				group.add(nameCurrent2).v(10);
			 group.row();}

			// Rewards are listed for the current tier and every tier above it; lower tiers show
			// only the icon, the threshold title and, for non-premium players, the premium text.
			if (nextDailyReward <= i) {
				// premium players get double rewards
				int factor = player.isPremiumPack1bought() ? 2 : 1;
				// With premium, a tier worth 50 points shows 100.
				final int coins = rewards.getReward(i).points * factor;
				final int fame = rewards.getReward(i).type * factor;
				final int bronze = rewards.getReward(i).amount * factor;
				final int silver = rewards.getReward(i).bonusAmount * factor;
				final int gold = rewards.getReward(i).extra * factor;
				final MedalRow medal = new MedalRow(assets, Color.e);
				medal.showMedalRow(coins, fame, bronze, silver, gold);

				final Label nextMedal = new Label(
						strings.format("ratingNeededDailyReward1", rewards
								.getReward(i).threshold), boldFont);
				group.add(medal).z(528).v(20);
				group.row();
				nextMedal.setAlignment(1);
				group.add(nextMedal);
				group.row();
			}

			if (isNew) {
				final Label label2 = new Label(strings.get("ratingCurrentDailyReward").toUpperCase(), boldFont);
				group.add(label2).v(10).y(40);
				group.row();

				// Shows the raw kilometre total followed by the localized unit string.
				final Label km = new Label(player.getKmDailyReward() + " " + strings.get("km"), largeFont);
				group.add(km).v(140);
				group.row();

				heightOfEmptySpace = 0;
			}

			// Labels and listeners are set once, with the last row, so that a tap switches screens once.
			if (i == 2) {
			cancelButton.setText(strings.get("cancel"));
			cancelButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					dispose();
					((Game) Gdx.app.getApplicationListener()).setScreen(
							new WorldScreen(player, assets, ads));
				}
			});


				// The back label replaces the cancel label set just above; the listener stays, so
				// back still returns to WorldScreen.
				cancelButton.setText(strings.get("back"));
				cancelButton.x0(560);
				cancelContainer.H(560);
				startButton.w0(false);
				startButton.x0(0);
				startContainer.H(0);
			}

			group.f1().n(heightOfEmptySpace).i();


			contentColumn.add(group).H(stage.q0());
			contentColumn.row();


			// The height is measured right after the current row is added, so it covers the rows
			// down to that one; for tier 5 that is rows 7, 6 and 5.
			if (isNew) {
				contentColumn.d1();
				paneHeight = contentColumn.A()
						- (stage.m0() + 40);
				if (paneHeight < 0) {
					paneHeight = 0;
				}
			}
		}
		scrollPane.c1();
		scrollPane.G1(paneHeight);
	}

	@Override
	protected void initColors() {
		// Replaces the inherited colours with the daily-reward set from SkiingConstants.
		menuColor = SkiingConstants.dailyRewardMenuColor;
		highlightColor = SkiingConstants.dailyRewardHighlightColor;
		labelColor = SkiingConstants.dailyRewardLabelColor;
	}
}
