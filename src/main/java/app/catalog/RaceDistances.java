/*
 * Turns a race format id into a DistanceSpec: a format type, a leg length and the ordered list of
 * skiing and shooting rounds, from which the total kilometres are worked out. The four round lists
 * are shared immutable List.of constants. Every call to get builds a new spec.
 */
package app.catalog;

import java.util.List;
import y1.i_2;

/**
 * Race formats by id. The id is also the suffix of the format's "distance" bundle key; tournament
 * pairings, the challenge screens and the daily and legend tables name formats by it.
 */
public class RaceDistances {

    // Rounds: 0 a skiing leg, 1 prone shooting, 2 standing shooting.
    private static final List<Integer> SPRINT = List.of(0, 1, 0, 2, 0);
    private static final List<Integer> INDIVIDUAL = List.of(0, 1, 0, 2, 0, 1, 0, 2, 0);
    private static final List<Integer> PURSUIT = List.of(0, 1, 0, 1, 0, 2, 0, 2, 0);
    private static final List<Integer> SHOOTING = List.of(1, 2, 1, 2);

    public static class DistanceSpec {
        /** The format's id, the suffix of its "distance" bundle key. */
        public final int distanceKey;
        /** 1 individual (a miss costs 60 seconds instead of a penalty loop), 2 pursuit, 3 mass start, 0 any other. */
        public final int type;
        /** Kilometres of each skiing leg. */
        public final int distance;
        /** The rounds in order: 0 a skiing leg, 1 prone shooting, 2 standing shooting. */
        public final List<Integer> phases;
        /** Kilometres of the whole race: the legs times their distance. */
        public final int kilometers;

        public DistanceSpec(int distanceKey, int type, int distance, List<Integer> phases) {
            this.distanceKey = distanceKey;
            this.type = type;
            this.distance = distance;
            this.phases = phases;
            // Counts the skiing legs: sprint has 3, individual and pursuit have 5, and shooting
            // has none. So id 3 is 5 × 2 = 10 km, id 10 is 3 × 4 = 12 km, id 12 is 5 × 4 = 20 km
            // and id 21 is 0 km.
            this.kilometers = distance * (int) phases.stream().filter(phase -> phase == 0).count();
        }
    }

    /**
     * Ids 0 to 10, 12 and 21 are defined. Any other id is logged and gets format 0, so callers
     * always have a race to show and run.
     */
    public static DistanceSpec get(int id) {
        return switch (id) {
            // Ids 0 and 1 are the same sprint but keep their own id, so each reads its own bundle
            // key.
            case 0, 1 -> new DistanceSpec(id, 0, 2, SPRINT);
            case 2 -> new DistanceSpec(id, 2, 2, PURSUIT);
            case 3 -> new DistanceSpec(id, 1, 2, INDIVIDUAL);
            // Mass start uses the pursuit round list; only the type differs from id 2.
            case 4 -> new DistanceSpec(id, 3, 2, PURSUIT);
            case 5 -> new DistanceSpec(id, 0, 3, SPRINT);
            case 6 -> new DistanceSpec(id, 2, 3, PURSUIT);
            case 7 -> new DistanceSpec(id, 1, 3, INDIVIDUAL);
            case 8 -> new DistanceSpec(id, 3, 3, PURSUIT);
            // The 10 km challenge: four shootings with penalty loops.
            case 9 -> new DistanceSpec(id, 0, 2, INDIVIDUAL);
            case 10 -> new DistanceSpec(id, 0, 4, SPRINT);
            case 12 -> new DistanceSpec(id, 1, 4, INDIVIDUAL);
            // The shooting challenge: four rounds of five shots and no skiing.
            case 21 -> new DistanceSpec(id, 1, 0, SHOOTING);
            // The fallback spec carries distanceKey 0, not the requested id, so its bundle key is
            // the sprint's.
            default -> {
                i_2.a.c("ERROR", "race distance " + id + " not found!");
                yield get(0);
            }
        };
    }
}
