/*
 * Holds one race entrant as three groups of fields: fixed stats set once by the constructor,
 * season totals that can change, and per-race fields that start at zero. Nothing here computes.
 * The public non-final fields are read and written from outside as races run.
 */
package app.catalog;

/**
 * One entrant of a race field: an AI opponent or the player, who is always the last entry. The
 * constructor arguments are in the order PlayerState saves them after the name.
 */
public class Competitor {
    public final Integer id;
    public final String name;
    /** Flag index into SkiingConstants.countryCodes. */
    public final int country;
    /** The skiing stats, the paces of the 0-5, 5-10 and 10-20 km sections. */
    public final int stamina;
    public final int power;
    public final int technique;
    public final int proneAccuracy;
    public final int standingAccuracy;
    /** Seconds per shot, prone; standing takes one second more. */
    public final double shootingTime;
    /**
     * Unlike the stats, seasonPoints and lastRacePoints are not final, so totals are updated in
     * place on the same object across races; seasonPoints is boxed and may hold null.
     */
    public Integer seasonPoints;
    public int lastRacePoints;
    public final int place;

    /** Race time in seconds; lower ranks better. */
    public Integer time = 0;
    /** Points for the place in the last ranked race. */
    public int racePoints;
    /** Misses over the race. */
    public int penalties;
    /** Hits of the current shooting round, 0 to 5. */
    public int hits;
    /** Gap to the leader after a season race: the start time of the next pursuit. */
    public int startGap;

    /**
     * Takes only the saved fields. time, racePoints, penalties, hits and startGap are not
     * parameters and start at zero for every new entrant.
     */
    public Competitor(Integer id, String name, int country, int stamina, int power, int technique, int proneAccuracy,
            int standingAccuracy, double shootingTime, Integer seasonPoints, int lastRacePoints, int place) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.stamina = stamina;
        this.power = power;
        this.technique = technique;
        this.proneAccuracy = proneAccuracy;
        this.standingAccuracy = standingAccuracy;
        this.shootingTime = shootingTime;
        this.seasonPoints = seasonPoints;
        this.lastRacePoints = lastRacePoints;
        this.place = place;
    }
}
