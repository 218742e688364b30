/*
 * Gives each achievement stat type four ascending thresholds and a four-entry bonus array that
 * matches them entry by entry. Every type shares the same bonuses. Both arrays are built new on
 * every call, so a caller may change them without affecting anyone else.
 */
package app.catalog;

import app.catalog.SkiingConstants.StatType;

/**
 * The four levels of each achievement: the stat total a level needs and the fame its claim pays.
 */
public class AchievementTable {

    public static class AchievementLevels {
        /** Ascending; PlayerState compares the running total with the current level's entry. */
        public final int[] thresholds;
        public final int[] bonuses;

        public AchievementLevels(int[] thresholds, int[] bonuses) {
            this.thresholds = thresholds;
            this.bonuses = bonuses;
        }
    }

    /**
     * SKILLS starts above the twelve skills of the first decks; SKILLMAX is a skill level plus one,
     * at most 15; the championship ones are points, at most 60 a race.
     */
    public AchievementLevels getLevels(StatType type) {
        // The switch has no default, so it must name every StatType constant; adding a constant
        // without a case stops the code compiling.
        int[] thresholds = switch (type) {
            case RACES, TREATMENTS, HAPPINESS -> new int[]{10, 50, 200, 500};
            case DAYS -> new int[]{7, 30, 100, 365};
            case HITSPRONE, HITSSTAND -> new int[]{100, 500, 2000, 5000};
            case KM -> new int[]{50, 250, 1000, 3000};
            case INJURIES -> new int[]{1, 5, 20, 50};
            case TACTICS -> new int[]{25, 100, 500, 2000};
            case SKILLS -> new int[]{15, 25, 40, 60};
            case SKILLMAX -> new int[]{3, 6, 10, 15};
            case EUROPEAN, WORLDCUP, WINTERGAMES -> new int[]{100, 300, 600, 1000};
        };
        // thresholds[i] pairs with bonuses[i]. For example, RACES reaching 200 is entry 2, which
        // pays 25.
        return new AchievementLevels(thresholds, new int[]{5, 10, 25, 50});
    }
}
