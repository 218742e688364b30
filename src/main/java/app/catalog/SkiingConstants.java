/*
 * SkiingConstants gathers shared fixed data: two enums, b_2 values built from int literals,
 * country codes, ranking ladders, and static helpers that turn point totals into levels. The three
 * level helpers share one loop: each creates a fresh data object, walks its thresholds pairwise
 * and returns the index whose half-open range holds the points, or 1 when none does. getSkillBonus
 * reads a private percent table, and arenaPoints maps finishing places to fixed changes.
 */
package app.catalog;

import g2.b_2;

public class SkiingConstants {

    /**
     * UnlockSource and StatType each have 14 constants, and their ordinal() values follow this
     * declaration order, so inserting a constant shifts every later ordinal.
     */
    public enum UnlockSource {
        NONE, SEASON, CHALLENGE, EUROPEAN, WORLDCUP, WINTERGAMES,
        ARENASPRINT, ARENAINDIVIDUAL, LEGENDCHALLENGE, SHOOTINGCHALLENGE,
        CHALLENGE10KM, CHALLENGE15KM, CHALLENGE20KM, DAILYCHALLENGE
    }

    public enum StatType {
        RACES, DAYS, HITSPRONE, HITSSTAND, KM, INJURIES, TREATMENTS,
        TACTICS, HAPPINESS, SKILLS, SKILLMAX, EUROPEAN, WORLDCUP, WINTERGAMES
    }

    /**
     * Each b_2 field is built once when the class loads, and every reader gets the same object;
     * final pins only the reference.
     */
    public static final b_2 lowRankColor = new b_2(-738197249);
    /**
     * Several fields repeat an int. dailyRewardHighlightColor matches shootingLabelColor,
     * dailyChallengeLabelColor matches challengeLabelColor, dailyChallengeHighlightColor matches
     * TIER3_HIGHLIGHT, dailyChallengeMenuColor matches ARENA_LABEL_COLOR, and
     * BUTTON_DISABLED_COLOR matches TIER2_HIGHLIGHT. Each is still a separate object.
     */
    public static final b_2 dailyRewardLabelColor = new b_2(-727056129);
    public static final b_2 dailyRewardHighlightColor = new b_2(-394394369);
    public static final b_2 dailyRewardMenuColor = new b_2(748694783);
    public static final b_2 dailyChallengeLabelColor = new b_2(748349951);
    public static final b_2 dailyChallengeHighlightColor = new b_2(-1433927425);
    public static final b_2 dailyChallengeMenuColor = new b_2(2020024831);
    public static final b_2 cartIconColor = new b_2(-1972399617);
    public static final b_2 cartBadgeColor = new b_2(-738175489);
    public static final b_2 BUTTON_DISABLED_COLOR = new b_2(-1717986817);

    /**
     * Holds 40 ints in a fixed order. As with every public array here, final fixes only the
     * reference, so a write to an element changes it for all code.
     */
    public static final int[] valueTable = new int[]{
        -606017537, -1548960001, 1735429119, 1314091519, 960124671, 639908607, 336601343,
        2077187327, 1352354815, 778715903, 440744959, 254228735, 221212159, 256746495,
        243453695, 330494719, 1106509055, -254627841, -441550593, -981378817, -1806351617,
        1647653119, 1176575999, -1757205761, -445634305, -139708417, -69243905, -23618561,
        -313370113, -1003735297, 2015309055, 890513663, 1294160639, 2134607615, -1268861953,
        -477243649, -1, -1280068609, 1717987071, 255
    };

    public static final b_2 accentColor = new b_2(747217151);
    public static final b_2 primaryColor = new b_2(560429311);
    public static final b_2 secondaryColor = new b_2(373575935);
    public static final b_2 TIER1_HIGHLIGHT = new b_2(-1438383873);
    public static final b_2 TIER1_MAIN = new b_2(-2144141057);
    public static final b_2 TIER1_ACCENT = new b_2(722534655);
    public static final b_2 shootingLabelColor = new b_2(-394394369);
    public static final b_2 shootingHighlightColor = new b_2(-1537670145);
    public static final b_2 shootingMenuColor = new b_2(2000749311);
    public static final b_2 TIER3_HIGHLIGHT = new b_2(-1433927425);
    public static final b_2 TIER3_MAIN = new b_2(2070085887);
    public static final b_2 TIER3_ACCENT = new b_2(1312686335);
    public static final b_2 ARENA_LABEL_COLOR = new b_2(2020024831);
    public static final b_2 ARENA_HIGHLIGHT_COLOR = new b_2(1329862399);
    public static final b_2 ARENA_MENU_COLOR = new b_2(875368191);
    public static final b_2 TIER2_HIGHLIGHT = new b_2(-1717986817);
    public static final b_2 TIER2_MAIN = new b_2(1869574143);
    public static final b_2 TIER2_ACCENT = new b_2(1330597887);
    public static final b_2 challengeLabelColor = new b_2(748349951);
    public static final b_2 challengeHighlightColor = new b_2(292071167);
    public static final b_2 challengeMenuColor = new b_2(188836095);

