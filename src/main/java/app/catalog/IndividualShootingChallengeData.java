/*
 * IndividualShootingChallengeData maps entry numbers 0 to 26 to Row values and builds a new Row on
 * each call. Across rows 1 to 25, target falls and points rise with each step. Row 0 is all zeros,
 * and row 26 holds target 1000 and points 100. Unknown numbers give null after an ERROR message to
 * i_2.a.c.
 */
package app.catalog;

import y1.i_2;

public class IndividualShootingChallengeData {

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
            // Targets drop by 60 and 55 in turn from 4200 down to 2935 at row 23, then by 50.
            // Points climb by 50 from 250 to 1300 at row 22, then go to 1400, 1500 and 2000.
            case 1 -> new Row(4200, 250, 1, 0, 0, 2, -1);
            case 2 -> new Row(4140, 300, 1, 0, 0, 2, -1);
            case 3 -> new Row(4085, 350, 1, 0, 0, 2, -1);
            case 4 -> new Row(4025, 400, 1, 0, 0, 2, -1);
            case 5 -> new Row(3970, 450, 1, 0, 0, 2, -1);
            case 6 -> new Row(3910, 500, 1, 0, 0, 2, -1);
            case 7 -> new Row(3855, 550, 1, 0, 0, 2, -1);
            case 8 -> new Row(3795, 600, 1, 0, 0, 2, -1);
            case 9 -> new Row(3740, 650, 1, 0, 0, 2, -1);
            // rewardSkill is -1 in every row except rows 10, 14, 18, 21 and 25, which hold 10, 11,
            // 38, 37 and 18.
            case 10 -> new Row(3680, 700, 1, 0, 0, 2, 10);
            case 11 -> new Row(3625, 750, 1, 0, 0, 2, -1);
            case 12 -> new Row(3565, 800, 1, 0, 0, 2, -1);
            // rank is 2 for rows 1 to 12 and 3 for rows 13 to 21, then goes to 4, 5, 7 and 15 over
            // rows 22 to 25.
            case 13 -> new Row(3510, 850, 1, 0, 0, 3, -1);
            case 14 -> new Row(3450, 900, 1, 0, 0, 3, 11);
            case 15 -> new Row(3395, 950, 1, 0, 0, 3, -1);
            case 16 -> new Row(3335, 1000, 1, 0, 0, 3, -1);
            case 17 -> new Row(3280, 1050, 1, 0, 0, 3, -1);
            case 18 -> new Row(3220, 1100, 1, 0, 0, 3, 38);
            case 19 -> new Row(3165, 1150, 1, 0, 0, 3, -1);
            case 20 -> new Row(3105, 1200, 1, 0, 0, 3, -1);
            case 21 -> new Row(3050, 1250, 1, 0, 0, 3, 37);
            case 22 -> new Row(2990, 1300, 1, 0, 0, 4, -1);
            case 23 -> new Row(2935, 1400, 1, 0, 0, 5, -1);
            case 24 -> new Row(2885, 1500, 2, 1, 0, 7, -1);
            case 25 -> new Row(2835, 2000, 3, 2, 1, 15, 18);
            case 26 -> new Row(1000, 100, 1, 0, 0, 1, -1);
            default -> {
                i_2.a.c("ERROR", "data for Challenge 15 km 4 shooting (individual) not found!");
                yield null;
            }
        };
    }
}
