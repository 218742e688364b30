package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Common card upgrades
 * 
 */
public class CommonCardTable {

    /**
     * Immutable row of the common upgrade table. Every lookup builds a new instance, so callers
     * never share one.
     */
    public static class CommonCardEntry {

		public final int crystal;
        public final int bronze;
        public final int silver;
        public final int gold;

        /**
         * Arguments come as bronze, silver, gold, crystal, which differs from the field order.
         * Crystal (the money cost) is the last argument.
         */
        public CommonCardEntry( int bronze, int silver, int gold, int crystal ) {
            this.crystal = crystal;
            this.bronze = bronze;
            this.silver = silver;
            this.gold = gold;
        }

    }

    /**
     * @param upLevel
     * @return the entry for the level, or null if there is none
     */
    public CommonCardEntry getCommonCard(int upLevel) {
        CommonCardEntry card;
        switch( upLevel ) {
        // Levels 0 and 15 are all-zero rows. Level 16 has the highest crystal cost, 12000.
        case 0:
            card = new CommonCardEntry( 0, 0, 0, 0 );
            break;
        case 1:
            card = new CommonCardEntry( 0, 0, 0, 75 );
            break;
        case 2:
            card = new CommonCardEntry( 0, 0, 0, 150 );
            break;
        case 3:
            // Bronze first becomes nonzero at level 3 and grows to 40 at level 14. Silver and gold
            // stay 0 on every row.
            card = new CommonCardEntry( 1, 0, 0, 200 );
            break;
        case 4:
            card = new CommonCardEntry( 2, 0, 0, 300 );
            break;
        case 5:
            card = new CommonCardEntry( 3, 0, 0, 500 );
            break;
        case 6:
            card = new CommonCardEntry( 4, 0, 0, 800 );
            break;
        case 7:
            card = new CommonCardEntry( 6, 0, 0, 1000 );
            break;
        case 8:
            card = new CommonCardEntry( 9, 0, 0, 1500 );
            break;
        case 9:
            card = new CommonCardEntry( 12, 0, 0, 2000 );
            break;
        case 10:
            card = new CommonCardEntry( 16, 0, 0, 2500 );
            break;
        case 11:
            card = new CommonCardEntry( 20, 0, 0, 3000 );
            break;
        case 12:
            card = new CommonCardEntry( 25, 0, 0, 4000 );
            break;
        case 13:
            card = new CommonCardEntry( 30, 0, 0, 4500 );
            break;
        case 14:
            card = new CommonCardEntry( 40, 0, 0, 5000 );
            break;
        case 15:
            card = new CommonCardEntry( 0, 0, 0, 0 );
            break;
        case 16:
            card = new CommonCardEntry( 0, 0, 0, 12000 );
            break;
        // Any level outside 0 to 16, including negatives, is logged and yields null, so callers
        // must check the result.
        default:
            Gdx.app.log( "ERROR", "data card common not found!" );
            card = null;
        }
        return card;
    }

}
