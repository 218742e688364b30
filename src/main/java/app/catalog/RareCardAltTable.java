package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Alternative rare card upgrades
 * 
 */
public class RareCardAltTable {

    /**
     * Immutable row. Arguments come as bronze, silver, gold, crystal, while crystal is declared first.
     */
    public static class RareCardAltEntry {

        public final int crystal;
		public final int bronze;
        public final int silver;
        public final int gold;

        public RareCardAltEntry( int bronze, int silver, int gold, int crystal ) {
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
    public RareCardAltEntry getRareCardAlt( int upLevel ) {
        RareCardAltEntry card;
        // Valid levels are 0 and 4 to 16. Levels 1 to 3 have no row and return null, as does
        // anything else.
        switch( upLevel ){
        case 0:
            card = new RareCardAltEntry( 0, 0, 0, 0 );
            break;
        case 4:
            // Silver climbs from 1 at level 4 to 40 at level 14. Crystal repeats 1000 at levels 5
            // and 6.
            card = new RareCardAltEntry( 0, 1, 0, 500 );
            break;
        case 5:
            card = new RareCardAltEntry( 0, 2, 0, 1000 );
            break;
        case 6:
            card = new RareCardAltEntry( 0, 3, 0, 1000 );
            break;
        case 7:
            card = new RareCardAltEntry( 0, 5, 0, 1500 );
            break;
        case 8:
            card = new RareCardAltEntry( 0, 7, 0, 2000 );
            break;
        case 9:
            card = new RareCardAltEntry( 0, 10, 0, 2500 );
            break;
        case 10:
            card = new RareCardAltEntry( 0, 14, 0, 3500 );
            break;
        case 11:
            card = new RareCardAltEntry( 0, 18, 0, 4000 );
            break;
        case 12:
            card = new RareCardAltEntry( 0, 23, 0, 4500 );
            break;
        case 13:
            card = new RareCardAltEntry( 0, 30, 0, 5500 );
            break;
        case 14:
            card = new RareCardAltEntry( 0, 40, 0, 6000 );
            break;
        case 15:
            // Level 15 resets to all zero. Level 16 matches RareCardTable's level 8 row: bronze 6,
            // crystal 12000.
            card = new RareCardAltEntry( 0, 0, 0, 0 );
            break;
        case 16:
            card = new RareCardAltEntry( 6, 0, 0, 12000 );
            break;
        default:
            Gdx.app.log( "ERROR", "data card rare not found!" );
            card = null;
        }
        return card;
    }

}
