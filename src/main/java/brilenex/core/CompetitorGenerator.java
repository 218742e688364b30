/*
 * Builds competitor lists for four race setups, each with computer-controlled entries and the
 * player appended last with all-zero stats. Three methods shuffle the indices of
 * PlayerNames.playerNames so that each computer entry gets a distinct name, paired with the
 * ChallengeIndexTable value at the same position. Each of those three then jitters its stats
 * around bases taken from its inputs. createCompetitorsByLevel instead gives every opponent the
 * same name and fixed stats. The methods share no state, and each call makes its own Random.
 */
package brilenex.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.catalog.ChallengeIndexTable;
import app.catalog.Competitor;
import app.catalog.PlayerNames;
import app.catalog.SkiingConstants;

public class CompetitorGenerator {
	/**
	 * Returns count computer competitors with ids 0 to count-1, plus the player with id count, so
	 * the list holds count+1 entries. count must not exceed the name table's length, or
	 * indices.get fails.
	 */
	public List<Competitor> createRandomCompetitors(int count, int rating, String playerName, String raceType, int playerValue) {
		List<Competitor> competitors = new ArrayList<>();
		if (count != 0) {
			Random random = new Random();
			// The bases grow linearly with rating, rounded. Rating 975 gives mainBase 15 +
			// 117000/1950 = 75, sideBase 10 + 40.5 → 51, levelFactor 2 + 8.5 → 11. The products
			// rating*120 and similar are int arithmetic done before the double division.
			int mainBase = (int) Math.round(15.0d + ((rating * 120) / 1950.0d));
			int sideBase = (int) Math.round(10.0d + ((rating * 81) / 1950.0d));
			int levelFactor = (int) Math.round(2.0d + ((rating * 17) / 1950.0d));
			// INDIVIDUAL races use higher intercepts and flatter slopes. At rating 1950 both
			// formulas give levelFactor 19, and mainBase 135 in both cases.
			if (raceType.equals("INDIVIDUAL")) {
				mainBase = (int) Math.round(30.0d + ((rating * 105) / 1950.0d));
				sideBase = (int) Math.round(20.0d + ((rating * 73) / 1950.0d));
				levelFactor = (int) Math.round(4.0d + ((rating * 15) / 1950.0d));
			}
			// Capping levelFactor at 22 bounds the last stat at 10 - 6.82 = 3.18 minus up to 0.5,
			// however high the rating is.
			if (levelFactor > 22) {
				levelFactor = 22;
			}
			// One shuffled index picks both the name and its ChallengeIndexTable value, which
			// keeps each pair together. ChallengeIndexTable.values must therefore be at least as
			// long as playerNames.
			List<Integer> indices = new ArrayList<>(PlayerNames.playerNames.length);
			for (int nameIndex = 0; nameIndex < PlayerNames.playerNames.length; nameIndex++) {
				indices.add(nameIndex);
			}
			Collections.shuffle(indices);
			for (int index = 0; index < count; index++) {
				// nextInt(21) - 10 gives mainBase-10 to +10. The next two stats span -5..+7 and
				// -4..+8, and both side stats span -5..+5. The last value is 10 - levelFactor*0.31
				// - [0, 0.5), so levelFactor 19 gives 4.11 down to just above 3.61.
				competitors.add(new Competitor(index, PlayerNames.playerNames[indices.get(index)], ChallengeIndexTable.values[indices.get(index)], (mainBase + random.nextInt(21)) - 10, (mainBase + random.nextInt(13)) - 5, (mainBase + random.nextInt(13)) - 4, (sideBase + random.nextInt(11)) - 5, (sideBase + random.nextInt(11)) - 5, 10.0d - ((levelFactor * 0.31d) + (random.nextDouble() * 0.5d)), 0, 0, 0));
			}
		}
		// The player always goes last, whether or not any computer competitors were made.
		competitors.add(new Competitor(count, playerName, playerValue, 0, 0, 0, 0, 0, 0.0d, 0, 0, 0));
		return competitors;
	}

