package app.catalog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class Standings {
   private final List<Competitor> competitors;
   private final Competitor leader;
   private final Comparator<Competitor> nameOrder;
   private final Comparator<Competitor> rankOrder;
   private final Comparator<Competitor> pointsOrder;

   public Standings(List<Competitor> c) {
      // The list is kept by reference, so every sort below reorders the caller's list in place,
      // and that list must be modifiable.
      this.competitors = c;
      // the last entry of the list is the tracked competitor
      this.leader = c.get(c.size() - 1);
      this.nameOrder = (x, y) -> {
         return compareByName(x, y);
      };
      this.rankOrder = (x, y) -> {
         return compareByRating(x, y);
      };
      this.pointsOrder = (x, y) -> {
         return compareByPointsDesc(x, y);
      };
   }

   private static int compareByName(Competitor x, Competitor y) {
      // This is case-sensitive natural String order, so "Player 10" sorts before "Player 2".
      return x.name.compareTo(y.name);
   }

   private static int compareByRating(Competitor x, Competitor y) {
      // Ascending order, so a lower time ranks better.
      return x.time.compareTo(y.time);
   }

   private static int compareByPointsDesc(Competitor x, Competitor y) {
      // The arguments are swapped so the highest seasonPoints sorts first.
      return y.seasonPoints.compareTo(x.seasonPoints);
   }

   public void accumulateSeasonPoints() {
      Gdx.app.log("DEBUG", "update and save scores opponents");

      for (Competitor c : this.competitors) {
         // This must run before resetCounters, which zeroes racePoints; in the other order the
         // race adds nothing. Example: seasonPoints 30 plus racePoints 8 gives 38, and
         // lastRacePoints becomes 8.
         c.seasonPoints = c.seasonPoints + c.racePoints;
         c.lastRacePoints = c.racePoints;
      }

   }

   public double bonusPoints(int eventId, int rank) {
      int points = 0;
      // Only events 18 and 19 award bonus points, and every other event or place gives 0. Example:
      // event 19, rank 2 gives 2.0.
      if (eventId == 18) {
         if (rank == 1) {
            points = 2;
         }
      } else if (eventId == 19) {
         if (rank == 1) {
            points = 4;
         } else if (rank == 2) {
            points = 2;
         }
      }

      return points;
   }

   public double bonusWeight(int eventId, int rank) {
      double weight = 0.0D;
      // This uses the same events and places as bonusPoints. Any other combination gives 0.0.
      if (eventId == 18) {
         if (rank == 1) {
            weight = 0.2D;
         }
      } else if (eventId == 19) {
         if (rank == 1) {
            weight = 0.45D;
         } else if (rank == 2) {
            weight = 0.4D;
         }
      }

      return weight;
   }

   public int size() {
      return this.competitors.size();
   }

   public int getPlayerPosition() {
      Collections.sort(this.competitors, this.rankOrder);
      // The result is zero-based, so the best time gives 0. Calling this also leaves the
      // list in rating order.
      return this.competitors.indexOf(this.leader);
   }

   public int setLeaderPointsAndRank(Integer score) {
      this.leader.seasonPoints = score;
      Collections.sort(this.competitors, this.pointsOrder);
      // a zero score at the top of the table is reported as place 50
      return score == 0 && this.competitors.indexOf(this.leader) == 0 ? 50 : this.competitors.indexOf(this.leader);
   }

   public List<Competitor> sortedByName() {
      Collections.sort(this.competitors, this.nameOrder);
      // This returns the same list object, now in name order, not a copy.
      return this.competitors;
   }

   public List<Competitor> getSorted() {
      Collections.sort(this.competitors, this.rankOrder);
      int i = 0;

      while(i < this.competitors.size()) {
         Competitor competitor = this.competitors.get(i);
         ++i;
         // i is incremented before the lookup, so places run from 1 to size(). The lowest
         // time gets place 1. Ties keep their previous relative order because
         // Collections.sort is stable.
         competitor.racePoints = SkiingConstants.getSkillBonus(i);
      }

      return this.competitors;
   }

   public List<Competitor> logStandings() {
      // This sorts on every call, even when the log level skips output, so callers always get the
      // list in descending points order.
      Collections.sort(this.competitors, this.pointsOrder);
      if (Gdx.app.getLogLevel() == Application.LOG_DEBUG) {
         for(int i = 0; i < this.competitors.size(); ++i) {
            // This prints the zero-based index, and the next line prints the one-based place.
            Gdx.app.log("DEBUG", this.competitors.indexOf(this.competitors.get(i)) + " " + this.competitors.get(i).name);
            Gdx.app.log("DEBUG", i + 1 + ".  Speed: " + this.competitors.get(i).stamina + "/" + this.competitors.get(i).power + "/" + this.competitors.get(i).technique + "; Accuracy: " + this.competitors.get(i).proneAccuracy + "/" + this.competitors.get(i).standingAccuracy + "; Season Points: " + this.competitors.get(i).seasonPoints);
         }
      }

      return this.competitors;
   }

   /**
    * seasonPoints and lastRacePoints are left untouched, so season totals survive into the next
    * race.
    */
   public void resetCounters() {
      for (Competitor c : this.competitors) {
         c.racePoints = 0;
         c.time = 0;
         c.penalties = 0;
         c.hits = 0;
      }

   }

   public void setLeaderPlace(Integer place) {
      // Despite the method name, the value goes into lastRacePoints.
      this.leader.lastRacePoints = place;
   }

   public void setLeaderSeasonPoints(Integer points) {
      this.leader.seasonPoints = points;
   }

   public void setLeaderCount(int n) {
      this.leader.penalties = n;
   }

   public void setPlayerTime(Integer time) {
      this.leader.time = time;
   }

   /**
    * The list in id order, so that an id is the competitor's position in it; the player, with the
    * last id, comes last.
    */
   public List<Competitor> getCompetitors() {
      Collections.sort(this.competitors, Comparator.comparing(c -> c.id));
      return this.competitors;
   }
}
