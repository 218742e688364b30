/*
 * ShootingChallengeData has the same Row shape and lookup pattern as
 * IndividualShootingChallengeData, with its own values. Rows 1 to 25 step target down from 3550 to
 * 2180 and points up. Row 0 is all zeros, and row 26 holds target 1000 and points 100. Unknown
 * numbers give null after an ERROR message to i_2.a.c.
 */
package app.catalog;

import y1.i_2;

public class ShootingChallengeData {

    public static class Row {
        public final int target;
        public final int points;
        public final int misses;
        public final int bonus;
        public final int flag;
        public final int rank;
        public final int rewardSkill;

        public Row(int target, int points, int misses, int bonus, int flag, int rank, int rewardSkill) {
            this.target = target;
            this.points = points;
            this.misses = misses;
            this.bonus = bonus;
            this.flag = flag;
            this.rank = rank;
            this.rewardSkill = rewardSkill;
        }
    }

    public Row getEntry(int nr) {
        return switch (nr) {
            case 0 -> new Row(0, 0, 0, 0, 0, 0, -1);
            // Points rise by 25 from 200 to 750 at row 23, then jump to 1000 and 2000.
            case 1 -> new Row(3550, 200, 2, 0, 0, 1, -1);
            // Rows 2, 7, 11 and 15 pair rank 0 with a non-negative rewardSkill. Rows 19, 22 and 25
            // also carry one (10, 22 and 118) but keep ranks 1, 1 and 10.
            case 2 -> new Row(3500, 225, 1, 0, 0, 0, 15);
            case 3 -> new Row(3450, 250, 2, 0, 0, 1, -1);
            case 4 -> new Row(3400, 275, 1, 1, 0, 1, -1);
            case 5 -> new Row(3350, 300, 1, 1, 0, 1, -1);
            case 6 -> new Row(3300, 325, 1, 1, 0, 1, -1);
            case 7 -> new Row(3250, 350, 1, 0, 0, 0, 134);
            case 8 -> new Row(3200, 375, 1, 1, 0, 1, -1);
            // flag is 1 in rows 9, 12, 16, 20 and 24 and 2 in row 25. All of these rows except row
            // 24 have zero misses.
            case 9 -> new Row(3150, 400, 0, 0, 1, 1, -1);
            case 10 -> new Row(3095, 425, 1, 1, 0, 1, -1);
            case 11 -> new Row(3040, 450, 1, 0, 0, 0, 132);
            case 12 -> new Row(2985, 475, 0, 0, 1, 1, -1);
            case 13 -> new Row(2930, 500, 1, 1, 0, 1, -1);
            case 14 -> new Row(2875, 525, 1, 1, 0, 1, -1);
            case 15 -> new Row(2820, 550, 1, 0, 0, 0, 129);
            case 16 -> new Row(2765, 575, 0, 0, 1, 1, -1);
            case 17 -> new Row(2710, 600, 1, 1, 0, 1, -1);
            case 18 -> new Row(2655, 625, 1, 1, 0, 1, -1);
            case 19 -> new Row(2600, 650, 1, 0, 0, 1, 10);
            case 20 -> new Row(2545, 675, 0, 0, 1, 1, -1);
            case 21 -> new Row(2490, 700, 2, 1, 0, 1, -1);
            case 22 -> new Row(2435, 725, 2, 0, 0, 1, 22);
            case 23 -> new Row(2340, 750, 2, 1, 0, 1, -1);
            case 24 -> new Row(2250, 1000, 2, 1, 1, 5, -1);
            case 25 -> new Row(2180, 2000, 0, 0, 2, 10, 118);
            case 26 -> new Row(1000, 100, 1, 0, 0, 1, -1);
            default -> {
                // This message text matches the one in IndividualShootingChallengeData, so the log
                // line alone does not show which table missed.
                i_2.a.c("ERROR", "data for Challenge 15 km 4 shooting (individual) not found!");
                yield null;
            }
        };
    }
}
