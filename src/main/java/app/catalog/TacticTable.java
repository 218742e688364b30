package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Tactics and treatments.
 * 
 */
public class TacticTable {

    /**
     * Immutable apart from effects. The array is stored as passed, not copied, so its elements stay
     * writable through the field.
     */
    public static class TacticEntry {
        public final int nameId;
        public final int medicalLevel;
        public final int skiingCoachLevel;
        public final int shootingCoachLevel;
        public final int cost;
        public final int reward;
        public final double speedBonus;
        public final double accuracyBonus;
        public final int[] effects;

        /**
         * 
         * @param k name id
         * @param l medical level
         * @param s skiing coach level
         * @param p shooting coach level
         * @param c cost
         * @param r reward
         * @param m speed bonus
         * @param ms accuracy bonus
         * @param flags effects
         */
        public TacticEntry(
                int k,
                int l,
                int s,
                int p,
                int c,
                int r,
                double m,
                double ms,
                int[] flags ) {
            nameId = k;
            medicalLevel = l;
            skiingCoachLevel = s;
            shootingCoachLevel = p;
            cost = c;
            reward = r;
            speedBonus = m;
            accuracyBonus = ms;
            effects = flags;
        }

    }

    /**
     * @param tact
     * @return the entry for the tactic, or a default entry if there is none
     */
    public TacticEntry getTactic( int tact ) {
        // Stays null for 0 and unknown numbers. The check below replaces null with the default
        // entry.
        TacticEntry td = null;

        switch( tact ) {
        // Tactic 0 skips the error log but still gets the default entry.
        case 0:
            // falls back to the default entry
            break;

        case 1:
            td = new TacticEntry( 1, 1, 1, 0, 0, 0, 0, 0, new int[] { 1, -1, 0, 0, 0 } );
            break;
        case 2:
            td = new TacticEntry( 2, 2, 2, 0, 0, 0, 0, 0, new int[] { -1, 1, 0, 0, 0 } );
            break;
        case 3:
            td = new TacticEntry( 7, 4, 3, 0, 0, 0, -10, 0, new int[] { 1, 0, 0, 0, 0 } );
            break;
        case 4:
            td = new TacticEntry( 3, 3, 4, 0, 0, 0, 0, 0, new int[] { -1, 0, 0, 0, 1 } );
            break;

        case 5:
            // Rows 5 to 8 set the shooting coach level 1 to 4 with skiing coach level 0, the
            // reverse of rows 1 to 4, and hold most of the nonzero bonuses.
            td = new TacticEntry( 4, 1, 0, 1, 0, 0, 15, 8, new int[] { 0, 0, 0, 0, 0 } );
            break;
        case 6:
            td = new TacticEntry( 8, 2, 0, 2, 0, 0, 0, 4, new int[] { 0, 1, 0, 0, 0 } );
            break;
        case 7:
            td = new TacticEntry( 5, 3, 0, 3, 0, 0, 7, 3.5, new int[] { 0, 0, 0, 0, 0 } );
            break;
        case 8:
            td = new TacticEntry( 6, 4, 0, 4, 0, 0, -10, -2, new int[] { 0, 0, 0, 0, 0 } );
            break;

        // There is no case 9. It is logged and gets the default entry like any other unknown
        // number.
        case 10:
            // Only rows 10 to 12 set cost and reward: 1 and 100, 2 and 300, 3 and 750.
            td = new TacticEntry( 10, 1, 0, 0, 1, 100, 0, 0, new int[] { 1, 0, 0, 0, 0 } );
            break;
        case 11:
            td = new TacticEntry( 11, 2, 0, 0, 2, 300, 0, 0, new int[] { 1, 1, 0, 0, 0 } );
            break;
        case 12:
            td = new TacticEntry( 12, 3, 0, 0, 3, 750, 0, 0, new int[] { 1, 1, 0, 0, 1 } );
            break;

        default:
            // Unknown numbers are logged but never lead to a null return.
            Gdx.app.log( "ERROR", "tactic/treatment number " + tact + " not found!" );
            break;
        }

        // Unset or unknown tactics get a default entry
        if( td == null ) {
            // The default shares name id 1 with tactic 1, so only its medical level 0 tells them
            // apart. Every effects array has five elements and is built new on each call.
            td = new TacticEntry( 1, 0, 0, 0, 0, 0, 0, 0, new int[] { 0, 0, 0, 0, 0 } );
        }
        return td;
    }

}
