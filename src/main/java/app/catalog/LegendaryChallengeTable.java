/*
 * Maps a challenge index from 0 to 22 to a ten-field row, which getLegendaryChallenge builds from
 * a switch of literal rows on every call. Indexes outside that range are logged as an error
 * through the libGDX logger and return null. The entry's own index field holds a separate value
 * from the lookup index, so the two must be kept apart when rows are added or reordered.
 */
package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Data for the Legendary Challenge
 * 
 */
public class LegendaryChallengeTable {

    /**
     * Immutable row: every field is final and set once by the constructor.
     */
    public static class LegendaryChallengeEntry {

        public final int    index;
        public final int    count;
        public final int    rewardType;
        public final int    typeId;
        public final int    points;
        public final int    repeatable;
        public final int    locked;
        public final int    weekly;
        public final int    cooldown;
        public final int    rewardSkill;

        /**
         * The third argument k goes to typeId and the fourth, l, to rewardType, the reverse of the
         * field order. The others map in field order, from i as index to r as rewardSkill.
         */
        public LegendaryChallengeEntry(
                int i,
                int j,
                int k,
                int l,
                int m,
                int n,
                int o,
                int p,
                int q,
                int r ) {
            // The stored index is the first argument, not the switch case. Case 1 stores 20 and
            // case 21 stores 0. Across cases 1 to 21 these values cover 0 to 20 once each, and
            // cases 0 and 22 also store 0.
            index = i;
            count = j;
            rewardType = l;
            typeId = k;
            points = m;
            repeatable = n;
            locked = o;
            weekly = p;
            cooldown = q;
            rewardSkill = r;
        }

    }

    /**
     * @param index
     * @return the entry for the index, or null if there is none
     */
    public LegendaryChallengeEntry getLegendaryChallenge( int index ) {
        LegendaryChallengeEntry event;

        // Each call allocates a new entry, so repeated lookups return distinct objects with the
        // same values.
        switch( index )
        {
        case 0:
            // Row 0 is zero except for typeId 23, rewardType 1 and rewardSkill -1. Row 22 has the
            // same typeId and rewardType.
            event = new LegendaryChallengeEntry( 0, 0, 23, 1, 0, 0, 0, 0, 0, -1 );
            break;
        case 1:
            // rewardSkill is -1 except in rows 1, 5, 9, 13, 17 and 20.
            event = new LegendaryChallengeEntry( 20, 1, 13, 2, 100, 0, 0, 1, 5, 8 );
            break;
        case 2:
            event = new LegendaryChallengeEntry( 19, 1, 9, 3, 100, 0, 0, 1, 5, -1 );
            break;
        case 3:
            event = new LegendaryChallengeEntry( 16, 2, 9, 5, 100, 0, 0, 1, 5, -1 );
            break;
        case 4:
            event = new LegendaryChallengeEntry( 14, 1, 23, 6, 100, 0, 0, 1, 5, -1 );
            break;
        case 5:
            event = new LegendaryChallengeEntry( 13, 1, 9, 7, 100, 0, 0, 1, 5, 25 );
            break;
        case 6:
            event = new LegendaryChallengeEntry( 18, 2, 9, 9, 100, 0, 0, 1, 5, -1 );
            break;
        case 7:
            event = new LegendaryChallengeEntry( 17, 2, 20, 10, 100, 0, 0, 1, 5, -1 );
            break;
        case 8:
            event = new LegendaryChallengeEntry( 15, 2, 20, 3, 100, 0, 0, 1, 5, -1 );
            break;
        case 9:
            event = new LegendaryChallengeEntry( 12, 2, 9, 6, 100, 0, 0, 1, 5, 130 );
            break;
        case 10:
            event = new LegendaryChallengeEntry( 10, 2, 23, 7, 100, 0, 0, 1, 5, -1 );
            break;
        case 11:
            // Count rises loosely with the row, from 1 in the early rows to 4 here and 8 in row
            // 21.
            event = new LegendaryChallengeEntry( 11, 4, 23, 1, 100, 0, 0, 1, 5, -1 );
            break;
        case 12:
            event = new LegendaryChallengeEntry( 9, 3, 20, 2, 100, 0, 0, 1, 5, -1 );
            break;
        case 13:
            // Cooldown is 5 in rows 1 to 12, 7 in rows 13 to 15 and 10 in rows 16 to 19.
            event = new LegendaryChallengeEntry( 1, 2, 9, 3, 100, 0, 0, 1, 7, 122 );
            break;
        case 14:
            event = new LegendaryChallengeEntry( 8, 3, 26, 5, 100, 0, 0, 1, 7, -1 );
            break;
        case 15:
            event = new LegendaryChallengeEntry( 6, 3, 9, 6, 100, 0, 0, 1, 7, -1 );
            break;
        case 16:
            event = new LegendaryChallengeEntry( 7, 4, 5, 10, 100, 0, 0, 1, 10, -1 );
            break;
        case 17:
            event = new LegendaryChallengeEntry( 4, 4, 9, 9, 100, 0, 0, 1, 10, 138 );
            break;
        case 18:
            // Weekly is 1 in rows 1 to 17, 2 in rows 18 and 19, 5 in row 20 and 10 in row 21.
            event = new LegendaryChallengeEntry( 3, 4, 20, 3, 100, 0, 0, 2, 10, -1 );
            break;
        case 19:
            event = new LegendaryChallengeEntry( 2, 4, 9, 2, 100, 0, 0, 2, 10, -1 );
            break;
        case 20:
            event = new LegendaryChallengeEntry( 5, 5, 13, 3, 100, 0, 0, 5, 25, 16 );
            break;
        case 21:
            event = new LegendaryChallengeEntry( 0, 8, 20, 3, 100, 0, 0, 10, 75, -1 );
            break;
        case 22:
            // Row 22 is the only row with repeatable 1 and the only one with points other than 0
            // or 100. It gives 250 points, with cooldown 1 and weekly 0. Locked is 0 on every row.
            event = new LegendaryChallengeEntry( 0, 0, 23, 1, 250, 1, 0, 0, 1, -1 );
            break;
        default:
            // Any index below 0 or above 22 ends up here.
            Gdx.app.log( "ERROR", "data for Legendary Challenge not found!" );
            event = null;
        }

        return event;
    }

}
