/*
 * Looks up a fixed set of three values for a tournament number: an int size, an int offset and a
 * list of ints named pairings, returned together as a Spec. forNumber is a single static switch
 * with no shared state, so calls may happen in any order and each one returns a newly built Spec
 * and list. Numbers 0 to 83, 100 to 128 and 170 to 172 have entries. Any other number logs an
 * error through libGDX and yields a zeroed Spec instead of throwing.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.badlogic.gdx.Gdx;

/**
 * Holds no instances or state and only groups the lookup method with the Spec value type.
 */
public class TournamentTable {

    /**
     * Returns the entry for quadTourNumber; for example forNumber(9) gives size 18, offset 13 and
     * pairings [2, 3]. Numbers with no case fall through to the default branch rather than
     * failing, including negatives, 84 to 99, 129 to 169 and anything above 172.
     */
    public static Spec forNumber(int quadTourNumber) {

        // Each case copies its values into a new ArrayList instead of returning the fixed-size
        // Arrays.asList view directly. The returned pairings list is therefore resizable, and a
        // caller that adds, removes or reorders entries changes only its own copy, never what
        // later calls return.
        switch (quadTourNumber) {
            //size, offset, pairings
            case 0:  return new Spec(37, 0,  new ArrayList<>(Arrays.asList(1,1,1)));
            // Entries 0 to 83 each carry two or three pairings values. Several of them share a
            // size and offset pair with another entry while differing in pairings; for example, 1
            // and 60 both use size 23 and offset 8, with [1, 2] and [7, 10] respectively.
            case 1:  return new Spec(23, 8,  new ArrayList<>(Arrays.asList(1,2)));
            case 2:  return new Spec(14, 25, new ArrayList<>(Arrays.asList(1,2)));
            case 3:  return new Spec(42, 32, new ArrayList<>(Arrays.asList(1,3)));
            case 4:  return new Spec(40, 16, new ArrayList<>(Arrays.asList(1,2)));
            case 5:  return new Spec(28, 17, new ArrayList<>(Arrays.asList(1,3)));
            case 6:  return new Spec(26, 28, new ArrayList<>(Arrays.asList(1,4)));
            case 7:  return new Spec(25,  6, new ArrayList<>(Arrays.asList(1,3)));
            case 8:  return new Spec(31, 28, new ArrayList<>(Arrays.asList(1,4)));
            case 9:  return new Spec(18, 13, new ArrayList<>(Arrays.asList(2,3)));
            case 10: return new Spec(22, 13, new ArrayList<>(Arrays.asList(1,4)));
            case 11: return new Spec(33, 13, new ArrayList<>(Arrays.asList(1,3)));
            case 12: return new Spec(13,  9, new ArrayList<>(Arrays.asList(5,4)));
            case 13: return new Spec(19,  9, new ArrayList<>(Arrays.asList(1,4,3)));
            case 14: return new Spec(24,  9, new ArrayList<>(Arrays.asList(5,2)));
            case 15: return new Spec(8, 0,  new ArrayList<>(Arrays.asList(5,3)));
            case 16: return new Spec(12, 15, new ArrayList<>(Arrays.asList(1,4)));
            case 17: return new Spec(36, 7, new ArrayList<>(Arrays.asList(1,2)));
            case 18: return new Spec(4,  15, new ArrayList<>(Arrays.asList(5,3)));
            case 19: return new Spec(17, 21, new ArrayList<>(Arrays.asList(5,6)));
            case 20: return new Spec(3,   6, new ArrayList<>(Arrays.asList(1,4)));
            case 21: return new Spec(35, 20, new ArrayList<>(Arrays.asList(3,3)));
            case 22: return new Spec(40, 16, new ArrayList<>(Arrays.asList(1,6)));
            case 23: return new Spec(11, 23, new ArrayList<>(Arrays.asList(1,7)));
            case 24: return new Spec(27, 23, new ArrayList<>(Arrays.asList(5,4)));
            case 25: return new Spec(5,  5,  new ArrayList<>(Arrays.asList(1,4)));
            case 26: return new Spec(21, 23, new ArrayList<>(Arrays.asList(3,6)));
            case 27: return new Spec(26, 28, new ArrayList<>(Arrays.asList(7,3)));
            case 28: return new Spec(3,   6, new ArrayList<>(Arrays.asList(1,4,6)));
            case 29: return new Spec(31, 28, new ArrayList<>(Arrays.asList(10,7)));
            case 30: return new Spec(25,  6, new ArrayList<>(Arrays.asList(5,4)));
            case 31: return new Spec(7,  20, new ArrayList<>(Arrays.asList(1,8)));
            case 32: return new Spec(9,  20, new ArrayList<>(Arrays.asList(5,3,6)));
            case 33: return new Spec(20, 20, new ArrayList<>(Arrays.asList(1,4)));
            case 34: return new Spec(30, 20, new ArrayList<>(Arrays.asList(10,3)));
            case 35: return new Spec(27, 23, new ArrayList<>(Arrays.asList(10,6)));
            case 36: return new Spec(2,   3, new ArrayList<>(Arrays.asList(5,8)));
            case 37: return new Spec(6,  26, new ArrayList<>(Arrays.asList(7,3)));
            case 38: return new Spec(38, 15, new ArrayList<>(Arrays.asList(1,4)));
            case 39: return new Spec(22, 13, new ArrayList<>(Arrays.asList(3,3)));
            case 40: return new Spec(28, 17, new ArrayList<>(Arrays.asList(5,7)));
            case 41: return new Spec(21, 23, new ArrayList<>(Arrays.asList(1,8)));
            case 42: return new Spec(41, 27, new ArrayList<>(Arrays.asList(3,6)));
            case 43: return new Spec(29,  0, new ArrayList<>(Arrays.asList(1,10)));
            case 44: return new Spec(25,  6, new ArrayList<>(Arrays.asList(1,4)));
            case 45: return new Spec(39, 23, new ArrayList<>(Arrays.asList(1,6)));
            case 46: return new Spec(14, 25, new ArrayList<>(Arrays.asList(1,4)));
            case 47: return new Spec(20, 20, new ArrayList<>(Arrays.asList(10,3)));
            case 48: return new Spec(37,  0, new ArrayList<>(Arrays.asList(5,8)));
            case 49: return new Spec(19,  9, new ArrayList<>(Arrays.asList(2,7)));
            case 50: return new Spec(10, 12, new ArrayList<>(Arrays.asList(10,1)));
            case 51: return new Spec(9,  20, new ArrayList<>(Arrays.asList(1,8)));
            case 52: return new Spec(15, 24, new ArrayList<>(Arrays.asList(7,6)));
            case 53: return new Spec(16, 12, new ArrayList<>(Arrays.asList(5,4)));
            case 54: return new Spec(30, 20, new ArrayList<>(Arrays.asList(2,3)));
            case 55: return new Spec(4,  15, new ArrayList<>(Arrays.asList(1,4)));
            case 56: return new Spec(35, 20, new ArrayList<>(Arrays.asList(10,3)));
            case 57: return new Spec(17, 21, new ArrayList<>(Arrays.asList(7,6)));
            case 58: return new Spec(11, 23, new ArrayList<>(Arrays.asList(5,8)));
            case 59: return new Spec(42, 32, new ArrayList<>(Arrays.asList(5,3,10)));
            case 60: return new Spec(23,  8, new ArrayList<>(Arrays.asList(7,10)));
            case 61: return new Spec(15, 24, new ArrayList<>(Arrays.asList(1, 4)));
            case 62: return new Spec(12,15, new ArrayList<>(Arrays.asList(3, 10)));
            case 63: return new Spec(13, 9, new ArrayList<>(Arrays.asList(5, 8)));
            case 64: return new Spec(18, 13, new ArrayList<>(Arrays.asList(7, 1, 4)));
            case 65: return new Spec(33, 13, new ArrayList<>(Arrays.asList(1, 4)));
            case 66: return new Spec(8,   0, new ArrayList<>(Arrays.asList(7, 3)));
            case 67: return new Spec(7,  20, new ArrayList<>(Arrays.asList(5, 4)));
            case 68: return new Spec(10, 12, new ArrayList<>(Arrays.asList(5, 6)));
            case 69: return new Spec(21, 23, new ArrayList<>(Arrays.asList(3, 3)));
            case 70: return new Spec(28, 17, new ArrayList<>(Arrays.asList(10, 3)));
            case 71: return new Spec(31, 28, new ArrayList<>(Arrays.asList(2, 3)));
            case 72: return new Spec(27, 23, new ArrayList<>(Arrays.asList(1, 4)));
            case 73: return new Spec(2,   3, new ArrayList<>(Arrays.asList(7, 10)));
            case 74: return new Spec(10, 12, new ArrayList<>(Arrays.asList(5, 6)));
            case 75: return new Spec(15, 24, new ArrayList<>(Arrays.asList(5, 8)));
            case 76: return new Spec(36,  7, new ArrayList<>(Arrays.asList(1, 4, 10)));
            case 77: return new Spec(24,  9, new ArrayList<>(Arrays.asList(1, 4)));
            case 78: return new Spec(16, 12, new ArrayList<>(Arrays.asList(7, 3)));
            case 79: return new Spec(9,  20, new ArrayList<>(Arrays.asList(6, 10)));
            case 80: return new Spec(22, 13, new ArrayList<>(Arrays.asList(5, 8)));
            case 81: return new Spec(20, 20, new ArrayList<>(Arrays.asList(2, 7)));
            case 82: return new Spec(11, 23, new ArrayList<>(Arrays.asList(3, 3)));
            case 83: return new Spec(3,   6, new ArrayList<>(Arrays.asList(1, 8, 10)));



            // Entries 100 to 128 all use offset 0 and a single pairings value.
            // Collections.singletonList is immutable, so it is likewise copied into an ArrayList
            // to match the mutable lists returned for the other entries.
            case 100: return new Spec(2, 0, new ArrayList<>(Collections.singletonList(10)));
            case 101: return new Spec(18, 0, new ArrayList<>(Collections.singletonList(20)));
            case 102: return new Spec(27, 0, new ArrayList<>(Collections.singletonList(20)));
            case 103: return new Spec(25, 0, new ArrayList<>(Collections.singletonList(10)));
            case 104: return new Spec(10, 0, new ArrayList<>(Collections.singletonList(11)));
            case 105: return new Spec(29, 0, new ArrayList<>(Collections.singletonList(21)));
            case 106: return new Spec(15, 0, new ArrayList<>(Collections.singletonList(21)));
            case 107: return new Spec(20, 0, new ArrayList<>(Collections.singletonList(12)));
            case 108: return new Spec(26, 0, new ArrayList<>(Collections.singletonList(22)));
            case 109: return new Spec(33, 0, new ArrayList<>(Collections.singletonList(22)));
            case 110: return new Spec(37, 0, new ArrayList<>(Collections.singletonList(11)));
            case 111: return new Spec(41, 0, new ArrayList<>(Collections.singletonList(21)));
            case 112: return new Spec(5, 0,  new ArrayList<>(Collections.singletonList(12)));
            case 113: return new Spec(7, 0,  new ArrayList<>(Collections.singletonList(23)));
            case 114: return new Spec(21, 0, new ArrayList<>(Collections.singletonList(13)));
            case 115: return new Spec(16, 0, new ArrayList<>(Collections.singletonList(12)));
            case 116: return new Spec(17, 0, new ArrayList<>(Collections.singletonList(22)));
            case 117: return new Spec(31, 0, new ArrayList<>(Collections.singletonList(23)));
            case 118: return new Spec(42, 0, new ArrayList<>(Collections.singletonList(13)));
            case 119: return new Spec(5, 0, new ArrayList<>(Collections.singletonList(12)));
            case 120: return new Spec(10, 0, new ArrayList<>(Collections.singletonList(14)));
            case 121: return new Spec(15, 0, new ArrayList<>(Collections.singletonList(23)));
            case 122: return new Spec(39, 0, new ArrayList<>(Collections.singletonList(24)));
            case 123: return new Spec(2, 0, new ArrayList<>(Collections.singletonList(12)));
            case 124: return new Spec(3, 0, new ArrayList<>(Collections.singletonList(21)));
            case 125: return new Spec(21, 0, new ArrayList<>(Collections.singletonList(13)));
            case 126: return new Spec(25, 0, new ArrayList<>(Collections.singletonList(23)));
            case 127: return new Spec(28, 0, new ArrayList<>(Collections.singletonList(14)));
            case 128: return new Spec(40, 0, new ArrayList<>(Collections.singletonList(24)));

            // Entries 170 to 172 share the same pairings [1, 3, 10] and differ only in size and
            // offset.
            case 170: return new Spec(17, 21, new ArrayList<>(Arrays.asList(1, 3, 10)));
            case 171: return new Spec(14, 25, new ArrayList<>(Arrays.asList(1, 3, 10)));
            case 172: return new Spec(42, 32, new ArrayList<>(Arrays.asList(1, 3, 10)));




            // Unknown numbers do not raise an exception; the caller gets a usable Spec and must
            // check for this case itself. Size 0 appears in no table entry, whose sizes run from 2
            // to 42, so a zero size identifies this fallback result.
            default:
                // Logging goes through Gdx.app, so this branch depends on a running libGDX
                // application having set that field. For an input of 90 the message reads
                // tournament number 90 not found!
                Gdx.app.log("ERROR", "tournament number " + quadTourNumber +" not found!");
                // The fallback still gets a one-element pairings list holding 0, so code that
                // reads the first pairing finds a value rather than an empty list.
                return new Spec(0, 0, new ArrayList<>(Collections.singletonList(0)));
        }

    }


    /**
     * One table entry. The field references are final, but the pairings list itself can still be
     * changed through the field by whoever holds the Spec.
     */
    public static class Spec {
        /**
         * Neither size nor offset is range checked here; the table supplies sizes from 2 to 42 and
         * offsets from 0 to 32.
         */
        public final int size;
        public final int offset;
        /**
         * Keeps the list reference it was given. Specs built by forNumber always hold a fresh
         * ArrayList with at least one element.
         */
        public final List<Integer> pairings;

        /**
         * Does no validation or copying, so values passed in by other callers, including null or
         * an empty list, are stored exactly as given.
         */
        public Spec(int size, int offset, List<Integer> pairings) {
            this.size = size;
            this.offset = offset;
            this.pairings = pairings;
        }
    }

}
