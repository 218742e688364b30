/*
 * Lists shooting challenge levels 11 down to 1 in one scrolling column and marks the player's
 * current shooting-challenge level. Each row reads its rewards, threshold and optional skill
 * unlock from ShootingChallengeTable. A skill card is shown only while the player's skiing or
 * shooting skill array holds -1 for that skill. The current row adds the race distance, a medal
 * row and the best result, and the scroll height is computed there. Start opens RaceScreen with
 * the SHOOTINGCHALLENGE source until level 12 is reached, after which only a back button remains.
 */
package app.challenge;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.Card;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.ShootingChallengeTable;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.ui.MedalRow;
import app.ui.RoundResultPanel;
import brilenex.core.CompetitorGenerator;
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

public class ShootingPage extends RaceSelectionScreen {

	public ShootingPage(final PlayerState player, final GameAssets assets,
                        final AdsService ads) {
		super(player, assets, ads);

		final ShootingChallengeTable table = new ShootingChallengeTable();
		final SkillFactory2 skillFactory2 = new SkillFactory2();
		final SkillFactory skillFactory = new SkillFactory();
		final int step;
		// The parity of the current level chooses which rows get a header, so the current row is
		// always headed; level 3 gives step 1 and headers on 11, 9 and so on down to 1.
		if (player.getShootingChallenge() % 2 == 0) {
			step = 0;
		} else {
			step = 1;
		}
		float paneHeight = 0;
		final int pageShootingChallenge = player.getShootingChallenge();
		final int nextShootingChallenge = player.getShootingChallenge();
		// Every shooting challenge runs the same race, looked up once by key 21 and shared by all
		// rows and the start listener.
		final RaceDistances.DistanceSpec race = RaceDistances.get(21);
		// Both arrays are indexed by a row's skill index; a -1 entry makes that row offer the
		// skill's card.
		int[] skiingSkills = player.getSkiingSkills();
		int[] shootingSkills = player.getShootingSkills();

		Color highColor = new Color(0xFFFFFF20);
		Color lowColor = new Color(0xFFFFFF50);
		for (int i = 11; i > 0; i--) {
			final Table group = new Table();

			final boolean isNew = pageShootingChallenge == i;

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
				heightOfEmptySpace = 160;
			}

			Card card1 = null;
			Card card2 = null;
			String text = "";
			String text2 = "";
			// indices below 100 refer to the skiing skills, the others to the shooting skills
			if (table.getRow(i).skillIndex < 100
					&& table.getRow(i).skillIndex != -1) {
				if (skiingSkills[table.getRow(i).skillIndex] == -1) {
					card1 = skillFactory2.getCard(table.getRow(i).skillIndex, 0);
					// The text key is built from the card type, so type 0 gives "skillunlocked1".
					text = "skillunlocked" + (card1.type + 1);
				}
			} else {
				// An index of 100 or more is shifted down by 100 before indexing shootingSkills,
				// so 103 reads entry 3; an index of -1 unlocks nothing.
				if (table.getRow(i).skillIndex != -1) {
					if (shootingSkills[table.getRow(i).skillIndex - 100] == -1) {
						card2 = skillFactory.getCard(
								table.getRow(i).skillIndex - 100, 0);
						// Here type 0 gives the key "skillunlocked11".
						text2 = "skillunlocked1" + (card2.type + 1);
					}
				}
			}

			final Label nameCurrent = new Label(strings.format(
					"ratingNeededShooting", i), headingFont);

			group.add(makeCircleIcon(130, "target"));
			group.row();
			group.add(nameCurrent).y(10).v(20);
			group.row();

			// Rewards and the threshold are shown for the current level and every level above it.
			if (nextShootingChallenge <= i) {
				final int coins = table.getRow(i).gold;
				final int fame = table.getRow(i).silver;
				final int bronze = table.getRow(i).bronze;
				final int silver = table.getRow(i).fourth;
				final int gold = table.getRow(i).fifth;
				final MedalRow medal = new MedalRow(assets, Color.e);
				medal.showMedalRow(coins, fame, bronze, silver, gold);

				final Label nextMedal = new Label(strings.format(
						"ratingNeededShooting1", table.getRow(i).threshold),
						boldFont);
				group.add(medal).z(528).v(20);
				group.row();
				nextMedal.setAlignment(1);
				group.add(nextMedal);
				group.row();
			}

			// The non-short-circuit | and & evaluate both sides; at most one card is set, and it
			// is shown only on rows that also show rewards.
			if ((card1 != null | card2 != null) & nextShootingChallenge <= i) {
				Label label = new Label(strings.get(card1 != null ? text : text2), mediumFont);
				group.add(label).y(10).v(5);
				group.row();

				group.add(new RoundResultPanel(assets,
						(card1 != null) ? card1 : card2));
				group.row();
			}

			if (isNew) {
				Label distance = new Label(strings.get("distance" + race.distanceKey),
						headingFont);
				distance.setAlignment(1);
				group.add(distance).y(40);
				group.row();

				final MedalRow medals = new MedalRow(assets, Color.e);
				medals.showMedalRow(player.normalizeLevel() + 9, 0, 0, 0, 0);

				group.add(medals).z(528).y(20);
				group.row();

				final Label shooting = new Label("", largeFont);
				// The best result appears only above level 1, as the level plus 8 hits, so level 4
				// reads 12; otherwise an empty large label is still added.
				if (player.getShootingChallenge() > 1) {
					Label bestShooting = new Label(strings.get("bestShootingText").toUpperCase(), boldFont);
					group.add(bestShooting).v(10).y(40);
					group.row();

					shooting.setText(strings.format("bestShootingHits",
							player.getShootingChallenge() + 8));
				}
				group.add(shooting).v(140);
				group.row();

				heightOfEmptySpace = 0;
			}

			// Labels and listeners are set once, with the last row, so that a tap switches screens once.
			if (i == 1) {
			cancelButton.setText(strings.get("cancel"));
			cancelButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					dispose();
					((Game) Gdx.app.getApplicationListener()).setScreen(
							new WorldScreen(player, assets, ads));
				}
			});

			// At level 12 or more cancel is relabelled back and no start listener is added.
			if (player.getShootingChallenge() >= 12) {
				cancelButton.setText(strings.get("back"));
				cancelButton.x0(560);
				cancelContainer.H(560);
				startButton.w0(false);
				startButton.x0(0);
				startContainer.H(0);
			} else {
				startButton.setText(strings.get("startRace"));
				startButton.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						CompetitorGenerator creator = new CompetitorGenerator();

						final Standings standings = new Standings(
								creator.createRandomCompetitors(0, 0, player.getName(), "SPRINT", player.getCountry()));
						dispose();
						((Game) Gdx.app.getApplicationListener()).setScreen(
								new RaceScreen(SkiingConstants.UnlockSource.SHOOTINGCHALLENGE,
										race, standings, player, assets, ads));
					}
				});
			}
			}
			group.f1().n(heightOfEmptySpace).i();
			contentColumn.add(group).H(stage.q0());
			contentColumn.row();

			// The height is measured right after the current row is added, so rows below it do not
			// count.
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
		// Replaces the inherited colours with the shooting set from SkiingConstants.
		menuColor = SkiingConstants.shootingMenuColor;
		highlightColor = SkiingConstants.shootingHighlightColor;
		labelColor = SkiingConstants.shootingLabelColor;

	}
}
