/*
 * CardIdTable holds fixed int tables that each instance's constructor builds fresh, and
 * containsCode answers membership against requiredFame.
 */
package app.catalog;

public class CardIdTable {

    public final int[] colorIds;
    public final int[] requiredFame;
    public final int[] personColorIds;

    public CardIdTable() {
        // colorIds and requiredFame are parallel 22-entry arrays. requiredFame repeats values such
        // as 0, 19 and 8.
        colorIds = new int[]{1, 2, 3, 7, 8, 9, 13, 14, 15, 24, 25, 26, 28, 29, 30, 32, 33, 34, 36, 37, 38, 39};
        requiredFame = new int[]{0, 0, 0, 1, 5, 16, 1, 11, 16, 2, 8, 19, 14, 0, 19, 2, 11, 14, 0, 5, 19, 8};
        personColorIds = new int[]{17, 18, 19, 20, 21, 22};
    }

    /**
     * Scans every requiredFame entry, not colorIds, without stopping early. For example,
     * containsCode(19) is true and containsCode(3) is false.
     */
    public boolean containsCode(int code) {
        boolean found = false;
        for (int c : requiredFame) {
            if (c == code) {
                found = true;
            }
        }
        return found;
    }
}
