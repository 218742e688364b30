package app.catalog;

import y1.i_2;

/**
 * The 10 km challenge's levels, in the arena levels' row shape: the time to beat in seconds, five
 * reward amounts in the order of the medal row and a skill reward code, -1 for none.
 */
public class Challenge10kmLevelData {

    /**
     * The time starts at 2400 seconds for level 1 and falls by 40 a level; row 26 is read (but not
     * paid) once all 25 levels are done. Numbers outside 0 to 26 are logged and return null.
     */
    public TrainingLevelData.Row getLevel(int level) {
        if (level < 0 || level > 26) {
            i_2.a.c("ERROR", "data for Challenge 10 km level " + level + " not found!");
            return null;
        }
        return new TrainingLevelData.Row(2440 - level * 40, level * 100, level, 0, 0, 0, -1);
    }
}
