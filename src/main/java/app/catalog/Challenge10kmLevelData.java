/*
 * Maps a 10 km challenge level number to its row: the seconds the run must beat, the rewards for
 * clearing the level and an optional skill. Rows are built anew on each call and reuse
 * TrainingLevelData.Row, so code written for arena rows reads these too, with threshold holding a
 * time instead of a rating.
 */
package app.catalog;

import y1.i_2;

/**
 * The 10 km challenge's levels, in the arena levels' row shape: the time to beat in seconds, five
 * reward amounts in the order of the medal row and a skill reward code, -1 for none.
 */
public class Challenge10kmLevelData {

    /**
     * Level 0 is an all-zero row. Numbers outside 0 to 26 are logged and return null.
     */
    public TrainingLevelData.Row getLevel(int level) {
        // Example for level 10: threshold 2040 = 2400 − 9 × 40, money 1000 = 10 × 100, fame 10,
        // then experience 1, 1 and 1 and no skill. Unlike the arena rating, a lower threshold here
        // is harder to reach.
        return switch (level) {
            case 0 -> new TrainingLevelData.Row(0, 0, 0, 0, 0, 0, -1);
            // The time falls by 40 seconds a level from 2400, money rises by 100 and fame by 1.
            // Every fifth level from level 2 gives a skill and no experience, and level 25 both.
            case 1 -> new TrainingLevelData.Row(2400, 100, 1, 0, 0, 0, -1);
            case 2 -> new TrainingLevelData.Row(2360, 200, 2, 0, 0, 0, 13);
            case 3 -> new TrainingLevelData.Row(2320, 300, 3, 1, 0, 0, -1);
            case 4 -> new TrainingLevelData.Row(2280, 400, 4, 0, 1, 0, -1);
            case 5 -> new TrainingLevelData.Row(2240, 500, 5, 1, 0, 1, -1);
            case 6 -> new TrainingLevelData.Row(2200, 600, 6, 1, 0, 0, -1);
            case 7 -> new TrainingLevelData.Row(2160, 700, 7, 0, 0, 0, 115);
            case 8 -> new TrainingLevelData.Row(2120, 800, 8, 1, 1, 0, -1);
            case 9 -> new TrainingLevelData.Row(2080, 900, 9, 0, 1, 0, -1);
            case 10 -> new TrainingLevelData.Row(2040, 1000, 10, 1, 1, 1, -1);
            case 11 -> new TrainingLevelData.Row(2000, 1100, 11, 1, 0, 0, -1);
            case 12 -> new TrainingLevelData.Row(1960, 1200, 12, 0, 0, 0, 3);
            case 13 -> new TrainingLevelData.Row(1920, 1300, 13, 1, 1, 0, -1);
            case 14 -> new TrainingLevelData.Row(1880, 1400, 14, 0, 1, 0, -1);
            case 15 -> new TrainingLevelData.Row(1840, 1500, 15, 2, 1, 1, -1);
            case 16 -> new TrainingLevelData.Row(1800, 1600, 16, 1, 0, 0, -1);
            case 17 -> new TrainingLevelData.Row(1760, 1700, 17, 0, 0, 0, 103);
            case 18 -> new TrainingLevelData.Row(1720, 1800, 18, 1, 1, 0, -1);
            case 19 -> new TrainingLevelData.Row(1680, 1900, 19, 0, 1, 1, -1);
            case 20 -> new TrainingLevelData.Row(1640, 2000, 20, 2, 2, 1, -1);
            case 21 -> new TrainingLevelData.Row(1600, 2100, 21, 1, 1, 0, -1);
            case 22 -> new TrainingLevelData.Row(1560, 2200, 22, 0, 0, 0, 27);
            case 23 -> new TrainingLevelData.Row(1520, 2300, 23, 1, 1, 1, -1);
            case 24 -> new TrainingLevelData.Row(1480, 2400, 24, 2, 1, 1, -1);
            case 25 -> new TrainingLevelData.Row(1440, 2500, 25, 2, 2, 3, 14);
            // Row 26 is read for its time once all 25 levels are done; it pays nothing.
            case 26 -> new TrainingLevelData.Row(1400, 0, 0, 0, 0, 0, -1);
            // Nothing clamps the level, so level 27, the one after row 26, lands here too, as does
            // any negative number.
            default -> {
                i_2.a.c("ERROR", "data for Challenge 10 km level " + level + " not found!");
                yield null;
            }
        };
    }
}
