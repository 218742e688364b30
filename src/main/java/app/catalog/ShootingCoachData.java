/*
 * Looks up the shooting coach row for a coach level, building a new Row on each call. The rows
 * rise in steps: stability by 1, fire rate reduction by 0.2 seconds and price up to 10000. The
 * accuracy figure stays at 5 for every hired coach.
 */
package app.catalog;

import y1.i_2;

/**
 * The shooting coach for each coach level, the skiing coach's counterpart: "hire" key id, the
 * season the coach is offered from, the popup's accuracy and stability figures, the seconds taken
 * off each shot, the price and the tactic the coach unlocks (its name id, -1 for none).
 */
public class ShootingCoachData {

    /**
     * Immutable: every field is final and set in constructor order.
     */
    public static class Row {
        public final int id;
        public final int requiredSeason;
        public final int accuracyBonus;
        public final int stabilityBonus;
        public final double fireRateReduction;
        public final int price;
        public final int tacticTreatment;

        public Row(int id, int requiredSeason, int accuracyBonus, int stabilityBonus, double fireRateReduction, int price,
                int tacticTreatment) {
            this.id = id;
            this.requiredSeason = requiredSeason;
            this.accuracyBonus = accuracyBonus;
            this.stabilityBonus = stabilityBonus;
            this.fireRateReduction = fireRateReduction;
            this.price = price;
            this.tacticTreatment = tacticTreatment;
        }
    }

    /**
     * Level 0 is no coach. Levels 1 to 4 unlock the shooting tactics of TacticTable's shooting
     * coach levels 1 to 4. Row 6, the offer after the last coach, asks for season 99 so it is never
     * shown. Unknown levels are logged and return null.
     */
    public Row forLevel(int level) {
        // Example for level 3: id 7, offered from season 9, stability 3, 0.6 = 3 × 0.2 seconds off
        // each shot, price 3000 and tactic 5. Level 5 is the only hired coach with no tactic.
        return switch (level) {
            // Row 0 shares id 5 with level 1 and has every figure at zero.
            case 0 -> new Row(5, 0, 0, 0, 0, 0, -1);
            case 1 -> new Row(5, 2, 5, 1, 0.2, 500, 4);
            case 2 -> new Row(6, 5, 5, 2, 0.4, 1500, 8);
            case 3 -> new Row(7, 9, 5, 3, 0.6, 3000, 5);
            case 4 -> new Row(8, 13, 5, 4, 0.8, 6000, 6);
            case 5 -> new Row(9, 17, 5, 5, 1.0, 10000, -1);
            case 6 -> new Row(9, 99, 5, 5, 1.0, 10000, -1);
            default -> {
                i_2.a.c("ERROR", "shooting coach number " + level + " not found!");
                yield null;
            }
        };
    }
}
