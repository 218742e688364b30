/*
 * HappinessData maps ids 0 to 21 to Row values. Over rows 1 to 20, happiness climbs from 1 to 50
 * while requiredSeason never falls, going from 1 to 15. Each call builds a new Row, and unknown
 * ids give null after an ERROR message to i_2.a.c.
 */
package app.catalog;

import y1.i_2;

public class HappinessData {

    public static class Row {
        public final int id;
        public final int requiredSeason;
        public final int price;
        public final int happiness;

        /**
         * Takes happiness before price, unlike the field order.
         */
        public Row(int id, int requiredSeason, int happiness, int price) {
            this.id = id;
            this.requiredSeason = requiredSeason;
            this.price = price;
            this.happiness = happiness;
        }
    }

    public Row getEntry(int id) {
        return switch (id) {
            // Rows 0 and 21 carry requiredSeason 99 and happiness 0. Row 21 also reuses id 20, so
            // the id field cannot tell rows 20 and 21 apart.
            case 0 -> new Row(0, 99, 0, 0);
            case 1 -> new Row(1, 1, 1, 100);
            case 2 -> new Row(2, 1, 2, 300);
            case 3 -> new Row(3, 2, 3, 450);
            case 4 -> new Row(4, 2, 4, 600);
            case 5 -> new Row(5, 3, 5, 750);
            case 6 -> new Row(6, 3, 6, 900);
            // Price does not rise with happiness: row 7 costs 3100 for 9 happiness, while row 8
            // costs 2400 for 11.
            case 7 -> new Row(7, 4, 9, 3100);
            case 8 -> new Row(8, 4, 11, 2400);
            case 9 -> new Row(9, 5, 12, 1350);
            case 10 -> new Row(10, 5, 14, 3000);
            case 11 -> new Row(11, 6, 16, 3300);
            case 12 -> new Row(12, 7, 20, 7200);
            case 13 -> new Row(13, 8, 21, 1950);
            case 14 -> new Row(14, 9, 25, 8400);
            case 15 -> new Row(15, 10, 28, 6750);
            case 16 -> new Row(16, 11, 32, 9600);
            case 17 -> new Row(17, 12, 36, 10200);
            case 18 -> new Row(18, 13, 40, 11000);
            case 19 -> new Row(19, 14, 44, 12000);
            case 20 -> new Row(20, 15, 50, 18000);
            case 21 -> new Row(20, 99, 0, 7500);
            default -> {
                i_2.a.c("ERROR", "happiness not found!");
                yield null;
            }
        };
    }
}
