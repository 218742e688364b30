/*
 * Shows the daily individual challenge for today's weekday and lets the player start it once per
 * day. The weekday from a Calendar picks the challenge entry in DailyChallengeData, which supplies
 * the reward values and the race distance. If the player has already finished it today, the last
 * time is shown and the page offers only a back button. Otherwise the start listener stores the
 * weekday on the player and opens RaceScreen with the DAILYCHALLENGE source. The scroll pane
 * height is then derived from the laid-out content column.
 */
package app.challenge;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.DailyChallengeData;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.ui.MedalRow;
import brilenex.core.CompetitorGenerator;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import e3.Label;
import e3.Table;
import f3.ClickListener;
import g2.Color;
import java.util.Calendar;
import java.util.Locale;
import com.badlogic.gdx.Game;
import y1.Gdx;

public class DailyChallengePage extends RaceSelectionScreen {

	/**
	 * Created with the default time zone and locale when the page is built; only its weekday is
	 * read.
	 */
	final Calendar calendar = Calendar.getInstance();

	public DailyChallengePage(final PlayerState player,
			final GameAssets assets, final AdsService ads) {
		super(player, assets, ads);


		final DailyChallengeData challenge = new DailyChallengeData();
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); the value is used directly as
        // the challenge key and later stored on the player.
        final int i = calendar.get(Calendar.DAY_OF_WEEK);
        Gdx.app.log("DEBUG", "day of the week "+i);

		float paneHeight = 0;
		// The loop body runs exactly once, with i2 equal to 1.
		for (int i2 = 1; i2 > 0; i2--) {
			final Table group = new Table();
			final Label challengeTitle = new Label("", boldFont);
			final Label challengeCounter = new Label("", largeFont);
			final Label challengeInfo = new Label("", boldFont);
			final Label challengeName = new Label(strings.get("nameChallenge4"),
					headingFont);

			if (player.isDailyChallengeIndividualDoneToday()) {
				// times above one hour are shown with an hour part
				int hours;
				// The time is in seconds. Only values above 3600 get an hour part, and only one
				// hour is split off. Example: 3725 gives hours 1, minutes 2 and seconds
				// 5, shown as "1:02:05". Exactly 3600 shows "60:00".
				if (player.getLastTimeDailyChallengeIndividual() > 3600) {
					hours = 1;
				} else {
					hours = 0;
				}
				// Minutes are floored from the time without its hour part; seconds are the rounded
				// remainder after removing whole minutes and the hour.
				final int minutes = (int) Math.floor(Math.abs(player
						.getLastTimeDailyChallengeIndividual()
						- (hours * 3600)) / 60.0);
				final int seconds = Math.round(Math.abs(player
						.getLastTimeDailyChallengeIndividual())
						- minutes * 60 - hours * 3600);

				challengeTitle.setText(strings.get("dailyIndividualChallengeExtra2").toUpperCase());

				if (hours > 0) {
					// With an hour part the format is h:mm:ss, otherwise mm:ss; Locale.US keeps
					// the digits ASCII whatever the device locale.
					String time = String.format(Locale.US, "%01d:%02d:%02d", hours, minutes, seconds);
					challengeCounter.setText(time);
				} else {
					String time = String.format(Locale.US, "%02d:%02d", minutes, seconds);
				    challengeCounter.setText(time);}

				challengeInfo.setText(strings.get("dailyIndividualChallenge2"));
			} else {
				// A challenge not yet done today leaves title and counter empty, which later skips
				// the title row.
				challengeTitle.setText("");
				challengeCounter.setText("");
				challengeInfo.setText(strings.get("dailyIndividualChallenge1"));
			}
			challengeTitle.setAlignment(1);
			final RaceDistances.DistanceSpec race = RaceDistances.get(challenge
					.getChallenge(i).distanceIndividual);

			group.add(makeCircleIcon( 130, "h24person"));
			group.row();
			group.add(challengeName).y(10).v(20);
			group.row();

			// The four reward values of today's entry fill the first four medal slots, and the
			// fifth is 0.
			final int coins = challenge.getChallenge(i).money;
			final int fame = challenge.getChallenge(i).bonusA;
			final int bronze = challenge.getChallenge(i).bonusB;
			final int silver = challenge.getChallenge(i).reward;

			final Color medalColor = Color.e;
			final MedalRow medal = new MedalRow(assets, medalColor);
			medal.showMedalRow(coins, fame, bronze, silver, 0);

			group.add(medal).z(528).v(20);
			group.row();
			challengeInfo.setAlignment(1);
			group.add(challengeInfo);

			group.row();
			final Label distance = new Label( strings.get("distance"+race.distanceKey),
					headingFont);
			distance.setAlignment(1);
			group.add(distance).y(40);
			group.row();
			if (race.type == 1) {
				group.add(new Label( strings.get("distanceIndividual"), headingFont));
				group.row();
			}
			if (race.type == 2) {
				group.add(new Label( strings.get("distancePursuit"), headingFont));
				group.row();
			}
			if (race.type == 3) {
				group.add(new Label( strings.get("distanceMassStart"), headingFont));
				group.row();
			}

			final MedalRow medals2 = new MedalRow(assets, medalColor);
			// The first value is the player's normalized level plus 9, so level 4 gives 13.
			medals2.showMedalRow(player.normalizeLevel() + 9, 0, 0, 0, 0);

			group.add(medals2).z(528).y(20);
			group.row();

			// The title row is added only when text was set, that is when the challenge is done
			// today; the counter row is added either way.
			if(!challengeTitle.getText().toString().equals("")){
				group.add(challengeTitle).v(10).y(40);
				group.row();
			}
			group.add(challengeCounter).v(140);
			group.row();

			cancelButton.setText(strings.get("cancel"));
			// Cancel disposes this page and switches the Game back to WorldScreen.
			cancelButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					dispose();
					((Game) Gdx.app.getApplicationListener()).setScreen(
							new WorldScreen(player, assets, ads));
				}
			});

			// Once the challenge is done today no start listener is registered, so it cannot be
			// started again from this page.
			if (player.isDailyChallengeIndividualDoneToday()) {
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
						// Only the weekday number, not a full date, is stored on the player before
						// the race screen opens.
						player.setLastCalendarDayDailyChallengeIndividual(i);
						final Standings standings = new Standings(
								creator.createRandomCompetitors(0, 0, player.getName(), "SPRINT", player.getCountry()));
						dispose();
						((Game) Gdx.app.getApplicationListener()).setScreen(
								new RaceScreen(SkiingConstants.UnlockSource.DAILYCHALLENGE, race, standings,
										player, assets, ads));
					}
				});
            }
			contentColumn.add(group).H(stage.q0());
			contentColumn.row();
			{
			   contentColumn.d1();
			   // The result is clamped at 0, so a column shorter than the subtracted amount passes
			   // 0 to the scroll pane.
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
		menuColor = SkiingConstants.dailyChallengeMenuColor;
		highlightColor = SkiingConstants.dailyChallengeHighlightColor;
		labelColor = SkiingConstants.dailyChallengeLabelColor;
	}
}
