package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Rare card upgrades
 * 
 */
public class RareCardTable {

    public static class RareCardEntry {

        public final int crystal;
		public final int bronze;
        public final int silver;
        public final int gold;

        public RareCardEntry( int bronze, int silver, int gold, int crystal ) {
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
    public RareCardEntry getRareCard( int upLevel ) {
        RareCardEntry card;
        // Only levels 0 and 8 to 15 exist. Levels 1 to 7 fall to the default and return null.
        switch( upLevel ){
        case 0:
            card = new RareCardEntry( 0, 0, 0, 0 );
            break;
        // Level 8 is the only row with bronze: 6, at crystal 12000. Levels 9 to 14 carry gold
        // values 5 to 35 instead.
        case 8:
            card = new RareCardEntry( 6, 0, 0, 12000 );
            break;
        case 9:
            card = new RareCardEntry( 0, 0, 5, 1000 );
            break;
        case 10:
            card = new RareCardEntry( 0, 0, 10, 2000 );
            break;
        case 11:
            card = new RareCardEntry( 0, 0, 15, 3000 );
            break;
        case 12:
            card = new RareCardEntry( 0, 0, 20, 4000 );
            break;
        case 13:
            card = new RareCardEntry( 0, 0, 27, 5000 );
            break;
        case 14:
            card = new RareCardEntry( 0, 0, 35, 6000 );
            break;
        case 15:
            card = new RareCardEntry( 0, 0, 0, 0 );
            break;
        default:
            // This is the same message as in RareCardAltTable, so the log alone does not tell
            // which table missed.
            Gdx.app.log( "ERROR", "data card rare not found!" );
            card = null;
        }
        return card;
    }

}
