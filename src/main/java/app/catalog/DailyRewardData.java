/*
 * DailyRewardData maps indexes 0 to 8 to reward rows whose thresholds ascend from -50 to 2000.
 * SkiingConstants.getDailyLevel reads those thresholds pairwise to place a point total in a level.
 * Indexes outside 0 to 8 give null after an ERROR message to i_2.a.c.
 */
package app.catalog;

import y1.i_2;

public class DailyRewardData {

    public static class Row {
        public final int threshold;
        public final int points;
        public final int type;
        public final int amount;
        public final int bonusAmount;
        public final int extra;

        public Row(int threshold, int points, int type, int amount, int bonusAmount, int extra) {
            this.threshold = threshold;
            this.points = points;
            this.type = type;
            this.amount = amount;
            this.bonusAmount = bonusAmount;
            this.extra = extra;
        }
    }

    public Row getReward(int index) {
        return switch (index) {
            // getDailyLevel uses row 0's threshold of -50 as the lower bound of level 1, and that
            // method never returns level 0.
            case 0 -> new Row(-50, 0, 0, 0, 0, 0);
            case 1 -> new Row(0, 0, 0, 0, 0, 2);
            case 2 -> new Row(50, 150, 0, 0, 0, 0);
            case 3 -> new Row(100, 0, 1, 0, 0, 0);
            case 4 -> new Row(200, 250, 0, 0, 0, 0);
            case 5 -> new Row(300, 350, 0, 0, 0, 0);
            case 6 -> new Row(400, 0, 0, 0, 0, 5);
            case 7 -> new Row(500, 0, 1, 1, 0, 0);
            case 8 -> new Row(2000, 100, 1, 0, 0, 1);
            default -> {
                i_2.a.c("ERROR", "data for Daily Reward not found!");
                yield null;
            }
        };
    }
}