	/**
	 * Makes only count-1 computer competitors and gives the player id count-1, so the list holds
	 * count entries in all. With count 0 the loop is skipped and the player alone is added, with
	 * id -1.
	 */
	public List<Competitor> createEventCompetitors(int count, String playerName, SkiingConstants.UnlockSource unlockSource, int playerValue, int strengthBonus) {
		List<Competitor> competitors = new ArrayList<>(count);
		if (count != 0) {
			Random random = new Random();
			int mainOffset = 0;
			int sideOffset = 0;
			int sideStep = 2;
			int mainStep = 3;
			int levelFactor = 0;
			int sideBase = 0;
			int mainBase = 0;
			// A source not listed here keeps the initial values: bases 0, levelFactor 0, steps 3
			// and 2.
			switch (unlockSource) {
				case EUROPEAN:
					mainStep = 3;
					sideStep = 2;
					levelFactor = 18;
					mainBase = 127;
					sideBase = 93;
					break;
				case WORLDCUP:
					mainStep = 4;
					sideStep = 2;
					levelFactor = 19;
					sideBase = 97;
					mainBase = 140;
					break;
				case WINTERGAMES:
					mainStep = 6;
					sideStep = 3;
					levelFactor = 20;
					sideBase = 102;
					mainBase = 162;
					break;
			}
			List<Integer> indices = new ArrayList<>(PlayerNames.playerNames.length);
			for (int nameIndex = 0; nameIndex < PlayerNames.playerNames.length; nameIndex++) {
				indices.add(nameIndex);
			}
			Collections.shuffle(indices);
			// The slot decides the strength tier: 0-5 get +2 steps, 6-15 get +1, 16-20 get -2,
			// 21-30 get -1, and the rest get none. Names are shuffled, so tiers land on random
			// names. For WORLDCUP at slot 3, mainValue is 140 + 8 + bonus and sideValue is 97 + 4
			// = 101.
			for (int index = 0; index < count - 1; index++) {
				if (index < 6) {
					mainOffset = mainStep * 2;
					sideOffset = sideStep * 2;
				} else if (index < 16) {
					mainOffset = mainStep;
					sideOffset = sideStep;
				} else if (index < 21) {
					mainOffset = mainStep * -2;
					sideOffset = sideStep * -2;
				} else if (index < 31) {
					mainOffset = -mainStep;
					sideOffset = -sideStep;
				} else {
					mainOffset = 0;
					sideOffset = 0;
				}
				// strengthBonus raises only the main stats and leaves the side stats as they are.
				int mainValue = mainOffset + mainBase + strengthBonus;
				int sideValue = sideBase + sideOffset;
				// The spreads are -9..+9 for the first stat, -3..+5 and -2..+6 for the next two,
				// and -4..+4 for both side stats. With EUROPEAN's levelFactor 18 the last value
				// runs from 4.42 down to just above 3.92.
				competitors.add(new Competitor(index, PlayerNames.playerNames[indices.get(index)], ChallengeIndexTable.values[indices.get(index)], (mainValue + random.nextInt(19)) - 9, (mainValue + random.nextInt(9)) - 3, (mainValue + random.nextInt(9)) - 2, (sideValue + random.nextInt(9)) - 4, (sideValue + random.nextInt(9)) - 4, 10.0d - ((levelFactor * 0.31d) + (random.nextDouble() * 0.5d)), 0, 0, 0));
			}
		}
		// The player takes id count-1, which follows the last computer id of count-2.
		competitors.add(new Competitor(count - 1, playerName, playerValue, 0, 0, 0, 0, 0, 0.0d, 0, 0, 0));
		return competitors;
	}

