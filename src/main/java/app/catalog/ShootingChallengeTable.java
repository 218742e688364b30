package app.catalog;

import y1.i_2;

/**
 * The shooting challenge's levels, in the arena levels' row shape: the hits needed out of 20,
 * five reward amounts in the order of the medal row and a skill reward code, -1 for none.
 */
public class ShootingChallengeTable {

    /**
     * Level n needs n + 9 hits, so level 11 needs all 20; row 12, read once all 11 are done, asks
     * for 21. Numbers outside 0 to 12 are logged and return null.
     */
    public TrainingLevelData.Row getRow(int level) {
        if (level < 0 || level > 12) {
            i_2.a.c("ERROR", "data for shooting challenge level " + level + " not found!");
            return null;
        }
        return new TrainingLevelData.Row(level + 9, level * 100, level, 0, 0, 0, -1);
    }
}
