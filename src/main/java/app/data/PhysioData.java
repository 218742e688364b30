/*
 * Looks up the physio row for a physio level and builds a new Row on each call. Every hired physio
 * has recovery 10. The price rises from 1000 to 8000 and the offer season from 3 to 14.
 */
package app.data;

import y1.i_2;

/**
 * The physio for each physio level, the coaches' counterpart: "hire" key id, the season the physio
 * is offered from, the popup's recovery figure (the points a level takes off the training injury
 * chance), the price and the treatment the physio unlocks (its name id, -1 for none).
 */
public class PhysioData {

    /**
     * Immutable: each field is final and set in constructor order.
     */
    public static class Row {
        public final int id;
        public final int requiredSeason;
        public final int recovery;
        public final int price;
        public final int tacticTreatment;

        public Row(int id, int requiredSeason, int recovery, int price, int tacticTreatment) {
            this.id = id;
            this.requiredSeason = requiredSeason;
            this.recovery = recovery;
            this.price = price;
            this.tacticTreatment = tacticTreatment;
        }
    }

    /**
     * Level 0 is no physio. Levels 1 to 3 unlock the treatments of TacticTable's medical levels 1
     * to 3. Row 5, the offer after the last physio, asks for season 99 so it is never shown.
     * Unknown levels are logged and return null.
     */
    public Row getEntry(int level) {
        return switch (level) {
            // Example for level 2: id 11, offered from season 6, recovery 10, price 2500 and
            // treatment 11. Row 0 shares id 10 with level 1 but has recovery and price at zero.
            case 0 -> new Row(10, 0, 0, 0, -1);
            case 1 -> new Row(10, 3, 10, 1000, 10);
            case 2 -> new Row(11, 6, 10, 2500, 11);
            case 3 -> new Row(12, 10, 10, 5000, 12);
            case 4 -> new Row(13, 14, 10, 8000, -1);
            case 5 -> new Row(13, 99, 10, 8000, -1);
            default -> {
                i_2.a.c("ERROR", "physio number " + level + " not found!");
                yield null;
            }
        };
    }
}
