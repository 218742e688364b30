/*
 * Card turns a card's stored numbers into an effective level and takes its BaseCard from a catalog
 * array at that level. StandardCard and SpecialCard extend BaseCard; each passes intensity to the
 * BaseCard constructor and also keeps it, with weight, in its own fields.
 */
package app.catalog;

import y1.i_2;

public class Card {

    public final int id;
    public final int level;
    public final int type;
    public final int levelToUnlock;
    public final int power;
    public final BaseCard baseCard;

    public static class StandardCard extends BaseCard {
        public final double weight;
        public final double intensity;

        public StandardCard(int id, int strength, double weight, double intensity, int cost, int limit) {
            super(id, strength, cost, limit, intensity);
            this.weight = weight;
            this.intensity = intensity;
        }
    }

    public static class SpecialCard extends BaseCard {
        public final double weight;
        public final double intensity;
        public final int count;

        public SpecialCard(int id, int strength, double weight, double intensity, int count, int cost, int limit) {
            super(id, strength, cost, limit, intensity);
            this.weight = weight;
            this.intensity = intensity;
            this.count = count;
        }
    }

    public Card(int id, int level, int rank, int limit, int strength, BaseCard[] catalog) {
        this.id = id;

        // A -1 level is passed with an ERROR tag to i_2.a.c and then treated as 0, so the catalog
        // lookup below still gets a non-negative index.
        if (level == -1) {
            i_2.a.c("ERROR", "Locked card nr. " + id + " in play!?");
            level = 0;
        }

        // Rank 1 and rank 2 cards have a minimum level of 3 and 8.
        if (rank == 1 && level < 3) {
            this.level = 3;
        } else if (rank == 2 && level < 8) {
            this.level = 8;
        } else {
            this.level = level;
        }

        // The fields take other parameters than their names: type takes rank, levelToUnlock takes
        // strength and power takes limit.
        this.type = rank;
        this.levelToUnlock = strength;
        this.power = limit;
        // Indexes with the raised level, so a rank 2 card needs at least 9 catalog entries. For
        // example, rank 2 with level -1 becomes 0, then 8, and reads catalog[8].
        this.baseCard = catalog[this.level];
    }
}
