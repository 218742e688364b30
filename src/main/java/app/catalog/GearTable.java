/*
 * Builds an opponent's 16-slot outfit from one fixed base outfit, writing the country's suit
 * colour into the suit slots.
 */
package app.catalog;

/**
 * Opponents' outfits: the player's starting outfit with the suit in the country's colour.
 */
public class GearTable {

    /** A SkiingConstants.valueTable index per country, in countryCodes order. */
    private static final int[] suitColors = new int[]{
        29, 8, 26, 9, 26, 8, 29, 29, 13, 39, 29, 25, 14, 12, 12, 14, 36,
        36, 15, 24, 29, 36, 30, 13, 26, 9, 13, 26, 12, 33, 38, 24, 29
    };

    /**
     * 16 valueTable indices laid out as PlayerState's colours; the suit is slots 0, 1 and 15.
     */
    public int[] outfitFor(int country) {
        // A fresh array is built on each call, so writing the suit slots never changes another
        // outfit. country must be 0 to 32, within suitColors, or the lookup throws.
        int[] outfit = new int[]{36, 36, 1, 3, 3, 3, 29, 2, 17, 29, 1, 37, 38, 21, 17, 36};
        outfit[0] = outfit[1] = outfit[15] = suitColors[country];
        return outfit;
    }
}
