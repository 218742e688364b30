/*
 * Builds skill cards from a fixed table. getCard maps a skill id from 0 to 38 to a Card whose
 * 15-slot array of Card.SpecialCard entries is written out literally, case by case. size reports
 * 39, the number of ids the switch handles. Each call allocates a fresh array and fresh entries
 * and keeps no state between calls, so calls may come in any order and repeat freely. Ids outside
 * the table fall to a default branch that logs through libGDX and returns a placeholder Card with
 * id -2.
 */
package app.catalog;

import com.badlogic.gdx.Gdx;

/**
 * Stateless CardProvider with no fields; every answer comes from the switch in getCard, so one
 * instance can serve any number of lookups.
 */
public class SkillFactory implements CardProvider {

    /**
     * The count of 39 matches the ids 0 through 38 that getCard handles. A new case needs this
     * number raised with it, and removing one needs it lowered, or ids will be missed or will fall
     * through to the default placeholder.
     */
    @Override
    public int size() {
        return 39;
    }

    /**
     * Allocates a 15-slot array, then a switch on id fills only the slots that skill defines and
     * returns a new Card built from id, level, three small integers and the array. The level
     * argument is passed unchanged into the Card; it does not choose which slots get filled.
     * Negative ids and ids of 39 or more reach the default branch instead of failing.
     */
    @Override
    public Card getCard(int id, int level) {
        // one entry per slot; slots a skill does not fill stay null
        Card.SpecialCard[] sp = new Card.SpecialCard[15];
        // Every case here keeps one rule: the third Card argument is 0, 1 or 2 exactly when the
        // first filled slot is 0, 3 or 8. For example, case 3 fills from slot 3 and passes 1, and
        // case 6 fills from slot 8 and passes 2. A new case should keep the two in step.
        switch (id) {
            // First arg 1, second -2, all fifteen slots filled. The third value climbs from 5.9 to
            // 12.0 over slots 0 to 11 while the fifth arg stays 0.
            case 0:
                sp[0] = new Card.SpecialCard(1, -2, 5.9, 0, 0, 0, 0);
                sp[1] = new Card.SpecialCard(1, -2, 6.2, 0, 0, 0, 0);
                sp[2] = new Card.SpecialCard(1, -2, 6.7, 0, 0, 0, 0);
                sp[3] = new Card.SpecialCard(1, -2, 7.3, 0, 0, 0, 0);
                sp[4] = new Card.SpecialCard(1, -2, 7.8, 0, 0, 0, 0);
                sp[5] = new Card.SpecialCard(1, -2, 8.3, 0, 0, 0, 0);
                sp[6] = new Card.SpecialCard(1, -2, 8.8, 0, 0, 0, 0);
                sp[7] = new Card.SpecialCard(1, -2, 9.3, 0, 0, 0, 0);
                sp[8] = new Card.SpecialCard(1, -2, 10.0, 0, 0, 0, 0);
                sp[9] = new Card.SpecialCard(1, -2, 10.7, 0, 0, 0, 0);
                sp[10] = new Card.SpecialCard(1, -2, 11.4, 0, 0, 0, 0);
                sp[11] = new Card.SpecialCard(1, -2, 12.0, 0, 0, 0, 0);
                // Here the fifth arg steps from 0 to 1 and the third value drops back from 12.0 to
                // 8.1, then climbs again by 1.0 per slot to 10.1. This drop-and-step pattern
                // repeats through most cases below.
                sp[12] = new Card.SpecialCard(1, -2, 8.1, 0, 1, 0, 0);
                sp[13] = new Card.SpecialCard(1, -2, 9.1, 0, 1, 0, 0);
                sp[14] = new Card.SpecialCard(1, -2, 10.1, 0, 1, 0, 0);
                // Card arguments 0, 1, 0 after id and level; the leading 0 agrees with slot 0
                // being the first filled.
                return new Card(id, level, 0, 1, 0, sp);
            // All fifteen slots are filled with first arg 2 and the fifth arg always 0, so there
            // is no step-down. The third value rises without a break from 3.7 to 10.5.
            case 1:
                sp[0] = new Card.SpecialCard(2, -2, 3.7, 0, 0, 0, 0);
                sp[1] = new Card.SpecialCard(2, -2, 3.9, 0, 0, 0, 0);
                sp[2] = new Card.SpecialCard(2, -2, 4.3, 0, 0, 0, 0);
                sp[3] = new Card.SpecialCard(2, -2, 4.8, 0, 0, 0, 0);
                sp[4] = new Card.SpecialCard(2, -2, 5.2, 0, 0, 0, 0);
                sp[5] = new Card.SpecialCard(2, -2, 5.6, 0, 0, 0, 0);
                sp[6] = new Card.SpecialCard(2, -2, 6.0, 0, 0, 0, 0);
                sp[7] = new Card.SpecialCard(2, -2, 6.4, 0, 0, 0, 0);
                sp[8] = new Card.SpecialCard(2, -2, 6.9, 0, 0, 0, 0);
                sp[9] = new Card.SpecialCard(2, -2, 7.5, 0, 0, 0, 0);
                sp[10] = new Card.SpecialCard(2, -2, 8.1, 0, 0, 0, 0);
                sp[11] = new Card.SpecialCard(2, -2, 8.6, 0, 0, 0, 0);
                sp[12] = new Card.SpecialCard(2, -2, 9.2, 0, 0, 0, 0);
                sp[13] = new Card.SpecialCard(2, -2, 9.9, 0, 0, 0, 0);
                sp[14] = new Card.SpecialCard(2, -2, 10.5, 0, 0, 0, 0);
                return new Card(id, level, 0, 1, 0, sp);
            // First arg 3 with second -2, all slots filled and the fifth arg 0 throughout. Steps
            // are about 0.6 up to slot 7 (5.2), then widen to about 1.0 from slot 8 (6.2) on.
            // First arg 3 also appears in case 19.
            case 2:
                sp[0] = new Card.SpecialCard(3, -2, 1.3, 0, 0, 0, 0);
                sp[1] = new Card.SpecialCard(3, -2, 1.9, 0, 0, 0, 0);
                sp[2] = new Card.SpecialCard(3, -2, 2.5, 0, 0, 0, 0);
                sp[3] = new Card.SpecialCard(3, -2, 3.1, 0, 0, 0, 0);
                sp[4] = new Card.SpecialCard(3, -2, 3.6, 0, 0, 0, 0);
                sp[5] = new Card.SpecialCard(3, -2, 4.2, 0, 0, 0, 0);
                sp[6] = new Card.SpecialCard(3, -2, 4.7, 0, 0, 0, 0);
                sp[7] = new Card.SpecialCard(3, -2, 5.2, 0, 0, 0, 0);
                sp[8] = new Card.SpecialCard(3, -2, 6.2, 0, 0, 0, 0);
                sp[9] = new Card.SpecialCard(3, -2, 7.2, 0, 0, 0, 0);
                sp[10] = new Card.SpecialCard(3, -2, 8.1, 0, 0, 0, 0);
                sp[11] = new Card.SpecialCard(3, -2, 9.0, 0, 0, 0, 0);
                sp[12] = new Card.SpecialCard(3, -2, 9.9, 0, 0, 0, 0);
                sp[13] = new Card.SpecialCard(3, -2, 10.7, 0, 0, 0, 0);
                sp[14] = new Card.SpecialCard(3, -2, 11.5, 0, 0, 0, 0);
                return new Card(id, level, 0, 1, 0, sp);
            // Slots 0 to 2 are left null. This is one of three cases with first arg 7 (with 10 and
            // 13); in each of them the third arg is held at 1.0 and the rising value sits in the
            // fourth arg, here 4.5 to 12.6.
            case 3:
                sp[3] = new Card.SpecialCard(7, -2, 1.0, 4.5, 0, 0, 0);
                sp[4] = new Card.SpecialCard(7, -2, 1.0, 5.0, 0, 0, 0);
                sp[5] = new Card.SpecialCard(7, -2, 1.0, 5.5, 0, 0, 0);
                sp[6] = new Card.SpecialCard(7, -2, 1.0, 6.0, 0, 0, 0);
                sp[7] = new Card.SpecialCard(7, -2, 1.0, 6.7, 0, 0, 0);
                sp[8] = new Card.SpecialCard(7, -2, 1.0, 7.4, 0, 0, 0);
                sp[9] = new Card.SpecialCard(7, -2, 1.0, 8.1, 0, 0, 0);
                sp[10] = new Card.SpecialCard(7, -2, 1.0, 8.8, 0, 0, 0);
                sp[11] = new Card.SpecialCard(7, -2, 1.0, 9.7, 0, 0, 0);
                sp[12] = new Card.SpecialCard(7, -2, 1.0, 10.6, 0, 0, 0);
                sp[13] = new Card.SpecialCard(7, -2, 1.0, 11.6, 0, 0, 0);
                sp[14] = new Card.SpecialCard(7, -2, 1.0, 12.6, 0, 0, 0);
                // The third Card argument 1 matches slot 3 being the first filled.
                return new Card(id, level, 1,1, 0, sp);
            // First arg 0, second -4, all slots filled. Slots 0 to 8 run 8.7 to 15.2 with the
            // fifth arg 0.
            case 4:
                sp[0] =new Card.SpecialCard(0, -4, 8.7, 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(0, -4, 9.2, 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(0, -4, 10.0, 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(0, -4, 10.9, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(0, -4, 11.7, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(0, -4, 12.5, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(0, -4, 13.3, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(0, -4, 14.1, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(0, -4, 15.2, 0, 0, 0, 0);
                // Fifth arg steps to 1 and the third value falls from 15.2 to 8.4, then rises to
                // 15.3 by slot 14.
                sp[9] =new Card.SpecialCard(0, -4, 8.4 , 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(0, -4, 9.7 , 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(0, -4, 11.0, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(0, -4, 12.2, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(0, -4, 13.8, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(0, -4, 15.3, 0, 1, 0, 0);
                return new Card(id, level, 0, 1, 0, sp);
            // One of the cases whose second arg changes per slot instead of staying fixed: it runs
            // -40, -41, and so on down to -49 at slot 9. The third value rises from 3.0 to 15.0
            // and the fifth arg never leaves 0.
            case 5:
                sp[0] =new Card.SpecialCard(0, -40, 3.0 , 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(0, -41, 3.4 , 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(0, -42, 4.2 , 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(0, -43, 5.0 , 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(0, -44, 5.8 , 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(0, -45, 6.5 , 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(0, -46, 7.2 , 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(0, -47, 8.0 , 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(0, -48, 9.0 , 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(0, -49, 10.1, 0, 0, 0, 0);
                // From slot 10 the second arg moves by 2 per slot (-51, -53, -55, -57), with a
                // final gap of 3 to -60 at slot 14.
                sp[10]=new Card.SpecialCard(0, -51, 11.0, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(0, -53, 11.9, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(0, -55, 12.8, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(0, -57, 14.0, 0, 0, 0, 0);
                sp[14]=new Card.SpecialCard(0, -60, 15.0, 0, 0, 0, 0);
                return new Card(id, level, 0, 1, 0, sp);
            // Only slots 8 to 14 are filled; 0 to 7 stay null. First arg 8, second -3, and the
            // sixth arg is 1 on every slot, the first case where it is non-zero.
            case 6:
                sp[8] =new Card.SpecialCard(8, -3 ,  5.9, 0, 0, 1, 0);
                sp[9] =new Card.SpecialCard(8, -3 ,  7.2, 0, 0, 1, 0);
                sp[10]=new Card.SpecialCard(8, -3 ,  8.4, 0, 0, 1, 0);
                sp[11]=new Card.SpecialCard(8, -3 ,  9.7, 0, 0, 1, 0);
                sp[12]=new Card.SpecialCard(8, -3 , 11.5, 0, 0, 1, 0);
                sp[13]=new Card.SpecialCard(8, -3 , 13.3, 0, 0, 1, 0);
                // The last slot alone moves the fifth arg to 1, and the third value drops from
                // 13.3 to 7.5.
                sp[14]=new Card.SpecialCard(8, -3 ,  7.5, 0, 1, 1, 0);
                // The third Card argument 2 matches slot 8 being first filled; the last Card
                // argument is 3 here, while many cases pass 0.
                return new Card(id, level, 2, 1, 3, sp);
            // Slots 8 to 14 with first arg 11 and second -4. The fifth arg climbs 0, 1, 2 in runs
            // of three, two and two slots, and the third value drops at each step (15.2 to 12.6,
            // then 15.3 to 11.7).
            case 7:
                sp[8] =new Card.SpecialCard(11, -4 , 11.6, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(11, -4 , 13.4, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(11, -4 , 15.2, 0, 0, 0, 0);
                // Start of the fifth arg 1 run: 12.6 then 15.3.
                sp[11]=new Card.SpecialCard(11, -4 , 12.6, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(11, -4 , 15.3, 0, 1, 0, 0);
                // Start of the fifth arg 2 run for the last two slots: 11.7 then 15.9.
                sp[13]=new Card.SpecialCard(11, -4 , 11.7, 0, 2, 0, 0);
                sp[14]=new Card.SpecialCard(11, -4 , 15.9, 0, 2, 0, 0);
                return new Card(id, level, 2,1, 0, sp);
            // First arg 12, second -3, slots 3 to 14. Slots 3 to 9 run 8.9 to 15.7 with the fifth
            // arg 0.
            case 8:
                sp[3] =new Card.SpecialCard(12, -3 ,  8.9, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(12, -3 , 10.0, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(12, -3 , 10.9, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(12, -3 , 11.8, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(12, -3 , 13.2, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(12, -3 , 14.5, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(12, -3 , 15.7, 0, 0, 0, 0);
                // Fifth arg steps to 1 and the third value drops from 15.7 to 9.3, then rises by
                // about 2 per slot to 17.5.
                sp[10]=new Card.SpecialCard(12, -3 ,  9.3, 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(12, -3 , 11.3, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(12, -3 , 13.2, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(12, -3 , 15.4, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(12, -3 , 17.5, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 0, sp);
            // Unlike most cases, the fifth arg starts at 1 in slot 0 rather than 0. It steps to 2
            // at slot 6 (16.6 down to 7.7) and to 3 at slot 12 (19.2 down to 8.5).
            case 9:
                sp[0]=new Card.SpecialCard(0, -5  ,  9.6, 0, 1, 0, 0);
                sp[1]=new Card.SpecialCard(0, -5  , 10.9, 0, 1, 0, 0);
                sp[2]=new Card.SpecialCard(0, -5  , 12.1, 0, 1, 0, 0);
                sp[3]=new Card.SpecialCard(0, -5  , 13.7, 0, 1, 0, 0);
                sp[4]=new Card.SpecialCard(0, -5  , 15.2, 0, 1, 0, 0);
                sp[5]=new Card.SpecialCard(0, -5  , 16.6, 0, 1, 0, 0);
                sp[6]=new Card.SpecialCard(0, -5  ,  7.7, 0, 2, 0, 0);
                sp[7]=new Card.SpecialCard(0, -5  ,  9.9, 0, 2, 0, 0);
                sp[8]=new Card.SpecialCard(0, -5  , 12.4, 0, 2, 0, 0);
                sp[9]=new Card.SpecialCard(0, -5  , 14.7, 0, 2, 0, 0);
                sp[10]=new Card.SpecialCard(0, -5  , 16.9, 0, 2, 0, 0);
                sp[11]=new Card.SpecialCard(0, -5  , 19.2, 0, 2, 0, 0);
                sp[12]=new Card.SpecialCard(0, -5  ,  8.5, 0, 3, 0, 0);
                sp[13]=new Card.SpecialCard(0, -5  , 11.8, 0, 3, 0, 0);
                sp[14]=new Card.SpecialCard(0, -5  , 15.3, 0, 3, 0, 0);
                // Fourth Card argument 2 here, where the single-run cases above pass 1.
                return new Card(id, level, 0,2, 0, sp);
            // Second case with first arg 7 and the third arg fixed at 1.0; the fourth arg carries
            // the rising value. The fifth arg goes 0, 1, 2 in runs of four slots, and each step
            // pulls the fourth arg back, for example 12.5 at slot 6 to 10.4 at slot 7.
            case 10:
                sp[3]=new Card.SpecialCard(7, -5  ,  1.0,   9.5, 0, 0, 0);
                sp[4]=new Card.SpecialCard(7, -5  ,  1.0,  10.4, 0, 0, 0);
                sp[5]=new Card.SpecialCard(7, -5  ,  1.0,  11.4, 0, 0, 0);
                sp[6]=new Card.SpecialCard(7, -5  ,  1.0,  12.5, 0, 0, 0);
                sp[7]=new Card.SpecialCard(7, -5  ,  1.0,  10.4, 1, 0, 0);
                sp[8]=new Card.SpecialCard(7, -5  ,  1.0,  11.7, 1, 0, 0);
                sp[9]=new Card.SpecialCard(7, -5  ,  1.0,  13.1, 1, 0, 0);
                sp[10]=new Card.SpecialCard(7, -5  ,  1.0,  14.6, 1, 0, 0);
                sp[11]=new Card.SpecialCard(7, -5  ,  1.0,  12.2, 2, 0, 0);
                sp[12]=new Card.SpecialCard(7, -5  ,  1.0,  13.9, 2, 0, 0);
                sp[13]=new Card.SpecialCard(7, -5  ,  1.0,  15.8, 2, 0, 0);
                sp[14]=new Card.SpecialCard(7, -5  ,  1.0,  17.7, 2, 0, 0);
                // Card arguments 1, 2, 2: slot 3 is first filled, and the last value 2 is one of
                // the non-zero ones.
                return new Card(id, level, 1,2, 2, sp);
            // First arg 1 as in case 0, but second -4 and slots 3 to 14 only. The fourth arg is
            // written as 0 with padding; it is plain 0. The fifth arg goes 1, 2, 3 in runs of
            // five, four and three slots.
            case 11:
                sp[3] =new Card.SpecialCard(1, -4  ,  9.0 , 0   , 1, 0, 0);
                sp[4] =new Card.SpecialCard(1, -4  , 10.2 , 0   , 1, 0, 0);
                sp[5] =new Card.SpecialCard(1, -4  , 11.5 , 0   , 1, 0, 0);
                sp[6] =new Card.SpecialCard(1, -4  , 12.8 , 0   , 1, 0, 0);
                sp[7] =new Card.SpecialCard(1, -4  , 14.3 , 0   , 1, 0, 0);
                // Fifth arg 2 begins and the third value resets from 14.3 to 10.3.
                sp[8] =new Card.SpecialCard(1, -4  , 10.3 , 0   , 2, 0, 0);
                sp[9] =new Card.SpecialCard(1, -4  , 12.2 , 0   , 2, 0, 0);
                sp[10]=new Card.SpecialCard(1, -4  , 14.1 , 0   , 2, 0, 0);
                sp[11]=new Card.SpecialCard(1, -4  , 16.1 , 0   , 2, 0, 0);
                // Fifth arg 3 begins: 16.1 drops to 11.3, then rises to 16.2.
                sp[12]=new Card.SpecialCard(1, -4  , 11.3 , 0   , 3, 0, 0);
                sp[13]=new Card.SpecialCard(1, -4  , 13.8 , 0   , 3, 0, 0);
                sp[14]=new Card.SpecialCard(1, -4  , 16.2 , 0   , 3, 0, 0);
                return new Card(id, level, 1,2, 2, sp);
            // First arg 0 and second -10 on all fifteen slots. The fifth arg starts at 2, steps to
            // 3 at slot 7 (24.6 down to 15.9) and to 4 at slot 13 (32.1 down to 25.0).
            case 12:
                sp[0] =new Card.SpecialCard(0, -10, 10.2, 0, 2, 0, 0);
                sp[1] =new Card.SpecialCard(0, -10, 12.7, 0, 2, 0, 0);
                sp[2] =new Card.SpecialCard(0, -10, 15.0, 0, 2, 0, 0);
                sp[3] =new Card.SpecialCard(0, -10, 17.4, 0, 2, 0, 0);
                sp[4] =new Card.SpecialCard(0, -10, 19.8, 0, 2, 0, 0);
                sp[5] =new Card.SpecialCard(0, -10, 22.2, 0, 2, 0, 0);
                sp[6] =new Card.SpecialCard(0, -10, 24.6, 0, 2, 0, 0);
                sp[7] =new Card.SpecialCard(0, -10, 15.9, 0, 3, 0, 0);
                sp[8] =new Card.SpecialCard(0, -10, 19.3, 0, 3, 0, 0);
                sp[9] =new Card.SpecialCard(0, -10, 22.6, 0, 3, 0, 0);
                sp[10]=new Card.SpecialCard(0, -10, 26.0, 0, 3, 0, 0);
                sp[11]=new Card.SpecialCard(0, -10, 29.0, 0, 3, 0, 0);
                sp[12]=new Card.SpecialCard(0, -10, 32.1, 0, 3, 0, 0);
                sp[13]=new Card.SpecialCard(0, -10, 25.0, 0, 4, 0, 0);
                sp[14]=new Card.SpecialCard(0, -10, 27.6, 0, 4, 0, 0);
                // The fourth Card argument is 3 here, the largest value the table uses.
                return new Card(id, level, 0,3, 0, sp);
            // Third case with first arg 7 and the third arg held at 1.0. The fourth arg rises from
            // 9.3 while the fifth arg starts at 1 and steps to 2 at slot 8 and to 3 at slot 12.
            case 13:
                sp[0] =new Card.SpecialCard(7, -10, 1.0,  9.3, 1, 0, 0);
                sp[1] =new Card.SpecialCard(7, -10, 1.0, 10.3, 1, 0, 0);
                sp[2] =new Card.SpecialCard(7, -10, 1.0, 11.4, 1, 0, 0);
                sp[3] =new Card.SpecialCard(7, -10, 1.0, 12.5, 1, 0, 0);
                sp[4] =new Card.SpecialCard(7, -10, 1.0, 13.6, 1, 0, 0);
                sp[5] =new Card.SpecialCard(7, -10, 1.0, 14.8, 1, 0, 0);
                sp[6] =new Card.SpecialCard(7, -10, 1.0, 16.0, 1, 0, 0);
                sp[7] =new Card.SpecialCard(7, -10, 1.0, 17.2, 1, 0, 0);
                // 17.2 at slot 7 falls back to 14.8 as the fifth arg becomes 2.
                sp[8] =new Card.SpecialCard(7, -10, 1.0, 14.8, 2, 0, 0);
                sp[9] =new Card.SpecialCard(7, -10, 1.0, 16.4, 2, 0, 0);
                sp[10]=new Card.SpecialCard(7, -10, 1.0, 18.0, 2, 0, 0);
                sp[11]=new Card.SpecialCard(7, -10, 1.0, 19.6, 2, 0, 0);
                sp[12]=new Card.SpecialCard(7, -10, 1.0, 16.5, 3, 0, 0);
                sp[13]=new Card.SpecialCard(7, -10, 1.0, 18.4, 3, 0, 0);
                sp[14]=new Card.SpecialCard(7, -10, 1.0, 20.5, 3, 0, 0);
                return new Card(id, level, 0,3, 0, sp);
            // The only case with a non-zero seventh arg that changes between slots. Slots 8 and 9
            // carry -1, and slot 10 switches to -2 with the fifth arg still 2, so the value drops
            // from 21.8 to 19.0 without a fifth-arg step.
            case 14:
                sp[8] =new Card.SpecialCard(14, -10, 16.5, 0, 2, 1, -1);
                sp[9] =new Card.SpecialCard(14, -10, 21.8, 0, 2, 1, -1);
                // The seventh arg becomes -2 here and stays -2 for the remaining slots.
                sp[10]=new Card.SpecialCard(14, -10, 19.0, 0, 2, 1, -2);
                // Fifth arg 3 begins: 19.0 drops to 12.5 and then rises to 28.4 by slot 13.
                sp[11]=new Card.SpecialCard(14, -10, 12.5, 0, 3, 1, -2);
                sp[12]=new Card.SpecialCard(14, -10, 20.6, 0, 3, 1, -2);
                sp[13]=new Card.SpecialCard(14, -10, 28.4, 0, 3, 1, -2);
                sp[14]=new Card.SpecialCard(14, -10, 24.1, 0, 4, 1, -2);
                // Slot 8 is first filled, hence third Card argument 2; the last argument is 7
                // here.
                return new Card(id, level, 2,3, 7, sp);
            // First arg 19, second -2, all fifteen slots filled with the fifth arg 0. The value
            // rises steadily from 4.9 to 11.8.
            case 15:
                sp[0] =new Card.SpecialCard(19, -2, 4.9, 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(19, -2, 5.1, 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(19, -2, 5.6, 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(19, -2, 6.0, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(19, -2, 6.4, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(19, -2, 6.9, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(19, -2, 7.3, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(19, -2, 7.7, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(19, -2, 8.3, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(19, -2, 8.9, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(19, -2, 9.4, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(19, -2, 9.9, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(19, -2, 10.5, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(19, -2, 11.1, 0, 0, 0, 0);
                sp[14]=new Card.SpecialCard(19, -2, 11.8, 0, 0, 0, 0);
                return new Card(id, level, 0,1, 0, sp);
            // Slots 8 to 14 only, first arg 0, second -1. Two runs: fifth arg 1 from 7 to 16.7,
            // then fifth arg 2 from 10.7 to 21.2.
            case 16:
                // The literal 7 has no decimal point; as the other calls pass doubles such as 10.4
                // here, the int widens to 7.0.
                sp[8] =new Card.SpecialCard(0, -1, 7 , 0, 1, 0, 0);
                sp[9] =new Card.SpecialCard(0, -1, 10.4, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(0, -1, 13.3, 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(0, -1, 16.7, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(0, -1, 10.7, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(0, -1, 15.7, 0, 2, 0, 0);
                sp[14]=new Card.SpecialCard(0, -1 , 21.2, 0, 2, 0, 0);
                return new Card(id, level, 2,1, 3, sp);
            // First arg 31, second -1, all slots filled with the fifth arg 0; the value rises from
            // 6.0 to 15.6.
            case 17:
                sp[0] =new Card.SpecialCard(31, -1, 6.0, 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(31, -1, 6.3, 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(31, -1, 6.9, 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(31, -1, 7.5, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(31, -1, 8.1, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(31, -1, 8.7, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(31, -1, 9.2, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(31, -1, 9.8, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(31, -1, 10.6, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(31, -1, 11.4, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(31, -1, 12.2, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(31, -1, 13.0, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(31, -1, 13.7, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(31, -1, 14.7, 0, 0, 0, 0);
                sp[14]=new Card.SpecialCard(31, -1, 15.6, 0, 0, 0, 0);
                return new Card(id, level, 0,1, 0, sp);
            // Slots 8 to 14, first arg 0, second -1, with the fifth arg starting at 2. It steps to
            // 3 at slot 11 (23.9 down to 19.6) and to 4 at slot 13 (27.0 down to 22.3).
            case 18:
                sp[8] =new Card.SpecialCard(0, -1, 12.9, 0, 2, 0, 0);
                sp[9] =new Card.SpecialCard(0, -1, 18.3, 0, 2, 0, 0);
                sp[10]=new Card.SpecialCard(0, -1, 23.9, 0, 2, 0, 0);
                sp[11]=new Card.SpecialCard(0, -1, 19.6, 0, 3, 0, 0);
                sp[12]=new Card.SpecialCard(0, -1, 27.0, 0, 3, 0, 0);
                sp[13]=new Card.SpecialCard(0, -1, 22.3, 0, 4, 0, 0);
                sp[14]=new Card.SpecialCard(0, -1, 31.8, 0, 4, 0, 0);
                // Card arguments 2, 2, 5: slot 8 is first filled, and 5 is the last value.
                return new Card(id, level, 2,2, 5, sp);
            // First arg 3 as in case 2, but the second arg moves per slot: -15 down to -21 in
            // steps of 2, then in steps of 3 to -30, then steps of 4 to -50. The third value rises
            // from 2.0 to 13.7 with the fifth arg 0 throughout.
            case 19:
                sp[3] =new Card.SpecialCard(3, -15, 2.0, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(3, -17, 3.0, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(3, -19, 3.6, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(3, -21, 4.1, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(3, -24, 5.0, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(3, -27, 6.0, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(3, -30, 7.0, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(3, -34, 7.8, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(3, -38, 9.1, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(3, -42, 10.4, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(3, -46, 12.1, 0, 0, 0, 0);
                sp[14]=new Card.SpecialCard(3, -50, 13.7, 0, 0, 0, 0);
                return new Card(id, level, 1,1, 0, sp);
            // First arg 25, second -4, slots 3 to 14, fifth arg always 0; the value rises from 6.6
            // to 12.7 with no step-down.
            case 20:
                sp[3]= new Card.SpecialCard(25, -4, 6.6, 0, 0, 0, 0);
                sp[4]= new Card.SpecialCard(25, -4, 7.0, 0, 0, 0, 0);
                sp[5]= new Card.SpecialCard(25, -4, 7.4, 0, 0, 0, 0);
                sp[6]= new Card.SpecialCard(25, -4, 7.8, 0, 0, 0, 0);
                sp[7]= new Card.SpecialCard(25, -4, 8.3, 0, 0, 0, 0);
                sp[8]= new Card.SpecialCard(25, -4, 8.9, 0, 0, 0, 0);
                sp[9]= new Card.SpecialCard(25, -4, 9.4, 0, 0, 0, 0);
                sp[10] = new Card.SpecialCard(25, -4, 10.0, 0, 0, 0, 0);
                sp[11] = new Card.SpecialCard(25, -4, 10.6, 0, 0, 0, 0);
                sp[12] = new Card.SpecialCard(25, -4, 11.2, 0, 0, 0, 0);
                sp[13] = new Card.SpecialCard(25, -4, 12.0, 0, 0, 0, 0);
                sp[14] = new Card.SpecialCard(25, -4, 12.7, 0, 0, 0, 0);
                return new Card(id, level, 1,1, 0, sp);
            // First arg 11 as in case 7, but second -6 and filled from slot 0. The fifth arg goes
            // 1, 2, 3 with resets at slot 8 (15.3 down to 9.7) and slot 13 (16.7 down to 9.1).
            case 21:
                sp[0] =new Card.SpecialCard(11, -6, 7.5, 0, 1, 0, 0);
                sp[1] =new Card.SpecialCard(11, -6, 8.4, 0, 1, 0, 0);
                sp[2] =new Card.SpecialCard(11, -6, 9.4, 0, 1, 0, 0);
                sp[3] =new Card.SpecialCard(11, -6, 10.6, 0, 1, 0, 0);
                sp[4] =new Card.SpecialCard(11, -6, 11.7, 0, 1, 0, 0);
                sp[5] =new Card.SpecialCard(11, -6, 12.8, 0, 1, 0, 0);
                sp[6] =new Card.SpecialCard(11, -6, 14.1, 0, 1, 0, 0);
                sp[7] =new Card.SpecialCard(11, -6, 15.3, 0, 1, 0, 0);
                sp[8] =new Card.SpecialCard(11, -6, 9.7, 0, 2, 0, 0);
                sp[9] =new Card.SpecialCard(11, -6, 11.4, 0, 2, 0, 0);
                // 13 here, and 12 in slot 14, are int literals that widen to 13.0 and 12.0.
                sp[10]=new Card.SpecialCard(11, -6, 13, 0, 2, 0, 0);
                sp[11]=new Card.SpecialCard(11, -6, 14.8, 0, 2, 0, 0);
                sp[12]=new Card.SpecialCard(11, -6, 16.7, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(11, -6, 9.1, 0, 3, 0, 0);
                sp[14]=new Card.SpecialCard(11, -6, 12, 0, 3, 0, 0);
                return new Card(id, level, 0,2, 0, sp);
            // First arg 10, second -4, slots 3 to 14. Fifth arg 1 from 4.1 to 16.7, then fifth arg
            // 2 from 8.5 back up to 16.7, so the first and last slots end on the same value.
            case 22:
                sp[3] =new Card.SpecialCard(10, -4,  4.1, 0, 1, 0, 0);
                sp[4] =new Card.SpecialCard(10, -4,  5.5, 0, 1, 0, 0);
                sp[5] =new Card.SpecialCard(10, -4,  7.3, 0, 1, 0, 0);
                sp[6] =new Card.SpecialCard(10, -4,  9.0, 0, 1, 0, 0);
                sp[7] =new Card.SpecialCard(10, -4, 10.8, 0, 1, 0, 0);
                sp[8] =new Card.SpecialCard(10, -4, 12.5, 0, 1, 0, 0);
                sp[9] =new Card.SpecialCard(10, -4, 14.4, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(10, -4, 16.7, 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(10, -4,  8.5, 0, 2, 0, 0);
                sp[12]=new Card.SpecialCard(10, -4, 11.3, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(10, -4, 13.9, 0, 2, 0, 0);
                sp[14]=new Card.SpecialCard(10, -4, 16.7, 0, 2, 0, 0);
                return new Card(id, level, 1,2, 5, sp);
            // First arg 8 as in case 6, but second -15 and sixth arg 2 rather than 1. Slots 8 to
            // 14; the fifth arg steps from 1 to 2 at slot 12 (15.3 down to 8.9).
            case 23:
                sp[8] =new Card.SpecialCard(8, -15, 4.9, 0, 1, 2, 0);
                sp[9] =new Card.SpecialCard(8, -15, 7.5, 0, 1, 2, 0);
                sp[10]=new Card.SpecialCard(8, -15, 11.4, 0, 1, 2, 0);
                sp[11]=new Card.SpecialCard(8, -15, 15.3, 0, 1, 2, 0);
                sp[12]=new Card.SpecialCard(8, -15, 8.9, 0, 2, 2, 0);
                sp[13]=new Card.SpecialCard(8, -15, 14.9, 0, 2, 2, 0);
                // The literal 20 is an int and widens to 20.0.
                sp[14]=new Card.SpecialCard(8, -15, 20, 0, 2, 2, 0);
                return new Card(id, level, 2,2, 0, sp);
            // Cases 24 and 25 fill the same slots with the same second, third and fifth values.
            // They differ only in the first arg (15 here, 16 there) and the last Card argument (3
            // here, 5 there).
            case 24:
                sp[3] =new Card.SpecialCard(15, -3, 6.7, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(15, -3, 7.2, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(15, -3, 7.9, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(15, -3, 8.5, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(15, -3, 9.3, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(15, -3, 10.1, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(15, -3, 10.9, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(15, -3, 11.6, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(15, -3, 12.6, 0, 0, 0, 0);
                // Fifth arg steps to 1 and the value drops from 12.6 to 9.6.
                sp[12]=new Card.SpecialCard(15, -3, 9.6, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(15, -3, 10.9, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(15, -3, 12.2, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 3, sp);
            // Same slot values as case 24, with first arg 16 and last Card argument 5.
            case 25:
                sp[3] =new Card.SpecialCard(16, -3, 6.7, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(16, -3, 7.2, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(16, -3, 7.9, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(16, -3, 8.5, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(16, -3, 9.3, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(16, -3, 10.1, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(16, -3, 10.9, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(16, -3, 11.6, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(16, -3, 12.6, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(16, -3, 9.6, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(16, -3, 10.9, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(16, -3, 12.2, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 5, sp);
            // The second arg moves per slot from -25 down by 1 to -38, then skips to -40 at slot
            // 14. The third value rises from 4.3 to 16.4; several entries (6, 9, 10, 11, 12, 14)
            // are int literals that widen to doubles.
            case 26:
                sp[0] =new Card.SpecialCard(20, -25, 4.3, 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(20, -26, 4.5, 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(20, -27, 5.3, 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(20, -28, 6, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(20, -29, 6.8, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(20, -30, 7.6, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(20, -31, 8.3, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(20, -32, 9, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(20, -33, 10, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(20, -34, 11, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(20, -35, 12, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(20, -36, 13.1, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(20, -37, 14, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(20, -38, 15.3, 0, 0, 0, 0);
                sp[14]=new Card.SpecialCard(20, -40, 16.4, 0, 0, 0, 0);
                return new Card(id, level, 0,1, 0, sp);
            // The second arg falls unevenly: -35 three times, -36 and -37 twice each, then one per
            // slot to -45. The fifth arg starts at 1 and steps to 2 at slot 12, where 11.7 drops
            // to 8.7.
            case 27:
                sp[0] =new Card.SpecialCard(18, -35, 2.6, 0, 1, 0, 0);
                sp[1] =new Card.SpecialCard(18, -35, 3.4, 0, 1, 0, 0);
                sp[2] =new Card.SpecialCard(18, -35, 4.1, 0, 1, 0, 0);
                sp[3] =new Card.SpecialCard(18, -36, 4.9, 0, 1, 0, 0);
                sp[4] =new Card.SpecialCard(18, -36, 5.7, 0, 1, 0, 0);
                sp[5] =new Card.SpecialCard(18, -37, 6.5, 0, 1, 0, 0);
                sp[6] =new Card.SpecialCard(18, -37, 7.4, 0, 1, 0, 0);
                sp[7] =new Card.SpecialCard(18, -38, 8.2, 0, 1, 0, 0);
                sp[8] =new Card.SpecialCard(18, -39, 9.1, 0, 1, 0, 0);
                sp[9] =new Card.SpecialCard(18, -40, 10, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(18, -41, 10.8, 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(18, -42, 11.7, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(18, -43, 8.7, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(18, -44, 9.9, 0, 2, 0, 0);
                sp[14]=new Card.SpecialCard(18, -45, 11.1, 0, 2, 0, 0);
                return new Card(id, level, 0,2, 0, sp);
            // First arg 35, second -2, slots 3 to 14. Fifth arg 0 from 7.0 to 13.0, then fifth arg
            // 1 from 10.0 to 12.6.
            case 28:
                sp[3] =new Card.SpecialCard(35, -2,     7.0, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(35, -2,     7.5, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(35, -2,     8.2, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(35, -2,     8.8, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(35, -2,     9.6, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(35, -2,    10.5, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(35, -2,    11.3, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(35, -2,  12.0, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(35, -2,  13.0, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(35, -2,  10.0, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(35, -2,  11.4, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(35, -2,  12.6, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 0, sp);
            // First arg 27, second -4, slots 3 to 14 in three runs of four: fifth arg 0, 1, 2.
            // Each step drops the value (13.8 to 7.7, 15.6 to 8.3).
            case 29:
                sp[3] =new Card.SpecialCard(27, -4, 8.3, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(27, -4, 10.4, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(27, -4, 12.1, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(27, -4,   13.8, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(27, -4,   7.7, 0, 1, 0, 0);
                sp[8] =new Card.SpecialCard(27, -4,  10.0, 0, 1, 0, 0);
                sp[9] =new Card.SpecialCard(27, -4,  12.7, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(27, -4,  15.6, 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(27, -4,  8.3, 0, 2, 0, 0);
                sp[12]=new Card.SpecialCard(27, -4, 12.2, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(27, -4, 16.0, 0, 2, 0, 0);
                sp[14]=new Card.SpecialCard(27, -4, 20.0, 0, 2, 0, 0);
                // The last Card argument is 4 here.
                return new Card(id, level, 1,2, 4, sp);
            // First arg 28, second -4, slots 3 to 14. Fifth arg 0 from 7.6 to 13.4, then fifth arg
            // 1 from 9.9 to 14.0 at slot 11.
            case 30:
                sp[3] =new Card.SpecialCard(28, -4,   7.6, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(28, -4,   8.3, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(28, -4,   9.0, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(28, -4,   9.7, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(28, -4,   10.7, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(28, -4,   11.7, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(28, -4,   12.6, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(28, -4, 13.4, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(28, -4, 9.9, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(28, -4, 11.1, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(28, -4, 12.6, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(28, -4, 14.0, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 0, sp);
            // Every slot has the seventh arg set to 1, the only case where it is constant and
            // non-zero. The second arg runs -31 to -44 by 1 and then skips to -46; 13 at slot 9 is
            // an int literal.
            case 31:
                sp[0] =new Card.SpecialCard(30, -31, 7.2, 0, 0, 0, 1);
                sp[1] =new Card.SpecialCard(30, -32, 7.5, 0, 0, 0, 1);
                sp[2] =new Card.SpecialCard(30, -33, 8.2, 0, 0, 0, 1);
                sp[3] =new Card.SpecialCard(30, -34, 8.9, 0, 0, 0, 1);
                sp[4] =new Card.SpecialCard(30, -35, 9.5, 0, 0, 0, 1);
                sp[5] =new Card.SpecialCard(30, -36, 10.2, 0, 0, 0, 1);
                sp[6] =new Card.SpecialCard(30, -37, 10.8, 0, 0, 0, 1);
                sp[7] =new Card.SpecialCard(30, -38, 11.4, 0, 0, 0, 1);
                sp[8] =new Card.SpecialCard(30, -39, 12.2, 0, 0, 0, 1);
                sp[9] =new Card.SpecialCard(30, -40, 13, 0, 0, 0, 1);
                sp[10]=new Card.SpecialCard(30, -41, 13.8, 0, 0, 0, 1);
                sp[11]=new Card.SpecialCard(30, -42, 14.6, 0, 0, 0, 1);
                sp[12]=new Card.SpecialCard(30, -43, 15.3, 0, 0, 0, 1);
                sp[13]=new Card.SpecialCard(30, -44, 16.2, 0, 0, 0, 1);
                sp[14]=new Card.SpecialCard(30, -46, 17.1, 0, 0, 0, 1);
                return new Card(id, level, 0,1, 0, sp);
            // First arg 34, second -4, slots 3 to 14. The fifth arg goes 1, 2, 3 in runs of seven,
            // three and two slots; resets are 13.9 to 11.4 and 14.6 to 11.2.
            case 32:
                sp[3]  =new Card.SpecialCard(34, -4, 7.3, 0, 1, 0, 0);
                sp[4]  =new Card.SpecialCard(34, -4, 8.2, 0, 1, 0, 0);
                sp[5]  =new Card.SpecialCard(34, -4, 9.3, 0, 1, 0, 0);
                sp[6]  =new Card.SpecialCard(34, -4, 10.4, 0, 1, 0, 0);
                sp[7]  =new Card.SpecialCard(34, -4, 11.6, 0, 1, 0, 0);
                sp[8]  =new Card.SpecialCard(34, -4, 12.7, 0, 1, 0, 0);
                sp[9]  =new Card.SpecialCard(34, -4, 13.9, 0, 1, 0, 0);
                sp[10] =new Card.SpecialCard(34, -4, 11.4, 0, 2, 0, 0);
                sp[11] =new Card.SpecialCard(34, -4, 13.1, 0, 2, 0, 0);
                sp[12] =new Card.SpecialCard(34, -4, 14.6, 0, 2, 0, 0);
                sp[13] =new Card.SpecialCard(34, -4, 11.2, 0, 3, 0, 0);
                sp[14] =new Card.SpecialCard(34, -4, 13.3, 0, 3, 0, 0);
                return new Card(id, level, 1,2, 0, sp);
            // First arg 36, second -3, slots 3 to 14. Fifth arg 0 from 5.4 to 9.6, then fifth arg
            // 1 from 7.0 to 10.0.
            case 33:
                sp[3]  =new Card.SpecialCard(36, -3,    5.4, 0, 0, 0, 0);
                sp[4]  =new Card.SpecialCard(36, -3,    6.0, 0, 0, 0, 0);
                sp[5]  =new Card.SpecialCard(36, -3,    6.5, 0, 0, 0, 0);
                sp[6]  =new Card.SpecialCard(36, -3,    7.0, 0, 0, 0, 0);
                sp[7]  =new Card.SpecialCard(36, -3,    7.6, 0, 0, 0, 0);
                sp[8]  =new Card.SpecialCard(36, -3,    8.3, 0, 0, 0, 0);
                sp[9]  =new Card.SpecialCard(36, -3,    9.0, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(36, -3,  9.6, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(36, -3,  7.0, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(36, -3,  7.9, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(36, -3,  9.0, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(36, -3,  10.0, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 0, sp);
            // After -40 and -41 the second arg falls by 2 per slot down to -67. The fifth arg
            // steps from 0 to 1 at slot 9, dropping 14.6 to 7.7.
            case 34:
                sp[0] =new Card.SpecialCard(37, -40, 7.6, 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(37, -41, 8.4, 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(37, -43, 8.9, 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(37, -45, 9.7, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(37, -47, 10.5, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(37, -49, 11.3, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(37, -51, 12.4, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(37, -53, 13.5, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(37, -55, 14.6, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(37, -57, 7.7, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(37, -59, 9.0, 0, 1, 0, 0);
                sp[11]=new Card.SpecialCard(37, -61, 10.8, 0, 1, 0, 0);
                sp[12]=new Card.SpecialCard(37, -63, 12.8, 0, 1, 0, 0);
                sp[13]=new Card.SpecialCard(37, -65, 14.4, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(37, -67, 16.3, 0, 1, 0, 0);
                return new Card(id, level, 0,2, 0, sp);
            // First arg 18, shared with case 27, but second -3. Unlike most cases, the step of the
            // fifth arg to 1 at slot 13 does not lower the value: 10.5 is followed by 11.2.
            case 35:
                sp[0] =new Card.SpecialCard(18, -3,  5.0, 0, 0, 0, 0);
                sp[1] =new Card.SpecialCard(18, -3,  5.2, 0, 0, 0, 0);
                sp[2] =new Card.SpecialCard(18, -3,  5.7, 0, 0, 0, 0);
                sp[3] =new Card.SpecialCard(18, -3,  6.1, 0, 0, 0, 0);
                sp[4] =new Card.SpecialCard(18, -3,  6.6, 0, 0, 0, 0);
                sp[5] =new Card.SpecialCard(18, -3,  7.0, 0, 0, 0, 0);
                sp[6] =new Card.SpecialCard(18, -3,  7.4, 0, 0, 0, 0);
                sp[7] =new Card.SpecialCard(18, -3,  7.8, 0, 0, 0, 0);
                sp[8] =new Card.SpecialCard(18, -3,   8.4, 0, 0, 0, 0);
                sp[9] =new Card.SpecialCard(18, -3,  8.9, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(18, -3,  9.5, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(18, -3,  10.0, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(18, -3,  10.5, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(18, -3,  11.2, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(18, -3,  11.8, 0, 1, 0, 0);
                return new Card(id, level, 0,1, 0, sp);
            // Cases 36 and 37 fill the same slots with the same values. They differ only in the
            // first arg (38 here, 39 there) and the last Card argument (8 here, 6 there).
            case 36:
                sp[3]  =new Card.SpecialCard(38, -4,   8.3, 0, 1, 0, 0);
                sp[4]  =new Card.SpecialCard(38, -4,   10.0, 0, 1, 0, 0);
                sp[5]  =new Card.SpecialCard(38, -4,   12.0, 0, 1, 0, 0);
                sp[6]  =new Card.SpecialCard(38, -4,   13.9, 0, 1, 0, 0);
                sp[7]  =new Card.SpecialCard(38, -4,   15.9, 0, 1, 0, 0);
                sp[8]  =new Card.SpecialCard(38, -4,   17.7, 0, 1, 0, 0);
                sp[9]  =new Card.SpecialCard(38, -4,   19.9, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(38, -4, 13.0, 0, 2, 0, 0);
                sp[11]=new Card.SpecialCard(38, -4, 16.2, 0, 2, 0, 0);
                sp[12]=new Card.SpecialCard(38, -4, 19.0, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(38, -4, 21.7, 0, 2, 0, 0);
                // The last slot moves the fifth arg to 3 and drops the value from 21.7 to 13.0.
                sp[14]=new Card.SpecialCard(38, -4, 13.0, 0, 3, 0, 0);
                return new Card(id, level, 1,2, 8, sp);
            // Same slot values as case 36, with first arg 39 and last Card argument 6.
            case 37:
                sp[3]  =new Card.SpecialCard(39, -4,   8.3, 0, 1, 0, 0);
                sp[4]  =new Card.SpecialCard(39, -4,   10.0, 0, 1, 0, 0);
                sp[5]  =new Card.SpecialCard(39, -4,   12.0, 0, 1, 0, 0);
                sp[6]  =new Card.SpecialCard(39, -4,   13.9, 0, 1, 0, 0);
                sp[7]  =new Card.SpecialCard(39, -4,   15.9, 0, 1, 0, 0);
                sp[8]  =new Card.SpecialCard(39, -4,   17.7, 0, 1, 0, 0);
                sp[9]  =new Card.SpecialCard(39, -4,   19.9, 0, 1, 0, 0);
                sp[10]=new Card.SpecialCard(39, -4, 13.0, 0, 2, 0, 0);
                sp[11]=new Card.SpecialCard(39, -4, 16.2, 0, 2, 0, 0);
                sp[12]=new Card.SpecialCard(39, -4, 19.0, 0, 2, 0, 0);
                sp[13]=new Card.SpecialCard(39, -4, 21.7, 0, 2, 0, 0);
                sp[14]=new Card.SpecialCard(39, -4, 13.0, 0, 3, 0, 0);
                return new Card(id, level, 1,2, 6, sp);
            // The second arg falls by 2 per slot from -50 to -64, then by 3 to -76. The value
            // rises from 4.4 to 15.8 with the fifth arg 0, then drops to 10.0 as the fifth arg
            // steps to 1 at slot 13.
            case 38:
                sp[3]  =new Card.SpecialCard(0, -50,    4.4, 0, 0, 0, 0);
                sp[4]  =new Card.SpecialCard(0, -52,    5.4, 0, 0, 0, 0);
                sp[5]  =new Card.SpecialCard(0, -54,    6.4, 0, 0, 0, 0);
                sp[6]  =new Card.SpecialCard(0, -56,    7.4, 0, 0, 0, 0);
                sp[7]  =new Card.SpecialCard(0, -58,    8.6, 0, 0, 0, 0);
                sp[8]  =new Card.SpecialCard(0, -60,    9.9, 0, 0, 0, 0);
                sp[9]  =new Card.SpecialCard(0, -62,   11.3, 0, 0, 0, 0);
                sp[10]=new Card.SpecialCard(0, -64, 12.6, 0, 0, 0, 0);
                sp[11]=new Card.SpecialCard(0, -67, 14.0, 0, 0, 0, 0);
                sp[12]=new Card.SpecialCard(0, -70, 15.8, 0, 0, 0, 0);
                sp[13]=new Card.SpecialCard(0, -73, 10.0, 0, 1, 0, 0);
                sp[14]=new Card.SpecialCard(0, -76, 12.0, 0, 1, 0, 0);
                return new Card(id, level, 1,1, 7, sp);
            // Catches every id without a case, including negatives and any id of 39 or more. It
            // does not throw, so the caller always gets a Card back.
            default:
                // unknown id: log it and hand back a placeholder card
                Gdx.app.log("ERROR", "skill not found!");
                // All fifteen slots are filled, with first arg -1 and every numeric value 0. The
                // second arg only cycles among -3, -4 and -5.
                sp[0] = new Card.SpecialCard(-1, -4, 0, 0, 0, 0, 0);
                sp[1] = new Card.SpecialCard(-1, -5, 0, 0, 0, 0, 0);
                sp[2] = new Card.SpecialCard(-1, -5, 0, 0, 0, 0, 0);
                sp[3] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[4] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[5] = new Card.SpecialCard(-1, -5, 0, 0, 0, 0, 0);
                sp[6] = new Card.SpecialCard(-1, -5, 0, 0, 0, 0, 0);
                sp[7] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[8] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[9] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[10] = new Card.SpecialCard(-1, -5, 0, 0, 0, 0, 0);
                sp[11] = new Card.SpecialCard(-1, -5, 0, 0, 0, 0, 0);
                sp[12] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[13] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                sp[14] = new Card.SpecialCard(-1, -3, 0, 0, 0, 0, 0);
                // The Card gets id -2 and level 0 whatever was asked for, so the requested id and
                // level are not carried into the placeholder.
                return new Card(-2, 0, 0, 1, 0, sp);
        }
    }
}
