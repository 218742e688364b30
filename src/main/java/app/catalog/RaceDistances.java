package app.catalog;

import java.util.List;

/**
 * Race formats. The lookup of a format by its id comes with the race screens that call it.
 */
public class RaceDistances {

    public static class DistanceSpec {
        /** The rounds in order: 0 a skiing leg, 1 prone shooting, 2 standing shooting. */
        public final List<Integer> phases;
        /** Kilometres of each skiing leg. */
        public final int distance;
        /** 1 is the individual race, where a miss costs 60 seconds instead of a penalty loop. */
        public final int mode;

        public DistanceSpec(List<Integer> phases, int distance, int mode) {
            this.phases = phases;
            this.distance = distance;
            this.mode = mode;
        }
    }
}
