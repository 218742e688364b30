/*
 * Builds a scrolling list of seasons from 19 down to 0. Each row has a cup icon, the season title
 * and every tournament's flag and name, and the current and later seasons also show a coin range,
 * extra rewards, medals and challenges. The player's current season is expanded with the current
 * tournament's races and a panel for the next race, its coin range and the player's standing. The
 * constructor first resolves the current tournament and race from the player's indices, falling
 * back to the last entry and logging when an index is out of range. As in the monthly list, the
 * column is laid out after the highlighted row to get the scroll offset applied at the end.
 */
package app.challenge;

import e3.r_2;

import java.util.List;

import app.catalog.Competitor;
import app.catalog.SkiingConstants;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SeasonTable;
import app.catalog.Standings;
import app.catalog.TournamentTable;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.ui.ChallengeList;
import app.ui.MedalRow;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Game;

/**
 * Shows season progression with rewards, points, and medal targets, embedded in the shared list/action screen.
 */
public class SeasonOverviewScreen extends RaceSelectionScreen {
    /**
     * Race the start button launches; set once in the constructor from the player's tournament and
     * race indices.
     */
    private final RaceDistances.DistanceSpec raceSpec;

    public SeasonOverviewScreen(final Standings standings, final PlayerState player, final GameAssets assets, final AdsService ads) {
        super(player, assets, ads);
        final SeasonTable.Season currentSeason = SeasonTable.get(player.getSeason());
        // Falls back to the season's last tournament when the player's index is past the end,
        // which needs the season to list at least one tournament.
        final TournamentTable.Spec currentTournament = (player.getTournament() < currentSeason.tournaments.size()) ? TournamentTable.forNumber(currentSeason.tournaments.get(player.getTournament())) : TournamentTable.forNumber(currentSeason.tournaments.get(currentSeason.tournaments.size() - 1));
        if(player.getTournament() >= currentSeason.tournaments.size())
            y1.i_2.a.a("DEBUG", "Tournament is out of bounds, POSSIBLE BUG!");
        // Same fallback for the race within the tournament, so raceSpec is assigned on both paths
        // as long as the pairings list is not empty.
        if (player.getRace() < currentTournament.pairings.size()) {
            this.raceSpec = RaceDistances.get(currentTournament.pairings.get(player.getRace()));
        }
        else {
            this.raceSpec = RaceDistances.get(currentTournament.pairings.get(currentTournament.pairings.size() - 1));
            y1.i_2.a.a("DEBUG", "Race is out of bounds, POSSIBLE BUG!");
        }
        float scrollY = 0.0f;
        // Headers go on seasons sharing the current season's parity, so the highlighted row always
        // gets one.
        final int parity = (player.getSeason() % 2 == 0) ? 0 : 1;
        final g2.b_2 dim = new g2.b_2(0xFFFFFF00 | 0xFFFFFF20);
        final g2.b_2 bright = new g2.b_2(0xFFFFFF00 | 0xFFFFFF50);
        // Seasons are added from 19 down to 0, so season 0 comes last in the column.
        for (int index = 19; index >= 0; --index) {
            final r_2 row = new r_2();
            final boolean selected = player.getSeason() == index;
            if (!selected) {
                row.k(Actions.alpha(0.6f));
            }
            float spacerHeight = 80.0f;
            if (index % 2 == parity) {
                this.addSectionHeader(row, selected ? bright : dim);
                row.f1().n(80.0f).i();
                row.F1();
                if (!selected) {
                    row.k(Actions.alpha(0.8f));
                }
                spacerHeight = 160.0f;
            }
            row.g1(this.makeCircleIcon(130.0f, "cups"));
            row.F1();
            final SeasonTable.Season spec = SeasonTable.get(index);
            final e3.i_2 label = new e3.i_2(Strings.get("season" + spec.number), this.largeFont);
            row.g1(label).y(10.0f).v(20.0f);
            row.F1();
            final r_2 racesFlagsLayout = new r_2();
            // One line per tournament: a flag from SkiingConstants.countryCodes at the
            // tournament's offset and its name from the race key; only the current tournament of
            // the highlighted season is bold.
            for (int f = 0; f < spec.tournaments.size(); ++f) {
                final TournamentTable.Spec tournamentSpec = TournamentTable.forNumber(spec.tournaments.get(f));
                final e3.i_2.a_2 tournamentLabelStyle = (selected && f == player.getTournament()) ? this.boldFont : this.mediumFont;
                final e3.f_2 flag = new e3.f_2(assets.getRegion("mainGui", SkiingConstants.countryCodes[tournamentSpec.offset]));
                final e3.i_2 tournamentLabel = new e3.i_2(Strings.get("race" + tournamentSpec.size), tournamentLabelStyle);
                racesFlagsLayout.g1(flag).p().x(10.0f).v(20.0f);
                racesFlagsLayout.g1(tournamentLabel).p().v(20.0f);
                racesFlagsLayout.F1();
            }
            row.g1(racesFlagsLayout);
            row.F1();
            // Seasons well below the highest level reached pay less: with max level 10, season 5
            // gives 0.25 (8 < 10), season 8 gives 0.5 (11 is not below 10, but 9 is), and season 9
            // gives 1.0.
            double promotionFactor;
            if (index + 3 < player.getMaxLevelReached()) {
                promotionFactor = 0.25;
            }
            else if (index + 1 < player.getMaxLevelReached()) {
                promotionFactor = 0.5;
            }
            else {
                promotionFactor = 1.0;
            }
            // Rewards are listed only for the current season and later ones.
            if (player.getSeason() <= index) {
                final e3.f_2 coinIcon = new e3.f_2(assets.getRegion("mainGui", "bmIcon"));
                // Range runs from points times the factor to twice that; 100 points at factor 0.5
                // reads 50-100.
                final e3.i_2 coinsLabel = new e3.i_2((int)Math.round(spec.points * promotionFactor) + "-" + (int)Math.round(spec.points * 2 * promotionFactor), this.boldFont);
                final e3.e_2 coins = new e3.e_2();
                coins.j1(10.0f);
                coins.F0(coinIcon);
                coins.F0(coinsLabel);
                row.g1(coins).y(20.0f).v(20.0f);
                row.F1();
                final e3.i_2 rewardsLabel = new e3.i_2(Strings.format("extraRewardsSeason"), this.headingFont);
                row.g1(rewardsLabel).y(25.0f).v(10.0f);
                row.F1();
                // Medals show only for seasons at or above the max level reached; the coin amount
                // is passed as 0.
                if (player.getMaxLevelReached() <= index) {
                    final MedalRow medalRow = new MedalRow(assets, g2.b_2.e);
                    medalRow.showMedalRow(0, spec.fame, spec.expBronze, spec.expSilver, spec.expGold);
                    row.g1(medalRow).z(528.0f).y(10.0f).v(10.0f);
                    row.F1();
                }
                row.g1(new ChallengeList(index, player.getMaxLevelReached(), Strings, assets, this.boldFont, false));
                row.F1();
            }
            // Expanded panel for the current season; the start and cancel buttons are wired only
            // here, so if the player's season lies outside 0 to 19 they keep whatever the base
            // screen gave them.
            if (selected) {
                final r_2 columnLayout = new r_2();
                this.addSectionHeader(columnLayout, new g2.b_2(373575760));
                columnLayout.g1(this.makeCircleIcon(100.0f, "cup")).y(60.0f).v(20.0f);
                columnLayout.F1();
                columnLayout.g1(new e3.i_2(Strings.get("race" + currentTournament.size), this.headingFont)).v(20.0f);
                columnLayout.F1();
                // Lists every race of the current tournament, bold for the player's race; types 1,
                // 2 and 3 add a second line naming individual, pursuit or mass start, and other
                // types add nothing.
                for (int i = 0; i < currentTournament.pairings.size(); ++i) {
                    final boolean currentDiscipline = player.getRace() == i;
                    final RaceDistances.DistanceSpec currentRaceSpec = RaceDistances.get(currentTournament.pairings.get(i));
                    final e3.i_2.a_2 distanceLabelStyle = currentDiscipline ? this.boldFont : this.mediumFont;
                    final e3.i_2 currentRaceLabel = new e3.i_2(Strings.get("distance" + currentRaceSpec.distanceKey), distanceLabelStyle);
                    currentRaceLabel.L0(1);
                    if (currentRaceSpec.type == 1) {
                        currentRaceLabel.Q0(currentRaceLabel.J0() + "\n" + Strings.get("distanceIndividual"));
                    }
                    if (currentRaceSpec.type == 2) {
                        currentRaceLabel.Q0(currentRaceLabel.J0() + "\n" + Strings.get("distancePursuit"));
                    }
                    if (currentRaceSpec.type == 3) {
                        currentRaceLabel.Q0(currentRaceLabel.J0() + "\n" + Strings.get("distanceMassStart"));
                    }
                    columnLayout.g1(currentRaceLabel);
                    columnLayout.F1();
                }
                final r_2 extraRewardsAndResultsTable = new r_2();
                this.addSectionHeader(extraRewardsAndResultsTable, new g2.b_2(-224));
                extraRewardsAndResultsTable.g1(this.makeCircleIcon(100.0f, "race")).y(60.0f).v(20.0f);
                extraRewardsAndResultsTable.F1();
                final e3.i_2 extraRewardsLabel = new e3.i_2(Strings.get("distance" + this.raceSpec.distanceKey), this.headingFont);
                extraRewardsLabel.L0(1);
                if (this.raceSpec.type == 1) {
                    extraRewardsLabel.Q0(extraRewardsLabel.J0() + "\n" + Strings.get("distanceIndividual"));
                }
                if (this.raceSpec.type == 2) {
                    extraRewardsLabel.Q0(extraRewardsLabel.J0() + "\n" + Strings.get("distancePursuit"));
                }
                if (this.raceSpec.type == 3) {
                    extraRewardsLabel.Q0(extraRewardsLabel.J0() + "\n" + Strings.get("distanceMassStart"));
                }
                extraRewardsAndResultsTable.g1(extraRewardsLabel).v(20.0f);
                extraRewardsAndResultsTable.F1();
                final int minPoints = spec.rangeStart;
                // Upper bound adds twice the range start scaled by getSkillBonus(1) over 60; a
                // start of 50 with a bonus of 30 gives 50 + round(100 * 30 / 60) = 100, shown as
                // 50-100.
                final int maxPoints = minPoints + (int)Math.round((double)(minPoints * 2) * SkiingConstants.getSkillBonus(1) / 60.0);
                final e3.f_2 coinIcon2 = new e3.f_2(assets.getRegion("mainGui", "bmIcon"));
                final e3.i_2 coinsLabel2 = new e3.i_2(spec.rangeStart + "-" + maxPoints, this.boldFont);
                final r_2 coins2 = new r_2();
                coins2.g1(coinIcon2);
                coins2.g1(coinsLabel2).p().w(10.0f);
                extraRewardsAndResultsTable.g1(coins2).y(20.0f).v(20.0f);
                extraRewardsAndResultsTable.F1();
                final r_2 standingsTable = new r_2();
                // The player's season score and last race place are set on the opponents before
                // the standings are logged, so the returned list reflects them.
                final Standings season = player.getSeasonOpponents();
                season.setLeaderSeasonPoints(player.getSeasonScore());
                season.setLeaderPlace(player.getLastRace());
                final List<Competitor> competitors = season.logStandings();
                int place = 0;
                // Place is the index of the competitor whose id equals the list size minus one;
                // with 10 competitors and id 9 at index 3 the label shows 4. If no id matches,
                // place stays 0 and 1 is shown.
                for (int v = 0; v < competitors.size(); ++v) {
                    if (competitors.get(v).id == competitors.size() - 1) {
                        place = v;
                        break;
                    }
                }
                final e3.i_2 positionLabel = new e3.i_2(Strings.get("currentRanking"), this.boldFont);
                final e3.i_2 positionValue = new e3.i_2(Integer.toString(place + 1), this.largeFont);
                final e3.i_2 totalPointsValue = new e3.i_2(Integer.toString(player.getSeasonScore()), this.largeFont);
                final e3.i_2 positionName = new e3.i_2(Strings.get("position"), this.boldFont);
                final e3.i_2 pointsName = new e3.i_2(Strings.get("points"), this.boldFont);
                standingsTable.g1(positionLabel).y(40.0f).v(10.0f).f(2);
                standingsTable.F1();
                standingsTable.g1(positionValue).y(10.0f).v(10.0f).x(10.0f);
                standingsTable.g1(totalPointsValue).y(10.0f).v(10.0f);
                standingsTable.F1();
                standingsTable.g1(positionName).x(10.0f);
                standingsTable.g1(pointsName);
                extraRewardsAndResultsTable.g1(standingsTable).v(120.0f);
                extraRewardsAndResultsTable.F1();
                this.cancelButton.W1(Strings.get("cancel"));
                // Cancel disposes this screen and returns to a new world screen.
                this.cancelButton.m(new f3.d_2() {
                    @Override
                    public void l(final c3.f_2 event, final float x, final float y) {
                        SeasonOverviewScreen.this.dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(player, assets, ads));
                    }
                });
                this.startButton.W1(Strings.get("startRace"));
                // Start disposes this screen and opens a race screen marked as a season race,
                // using raceSpec and the standings passed to the constructor rather than the
                // player's opponents.
                this.startButton.m(new f3.d_2() {
                    @Override
                    public void l(final c3.f_2 event, final float x, final float y) {
                        SeasonOverviewScreen.this.dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.SEASON, SeasonOverviewScreen.this.raceSpec, standings, player, assets, ads));
                    }
                });
                columnLayout.g1(extraRewardsAndResultsTable).H(this.stage.q0()).y(40.0f);
                columnLayout.d1();
                row.g1(columnLayout).H(this.stage.q0()).y(40.0f);
                row.F1();
                spacerHeight = 0.0f;
            }
            row.f1().n(spacerHeight).i();
            row.d1();
            this.contentColumn.g1(row).H(this.stage.q0());
            this.contentColumn.F1();
            // Offset is contentColumn.A() less stage.m0() plus a 40 margin, clamped at 0; it is
            // taken right after the current row, before earlier seasons are added.
            if (selected) {
                this.contentColumn.d1();
                scrollY = this.contentColumn.A() - (this.stage.m0() + 40.0f);
                if (scrollY < 0.0f) {
                    scrollY = 0.0f;
                }
            }
        }
        // The scroll is applied once all 20 rows exist.
        this.scrollPane.c1();
        this.scrollPane.G1(scrollY);
    }
}
