/*
 * Maps a daily reward index from 0 to 32 to a row of six ints, which getReward builds from a
 * switch of literal rows. An index outside that range is logged as an error through the libGDX
 * application logger and yields null, so callers must check the result before reading any field.
 */
package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Daily reward data
 * 
 */
public class DailyRewardTable {

    /**
     * Immutable row: every field is final and set once by the constructor.
     */
    public static class DailyRewardEntry {
        public final int reward;
		public final int type;
        public final int subtype;
        public final int flag;
        public final int duration;
        public final int skillId;

        /**
         * Arguments i to n fill the fields in declaration order, from i as reward to n as skillId.
         */
        public DailyRewardEntry(
                int i,
                int j,
                int k,
                int l,
                int m,
                int n ) {
            reward = i;
            type = j;
            subtype = k;
            flag = l;
            duration = m;
            skillId = n;
        }

    }

    /**
     * @param index
     * @return the entry for the index, or null if there is none
     */
    public DailyRewardEntry getReward( int index ) {
        // No row is cached, so each call allocates a new entry and two calls for the same index
        // return distinct objects holding the same values.
        DailyRewardEntry reward;
        switch( index )
        {
        case 0:
            // Row 0 is all zero apart from skillId -1, which is the skillId on every row except 2,
            // 4, 7, 11, 16, 23 and 31.
            reward = new DailyRewardEntry( 0, 0, 0, 0, 0, -1 );
            break;
        case 1:
            // Rows 1 to 29 all give a reward of 1000. Duration is 5 on most of them, 10 on rows 2,
            // 10 and 20, and 7 on row 29.
            reward = new DailyRewardEntry( 1000, 2, 0, 0, 5, -1 );
            break;
        case 2:
            reward = new DailyRewardEntry( 1000, 2, 1, 0, 10, 108 );
            break;
        case 3:
            reward = new DailyRewardEntry( 1000, 1, 1, 1, 5, -1 );
            break;
        case 4:
            reward = new DailyRewardEntry( 1000, 0, 0, 0, 5, 20 );
            break;
        case 5:
            reward = new DailyRewardEntry( 1000, 1, 0, 0, 5, -1 );
            break;
        case 6:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 7:
            reward = new DailyRewardEntry( 1000, 0, 0, 0, 5, 132 );
            break;
        case 8:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 9:
            reward = new DailyRewardEntry( 1000, 1, 0, 1, 5, -1 );
            break;
        case 10:
            reward = new DailyRewardEntry( 1000, 0, 0, 0, 10, -1 );
            break;
        case 11:
            reward = new DailyRewardEntry( 1000, 0, 0, 0, 5, 22 );
            break;
        case 12:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 13:
            reward = new DailyRewardEntry( 1000, 1, 0, 0, 5, -1 );
            break;
        case 14:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 15:
            reward = new DailyRewardEntry( 1000, 1, 0, 1, 5, -1 );
            break;
        case 16:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, 124 );
            break;
        case 17:
            reward = new DailyRewardEntry( 1000, 1, 0, 0, 5, -1 );
            break;
        case 18:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 19:
            reward = new DailyRewardEntry( 1000, 1, 0, 0, 5, -1 );
            break;
        case 20:
            reward = new DailyRewardEntry( 1000, 0, 0, 0, 10, -1 );
            break;
        case 21:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 22:
            reward = new DailyRewardEntry( 1000, 1, 0, 1, 5, -1 );
            break;
        case 23:
            reward = new DailyRewardEntry( 1000, 0, 0, 0, 5, 34 );
            break;
        case 24:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 25:
            reward = new DailyRewardEntry( 1000, 1, 0, 0, 5, -1 );
            break;
        case 26:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 27:
            reward = new DailyRewardEntry( 1000, 1, 0, 0, 5, -1 );
            break;
        case 28:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 5, -1 );
            break;
        case 29:
            reward = new DailyRewardEntry( 1000, 1, 1, 0, 7, -1 );
            break;
        case 30:
            // Rows 30 and 31 raise the reward to 1500 and 2000 and the duration to 10 and 20. Row
            // 31 is the only row that sets type 2, subtype 1 and flag 1 together.
            reward = new DailyRewardEntry( 1500, 1, 1, 0, 10, -1 );
            break;
        case 31:
            reward = new DailyRewardEntry( 2000, 2, 1, 1, 20, 116 );
            break;
        case 32:
            // Row 32 gives a reward of 100, with type, subtype, flag and duration all 0.
            reward = new DailyRewardEntry( 100, 0, 0, 0, 0, -1 );
            break;
        default:
            // Negative indexes and any index above 32 end up here.
            Gdx.app.log( "ERROR", "data for Daily Reward not found!" );
            reward = null;
        }
        return reward;
    }

}
