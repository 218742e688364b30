/*
 * DailyChallengeData maps challenge indexes 0 to 8 to Row values built from literals inside
 * getChallenge. Callers read each Row's final public fields directly.
 */
package app.catalog;

import y1.i_2;

public class DailyChallengeData {

    public static class Row {
        public final int distanceIndividual;
        public final int worstTime;
        public final int bestTime;
        public final int money;
        public final int bonusA;
        public final int bonusB;
        public final int reward;

        public Row(int distanceIndividual, int worstTime, int bestTime, int money, int bonusA, int bonusB, int reward) {
            this.distanceIndividual = distanceIndividual;
            this.worstTime = worstTime;
            this.bestTime = bestTime;
            this.money = money;
            this.bonusA = bonusA;
            this.bonusB = bonusB;
            this.reward = reward;
        }
    }

    /**
     * Rows 1, 3 and 6 share worst time 5580 and best time 2600. Rows 5 and 7 share 4020 and 1940.
     * Unknown indexes are logged and return null.
     */
    public Row getChallenge(int index) {
        // Each case allocates a fresh Row, so two calls with the same index give equal fields but
        // different objects; compare fields, not references.
        return switch (index) {
            // Row 0 is the only row with zero worst and best times, and row 8 is the only one with
            // zero money.
            case 0 -> new Row(1, 0, 0, 10, 0, 0, 1);
            case 1 -> new Row(3, 5580, 2600, 7500, 0, 0, 75);
            case 2 -> new Row(1, 2280, 1160, 10000, 0, 0, 0);
            case 3 -> new Row(3, 5580, 2600, 5000, 30, 0, 0);
            case 4 -> new Row(5, 3840, 1950, 5000, 0, 10, 0);
            case 5 -> new Row(2, 4020, 1940, 5000, 15, 0, 50);
            case 6 -> new Row(3, 5580, 2600, 10000, 0, 0, 0);
            case 7 -> new Row(2, 4020, 1940, 5000, 0, 20, 0);
            case 8 -> new Row(1, 5000, 1000, 0, 0, 0, 0);
            default -> {
                i_2.a.c("ERROR", "data for Daily Challenge not found!");
                yield null;
            }
        };
    }
}
