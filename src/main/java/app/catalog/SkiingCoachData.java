/*
 * SkiingCoachData maps coach numbers 0 to 6 to Row values and builds a new Row on each call.
 * Prices rise from 500 to 10000 across rows 1 to 5. Unknown numbers give null after an ERROR
 * message to i_2.a.c that includes the number.
 */
package app.catalog;

import y1.i_2;

public class SkiingCoachData {

    public static class Row {
        public final int id;
        public final int requiredSeason;
        public final int speed;
        public final int skill;
        public final int duration;
        public final int price;
        public final int tacticTreatment;

        /**
         * The sixth argument is tacticTreatment and the seventh is price. This differs from the
         * field order, so keep it in mind when editing rows.
         */
        public Row(int id, int requiredSeason, int speed, int skill, int duration, int tacticTreatment, int price) {
            this.id = id;
            this.requiredSeason = requiredSeason;
            this.speed = speed;
            this.skill = skill;
            this.duration = duration;
            this.price = price;
            this.tacticTreatment = tacticTreatment;
        }
    }

    public Row getEntry(int coachId) {
        return switch (coachId) {
            // Rows 0 and 1 both carry id 0, and row 6 repeats id 4 with requiredSeason 99 and
            // speed 120, so id does not identify a row.
            case 0 -> new Row(0, 0, 0, 0, 0, -1, 0);
            case 1 -> new Row(0, 1, 5, 1, 1, 1, 500);
            case 2 -> new Row(1, 4, 5, 2, 1, 2, 1500);
            // Because of the constructor's argument order, row 3 reads tacticTreatment 7 and price
            // 3000. Rows 0, 5 and 6 hold tacticTreatment -1.
            case 3 -> new Row(2, 7, 5, 3, 1, 7, 3000);
            case 4 -> new Row(3, 12, 5, 4, 1, 3, 6000);
            case 5 -> new Row(4, 16, 5, 5, 1, -1, 10000);
            case 6 -> new Row(4, 99, 120, 8, 1, -1, 10000);
            default -> {
                i_2.a.c("ERROR", "skiing coach number " + coachId + " not found!");
                yield null;
            }
        };
    }
}