	/**
	 * Every opponent shares opponentName and opponentValue and has identical stats from the level
	 * table; only the last value is random. Levels outside 1-21 give stats of 0. The player gets
	 * id count, so count+1 entries result.
	 */
	public List<Competitor> createCompetitorsByLevel(int count, int level, String playerName, String opponentName, int opponentValue, int playerValue) {
		int sideValue;
		List<Competitor> competitors = new ArrayList<>();
		if (count != 0) {
			Random random = new Random();
			int mainValue = 0;
			switch (level) {
				case 1:
					mainValue = 84;
					sideValue = 65;
					break;
				case 2:
					mainValue = 87;
					sideValue = 67;
					break;
				case 3:
					mainValue = 90;
					sideValue = 68;
					break;
				case 4:
					mainValue = 94;
					sideValue = 69;
					break;
				case 5:
					mainValue = 98;
					sideValue = 71;
					break;
				case 6:
					mainValue = 102;
					sideValue = 73;
					break;
				case 7:
					mainValue = 106;
					sideValue = 75;
					break;
				case 8:
					mainValue = 110;
					sideValue = 76;
					break;
				case 9:
					mainValue = 114;
					sideValue = 78;
					break;
				case 10:
					mainValue = 118;
					sideValue = 80;
					break;
				case 11:
					mainValue = 122;
					sideValue = 82;
					break;
				case 12:
					mainValue = 126;
					sideValue = 84;
					break;
				case 13:
					mainValue = 130;
					sideValue = 86;
					break;
				case 14:
					mainValue = 134;
					sideValue = 87;
					break;
				case 15:
					mainValue = 138;
					sideValue = 89;
					break;
				case 16:
					mainValue = 142;
					sideValue = 90;
					break;
				case 17:
					mainValue = 146;
					sideValue = 92;
					break;
				case 18:
					mainValue = 150;
					sideValue = 94;
					break;
				case 19:
					mainValue = 155;
					sideValue = 96;
					break;
				case 20:
					mainValue = 166;
					sideValue = 101;
					break;
				case 21:
					mainValue = 180;
					sideValue = 105;
					break;
				default:
					sideValue = 0;
					break;
			}
			for (int index = 0; index < count; index++) {
				// The last value is 10 - (0.2*(level+10) + [0, 0.1)). Level 5 gives 7.0 down to
				// just above 6.9, and level 21 gives 3.8 down to just above 3.7.
				competitors.add(new Competitor(index, opponentName, opponentValue, mainValue, mainValue, mainValue, sideValue, sideValue, 10.0d - ((0.2d * (level + 10)) + (random.nextDouble() * 0.1d)), 0, 0, 0));
			}
		}
		// Added even when count is 0, so the list is never empty.
		competitors.add(new Competitor(count, playerName, playerValue, 0, 0, 0, 0, 0, 0.0d, 0, 0, 0));
		return competitors;
	}

