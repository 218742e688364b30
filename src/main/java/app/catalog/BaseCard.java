/*
 * Holds one card's fixed numbers, each set once from the constructor arguments.
 */
package app.catalog;

/**
 * The stats of one skill card at one level; Card.StandardCard (skiing) and Card.SpecialCard
 * (shooting) extend it.
 */
public class BaseCard {

    /** The skill effect, switched on when the card is played. */
    public final int id;
    /** The heart-rate shift of the card; Biathlete reads it as level. */
    public final int level;
    public final int heartRate;
    /** Extra stamina or focus the card grants. */
    public final int type;
    /** Stamina the card costs. */
    public final int power;
    /** Added to the round's fatigue each time the card is played: the card's intensity. */
    public final double fatigue;

    /**
     * strength fills both level and heartRate, so the two always match; cost goes to type, limit
     * to power and intensity to fatigue.
     */
    public BaseCard(int id, int strength, int cost, int limit, double intensity) {
        this.id = id;
        this.level = strength;
        this.heartRate = strength;
        this.type = cost;
        this.power = limit;
        this.fatigue = intensity;
    }
}
