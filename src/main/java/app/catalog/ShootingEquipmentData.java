/*
 * Returns a new SkiingEquipmentData.Equipment for a rifle level, so rifles and skis are handled by
 * the same row type.
 */
package app.catalog;

import y1.i_2;

/**
 * The rifle for each rifle level, in the skis' row shape: "rifle" key id, the season it is offered
 * from, the weather and penalty modifier the race uses (shown as a percentage) and the price.
 */
public class ShootingEquipmentData {

    /**
     * Level 0 is the starting rifle. Row 4, the offer after the last rifle, asks for season 99 so
     * it is never shown. Unknown levels are logged and return null.
     */
    public SkiingEquipmentData.Equipment get(int level) {
        // Example for level 2: id 2, offered from season 6, modifier 0.3 shown as 30%, price 6000.
        // Row 4 repeats row 3 except for its season.
        return switch (level) {
            case 0 -> new SkiingEquipmentData.Equipment(1, 0, 0, 0);
            case 1 -> new SkiingEquipmentData.Equipment(1, 2, 0.15, 1500);
            case 2 -> new SkiingEquipmentData.Equipment(2, 6, 0.3, 6000);
            case 3 -> new SkiingEquipmentData.Equipment(3, 11, 0.5, 15000);
            case 4 -> new SkiingEquipmentData.Equipment(3, 99, 0.5, 15000);
            default -> {
                i_2.a.c("ERROR", "shooting equip number " + level + " not found!");
                yield null;
            }
        };
    }
}
