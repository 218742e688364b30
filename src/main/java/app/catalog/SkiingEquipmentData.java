/*
 * SkiingEquipmentData maps equipment numbers 0 to 4 to Equipment values and builds a new one on
 * each call. Unknown numbers give null after an ERROR message to i_2.a.c.
 */
package app.catalog;

import y1.i_2;

public class SkiingEquipmentData {

    public static class Equipment {
        public final int id;
        public final int requiredSeason;
        public final int price;
        public final double bonus;

        /**
         * Takes bonus before price, unlike the field order.
         */
        public Equipment(int id, int requiredSeason, double bonus, int price) {
            this.id = id;
            this.requiredSeason = requiredSeason;
            this.price = price;
            this.bonus = bonus;
        }
    }

    public Equipment get(int equipId) {
        return switch (equipId) {
            // Rows 0 and 1 share id 1, and rows 3 and 4 share id 3. Row 4 needs season 99 and
            // gives bonus 0.3 for 7500.
            case 0 -> new Equipment(1, 0, 0, 0);
            case 1 -> new Equipment(1, 3, 0.15, 1500);
            case 2 -> new Equipment(2, 8, 0.3, 6000);
            case 3 -> new Equipment(3, 14, 0.5, 15000);
            case 4 -> new Equipment(3, 99, 0.3, 7500);
            default -> {
                i_2.a.c("ERROR", "skiing equip number " + equipId + " not found!");
                yield null;
            }
        };
    }
}