    // 0=AT, 1=AU, 2=BE, 3=BG, 4=BR, 5=BY, 6=CA, 7=CH, 8=CZ, 9=DE, 10=DK, 11=ES, 12=FI,
    // 13=FR, 14=GB, 15=IT, 16=JP, 17=KR, 18=KZ, 19=NL, 20=NO, 21=PL, 22=PT, 23=RU, 24=SE,
    // 25=SI, 26=SK, 27=UA, 28=US, 29=F0, 30=F1, 31=F2, 32=CN
    public static final String[] countryCodes = new String[]{
        "at", "au", "be", "bg", "br", "by", "ca", "ch", "cz", "de", "dk", "es", "fi",
        "fr", "gb", "it", "jp", "kr", "kz", "nl", "no", "pl", "pt", "ru", "se", "si",
        "sk", "ua", "us", "f0", "f1", "f2", "cn"
    };

    /**
     * The index is the skill value, with 41 entries in all. Index 0 maps to 0 and index 1 to 60,
     * then the percent falls, by 1 per step from index 9 onward, to 1 at index 40.
     */
    private static final int[] decayPercents = new int[]{
        0, 60, 54, 48, 43, 40, 38, 36, 34, 32, 31, 30, 29, 28, 27, 26, 25, 24, 23, 22,
        21, 20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1
    };

    /**
     * The fixed ladders of the ranking screen, with the country of each entry. europeScores and
     * sprintScores hold 30 entries each, the other score and time lists 28. All country lists
     * hold 25.
     */
    public static final int[] europeScores = new int[]{
        744, 480, 453, 450, 444, 408, 390, 348, 342, 336, 330, 294, 282, 264, 259, 258,
        228, 225, 224, 222, 210, 198, 167, 153, 129, 124, 103, 98, 87, 68
    };

    /**
     * The score lists never rise. worldScores and the other score lists hold more entries than the
     * 25-entry country lists, so scores at index 25 and above have no country entry.
     */
    public static final int[] worldScores = new int[]{
        2484, 1560, 1188, 1128, 1122, 1098, 1092, 1056, 990, 984, 978, 972, 900, 822,
        804, 744, 738, 702, 684, 630, 622, 565, 512, 465, 433, 400, 378, 350
    };

    public static final int[] winterScores = new int[]{
        2764, 2521, 2452, 2330, 2289, 2164, 1911, 1889, 1732, 1701, 1662, 1637, 1617,
        1603, 1560, 1522, 1477, 1464, 1422, 1408, 1400, 1389, 1380, 1374, 1363, 1352,
        1350, 1330
    };

    /**
     * Every value in the country lists lies between 0 and 30, within the 33 indexes of
     * countryCodes.
     */
    public static final int[] europeCountries = new int[]{
        20, 9, 9, 20, 9, 13, 9, 5, 26, 20, 23, 23, 9, 9, 23, 20, 9, 20, 9, 9, 13, 13, 6, 15, 7
    };

    public static final int[] worldCountries = new int[]{
        20, 13, 20, 20, 9, 9, 20, 9, 20, 9, 13, 23, 9, 9, 9, 9, 20, 23, 20, 23, 24, 9, 9, 21, 23
    };

    public static final int[] winterCountries = new int[]{
        9, 13, 14, 28, 15, 23, 9, 13, 0, 24, 9, 12, 19, 21, 15, 0, 9, 1, 20, 27, 8, 23, 22, 9, 4
    };

    public static final int[] sprintScores = new int[]{
        3242, 3114, 3056, 3011, 2879, 2856, 2813, 2777, 2745, 2721, 2694, 2676, 2645, 2635,
        2621, 2615, 2603, 2596, 2589, 2582, 2576, 2568, 2562, 2553, 2551, 2547, 2539, 2533, 2529, 2527
    };

    /**
     * individualScores holds 2557 twice, so the list never rises but is not strictly falling.
     */
    public static final int[] individualScores = new int[]{
        3189, 3171, 3097, 3020, 2951, 2899, 2862, 2822, 2767, 2694, 2671, 2652, 2613, 2604,
        2588, 2576, 2572, 2570, 2564, 2561, 2557, 2557, 2556, 2551, 2550, 2548, 2545, 2542
    };

    /**
     * Unlike the score lists, the challenge times ascend.
     */
    public static final int[] challenge10kmTimes = new int[]{
        1358, 1367, 1371, 1379, 1383, 1386, 1391, 1394, 1398, 1401, 1402, 1404, 1405, 1407,
        1410, 1411, 1411, 1413, 1414, 1414, 1415, 1417, 1418, 1418, 1418, 1420, 1420, 1421
    };

