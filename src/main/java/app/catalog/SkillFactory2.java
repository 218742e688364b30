/*
 * Builds hard-coded per-level stat tables for ids 0 to 39 and wraps each table in a Card,
 * answering the two CardProvider calls getCard and size. A getCard call allocates a fresh 15-slot
 * StandardCard array. A switch on the id fills a run of slots that ends at index 14 from
 * constants. The array then goes to the Card constructor together with the requested id and level
 * and three per-id ints. Every id from 0 to size() minus 1 has its own case; any other id logs an
 * error through libGDX and gets a placeholder card. No fields are kept, so calls share no state
 * and need no particular order.
 */
package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Implements CardProvider with no fields, so one instance can serve any number of calls and
 * separate instances behave the same; all data lives in the constants inside getCard.
 */
public class SkillFactory2 implements CardProvider{

    // One stats entry per level; levels a skill does not have stay null.
    @Override
    public Card getCard(int id, int level)
    {
        // Fifteen slots cover indexes 0 to 14, and every case writes index 14 as its last slot, so
        // every table is written against this length. Shrinking it would make the first write past
        // the new end throw ArrayIndexOutOfBoundsException. Growing it would leave the extra top
        // slots null for every id until each case is extended. The level argument is not compared
        // with this length here; it is only handed on to Card.
        int len = 15;
        // A new array and new StandardCard objects are created on each call, so two cards returned
        // for the same id do not share their stat entries.
        Card.StandardCard[] cardsStats = new Card.StandardCard[len];
        // Every branch, the default included, ends in a return, so no case falls through into the
        // next. A new case written without its return would run on into the following case, have
        // its slots overwritten and return that case's card. Ids below 0 or above 39 reach the
        // default branch.
        switch (id)
        {
            // Filled from index 0 to 14. Across the fifteen slots the third StandardCard argument
            // climbs from 0.4 to 1.05 while the second moves from 19 to 25. The fourth to sixth
            // arguments stay zero, as they do in 32 of the 40 ids.
            case 0:
                cardsStats[0] = new Card.StandardCard(1, 19, 0.4, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(1, 19, 0.42, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(1, 19, 0.45, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(1, 19, 0.48, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(1, 20, 0.52, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(1, 20, 0.56, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(1, 20, 0.6, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(1, 20, 0.63, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(1, 21, 0.69, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(1, 21, 0.74, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(1, 22, 0.79, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(1, 22, 0.85, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(1, 23, 0.9, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(1, 24, 0.98, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(1, 25, 1.05, 0.0, 0, 0);
                // The three ints after level follow one pattern in every case of this switch: the
                // first is 0 when the slots start at index 0, 1 when they start at index 3, and 2
                // when they start at index 8. Case 3, for example, fills 3 to 14 and passes 1, and
                // case 6 fills 8 to 14 and passes 2. When a table is lengthened or shortened,
                // keeping that first int in step with the lowest filled slot preserves the
                // pattern.
                return new Card(id, level, 0, 1, 0, cardsStats);
            // Like case 0 it fills all fifteen slots. Its second argument holds at 12 for indexes
            // 0 to 5 and ends at 17, while the third grows from 0.27 to 0.68, roughly two and a
            // half times.
            case 1:
                cardsStats[0] = new Card.StandardCard(2, 12, 0.27, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(2, 12, 0.28, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(2, 12, 0.3, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(2, 12, 0.32, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(2, 12, 0.34, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(2, 12, 0.36, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(2, 13, 0.39, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(2, 13, 0.41, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(2, 14, 0.45, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(2, 14, 0.48, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(2, 15, 0.52, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(2, 15, 0.55, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(2, 16, 0.59, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(2, 16, 0.63, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(2, 17, 0.68, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // The third argument grows almost fivefold here, from 0.14 at index 0 to 0.67 at index
            // 14, with the second going from 14 to 18. The first argument, 3, is also used by case
            // 19, so the first value does not identify a single id.
            case 2:
                cardsStats[0] = new Card.StandardCard(3, 14, 0.14, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(3, 14, 0.16, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(3, 14, 0.18, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(3, 15, 0.21, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(3, 15, 0.24, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(3, 15, 0.26, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(3, 16, 0.29, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(3, 16, 0.32, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(3, 16, 0.36, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(3, 17, 0.42, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(3, 17, 0.47, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(3, 17, 0.52, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(3, 18, 0.58, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(3, 18, 0.62, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(3, 18, 0.67, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // Slots 0 to 2 are left null, so the table begins at index 3, matching the 1 passed as
            // the first int to Card below. Ids 3, 10, 13 and 39 are the only ones with a nonzero
            // fourth argument, and all four use 7 as the first. Here the third stays at 0.1 while
            // the fourth climbs from 0.21 to 0.61.
            case 3:
                cardsStats[3] = new Card.StandardCard(7, 25, 0.1, 0.21, 0, 0);
                cardsStats[4] = new Card.StandardCard(7, 25, 0.1, 0.23, 0, 0);
                cardsStats[5] = new Card.StandardCard(7, 25, 0.1, 0.25, 0, 0);
                cardsStats[6] = new Card.StandardCard(7, 26, 0.1, 0.28, 0, 0);
                cardsStats[7] = new Card.StandardCard(7, 26, 0.1, 0.31, 0, 0);

                cardsStats[8] = new Card.StandardCard(7, 27, 0.1, 0.34, 0, 0);
                cardsStats[9] = new Card.StandardCard(7, 27, 0.1, 0.37, 0, 0);
                cardsStats[10] = new Card.StandardCard(7, 28, 0.1, 0.41, 0, 0);
                cardsStats[11] = new Card.StandardCard(7, 28, 0.1, 0.45, 0, 0);
                cardsStats[12] = new Card.StandardCard(7, 29, 0.1, 0.50, 0, 0);
                cardsStats[13] = new Card.StandardCard(7, 30, 0.1, 0.55, 0, 0);
                cardsStats[14] = new Card.StandardCard(7, 31, 0.1, 0.61, 0, 0);
                return new Card(id, level, 1, 1, 0, cardsStats);
            // The first argument 0 is shared by cases 5, 9, 12, 16, 18 and 38 as well, each with
            // its own second and third values, so an edit to one of those tables does not carry
            // over to the rest. Here the third argument goes from 0.64 at index 0 to 1.62 at index
            // 14.
            case 4:
                cardsStats[0] = new Card.StandardCard(0, 25, 0.64, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(0, 25, 0.67, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(0, 25, 0.72, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(0, 26, 0.78, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(0, 26, 0.83, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(0, 27, 0.89, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(0, 27, 0.94, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(0, 28, 1.00, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(0, 28, 1.08, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, 29, 1.16, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, 29, 1.24, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, 30, 1.32, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, 30, 1.4, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, 31, 1.51, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, 32, 1.62, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // The second argument is negative here and moves further below zero with each slot. It
            // drops one step at a time from -35 to -45 at index 10, then goes -47, -49, -52 and
            // -55. Cases 19 and 38 are the other ids with negative second values.
            case 5:
                cardsStats[0] = new Card.StandardCard(0, -35, 0.18, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(0, -36, 0.19, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(0, -37, 0.23, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(0, -38, 0.27, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(0, -39, 0.31, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(0, -40, 0.35, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(0, -41, 0.39, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(0, -42, 0.43, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(0, -43, 0.49, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, -44, 0.55, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, -45, 0.62, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, -47, 0.67, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, -49, 0.73, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, -52, 0.8, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, -55, 0.88, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // Only indexes 8 to 14 are filled, seven slots, and Card receives 2 as its first int
            // to match. The fifth argument is 1 in each slot. Elsewhere a nonzero fifth appears
            // only in case 14, also 1, and in case 23, where it is 2.
            case 6:
                cardsStats[8] = new Card.StandardCard(8, 23, 0.49, 0.0, 1, 0);
                cardsStats[9] = new Card.StandardCard(8, 24, 0.58, 0.0, 1, 0);
                cardsStats[10] = new Card.StandardCard(8, 25, 0.66, 0.0, 1, 0);
                cardsStats[11] = new Card.StandardCard(8, 26, 0.74, 0.0, 1, 0);
                cardsStats[12] = new Card.StandardCard(8, 28, 0.84, 0.0, 1, 0);
                cardsStats[13] = new Card.StandardCard(8, 29, 0.96, 0.0, 1, 0);
                cardsStats[14] = new Card.StandardCard(8, 30, 1.12, 0.0, 1, 0);
                return new Card(id, level, 2, 1, 0, cardsStats);
            // Also limited to indexes 8 to 14. The third argument rises from 0.79 to 2.06, about
            // 2.6 times over seven slots. The second rises by one per slot from 28, except for the
            // repeated 28 at index 9.
            case 7:
                cardsStats[8] = new Card.StandardCard(11, 28, 0.79, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(11, 28, 0.93, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(11, 29, 1.07, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(11, 30, 1.26, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(11, 31, 1.47, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(11, 32, 1.73, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(11, 33, 2.06, 0.0, 0, 0);
                return new Card(id, level, 2, 1, 0, cardsStats);
            // The second argument stays 26 in all twelve filled slots, so only the third, running
            // from 0.65 to 1.74, changes with the index.
            case 8:
                cardsStats[3] = new Card.StandardCard(12, 26, 0.65, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(12, 26, 0.71, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(12, 26, 0.77, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(12, 26, 0.83, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(12, 26, 0.92, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(12, 26, 1.00, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(12, 26, 1.09, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(12, 26, 1.19, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(12, 26, 1.30, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(12, 26, 1.42, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(12, 26, 1.58, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(12, 26, 1.74, 0.0, 0, 0);
                return new Card(id, level, 1, 1, 0, cardsStats);
            // Full fifteen slots on a larger scale than case 4, which shares its first argument 0.
            // The third value runs from 1.30 to 3.39 here against 0.64 to 1.62 there, and the
            // second int given to Card is 2 instead of 1.
            case 9:
                cardsStats[0] = new Card.StandardCard(0, 38, 1.30, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(0, 38, 1.38, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(0, 38, 1.46, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(0, 39, 1.57, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(0, 39, 1.67, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(0, 40, 1.78, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(0, 40, 1.91, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(0, 41, 2.05, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(0, 41, 2.20, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, 42, 2.37, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, 43, 2.53, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, 44, 2.72, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, 45, 2.93, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, 46, 3.15, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, 47, 3.39, 0.0, 0, 0);
                return new Card(id, level, 0, 2, 0, cardsStats);
            // Another table with 7 as the first argument and a flat third argument of 0.10. The
            // fourth climbs from 0.47 at index 3 to 1.35 at index 14, nearly three times, and the
            // second goes from 33 to 40.
            case 10:
                cardsStats[3] = new Card.StandardCard(7, 33, 0.10, 0.47, 0, 0);
                cardsStats[4] = new Card.StandardCard(7, 33, 0.10, 0.52, 0, 0);
                cardsStats[5] = new Card.StandardCard(7, 34, 0.10, 0.57, 0, 0);
                cardsStats[6] = new Card.StandardCard(7, 34, 0.10, 0.63, 0, 0);
                cardsStats[7] = new Card.StandardCard(7, 35, 0.10, 0.69, 0, 0);
                cardsStats[8] = new Card.StandardCard(7, 35, 0.10, 0.76, 0, 0);
                cardsStats[9] = new Card.StandardCard(7, 36, 0.10, 0.84, 0, 0);
                cardsStats[10] = new Card.StandardCard(7, 36, 0.10, 0.92, 0, 0);
                cardsStats[11] = new Card.StandardCard(7, 37, 0.10, 1.02, 0, 0);
                cardsStats[12] = new Card.StandardCard(7, 38, 0.10, 1.12, 0, 0);
                cardsStats[13] = new Card.StandardCard(7, 39, 0.10, 1.23, 0, 0);
                cardsStats[14] = new Card.StandardCard(7, 40, 0.10, 1.35, 0, 0);
                // The third int given to Card is nonzero here. Nonzero values in that position
                // appear in cases 10, 11, 14, 16, 18, 21, 23, 28, 34, 36, 37, 38 and 39. None of
                // these tables starts at index 0, and every full-fifteen-slot table passes 0
                // there.
                return new Card(id, level, 1, 2, 3, cardsStats);
            // The second argument sits at 35 for indexes 3 to 7 before edging up to 40. The third
            // grows from 1.03 to 2.78 over the twelve slots.
            case 11:
                cardsStats[3] = new Card.StandardCard(1, 35, 1.03, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(1, 35, 1.11, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(1, 35, 1.22, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(1, 35, 1.33, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(1, 35, 1.46, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(1, 36, 1.59, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(1, 36, 1.74, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(1, 37, 1.92, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(1, 37, 2.12, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(1, 38, 2.31, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(1, 39, 2.53, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(1, 40, 2.78, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 2, cardsStats);
            // The third argument runs from 2.13 to 5.79 across all fifteen slots. The second int
            // given to Card is 3, a value shared only with cases 13, 14 and 29.
            case 12:
                cardsStats[0] = new Card.StandardCard(0, 45, 2.13, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(0, 45, 2.28, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(0, 46, 2.45, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(0, 46, 2.63, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(0, 47, 2.82, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(0, 47, 3.02, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(0, 48, 3.24, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(0, 48, 3.47, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(0, 49, 3.74, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, 49, 4.02, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, 50, 4.34, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, 51, 4.66, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, 52, 5.00, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, 53, 5.37, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, 54, 5.79, 0.0, 0, 0);
                return new Card(id, level, 0, 3, 0, cardsStats);
            // Unlike cases 3 and 10, this table with 7 as the first argument starts at index 0, so
            // all fifteen slots are set and Card gets 0 as its first int. The fourth argument
            // climbs from 0.66 to 1.88 while the third holds at 0.1.
            case 13:
                cardsStats[0] = new Card.StandardCard(7, 41, 0.1, 0.66, 0, 0);
                cardsStats[1] = new Card.StandardCard(7, 41, 0.1, 0.71, 0, 0);
                cardsStats[2] = new Card.StandardCard(7, 41, 0.1, 0.77, 0, 0);
                cardsStats[3] = new Card.StandardCard(7, 42, 0.1, 0.83, 0, 0);
                cardsStats[4] = new Card.StandardCard(7, 42, 0.1, 0.89, 0, 0);
                cardsStats[5] = new Card.StandardCard(7, 43, 0.1, 0.96, 0, 0);
                cardsStats[6] = new Card.StandardCard(7, 43, 0.1, 1.03, 0, 0);
                cardsStats[7] = new Card.StandardCard(7, 44, 0.1, 1.11, 0, 0);

                cardsStats[8] = new Card.StandardCard(7, 44, 0.1, 1.20, 0, 0);
                cardsStats[9] = new Card.StandardCard(7, 45, 0.1, 1.29, 0, 0);
                cardsStats[10] = new Card.StandardCard(7, 45, 0.1, 1.4, 0, 0);
                cardsStats[11] = new Card.StandardCard(7, 46, 0.1, 1.51, 0, 0);
                cardsStats[12] = new Card.StandardCard(7, 47, 0.1, 1.62, 0, 0);
                cardsStats[13] = new Card.StandardCard(7, 48, 0.1, 1.74, 0, 0);
                cardsStats[14] = new Card.StandardCard(7, 49, 0.1, 1.88, 0, 0);
                return new Card(id, level, 0, 3, 0, cardsStats);
            // Indexes 8 to 14 only. The sixth argument is nonzero only here and in case 31: it is
            // -1 for indexes 8 and 9 and -2 from index 10 on. The third argument repeats 2.96 at
            // indexes 9 and 10, so between those two slots only the second (44 to 45) and the
            // sixth change.
            case 14:
                cardsStats[8] = new Card.StandardCard(14, 43, 2.53, 0.0, 1, -1);
                cardsStats[9] = new Card.StandardCard(14, 44, 2.96, 0.0, 1, -1);
                cardsStats[10] = new Card.StandardCard(14, 45, 2.96, 0.0, 1, -2);
                cardsStats[11] = new Card.StandardCard(14, 47, 3.24, 0.0, 1, -2);
                cardsStats[12] = new Card.StandardCard(14, 49, 3.85, 0.0, 1, -2);
                cardsStats[13] = new Card.StandardCard(14, 51, 4.60, 0.0, 1, -2);
                cardsStats[14] = new Card.StandardCard(14, 53, 5.45, 0.0, 1, -2);
                return new Card(id, level, 2, 3, 7, cardsStats);
            // The first argument is 31 in every slot. The second goes from 16 to 23 and the third
            // from 0.42 to 1.09 across all fifteen indexes.
            case 15:
                cardsStats[0] = new Card.StandardCard(31,16 , 0.42, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(31,16 , 0.44, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(31,16 , 0.47, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(31,17 , 0.51, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(31,17 , 0.55, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(31,18 , 0.59, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(31,18 , 0.63, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(31,19 , 0.67, 0.0, 0 ,0);

                cardsStats[8] = new Card.StandardCard(31,19 , 0.72, 0.0, 0 ,0);
                cardsStats[9] = new Card.StandardCard(31,20 , 0.77, 0.0, 0 ,0);
                cardsStats[10] = new Card.StandardCard(31,20 , 0.82, 0.0, 0 ,0);
                cardsStats[11] = new Card.StandardCard(31,20 , 0.88, 0.0, 0 ,0);
                cardsStats[12] = new Card.StandardCard(31,21 , 0.94, 0.0, 0 ,0);
                cardsStats[13] = new Card.StandardCard(31,22 , 1.01, 0.0, 0 ,0);
                cardsStats[14] = new Card.StandardCard(31,23 , 1.09, 0.0, 0 ,0);
                return new Card(id, level, 0, 1, 0 ,cardsStats);
            // Seven slots from index 8 with the second argument fixed at 1. Case 18 has the same
            // layout, first 0 and second 1, but its third values are more than double these, and
            // its Card ints are 2, 2, 6 instead of 2, 1, 4.
            case 16:
                cardsStats[8] = new Card.StandardCard(0, 1, 0.87, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, 1, 1.05, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, 1, 1.25, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, 1, 1.50, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, 1, 1.78, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, 1, 2.12, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, 1, 2.55, 0.0, 0, 0);
                return new Card(id, level, 2, 1, 4, cardsStats);
            // The first argument is 19. The second stays at 34 for indexes 0 to 4 and ends at 41,
            // while the third goes from 0.75 to 1.97.
            case 17:
                cardsStats[0] = new Card.StandardCard(19, 34, 0.75, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(19, 34, 0.79, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(19, 34, 0.84, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(19, 34, 0.90, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(19, 34, 0.96, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(19, 35, 1.03, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(19, 35, 1.11, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(19, 36, 1.18, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(19, 36, 1.28, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(19, 37, 1.37, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(19, 37, 1.46, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(19, 38, 1.57, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(19, 39, 1.70, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(19, 40, 1.83, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(19, 41, 1.97, 0.0, 0, 0);
                return new Card(id, level, 0, 2, 0, cardsStats);
            // The third argument goes from 1.93 to 5.80 over indexes 8 to 14, three times its
            // starting value. The second holds at 1 in every slot.
            case 18:
                cardsStats[8] = new Card.StandardCard(0, 1, 1.93, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, 1, 2.31, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, 1, 2.79, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, 1, 3.36, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, 1, 4.03, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, 1, 4.85, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, 1, 5.80, 0.0, 0, 0);
                return new Card(id, level, 2, 2, 6, cardsStats);
            // The second argument is negative again: -10 at indexes 3 and 4, then one lower per
            // slot down to -20 at index 14. The third grows eightfold, from 0.12 to 0.96.
            case 19:
                cardsStats[3] = new Card.StandardCard(3, -10, 0.12, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(3, -10, 0.19, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(3, -11, 0.22, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(3, -12, 0.25, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(3, -13, 0.32, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(3, -14, 0.38, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(3, -15, 0.45, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(3, -16, 0.51, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(3, -17, 0.61, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(3, -18, 0.71, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(3, -19, 0.83, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(3, -20, 0.96, 0.0, 0, 0);
                return new Card(id, level, 1, 1, 0, cardsStats);
            // Cases 20 and 21 both use 25 as the first argument and start at index 3. Case 21
            // carries about twice these numbers; at index 3, for example, its second is 30 against
            // 15 here and its third is 0.85 against 0.44.
            case 20:
                cardsStats[3] = new Card.StandardCard(25, 15, 0.44, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(25, 15, 0.47, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(25, 15, 0.51, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(25, 16, 0.54, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(25, 16, 0.59, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(25, 17, 0.64, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(25, 17, 0.69, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(25, 18, 0.74, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(25, 18, 0.81, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(25, 19, 0.88, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(25, 20, 0.96, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(25, 21, 1.05, 0.0, 0, 0);
                return new Card(id, level, 1, 1, 0, cardsStats);
            // The Card ints here are 1, 2, 5 against 1, 1, 0 for case 20, so the two ids sharing a
            // first argument also differ in the values handed to Card.
            case 21:
                cardsStats[3] = new Card.StandardCard(25, 30, 0.85, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(25, 30, 0.91, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(25, 31, 1.00, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(25, 31, 1.08, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(25, 32, 1.18, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(25, 33, 1.28, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(25, 34, 1.40, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(25, 35, 1.53, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(25, 36, 1.68, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(25, 37, 1.83, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(25, 38, 2.00, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(25, 40, 2.18, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 5, cardsStats);
            // The first argument is 10. Over indexes 3 to 14 the second goes from 37 to 45 and the
            // third from 1.19 to 2.85.
            case 22:
                cardsStats[3] = new Card.StandardCard(10, 37, 1.19, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(10, 37, 1.26, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(10, 38, 1.38, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(10, 38, 1.49, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(10, 39, 1.61, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(10, 39, 1.72, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(10, 40, 1.88, 0.0, 0 ,0);
                cardsStats[10] = new Card.StandardCard(10, 41, 2.06, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(10, 42, 2.25, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(10, 43, 2.44, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(10, 44, 2.63, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(10, 45, 2.85, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 0, cardsStats);
            // The fifth argument is 2 in every slot, the only table with that value. The third
            // rises from 0.33 to 0.75, a little over double, across twelve slots.
            case 23:
                cardsStats[3] = new Card.StandardCard(8, 22, 0.33, 0.0, 2, 0);
                cardsStats[4] = new Card.StandardCard(8, 22, 0.34, 0.0, 2, 0);
                cardsStats[5] = new Card.StandardCard(8, 23, 0.38, 0.0, 2, 0);
                cardsStats[6] = new Card.StandardCard(8, 23, 0.42, 0.0, 2, 0);
                cardsStats[7] = new Card.StandardCard(8, 24, 0.44, 0.0, 2, 0);
                cardsStats[8] = new Card.StandardCard(8, 25, 0.45, 0.0, 2, 0);
                cardsStats[9] = new Card.StandardCard(8, 26, 0.49, 0.0, 2, 0);
                cardsStats[10] = new Card.StandardCard(8, 27, 0.58, 0.0, 2, 0);
                cardsStats[11] = new Card.StandardCard(8, 28, 0.62, 0.0, 2, 0);
                cardsStats[12] = new Card.StandardCard(8, 29, 0.67, 0.0, 2, 0);
                cardsStats[13] = new Card.StandardCard(8, 30, 0.70, 0.0, 2, 0);
                cardsStats[14] = new Card.StandardCard(8, 31, 0.75, 0.0, 2, 0);
                return new Card(id, level, 1, 2, 6, cardsStats);
            // The second values are small here: 5 at indexes 0 to 4, rising to 8 by index 13. The
            // first argument is 18 in each slot.
            case 24:
                cardsStats[0] = new Card.StandardCard(18, 5, 0.36, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(18, 5, 0.38, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(18, 5, 0.41, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(18, 5, 0.45, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(18, 5, 0.49, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(18, 6, 0.53, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(18, 6, 0.57, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(18, 6, 0.61, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(18, 6, 0.66, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(18, 6, 0.71, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(18, 7, 0.77, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(18, 7, 0.83, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(18, 7, 0.89, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(18, 8, 0.96, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(18, 8, 1.04, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // The first argument is 32. The third runs from 0.30 to 0.79 and the second from 21 to
            // 31.
            case 25:
                cardsStats[0] = new Card.StandardCard(32, 21, 0.30, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(32, 21, 0.31, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(32, 22, 0.34, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(32, 22, 0.36, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(32, 23, 0.39, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(32, 23, 0.42, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(32, 24, 0.45, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(32, 24, 0.48, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(32, 25, 0.51, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(32, 26, 0.55, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(32, 27, 0.60, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(32, 28, 0.64, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(32, 29, 0.68, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(32, 30, 0.73, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(32, 31, 0.79, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // The first argument is 26. Over all fifteen slots the second goes from 16 to 24 and
            // the third from 0.37 to 0.92.
            case 26:
                cardsStats[0] = new Card.StandardCard(26, 16, 0.37, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(26, 16, 0.38, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(26, 16, 0.41, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(26, 17, 0.44, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(26, 17, 0.47, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(26, 18, 0.51, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(26, 18, 0.54, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(26, 19, 0.57, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(26, 19, 0.62, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(26, 20, 0.66, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(26, 20, 0.70, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(26, 21, 0.75, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(26, 22, 0.80, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(26, 23, 0.86, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(26, 24, 0.92, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0, cardsStats);
            // Here the first argument, 27, equals the case id, as it also does in cases 28 and 35;
            // other cases show that this does not hold in general. The third argument grows from
            // 0.12 to 1.74, about fourteen and a half times.
            case 27:
                cardsStats[3] = new Card.StandardCard(27, 20, 0.12, 0.0, 0 ,0);
                cardsStats[4] = new Card.StandardCard(27, 20, 0.17, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(27, 20, 0.25, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(27, 21, 0.34, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(27, 21, 0.45, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(27, 22, 0.58, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(27, 22, 0.73, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(27, 23, 0.92, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(27, 23, 1.13, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(27, 24, 1.35, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(27, 25, 1.53, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(27, 26, 1.74, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 0, cardsStats);
            // The third argument goes from 0.40 to 1.09 over indexes 3 to 14. Card's third int is
            // 2 here, the same as in case 11.
            case 28:
                cardsStats[3] = new Card.StandardCard(28, 15, 0.40, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(28, 15, 0.43, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(28, 15, 0.47, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(28, 16, 0.51, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(28, 16, 0.57, 0.0, 0 ,0);
                cardsStats[8] = new Card.StandardCard(28, 17, 0.63, 0.0, 0 ,0);
                cardsStats[9] = new Card.StandardCard(28, 17, 0.68, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(28, 18, 0.74, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(28, 18, 0.82, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(28, 19, 0.90, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(28, 20, 0.99, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(28, 21, 1.09, 0.0, 0, 0);
                return new Card(id, level, 1, 1, 2, cardsStats);
            // The first argument is 1, shared with cases 0 and 11. All fifteen slots are filled,
            // with the third going from 1.40 to 3.83 and the second from 40 to 47.
            case 29:
                cardsStats[0] = new Card.StandardCard(1, 40, 1.40, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(1, 40, 1.50, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(1, 40, 1.60, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(1, 40, 1.72, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(1, 41, 1.85, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(1, 41, 1.99, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(1, 42, 2.13, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(1, 42, 2.28, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(1, 43, 2.47, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(1, 43, 2.65, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(1, 44, 2.87, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(1, 44, 3.07, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(1, 45, 3.30, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(1, 46, 3.55, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(1, 47, 3.83, 0.0, 0, 0);
                return new Card(id, level, 0, 3, 0, cardsStats);
            // The first argument is 29. The second goes from 41 to 48 and the third from 1.07 to
            // 2.73 over all fifteen slots.
            case 30:
                cardsStats[0] = new Card.StandardCard(29, 41, 1.07, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(29, 41, 1.13, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(29, 41, 1.19, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(29, 42, 1.28, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(29, 42, 1.36, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(29, 42, 1.45, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(29, 43, 1.56, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(29, 43, 1.66, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(29, 44, 1.79, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(29, 44, 1.92, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(29, 45, 2.05, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(29, 45, 2.19, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(29, 46, 2.37, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(29, 47, 2.54, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(29, 48, 2.73, 0.0, 0, 0);
                return new Card(id, level, 0, 2, 0, cardsStats);
            // The sixth argument is 1 in every slot; a nonzero sixth appears otherwise only in
            // case 14. The second goes from 8 to 12 and the third from 0.43 to 1.24.
            case 31:
                cardsStats[0] = new Card.StandardCard(30,8 , 0.43, 0.0, 0, 1);
                cardsStats[1] = new Card.StandardCard(30,8 , 0.45, 0.0, 0, 1);
                cardsStats[2] = new Card.StandardCard(30,8 , 0.49, 0.0, 0, 1);
                cardsStats[3] = new Card.StandardCard(30,9 , 0.54, 0.0, 0, 1);
                cardsStats[4] = new Card.StandardCard(30,9 , 0.59, 0.0, 0, 1);
                cardsStats[5] = new Card.StandardCard(30,9 , 0.63, 0.0, 0, 1);
                cardsStats[6] = new Card.StandardCard(30,10 , 0.68, 0.0, 0, 1);
                cardsStats[7] = new Card.StandardCard(30,10 , 0.73, 0.0, 0, 1);

                cardsStats[8] = new Card.StandardCard(30,10 , 0.79, 0.0, 0 ,1);
                cardsStats[9] = new Card.StandardCard(30,11 , 0.86, 0.0, 0 ,1);
                cardsStats[10] = new Card.StandardCard(30,11 , 0.93, 0.0, 0 ,1);
                cardsStats[11] = new Card.StandardCard(30,11 , 1.00, 0.0, 0 ,1);
                cardsStats[12] = new Card.StandardCard(30,12 , 1.07, 0.0, 0 ,1);
                cardsStats[13] = new Card.StandardCard(30,12 , 1.15, 0.0, 0 ,1);
                cardsStats[14] = new Card.StandardCard(30,12 , 1.24, 0.0, 0 ,1);
                return new Card(id, level, 0, 1, 0 ,cardsStats);
            // The first argument 33 is reused by case 36, which starts at index 3 and has larger
            // second and third values. Here the table covers all fifteen slots, with the third
            // going from 0.30 to 0.79.
            case 32:
                cardsStats[0] = new Card.StandardCard(33,19 , 0.30, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(33,19 , 0.31, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(33,19 , 0.34, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(33,19 , 0.36, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(33,20 , 0.39, 0.0, 0 ,0);
                cardsStats[5] = new Card.StandardCard(33,20 , 0.42, 0.0, 0 ,0);
                cardsStats[6] = new Card.StandardCard(33,20 , 0.45, 0.0, 0 ,0);
                cardsStats[7] = new Card.StandardCard(33,21 , 0.48, 0.0, 0 ,0);
                cardsStats[8] = new Card.StandardCard(33,21 , 0.52, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(33,22 , 0.56, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(33,22 , 0.60, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(33,23 , 0.64, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(33,24 , 0.68, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(33,25 , 0.72, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(33,26 , 0.79, 0.0, 0, 0);
                return new Card(id, level, 0, 1, 0 ,cardsStats);
            // The first argument is 34. Over indexes 3 to 14 the third goes from 0.82 to 2.21 and
            // the second from 32 to 39.
            case 33:
                cardsStats[3] = new Card.StandardCard(34, 32, 0.82, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(34, 32, 0.89, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(34, 32, 0.97, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(34, 33, 1.06, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(34, 33, 1.16, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(34, 34, 1.27, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(34, 34, 1.39, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(34, 35, 1.53, 0.0, 0, 0);

                cardsStats[11] = new Card.StandardCard(34, 36, 1.68, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(34, 37, 1.84, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(34, 38, 2.02, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(34, 39, 2.21, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 0, cardsStats);
            // The second argument rises in steps of two: 22 for indexes 3 to 5 and 24 for 6 to 8,
            // then 26, 28 and 30 for successive pairs of slots.
            case 34:
                cardsStats[3] = new Card.StandardCard(6, 22, 0.45, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(6, 22, 0.49, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(6, 22, 0.53, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(6, 24, 0.58, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(6, 24, 0.64, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(6, 24, 0.70, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(6, 26, 0.77, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(6, 26, 0.84, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(6, 28, 0.93, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(6, 28, 1.01, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(6, 30, 1.12, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(6, 30, 1.23, 0.0, 0, 0);
                return new Card(id, level, 1, 1, 4, cardsStats);
            // The first argument, 35, equals the id. The second goes from 40 to 49 and the third
            // from 0.65 to 1.68.
            case 35:
                cardsStats[0] = new Card.StandardCard(35, 40, 0.65, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(35, 40, 0.69, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(35, 41, 0.73, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(35, 41, 0.78, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(35, 42, 0.84, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(35, 42, 0.89, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(35, 43, 0.95, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(35, 43, 1.02, 0.0, 0, 0);

                cardsStats[8] = new Card.StandardCard(35, 44, 1.10, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(35, 44, 1.18, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(35, 45, 1.26, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(35, 46, 1.35, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(35, 47, 1.46, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(35, 48, 1.56, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(35, 49, 1.68, 0.0, 0, 0);
                return new Card(id, level, 0, 2, 0, cardsStats);
            // The second argument goes up by one per slot from 30 to 38 at index 11, then by two
            // up to 44. Card's third int, 8, is the largest passed anywhere in this switch.
            case 36:
                cardsStats[3] = new Card.StandardCard(33, 30, 0.75, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(33, 31, 0.82, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(33, 32, 0.90, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(33, 33, 0.99, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(33, 34, 1.09, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(33, 35, 1.19, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(33, 36, 1.31, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(33, 37, 1.44, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(33, 38, 1.59, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(33, 40, 1.74, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(33, 42, 1.91, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(33, 44, 2.10, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 8, cardsStats);
            // The second argument grows by one per slot to 41 at index 9, then by two to 47 at
            // index 12, then by three to 53 at index 14.
            case 37:
                cardsStats[3] = new Card.StandardCard(36, 35, 0.73, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(36, 36, 0.80, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(36, 37, 0.88, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(36, 38, 0.96, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(36, 39, 1.05, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(36, 40, 1.15, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(36, 41, 1.26, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(36, 43, 1.39, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(36, 45, 1.54, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(36, 47, 1.68, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(36, 50, 1.85, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(36, 53, 2.03, 0.0, 0, 0);
                return new Card(id, level, 1, 2, 7, cardsStats);
            // The second argument is negative, dropping by 2 per slot from -40 to -60 at index 13,
            // then to -65 at index 14. The third goes from 0.28 to 1.24.
            case 38:
                cardsStats[3] = new Card.StandardCard(0, -40, 0.28, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(0, -42, 0.33, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(0, -44, 0.38, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(0, -46, 0.43, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(0, -48, 0.50, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(0, -50, 0.58, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(0, -52, 0.66, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(0, -54, 0.74, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(0, -56, 0.85, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(0, -58, 0.96, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(0, -60, 1.10, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(0, -65, 1.24, 0.0, 0, 0);
                return new Card(id, level, 1, 1, 6, cardsStats);
            // The last id also uses 7 as the first argument, with fourth values from 0.35 to 1.20.
            // Unlike the other three tables with 7 as the first argument, its third argument is
            // not flat at 0.1: it climbs from 1.07 to 2.48 over seven slots from index 8.
            case 39:
                cardsStats[8] = new Card.StandardCard(7, 30, 1.07, 0.35, 0, 0);
                cardsStats[9] = new Card.StandardCard(7, 31, 1.18, 0.45, 0, 0);
                cardsStats[10] = new Card.StandardCard(7, 33, 1.35, 0.55, 0, 0);
                cardsStats[11] = new Card.StandardCard(7, 35, 1.65, 0.65, 0, 0);
                cardsStats[12] = new Card.StandardCard(7, 37, 1.90, 0.80, 0, 0);
                cardsStats[13] = new Card.StandardCard(7, 39, 2.12, 1.00, 0, 0);
                cardsStats[14] = new Card.StandardCard(7, 41, 2.48, 1.20, 0, 0);
                return new Card(id, level, 2, 2, 6, cardsStats);
            // Reached for any id outside 0 to 39, negatives included; the requested level is
            // ignored on this path.
            default:
                // This line needs Gdx.app to be set, which happens once a libGDX backend has
                // started the application. The message carries no id, so the log alone does not
                // show which id was asked for.
                Gdx.app.log("ERROR", "skill not found!");
                // Fills all fifteen slots with -1 as the first argument, in three identical blocks
                // of five. Indexes 0, 5 and 10 hold 0.2, and indexes 4, 9 and 14 hold 0.5 with a
                // second of 11, so the values drop back every fifth slot instead of rising.
                cardsStats[0] = new Card.StandardCard(-1, 10, 0.2, 0.0, 0, 0);
                cardsStats[1] = new Card.StandardCard(-1, 10, 0.25, 0.0, 0, 0);
                cardsStats[2] = new Card.StandardCard(-1, 10, 0.3, 0.0, 0, 0);
                cardsStats[3] = new Card.StandardCard(-1, 10, 0.4, 0.0, 0, 0);
                cardsStats[4] = new Card.StandardCard(-1, 11, 0.5, 0.0, 0, 0);
                cardsStats[5] = new Card.StandardCard(-1, 10, 0.2, 0.0, 0, 0);
                cardsStats[6] = new Card.StandardCard(-1, 10, 0.25, 0.0, 0, 0);
                cardsStats[7] = new Card.StandardCard(-1, 10, 0.3, 0.0, 0, 0);
                cardsStats[8] = new Card.StandardCard(-1, 10, 0.4, 0.0, 0, 0);
                cardsStats[9] = new Card.StandardCard(-1, 11, 0.5, 0.0, 0, 0);
                cardsStats[10] = new Card.StandardCard(-1, 10, 0.2, 0.0, 0, 0);
                cardsStats[11] = new Card.StandardCard(-1, 10, 0.25, 0.0, 0, 0);
                cardsStats[12] = new Card.StandardCard(-1, 10, 0.3, 0.0, 0, 0);
                cardsStats[13] = new Card.StandardCard(-1, 10, 0.4, 0.0, 0, 0);
                cardsStats[14] = new Card.StandardCard(-1, 11, 0.5, 0.0, 0, 0);
                // The card is built with id -2 and level 0 instead of the arguments. A caller
                // comparing the returned card's id against the one it asked for can therefore tell
                // that no table matched.
                return new Card(-2, 0, 0, 1, 0 ,cardsStats);
        }
    }

    /**
     * Returns 40, the number of case labels 0 to 39 in getCard. Adding a table at id 40 without
     * raising this leaves it outside the range size announces. Raising this without a new case
     * sends id 40 to the placeholder branch.
     */
    @Override
    public int size()
    {
        return 40;
    }
}
