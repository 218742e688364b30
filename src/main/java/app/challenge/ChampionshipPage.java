/*
 * Builds the pre-race screen for a championship chosen by its unlock source, on top of the shared
 * layout of RaceSelectionScreen. The constructor picks the title, a tournament table number and a
 * stage modifier from the unlock source, then uses the player's championship stage to choose the
 * next race from the table's pairings. It fills three nested tables: a summary group, a list of
 * every race in the championship with the current one in bold, and a next-race panel that gets
 * content only below stage 3. Cancel returns to WorldScreen. Start, offered only below stage 3,
 * generates competitors and opens RaceScreen with the chosen race.
 */
package app.challenge;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.catalog.TournamentTable;
import app.ui.MedalRow;
import brilenex.core.CompetitorGenerator;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import e3.Image;
import e3.Label;
import e3.Table;
import f3.ClickListener;
import g2.Color;
import com.badlogic.gdx.Game;
import y1.Gdx;

public class ChampionshipPage extends RaceSelectionScreen {

	/**
	 * Race for the player's current championship stage, fixed in the constructor and handed to
	 * RaceScreen when start is tapped.
	 */
	private final RaceDistances.DistanceSpec raceType;

	public ChampionshipPage(final PlayerState player, final GameAssets assets,
			final AdsService ads, final SkiingConstants.UnlockSource unlockSource) {
		super(player, assets, ads);

		int stageModifier = 0;
		int tableNumber;

		// These defaults match the EUROPEAN case and are replaced by each named case in the switch
		// below; only the default case keeps them.
		Label gameName = new Label(strings.get("championshipEurope"), largeFont);
		Label championshipText = new Label(
				strings.format("championshipTextTemp1", 55), mediumFont);
		// Two points texts are built from the same championship points; which one is shown depends
		// on whether stage 3 has been reached, further down.
		Label correctionLabel = new Label(strings.format(
				"championshipEuropePoints1",
				player.getChampionshipPoints()), boldFont);
		Label correctionLabel2 = new Label(strings.format(
				"championshipEuropePoints2",
				player.getChampionshipPoints()), boldFont);

		switch (unlockSource) {
		case EUROPEAN:
			gameName = new Label(strings.get("championshipEurope"), largeFont);
			championshipText = new Label(strings.format(
					"championshipTextTemp1", 55), mediumFont);
			tableNumber = 170;
			stageModifier = 10;
			break;
		case WORLDCUP:
			gameName = new Label(strings.get("championshipWorld"), largeFont);
			championshipText = new Label(strings.format(
					"championshipTextTemp2", 55), mediumFont);
			tableNumber = 171;
			stageModifier = 25;
			break;
		case WINTERGAMES:
			gameName = new Label(strings.get("championshipWinter"), largeFont);
			championshipText = new Label(strings.get("championshipTextTemp3"), mediumFont);
			tableNumber = 172;
			stageModifier = 60;
			break;
		// Any other unlock source looks up table number 0 and keeps the stage modifier at 0.
		default:
			tableNumber = 0;
			break;
		}

		final TournamentTable.Spec table = TournamentTable.forNumber(tableNumber);

		// The stage is used directly as an index into the pairings, so stage 0 picks the first
		// race.
		if (player.getChampionshipStage() < table.pairings.size()) {
			raceType = RaceDistances.get(table.pairings.get(player.getChampionshipStage()));
		} else {
			// fall back to the last race of the championship
			int i = table.pairings.size() - 1;
			raceType = RaceDistances.get(table.pairings.get(i));
			Gdx.app.log("DEBUG", "Race is out of bounds, POSSIBLE BUG!");
		}

		final Table group = new Table();
		final Color colorGroup = new Color(0xFFFFFF50);
		addSectionHeader(group, colorGroup);

		final MedalRow medal = new MedalRow(assets, Color.e);
		// The stage modifier is passed as the second of five values and the rest are zero; for
		// WORLDCUP that second value is 25.
		medal.showMedalRow(0, stageModifier, 0, 0, 0);

		group.f1().n(80).i();
		group.row();
		group.add(makeCircleIcon(130, "cups"));
		group.row();
		group.add(gameName).y(10).v(20);
		group.row();

		// The table's offset indexes SkiingConstants.countryCodes, and that code names the flag
		// region loaded from mainGui.
		final Image flag = new Image(assets.getRegion("mainGui", SkiingConstants.countryCodes[table.offset]));
		// The table size picks the string key, so a size of 3 reads "race3"; the same label text
		// heads the race list below.
		final Label tournamentLength = new Label(strings.get("race" + table.size),
				boldFont);
		final Label tip = new Label(strings.get("championshipExtraInfo"), mediumFont);
		championshipText.setAlignment(1);

		e3.e_2 group2 = new e3.e_2();
		group2.j1(10).i1(5);
		group2.F0(flag);
		group2.F0(tournamentLength);

		group.add(group2).v(10);
		group.row();

		group.add(medal).z(528).v(20);
		group.row();
		group.add(tip);

		group.row();
		group.add(championshipText);
		group.row();

		// From stage 3 on the second points text is shown, before that the first, both centred.
		if (player.getChampionshipStage() >= 3) {
			correctionLabel2.setAlignment(1);
			group.add(correctionLabel2);
		} else {
			correctionLabel.setAlignment(1);
			group.add(correctionLabel);
		}
		group.row();

		final Table cupCompetitionTable = new Table();
		final Color colorCompetitionTable = new Color(0x16445050);
		addSectionHeader(cupCompetitionTable, colorCompetitionTable);
		cupCompetitionTable.add(makeCircleIcon(100, "cup")).y(60).v(20);
		cupCompetitionTable.row();
		final Label competitionLabel = new Label(strings.get("race" + table.size), headingFont);
		cupCompetitionTable.add(competitionLabel).v(20);
		cupCompetitionTable.row();

		// Lists every pairing of the table in order; the entry whose index equals the player's
		// stage uses the bold font, so stage 1 highlights the second race.
		for (int i = 0; i < table.pairings.size(); i++) {
			boolean stage = player.getChampionshipStage() == i;

			RaceDistances.DistanceSpec distSpec = RaceDistances.get(table.pairings.get(i));
			Label tempLabel = new Label(strings.get("distance" + distSpec.distanceKey),
					stage ? boldFont : mediumFont);
			tempLabel.setAlignment(1);
			// Race types 1, 2 and 3 append a second line naming the format; any other type shows
			// the distance alone.
			if (distSpec.type == 1) {
				tempLabel.setText(tempLabel.getText()+"\n"+strings.get("distanceIndividual"));
			}
			if (distSpec.type == 2) {
				tempLabel.setText(tempLabel.getText()+"\n"+strings.get("distancePursuit"));
			}
			if (distSpec.type == 3) {
				tempLabel.setText(tempLabel.getText()+"\n"+strings.get("distanceMassStart"));
			}
			cupCompetitionTable.add(tempLabel);
			cupCompetitionTable.row();
		}

		final Table nextRace = new Table();
		final Color colorNextRace = new Color(0xFFFFFF20);

		addSectionHeader(nextRace, colorNextRace);

		// The next-race panel gets its icon, distance and medal row only while the stage is below
		// 3; otherwise it holds just its header.
		if (player.getChampionshipStage() < 3) {
			nextRace.add(makeCircleIcon(100, "race")).y(60).v(20);
			nextRace.row();
			Label label5 = new Label(strings.get("distance" + raceType.distanceKey), headingFont);
			label5.setAlignment(1);
			if (raceType.type == 1) {
				label5.setText(label5.getText()+"\n"+strings.get("distanceIndividual"));
			}
			if (raceType.type == 2) {
				label5.setText(label5.getText()+"\n"+strings.get("distancePursuit"));
			}
			if (raceType.type == 3) {
				label5.setText(label5.getText()+"\n"+strings.get("distanceMassStart"));
			}
			nextRace.add(label5);
			nextRace.row();

			final MedalRow medals = new MedalRow(assets, Color.e);
			// The first medal value is the player's normalized level plus 9, so level 4 gives 13.
			medals.showMedalRow(player.normalizeLevel() + 9, 0, 0, 0, 0);

			nextRace.add(medals).z(528).y(20).v(120);
			nextRace.row();
		}

		cancelButton.setText(strings.get("cancel"));
		// Calls dispose on this screen before switching the application's Game to a new
		// WorldScreen.
		cancelButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				dispose();
				((Game) Gdx.app.getApplicationListener()).setScreen(
						new WorldScreen(player, assets, ads));
			}
		});

		// With the championship finished (stage 3 or more) the cancel button is relabelled back
		// and no start listener is added.
		if (player.getChampionshipStage() >= 3) {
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
					// Each known source generates competitors with its own first argument (55, 65
					// or 75), stores championship type 1, 2 or 3 on the player and opens
					// RaceScreen with the same source and the race chosen above.
					CompetitorGenerator creator = new CompetitorGenerator();

					switch (unlockSource) {
					case EUROPEAN:

						final Standings standings = new Standings(
								creator.createEventCompetitors(55, player.getName(), SkiingConstants.UnlockSource.EUROPEAN,
										player.getCountry(), player.getCorrectionFactorChampionships()));
						player.setChampionshipType(1);
						dispose();
						((Game) Gdx.app.getApplicationListener()).setScreen(
								new RaceScreen(SkiingConstants.UnlockSource.EUROPEAN, raceType,
										standings, player, assets, ads));
						break;
					case WORLDCUP:
						final Standings standings2 = new Standings(
								creator.createEventCompetitors(65, player.getName(), SkiingConstants.UnlockSource.WORLDCUP,
										player.getCountry(), player.getCorrectionFactorChampionships()));
						player.setChampionshipType(2);
						dispose();
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new RaceScreen(SkiingConstants.UnlockSource.WORLDCUP, raceType,
										standings2, player, assets, ads));
						break;
					case WINTERGAMES:
						final Standings standings3 = new Standings(
								creator.createEventCompetitors(75, player.getName(), SkiingConstants.UnlockSource.WINTERGAMES,
										player.getCountry(), player.getCorrectionFactorChampionships()));
						player.setChampionshipType(3);
						dispose();
						((Game) Gdx.app.getApplicationListener()).setScreen(
								new RaceScreen(SkiingConstants.UnlockSource.WINTERGAMES, raceType,
										standings3, player, assets, ads));
						break;
					// An unknown source is logged as an error and still starts a race: competitors
					// are built with argument 1 and the EUROPEAN source, RaceScreen receives
					// ARENASPRINT, and no championship type is stored.
					default:
						Gdx.app.error("ERROR", "unknown event: "+unlockSource+"!");
						final Standings standings4 = new Standings(
								creator.createEventCompetitors(1, player.getName(), SkiingConstants.UnlockSource.EUROPEAN,
										player.getCountry(), player.getCorrectionFactorChampionships()));
						dispose();
						((Game) Gdx.app.getApplicationListener()).setScreen(
								new RaceScreen(SkiingConstants.UnlockSource.ARENASPRINT, raceType,
										standings4, player, assets, ads));
						break;
					}

				}
			});
		}
		nextRace.d1();
		// The next-race panel is nested as the last cell of the race list, which is in turn added
		// to the summary group below.
		cupCompetitionTable.add(nextRace).H(stage.q0()).y(40);

		group.add(cupCompetitionTable).H(stage.q0()).y(40);
		group.row();
		group.f1().n(20).i();

		group.d1();
		contentColumn.d1();
		// The summary group becomes one row of the inherited content column.
		contentColumn.add(group).H(stage.q0());
		contentColumn.row();
		scrollPane.c1();
	}
}
