/*
 * Supplies the sprint arena's level rows by overriding TrainingLevelData.getLevel, so code holding
 * a TrainingLevelData reference gets these rows when given this subclass. Each call builds a new
 * Row. Thresholds step by 50 from 50 to 1250, and a final row of 100000 ends the table.
 */
package app.catalog;

import y1.i_2;

/**
 * The sprint arena's rating levels, on the same steps as the individual arena's but with rewards
 * of their own.
 */
public class ExperienceLevelData extends TrainingLevelData {

    /**
     * Level 0 is an all-zero row. Numbers outside 0 to 26 are logged and return null.
     */
    @Override
    public Row getLevel(int nr) {
        // Example for level 8: threshold 400 = 8 × 50, money 800, fame 8, no experience and skill
        // code 113. Level 10 instead pays 1000 and 10 with experience 1, 1 and 1.
        return switch (nr) {
            case 0 -> new Row(0, 0, 0, 0, 0, 0, -1);
            // The rating rises by 50 a level, money by 100 and fame by 1. Every fifth level from
            // level 3 gives a skill and no experience; the others pay experience that grows
            // towards level 25.
            case 1 -> new Row(50, 100, 1, 0, 0, 0, -1);
            case 2 -> new Row(100, 200, 2, 0, 0, 0, -1);
            case 3 -> new Row(150, 300, 3, 0, 0, 0, 1);
            case 4 -> new Row(200, 400, 4, 1, 0, 0, -1);
            case 5 -> new Row(250, 500, 5, 1, 1, 0, -1);
            case 6 -> new Row(300, 600, 6, 0, 1, 0, -1);
            case 7 -> new Row(350, 700, 7, 1, 0, 0, -1);
            case 8 -> new Row(400, 800, 8, 0, 0, 0, 113);
            case 9 -> new Row(450, 900, 9, 1, 0, 0, -1);
            case 10 -> new Row(500, 1000, 10, 1, 1, 1, -1);
            case 11 -> new Row(550, 1100, 11, 0, 1, 0, -1);
            case 12 -> new Row(600, 1200, 12, 1, 0, 0, -1);
            case 13 -> new Row(650, 1300, 13, 0, 0, 0, 19);
            case 14 -> new Row(700, 1400, 14, 1, 1, 0, -1);
            case 15 -> new Row(750, 1500, 15, 2, 1, 1, -1);
            case 16 -> new Row(800, 1600, 16, 0, 1, 0, -1);
            case 17 -> new Row(850, 1700, 17, 1, 1, 0, -1);
            case 18 -> new Row(900, 1800, 18, 0, 0, 0, 119);
            case 19 -> new Row(950, 1900, 19, 1, 0, 1, -1);
            case 20 -> new Row(1000, 2000, 20, 2, 2, 1, -1);
            case 21 -> new Row(1050, 2100, 21, 1, 1, 0, -1);
            case 22 -> new Row(1100, 2200, 22, 1, 0, 1, -1);
            case 23 -> new Row(1150, 2300, 23, 0, 0, 0, 7);
            case 24 -> new Row(1200, 2400, 24, 2, 1, 0, -1);
            case 25 -> new Row(1250, 2500, 25, 3, 2, 2, -1);
            // Row 26 only caps the last range; it pays nothing.
            case 26 -> new Row(100000, 0, 0, 0, 0, 0, -1);
            // Level 27 and any negative number land here; nothing clamps the number to the nearest
            // row.
            default -> {
                i_2.a.c("ERROR", "data for arena sprint level " + nr + " not found!");
                yield null;
            }
        };
    }
}