	/**
	 * Bases come from level 0-19, and levels 1-5, 7 and 10 may lower them by a handicap. Only
	 * count-1 computer competitors are made, and the player gets id count-1.
	 */
	public List<Competitor> createCompetitorsForRound(int count, int level, String playerName, int playerValue, int handicap, int reachedLevel, int strengthBonus) {
		List<Competitor> competitors = new ArrayList<>(count);
		if (count != 0) {
			Random random = new Random();
			int mainBase;
			int sideBase;
			int sideStep = 2;
			int mainStep = 3;
			int spread = 20;
			switch (level) {
				case 0:
					mainBase = 3;
					sideBase = 2;
					break;
				case 1:
					// On levels 1-3 the handicap is dropped once reachedLevel passes the level,
					// then capped at 1 on level 1 and at 2 otherwise. Level 2 with handicap 5 and
					// reachedLevel 2 gives 18 and 10. A negative handicap is not clamped here and
					// so raises both bases.
					if (reachedLevel > 1) {
						handicap = 0;
					}
					if (handicap > 1) {
						handicap = 1;
					}
					mainBase = 10 - handicap;
					sideBase = 7 - handicap;
					break;
				case 2:
					if (reachedLevel > 2) {
						handicap = 0;
					}
					if (handicap > 2) {
						handicap = 2;
					}
					mainBase = 20 - handicap;
					sideBase = 12 - handicap;
					break;
				case 3:
					if (reachedLevel > 3) {
						handicap = 0;
					}
					if (handicap > 2) {
						handicap = 2;
					}
					mainBase = 28 - handicap;
					sideBase = 17 - handicap;
					break;
				case 4:
					// On levels 4, 5, 7 and 10 only the part of the handicap above a threshold (7,
					// 11, 12, 15) counts, capped at 2. Level 4 with handicap 8 gives 8-7 = 1, so
					// the bases are 34 and 21; handicap 20 gives 13, capped to 2, so 33 and 20.
					// Handicaps at or below the threshold, negatives included, become 0.
					if (reachedLevel > 4 || handicap <= 7) {
						handicap = 0;
					}
					if (handicap > 7) {
						handicap -= 7;
					}
					if (handicap > 2) {
						handicap = 2;
					}
					mainBase = 35 - handicap;
					sideBase = 22 - handicap;
					break;
				case 5:
					if (reachedLevel > 5 || handicap <= 11) {
						handicap = 0;
					}
					if (handicap > 11) {
						handicap -= 11;
					}
					if (handicap > 2) {
						handicap = 2;
					}
					mainBase = 42 - handicap;
					sideBase = 27 - handicap;
					break;
				case 6:
					mainBase = 49;
					sideBase = 32;
					break;
				case 7:
					if (reachedLevel > 7 || handicap <= 12) {
						handicap = 0;
					}
					if (handicap > 12) {
						handicap -= 12;
					}
					if (handicap > 2) {
						handicap = 2;
					}
					mainBase = 56 - handicap;
					sideBase = 37 - handicap;
					break;
				case 8:
					mainBase = 63;
					sideBase = 42;
					break;
				case 9:
					mainBase = 70;
					sideBase = 47;
					break;
				case 10:
					if (reachedLevel > 10 || handicap <= 15) {
						handicap = 0;
					}
					if (handicap > 15) {
						handicap -= 15;
					}
					if (handicap > 2) {
						handicap = 2;
					}
					mainBase = 76 - handicap;
					sideBase = 52 - handicap;
					break;
				case 11:
					mainBase = 82;
					sideBase = 57;
					break;
				case 12:
					mainBase = 88;
					sideBase = 62;
					break;
				case 13:
					mainBase = 94;
					sideBase = 67;
					break;
				case 14:
					mainBase = 100;
					sideBase = 72;
					break;
				case 15:
					mainBase = 106;
					sideBase = 77;
					break;
				case 16:
					mainBase = 112;
					sideBase = 82;
					break;
				case 17:
					mainBase = 119;
					sideBase = 87;
					// The top three levels widen the tier steps. Levels 18 and 19 also widen the
					// first stat's random spread.
					sideStep = 3;
					mainStep = 4;
					break;
				case 18:
					mainBase = 127;
					sideBase = 91;
					sideStep = 4;
					mainStep = 5;
					spread = 24;
					break;
				case 19:
					mainBase = 138;
					sideBase = 95;
					sideStep = 4;
					mainStep = 6;
					spread = 27;
					break;
				// Levels outside 0-19 give bases of 0 with the default steps.
				default:
					mainBase = 0;
					sideBase = 0;
					break;
			}
			List<Integer> indices = new ArrayList<>(PlayerNames.playerNames.length);
			for (int nameIndex = 0; nameIndex < PlayerNames.playerNames.length; nameIndex++) {
				indices.add(nameIndex);
			}
			Collections.shuffle(indices);
			// Slots 0-5 get +step, 6-15 get -step, and the rest none. The tiers are simpler than
			// in createEventCompetitors.
			for (int index = 0; index < count - 1; index++) {
				int sideOffset;
				int mainOffset;
				if (index < 6) {
					sideOffset = sideStep;
					mainOffset = mainStep;
				} else if (index < 16) {
					mainOffset = -mainStep;
					sideOffset = -sideStep;
				} else {
					mainOffset = 0;
					sideOffset = 0;
				}
				int mainValue = mainOffset + mainBase + strengthBonus;
				int sideValue = sideOffset + sideBase;
				// spread 20 gives halfSpread 10, so nextInt(21) puts the first stat in
				// mainValue-10..+10. spread 27 gives 13, so -13..+13. spread 24 gives 12, so
				// -12..+12.
				int halfSpread = spread / 2;
				// The other ranges are -4..+6, -3..+7 and -4..+4 for both side stats. The last
				// value uses level itself: level 10 gives 6.9 down to just above 6.4.
				competitors.add(new Competitor(index, PlayerNames.playerNames[indices.get(index)], ChallengeIndexTable.values[indices.get(index)], (random.nextInt(halfSpread + halfSpread + 1) + mainValue) - halfSpread, (mainValue + random.nextInt(11)) - 4, (mainValue + random.nextInt(11)) - 3, (sideValue + random.nextInt(9)) - 4, (sideValue + random.nextInt(9)) - 4, 10.0d - ((level * 0.31d) + (random.nextDouble() * 0.5d)), 0, 0, 0));
			}
		}
		// The player's id count-1 follows the last computer id of count-2.
		competitors.add(new Competitor(count - 1, playerName, playerValue, 0, 0, 0, 0, 0, 0.0d, 0, 0, 0));
		return competitors;
	}
}
