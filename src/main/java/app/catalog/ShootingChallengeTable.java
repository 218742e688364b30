/*
 * Maps a shooting challenge level to its row, reusing TrainingLevelData.Row with threshold holding
 * a hit count out of 20. It is a standalone class with getRow, not a TrainingLevelData subclass,
 * so it cannot be passed where one is expected. Each call builds a new row.
 */
package app.catalog;

import y1.i_2;

/**
 * The shooting challenge's levels, in the arena levels' row shape: the hits needed out of 20,
 * five reward amounts in the order of the medal row and a skill reward code, -1 for none.
 */
public class ShootingChallengeTable {

    /**
     * Level 0 is an all-zero row. Numbers outside 0 to 12 are logged and return null.
     */
    public TrainingLevelData.Row getRow(int level) {
        // Example for level 6: 15 = 6 + 9 hits, money 600, fame 6, experience 2, 1 and 0, and no
        // skill.
        return switch (level) {
            case 0 -> new TrainingLevelData.Row(0, 0, 0, 0, 0, 0, -1);
            // Level n needs n + 9 hits, so level 11 needs all 20. Money rises by 100 and fame by
            // 1 a level. Levels 3, 7 and 11 give a shooting skill.
            case 1 -> new TrainingLevelData.Row(10, 100, 1, 0, 0, 0, -1);
            case 2 -> new TrainingLevelData.Row(11, 200, 2, 1, 0, 0, -1);
            case 3 -> new TrainingLevelData.Row(12, 300, 3, 1, 0, 0, 117);
            case 4 -> new TrainingLevelData.Row(13, 400, 4, 1, 1, 0, -1);
            case 5 -> new TrainingLevelData.Row(14, 500, 5, 1, 0, 1, -1);
            case 6 -> new TrainingLevelData.Row(15, 600, 6, 2, 1, 0, -1);
            case 7 -> new TrainingLevelData.Row(16, 700, 7, 0, 1, 0, 126);
            case 8 -> new TrainingLevelData.Row(17, 800, 8, 1, 1, 1, -1);
            case 9 -> new TrainingLevelData.Row(18, 900, 9, 2, 1, 1, -1);
            case 10 -> new TrainingLevelData.Row(19, 1000, 10, 2, 2, 1, -1);
            case 11 -> new TrainingLevelData.Row(20, 1100, 11, 2, 2, 2, 107);
            // Row 12 is read for its 21 hits once all 11 levels are done; it pays nothing.
            case 12 -> new TrainingLevelData.Row(21, 0, 0, 0, 0, 0, -1);
            // Level 13 and beyond land here, as do negative levels; nothing clamps the level to
            // row 12.
            default -> {
                i_2.a.c("ERROR", "data for shooting challenge level " + level + " not found!");
                yield null;
            }
        };
    }
}
