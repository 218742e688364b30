/*
 * Looks up the season for a player level and returns a new Season holding its tournament list, its
 * finishing and promotion rewards, its skill reward and the race format it brings. The rows follow
 * fixed steps, so a level's values can be checked against the formulas in get. Tournament lists
 * are immutable List.of values.
 */
package app.catalog;

import java.util.List;
import y1.i_2;

/**
 * The 20 seasons, one per player level 0 to 19. Season 0 is the single tournament 0; then four
 * tournaments a season through season 12 and five from season 13, so each of the season
 * tournaments 0 to 83 is played in exactly one season.
 */
public class SeasonTable {

    /**
     * An immutable record of one season; every field is final and set only by the constructor.
     */
    public static class Season {
        /** The suffix of the season's "season" bundle key. */
        public final int number;
        /** TournamentTable numbers, in the order they are played. */
        public final List<Integer> tournaments;
        /** Money for finishing the season; the rank adds up to as much again. */
        public final int points;
        /** Fame and bronze, silver and gold experience for the first promotion out of the season. */
        public final int fame;
        public final int expBronze;
        public final int expSilver;
        public final int expGold;
        /** Skill for the first promotion: -1 none, below 100 a skiing skill, from 100 a shooting skill plus 100. */
        public final int skill;
        /** A race format the next season brings that no earlier season had, -1 for none. */
        public final int distanceId;
        /** Money of one season race before the finishing place adds up to twice as much again. */
        public final int rangeStart;

        public Season(int number, List<Integer> tournaments, int points, int fame, int expBronze, int expSilver,
                int expGold, int skill, int distanceId, int rangeStart) {
            this.number = number;
            this.tournaments = tournaments;
            this.points = points;
            this.fame = fame;
            this.expBronze = expBronze;
            this.expSilver = expSilver;
            this.expGold = expGold;
            this.skill = skill;
            this.distanceId = distanceId;
            this.rangeStart = rangeStart;
        }
    }

    /**
     * Levels outside 0 to 19 are logged and return null.
     */
    public static Season get(int level) {
        // Season n's rewards step with n: points 200 + 100n, fame 10 + 5n, bronze n + 2, silver n
        // / 2, gold n / 4 and rangeStart 100 + 25n, using integer division. Season 5 gives 700,
        // 35, 7, 2, 1 and 225. Tournaments run 4n − 3 to 4n through season 12, then start at 49 +
        // 5(n − 13), so season 19 plays 79 to 83.
        return switch (level) {
            // number, tournaments, points, fame, expBronze, expSilver, expGold, skill, distanceId, rangeStart
            case 0 -> new Season(0, List.of(0), 200, 10, 2, 0, 0, 1, 2, 100);
            case 1 -> new Season(1, List.of(1, 2, 3, 4), 300, 15, 3, 0, 0, 101, 4, 125);
            case 2 -> new Season(2, List.of(5, 6, 7, 8), 400, 20, 4, 1, 0, 12, 5, 150);
            case 3 -> new Season(3, List.of(9, 10, 11, 12), 500, 25, 5, 1, 0, 112, -1, 175);
            case 4 -> new Season(4, List.of(13, 14, 15, 16), 600, 30, 6, 2, 1, 13, 6, 200);
            case 5 -> new Season(5, List.of(17, 18, 19, 20), 700, 35, 7, 2, 1, 113, 7, 225);
            case 6 -> new Season(6, List.of(21, 22, 23, 24), 800, 40, 8, 3, 1, 17, -1, 250);
            case 7 -> new Season(7, List.of(25, 26, 27, 28), 900, 45, 9, 3, 1, 115, 10, 275);
            case 8 -> new Season(8, List.of(29, 30, 31, 32), 1000, 50, 10, 4, 2, 26, -1, 300);
            case 9 -> new Season(9, List.of(33, 34, 35, 36), 1100, 55, 11, 4, 2, 117, -1, 325);
            case 10 -> new Season(10, List.of(37, 38, 39, 40), 1200, 60, 12, 5, 2, 29, -1, 350);
            case 11 -> new Season(11, List.of(41, 42, 43, 44), 1300, 65, 13, 5, 2, 126, -1, 375);
            case 12 -> new Season(12, List.of(45, 46, 47, 48), 1400, 70, 14, 6, 3, 30, -1, 400);
            case 13 -> new Season(13, List.of(49, 50, 51, 52, 53), 1500, 75, 15, 6, 3, 131, -1, 425);
            case 14 -> new Season(14, List.of(54, 55, 56, 57, 58), 1600, 80, 16, 7, 3, 35, -1, 450);
            case 15 -> new Season(15, List.of(59, 60, 61, 62, 63), 1700, 85, 17, 7, 3, 103, -1, 475);
            case 16 -> new Season(16, List.of(64, 65, 66, 67, 68), 1800, 90, 18, 8, 4, 3, -1, 500);
            case 17 -> new Season(17, List.of(69, 70, 71, 72, 73), 1900, 95, 19, 8, 4, 108, -1, 525);
            case 18 -> new Season(18, List.of(74, 75, 76, 77, 78), 2000, 100, 20, 9, 4, 19, -1, 550);
            // Season 19 is the only season with both skill and distanceId at -1.
            case 19 -> new Season(19, List.of(79, 80, 81, 82, 83), 2100, 105, 21, 9, 4, -1, -1, 575);
            // Levels 20 and above land here, so the caller must handle null after the last season.
            default -> {
                i_2.a.c("ERROR", "season " + level + " not found!");
                yield null;
            }
        };
    }
}
