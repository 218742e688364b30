package app.catalog;

import y1.i_2;

/**
 * Arena rating levels, the row shape of the shooting challenge tables: the rating a level starts
 * at, five reward amounts in the order of the medal row (money, fame, bronze, silver and gold
 * experience) and a skill reward code, -1 for none.
 */
public class TrainingLevelData {

    public static class Row {
        public final int threshold;
        public final int gold;
        public final int silver;
        public final int bronze;
        public final int fourth;
        public final int fifth;
        public final int skillIndex;

        public Row(int threshold, int gold, int silver, int bronze, int fourth, int fifth, int skillIndex) {
            this.threshold = threshold;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
            this.fourth = fourth;
            this.fifth = fifth;
            this.skillIndex = skillIndex;
        }
    }

    /**
     * Level 0 is an all-zero row. Levels 1 to 25 start every 50 rating points; row 26 caps the
     * last range. Numbers outside 0 to 26 are logged and return null.
     */
    public Row getEntry(int nr) {
        if (nr < 0 || nr > 26) {
            i_2.a.c("ERROR", "data for arena level " + nr + " not found!");
            return null;
        }
        return new Row(nr == 26 ? 100000 : nr * 50, nr * 100, nr, 0, 0, 0, -1);
    }

    public Row getLevel(int level) { return getEntry(level); }
}
