package app.catalog;

public class CardIdTable {

    public final int[] ids;
    public final int[] codes;
    public final int[] extraIds;

    public CardIdTable() {
        // ids and codes are parallel 22-entry arrays. codes repeats values such as 0, 19 and 8.
        ids = new int[]{1, 2, 3, 7, 8, 9, 13, 14, 15, 24, 25, 26, 28, 29, 30, 32, 33, 34, 36, 37, 38, 39};
        codes = new int[]{0, 0, 0, 1, 5, 16, 1, 11, 16, 2, 8, 19, 14, 0, 19, 2, 11, 14, 0, 5, 19, 8};
        extraIds = new int[]{17, 18, 19, 20, 21, 22};
    }

    /**
     * Scans every entry without stopping early. Returns true if any code matches, and false for an
     * unknown code.
     */
    public boolean containsCode(int code) {
        boolean found = false;
        for (int c : codes) {
            if (c == code) {
                found = true;
            }
        }
        return found;
    }
}
