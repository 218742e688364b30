/*
 * Checks static race tables: race formats by id with a logged fallback for unknown ids, the season
 * plan's tournaments by level, and challenge rows up to one past the last level. Each missing
 * lookup logs one error, which the tests count in errors.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;

public class TablesTest extends HeadlessTest {

    @Test
    public void raceFormatsByIdWithFallback() {
        // The 20 km challenge: five 4 km legs around prone, standing, prone, standing.
        RaceDistances.DistanceSpec individual = RaceDistances.get(12);
        assertEquals(1, individual.type);
        // Phases alternate 0 with 1 and 2, giving four bouts of shooting between five legs.
        assertEquals(List.of(0, 1, 0, 2, 0, 1, 0, 2, 0), individual.phases);
        assertEquals(20, individual.kilometers);
        // Format 21 is the shooting range, with no kilometres.
        assertEquals(0, RaceDistances.get(21).kilometers);

        // An id no race uses is logged and runs as format 0.
        RaceDistances.DistanceSpec unknown = RaceDistances.get(15);
        assertEquals(0, unknown.distanceKey);
        // The fallback format has format 0's phases but keeps distanceKey 0.
        assertEquals(RaceDistances.get(0).phases, unknown.phases);
        assertEquals(1, errors.size());
    }

    @Test
    public void everySeasonTournamentInOneSeason() {
        List<Integer> played = IntStream.range(0, 20).boxed()
                .flatMap(level -> SeasonTable.get(level).tournaments.stream()).collect(Collectors.toList());
        // Together they are 0 to 83, each exactly once and in order.
        assertEquals(IntStream.range(0, 84).boxed().collect(Collectors.toList()), played);
        // Level 20 has no season; the lookup returns null and logs an error.
        assertNull(SeasonTable.get(20));
        assertEquals(1, errors.size());
    }

    @Test
    public void challengeRowsOnePastTheLastLevel() {
        // The race screen also reads the row after the last level, once every level is done.
        assertEquals(1400, new Challenge10kmLevelData().getLevel(26).threshold);
        // Row 12 exists for the shooting table; only row 13 is missing.
        assertEquals(21, new ShootingChallengeTable().getRow(12).threshold);
        assertNull(new Challenge10kmLevelData().getLevel(27));
        assertNull(new ShootingChallengeTable().getRow(13));
        // One logged error for each of the two missing rows.
        assertEquals(2, errors.size());
    }
}
