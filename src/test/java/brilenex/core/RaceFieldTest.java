/*
 * Checks the fields CompetitorGenerator builds and how Standings ranks and scores them, on the
 * headless backend of HeadlessTest. Rival times are set straight on the Competitor objects and the
 * player's through setPlayerTime. getSorted then ranks by time and assigns racePoints, and
 * accumulateSeasonPoints adds these to seasonPoints. A race therefore needs its times, then
 * getSorted, then accumulate, with resetCounters before the next race.
 */
package brilenex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.catalog.Competitor;
import app.catalog.HeadlessTest;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class RaceFieldTest extends HeadlessTest {

    private final CompetitorGenerator generator = new CompetitorGenerator();

    @Test
    public void fieldsEndWithThePlayer() {
        // The season field of level 19: shots take 10 - 19 * 0.31 seconds, up to half a second less.
        List<Competitor> season = generator.createCompetitorsForRound(50, 19, "Me", 9, 0, 0, 0);
        assertPlayerLast(season, 50, 49);
        for (Competitor c : season.subList(0, 49)) {
            // At level 19 the top is 10 - 5.89 = 4.11 s and the floor is 3.61 s. The 1e-9 margins
            // absorb floating-point rounding.
            assertTrue(c.shootingTime > 3.61 - 1e-9 && c.shootingTime <= 4.11 + 1e-9);
        }
        assertEquals(50, new HashSet<>(season.stream().map(c -> c.name).toList()).size());

        assertPlayerLast(generator.createEventCompetitors(55, "Me", SkiingConstants.UnlockSource.EUROPEAN, 9, 0), 55, 54);
        // Nine rivals plus the player make ten.
        assertPlayerLast(generator.createRandomCompetitors(9, 500, "Me", "SPRINT", 9), 10, 9);

        // A legend of level 5: fixed stats 98 and 71.
        List<Competitor> legend = generator.createCompetitorsByLevel(1, 5, "Me", "Legend", 3, 9);
        assertPlayerLast(legend, 2, 1);
        Competitor rival = legend.get(0);
        assertEquals("Legend", rival.name);
        assertEquals(3, rival.country);
        assertEquals(98, rival.technique);
        assertEquals(71, rival.standingAccuracy);
        assertTrue(rival.shootingTime > 6.9 && rival.shootingTime <= 7.0);
    }

    /**
     * Rivals carry ids 0 to size - 2 in list order. The player, Me from country 9, comes last with
     * the given id.
     */
    private static void assertPlayerLast(List<Competitor> field, int size, int playerId) {
        assertEquals(size, field.size());
        Competitor me = field.get(size - 1);
        assertEquals("Me", me.name);
        assertEquals(playerId, me.id.intValue());
        assertEquals(9, me.country);
        for (int i = 0; i < size - 1; i++) {
            assertEquals(i, field.get(i).id.intValue());
        }
    }

    @Test
    public void standingsRankByTimeAndAddUpSeasonPoints() {
        List<Competitor> field = generator.createRandomCompetitors(3, 500, "Me", "SPRINT", 9);
        Standings standings = new Standings(field);
        // Rival 0 at 1500, rival 1 at 1400, rival 2 at 1600 and the player at 1450 rank as rival
        // 1, the player, rival 0, rival 2.
        race(standings, field, 1500, 1400, 1600, 1450);
        List<Competitor> ranked = standings.getSorted();
        assertEquals(List.of(1400, 1450, 1500, 1600), ranked.stream().map(c -> c.time).toList());
        assertEquals(List.of(60, 54, 48, 43), ranked.stream().map(c -> c.racePoints).toList());
        // The player finished second and is reported as 1, a zero-based place.
        assertEquals(1, standings.getPlayerPosition());
        // Whatever order the last ranking left, the competitors come back in id order.
        assertEquals(List.of(0, 1, 2, 3), standings.getCompetitors().stream().map(c -> c.id).toList());
        standings.accumulateSeasonPoints();

        standings.resetCounters();
        race(standings, field, 1500, 1600, 1400, 1450);
        standings.getSorted();
        standings.accumulateSeasonPoints();
        // Points before: 1 -> 60, player -> 54, 0 -> 48, 2 -> 43; then 2 -> 60, player -> 54, 0 -> 48, 1 -> 43.
        List<Competitor> table = standings.logStandings();
        // Totals: player 54 + 54 = 108, rival 1 60 + 43 = 103, rival 2 43 + 60 = 103, rival 0 48 +
        // 48 = 96, listed from most points down.
        assertEquals(List.of(108, 103, 103, 96), table.stream().map(c -> c.seasonPoints).toList());
        assertEquals(96, findById(field, 0).seasonPoints.intValue());
        // lastRacePoints keeps only the latest race's score.
        assertEquals(43, findById(field, 1).lastRacePoints);
    }

    private static void race(Standings standings, List<Competitor> field, int t0, int t1, int t2, int player) {
        findById(field, 0).time = t0;
        findById(field, 1).time = t1;
        findById(field, 2).time = t2;
        standings.setPlayerTime(player);
    }

    private static Competitor findById(List<Competitor> field, int id) {
        return field.stream().filter(c -> c.id == id).findFirst().get();
    }

    @Test
    public void seasonRankRules() {
        List<Competitor> field = generator.createCompetitorsForRound(50, 0, "Me", 9, 0, 0, 0);
        Standings standings = new Standings(field);
        for (Competitor c : field) {
            // Adding the id makes every time distinct and makes the ranking follow id order, so
            // place 40 is rival 39.
            c.time = 2000 + c.id;
        }
        // Places beyond 40 score nothing.
        List<Competitor> ranked = standings.getSorted();
        assertEquals(1, ranked.get(39).racePoints);
        assertEquals(0, ranked.get(40).racePoints);
        standings.accumulateSeasonPoints();
        // The season rank follows the season points: only the winner's 60 beat 59.
        assertEquals(0, standings.setLeaderPointsAndRank(61));
        assertEquals(1, standings.setLeaderPointsAndRank(59));
    }
}