    /**
     * Like challenge10kmTimes, challenge15kmTimes repeats values (2091, 2094 and 2095), so a
     * search for a time can match several positions.
     */
    public static final int[] challenge15kmTimes = new int[]{
        2009, 2015, 2019, 2024, 2030, 2034, 2039, 2048, 2057, 2058, 2063, 2066, 2070, 2073,
        2077, 2081, 2088, 2089, 2091, 2091, 2092, 2093, 2094, 2094, 2095, 2095, 2095, 2096
    };

    public static final int[] sprintCountries = new int[]{
        14, 20, 9, 0, 25, 15, 13, 9, 0, 13, 29, 8, 19, 13, 28, 1, 12, 3, 21, 10, 27, 30, 22, 9, 7
    };

    public static final int[] individualCountries = new int[]{
        23, 25, 12, 2, 23, 14, 20, 14, 9, 5, 15, 30, 23, 29, 6, 15, 13, 21, 9, 9, 25, 21, 28, 23, 28
    };

    public static final int[] challenge10kmCountries = new int[]{
        13, 23, 11, 4, 18, 22, 9, 23, 28, 9, 8, 23, 9, 19, 21, 15, 24, 29, 12, 23, 14, 27, 28, 13, 21
    };

    public static final int[] challenge15kmCountries = new int[]{
        14, 8, 13, 23, 14, 23, 13, 18, 27, 21, 9, 28, 23, 9, 29, 2, 13, 21, 12, 30, 8, 7, 27, 20, 0
    };

    // Picks the level whose threshold range [previous, current) contains the points.
    public static int getTrainingLevel(int trainingPoints) {
        // A new TrainingLevelData is made on each call, and getLevel is called twice per step,
        // covering indexes 0 through 26.
        TrainingLevelData levelData = new TrainingLevelData();
        int level = 1;
        // There is no break, so every matching step overwrites level and, if ranges overlap, the
        // last match wins. Points below getLevel(0).threshold, or at or above
        // getLevel(26).threshold, match nothing and fall back to 1.
        for (int i = 1; i <= 26; i++) {
            if (trainingPoints < levelData.getLevel(i).threshold && trainingPoints >= levelData.getLevel(i - 1).threshold) {
                level = i;
            }
        }
        return level;
    }

    public static int getDailyLevel(int dailyPoints) {
        DailyRewardData rewardData = new DailyRewardData();
        int level = 1;
        for (int i = 1; i <= 8; i++) {
            // With the DailyRewardData thresholds -50, 0, 50, 100, 200, 300, 400, 500 and 2000,
            // 120 points match step 4 (100 to 199) and return 4, and 500 returns 8. Points of 2000
            // or more, or below -50, match nothing and return 1.
            if (dailyPoints < rewardData.getReward(i).threshold && dailyPoints >= rewardData.getReward(i - 1).threshold) {
                level = i;
            }
        }
        return level;
    }

    public static int getExperienceLevel(int experiencePoints) {
        // Runs the same search as getTrainingLevel over ExperienceLevelData indexes 0 to 26, with
        // the same fallback of 1 when no range holds the points.
        ExperienceLevelData levelData = new ExperienceLevelData();
        int level = 1;
        for (int i = 1; i <= 26; i++) {
            if (experiencePoints < levelData.getLevel(i).threshold && experiencePoints >= levelData.getLevel(i - 1).threshold) {
                level = i;
            }
        }
        return level;
    }

    public static int getSkillBonus(int skill) {
        // Skills above 40 give 0 before the array is touched. For example, skill 3 gives 48, skill
        // 40 gives 1 and skill 41 gives 0. A negative skill reaches decayPercents, and Java throws
        // ArrayIndexOutOfBoundsException.
        if (skill > 40) {
            return 0;
        }
        return decayPercents[skill];
    }

    /**
     * The rating change of an arena place: places 1 to 5 give positive changes and 6 to 10 mirror
     * them as negatives (30 to -30). Any other place gives 0.
     */
    public static int arenaPoints(int place) {
        // Place p and place 11 - p give opposite values, so the ten changes sum to 0.
        switch (place) {
            case 1 -> {
                return 30;
            }
            case 2 -> {
                return 21;
            }
            case 3 -> {
                return 13;
            }
            case 4 -> {
                return 7;
            }
            case 5 -> {
                return 3;
            }
            case 6 -> {
                return -3;
            }
            case 7 -> {
                return -7;
            }
            case 8 -> {
                return -13;
            }
            case 9 -> {
                return -21;
            }
            case 10 -> {
                return -30;
            }
            default -> {
                return 0;
            }
        }
    }

}
