/*
 * Keeps a player's saved career in memory and mirrors changes into a Preferences store, where most
 * mutators write one key and flush at once. The constructor reads only locale, number and colors.
 * load() fills the remaining fields, rebuilds the decks and skill arrays, and reloads or
 * regenerates the season opponents; upgradeStoredVersion reads fields that load sets, so it
 * belongs after load. Int lists such as decks, skills, colors, gear and achievement levels are
 * stored as comma-joined strings through joinInts and parseIntList. Achievement counters live only
 * in the store, under "ach" plus the StatType name, and are read through a cache, while
 * achievementLevels and gearBought load lazily on first use.
 */
package app.catalog;

import app.catalog.AchievementTable.AchievementLevels;
import app.catalog.SkiingConstants.StatType;
import app.catalog.SkiingConstants.UnlockSource;
import brilenex.core.CompetitorGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.badlogic.gdx.Gdx;
import platform.Preferences;

/**
 * Most fields share the name of their preference key; the exceptions are rewardCollected (stored
 * as isRewardCollected) and the two elo maxima (eloSprintMAXReached, eloIndividualMAXReached). The
 * country field is declared further down, and activeRace, firstRaceStarted and the achievement
 * counters are kept only in the store.
 */
public class PlayerState {

    /**
     * Lengths of the shooting and skiing skill arrays. loadSkillLevels pads a shorter stored list
     * up to these with -1 entries, so raising a value adds unowned slots and keeps the stored
     * ones; the fixed indexes used in this class, up to 35, must stay below both.
     */
    private static final int MAXSKILLS_SHOOTING = 39;
    private static final int MAXSKILLS_SKIING = 40;

    /**
     * The one store this class writes to; because nearly every change is flushed right away, the
     * in-memory fields and the stored keys stay in step between calls.
     */
    private final Preferences preferences;
    private String locale;
    private int[] colors;
    private int number;
    private String name;
    /**
     * Starts at 500 on an empty store (the load default); addMoney and removeMoney apply no
     * bounds, so removeMoney(600) on 500 stores -100.
     */
    private int money;
    private int fame;

    private int race;
    /**
     * Kept within 0..19 by setLevel and normalizeLevel; load reads the stored value raw, so an
     * out-of-range value stays until one of those runs.
     */
    private int tournament;
    private int level;
    private int levelRepeated;
    /**
     * Capped at 19 by addMaxLevelReached, with no lower bound.
     */
    private int maxLevelReached;


    private boolean premiumPack1bought;
    private boolean premiumPack1seen;
    private boolean premiumPack2bought;
    private boolean premiumPack2seen;
    private boolean premiumPack3bought;
    private boolean premiumPack3seen;
    /**
     * Held as a fractional amount but stored as whole hundredths under an int key, so load divides
     * by 100 and addTotalMoneySpent multiplies by 100 and rounds.
     */
    private double totalMoneySpent;
    private int kmDailyReward;
    private boolean rewardCollected;
    private int dailyRewardsCollectedTotal;
    private int maxEfficiencyReached;

    /**
     * On an empty store these stats start at 1 and heartRate at 95; they change only through their
     * add or remove methods, none of which applies a bound.
     */
    private int speed0to5;
    private int speed5to10;
    private int speed10to20;
    private int heartRate;
    private int timeDelayForNextRace;
    private int accuracyProne;
    private int accuracyStanding;
    private int fireRateProne;
    private int fireRateStanding;

    // Store the details of the skill we want to show
    private int skillForFameToShow;
    /**
     * -1 is what load falls back to for both fields, and the version-140 step of
     * upgradeStoredVersion writes -1 back into both.
     */
    private int skillForFameToShowRare;

    private int expBronze;
    private int expSilver;
    private int expGold;

    /**
     * The current elo values are floored at 0 by their add methods; the max-reached values are set
     * as given and stored under keys spelled with MAX.
     */
    private int eloSprint;
    private int eloIndividual;
    private int eloSprintMaxReached;
    private int eloIndividualMaxReached;

    /**
     * Challenge progress starts at 1 and is capped by its setter: 26 for the three distance
     * challenges, 12 for shootingChallenge.
     */
    private int challenge10km4shooting;
    private int challenge15km4shooting;
    private int challenge20km;
    private int shootingChallenge;

    /**
     * Best times default to 0 and their setters store whatever they are given, with no comparison
     * against the previous best.
     */
    private int bestTimeChallenge10km4shooting;
    private int bestTimeChallenge15km4shooting;
    private int bestTimeChallenge20km;

    private int bestRankDailyChallengeIndividual;
    private int lastTimeDailyChallengeIndividual;
    private int lastCalendarDayDailyChallengeIndividual;

    private boolean arenaSprintFlag;
    private boolean arenaIndividualFlag;
    private boolean challenge10kmFlag;
    private boolean challenge15kmFlag;
    private boolean challenge20kmFlag;
    private boolean shootingChallengeFlag;
    private boolean legendaryChallengeFlag;

    /**
     * Race counters that only grow, one step per increment call.
     */
    private int arenaSprintRaces;
    private int arenaIndividualRaces;
    private int challengeSprintRaces;
    private int challengeIndividualRaces;
    private int challenge20kmRaces;
    private int shootingChallengesDoneTotal;
    private int legendaryChallengeRaces;
    private int legendaryChallenge;

    private boolean kmDailyRewardFlag;
    private boolean dailyChallengeIndividualFlag;
    private boolean dailyChallengeIndividualDoneToday;
    private boolean dailyChampionshipFlag;

    /**
     * Also used as the player's own season points in the id-49 entry that loadOpponents appends.
     */
    private int seasonScore;
    private int seasonCount;
    private int championshipPointsCollected;
    private int lastRace;
    private int championshipType;
    private int championshipStage;

    /**
     * Both start at 0; correctionFactorSeason is handed to CompetitorGenerator whenever a new set
     * of opponents is generated.
     */
    private int correctionFactorChampionships;
    private int correctionFactorSeason;

    private int totalBronzeExpSpent;
    private int totalSilverExpSpent;
    private int totalGoldExpSpent;

    /**
     * Zero here changes two paths: loadOpponents then drops missing opponent keys without a
     * warning, and upgradeStoredVersion skips its migration steps.
     */
    private int introductionStep;

    /**
     * Read and written as a plain counter through getRacesBeforeAds and setRacesBeforeAds and the
     * aliases at the end.
     */
    private int racesBeforeAds;

    /**
     * Staff and equipment levels, set directly with no bounds.
     */
    private int physioLevel;
    private int skiingCoachLevel;
    private int shootingCoachLevel;
    private int skiingEquipLevel;
    private int shootingEquipLevel;

    private boolean newAchievementUnlocked;
    private boolean ratePopupShown;
    private boolean firstIndividualRace;
    private boolean firstPursuitRace;
    private boolean firstMassStartRace;

    private boolean firstRareSkillBought;
    private boolean newGearIcon;
    private boolean newFlagIcon;

    private boolean monthlyRewardFlag;
    private boolean monthlyRewardStepDone;
    private int monthlyRewardStep;

    private boolean monthlyRewardParameterImproved;
    private boolean monthlyRewardSeasonFinished;
    private boolean monthlyRewardSkillUpgraded;

    /**
     * Built by load from the stored opponents plus the player's own entry (id 49), or replaced by
     * generateSeasonOpponents; null until load runs.
     */
    private Standings seasonOpponents;
    private int shootingTacticsDoneTotal;
    /**
     * Null until getAchievementLevels fills it from the store and pads it to one slot per
     * StatType, indexed by ordinal.
     */
    private int[] achievementLevels;
    /**
     * Counters already read from or written to the store, keyed by StatType; a missing key only
     * means the store has not been consulted for that type yet.
     */
    private final Map<StatType, Integer> achievementCache = new HashMap<>();

    /**
     * Null until hasGear first reads the stored list; addGearBought grows it by one element per
     * purchase.
     */
    private int[] gearBought;
    /**
     * Four saved deck slots of skill ids for each discipline; setActiveDeckNumber changes which
     * slot the active skiingDeck and shootingDeck belong to.
     */
    private final int[][] skiingDecks;
    private final int[][] shootingDecks;
    private int[] skiingDeck; //List of skills which are active
    private int[] shootingDeck; //List of skills which are active
    /**
     * Slot index into skiingDecks and shootingDecks, so it must lie in 0..3; defaults to 0.
     */
    private int activeDeckNumber;
    /**
     * -1 marks an unowned skill; any other value is its level, set through setSkiingSkill or
     * setShootingSkill.
     */
    private int[] skiingSkills; //Which skill are available/bought
    private int[] shootingSkills; //Which skill are available/bought
    private boolean videoWatched;
    /**
     * Not persisted: starts at 1600 in the constructor and changes only through setViewScale.
     */
    private float viewScale;
    private int dayChampionshipDone;
    private int dayQuestDone1;
    private boolean seasonFlag;
    private int countVideo;
    private int lastPlayedDay;

    /**
     * Reads locale, number and colors, and on a first run initLocale also stores a country; the
     * other fields keep Java defaults or the placeholders below until load() runs.
     */
    public PlayerState(Preferences preferences, String language) {
        // Placeholders sized like the real data (four slots of six ids, and one skill slot per
        // MAXSKILLS entry); load replaces them with parsed or default lists.
        this.skiingDecks = new int[4][6];
        this.shootingDecks = new int[4][6];
        this.skiingDeck = new int[6];
        this.shootingDeck = new int[6];
        this.skiingSkills = new int[MAXSKILLS_SKIING];
        this.shootingSkills = new int[MAXSKILLS_SHOOTING];
        // Left null so that getAchievementLevels and hasGear load them on first use.
        this.achievementLevels = null;
        this.gearBought = null;
        this.viewScale = 1600.0f;
        this.preferences = preferences;
        // Must follow the preferences assignment, since initLocale reads the store and may write
        // locale and country to it.
        locale = initLocale(language);
        // 22 when the store has no number yet; load does not read it again.
        number = preferences.getInt("number", 22);
        colors = loadColors();
    }

    /**
     * Returns the skill array stored under key, creating it on first run: every slot -1 except the
     * ids in activeDeck, which get getSkillUpgradeCost's value (3, 8 or 0 by card type). A shorter
     * stored list is padded with -1 up to size and written back; a longer one is returned as read.
     * Example: activeDeck {0,2} with card types 1 and 2 and size 4 gives [3,-1,8,-1].
     */
    private int[] loadSkillLevels(String key, int size, int[] activeDeck, CardProvider cardProvider) {
        int[] skillArray;
        String storedSkills = preferences.getString(key, "");
        if (storedSkills.equals("")) {
            skillArray = new int[size];
            Arrays.fill(skillArray, -1);
            // Each deck entry is used as an array index here, so deck ids must be below size or
            // this throws.
            for (int skill : activeDeck) {
                skillArray[skill] = getSkillUpgradeCost(skill, cardProvider);
            }
            // Written back so the next start takes the parse branch instead of rebuilding the
            // array.
            saveIntArray(key, skillArray);
        } else {
            skillArray = parseIntList(storedSkills);
            // Padding keeps stored levels in place: a stored 38-entry list with size 40 gets -1
            // added at indexes 38 and 39.
            if (skillArray.length < size) {
                Gdx.app.log("DEBUG", "stored " + key + " size (" + skillArray.length + ") does not match " + key + " constant (" + size);
                int[] tmpArray = new int[size];
                Arrays.fill(tmpArray, -1);
                System.arraycopy(skillArray, 0, tmpArray, 0, skillArray.length);
                skillArray = tmpArray;
                Gdx.app.log("DEBUG", "final size: " + skillArray.length + "/" + size);
                saveIntArray(key, skillArray);
            }
        }
        return skillArray;
    }

    /**
     * Turns a joinInts string back into ints. An empty string gives a zero-length array; a
     * non-numeric piece becomes 0 after its stack trace is printed, so "5,x,7" reads as [5,0,7].
     */
    private int[] parseIntList(String stored) {
        int[] values;
        if (Objects.equals(stored, "")) {
            values = new int[0];
        } else {
            // String.split drops trailing empty pieces, so "1,2," yields two pieces.
            String[] pieces = stored.split(",");
            values = new int[pieces.length];
            int j = 0;
            for (String s : pieces) {
                try {
                    if (s.equals("")) {
                        //empty entries are skipped
                        continue;
                    }
                    values[j] = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    values[j] = 0;
                    e.printStackTrace();
                }
                j = j + 1;
            }
        }
        return values;
    }

    /**
     * Replaces the whole stored list with the array's joined form and flushes.
     */
    private void saveIntArray(String key, int[] array) {
        preferences.putString(key, joinInts(array));
        preferences.flush();
    }

    /**
     * Counts owned slots (any value but -1) over both skill arrays; skiing [0,-1,3] and shooting
     * [-1,2] give 3. upgradeStoredVersion feeds this into the SKILLS achievement.
     */
    private int countSkillsSet() {
        int skillCount = 0;
        for (int sk : skiingSkills) {
            if (sk != -1) {
                skillCount++;
            }
        }
        for (int sk : shootingSkills) {
            if (sk != -1) {
                skillCount++;
            }
        }
        return skillCount;
    }

    /**
     * Returns one more than the largest value in either skill array, starting from a floor of 0;
     * the values compared are the stored levels, not positions. Skiing [3,-1] and shooting [8,0]
     * give 9, and arrays holding only -1 give 1. upgradeStoredVersion uses it for the SKILLMAX
     * achievement.
     */
    public int getNextSkillIndex() {
        int maxSkillIndex = 0;
        for (int sk : skiingSkills) {
            if (sk > maxSkillIndex) {
                maxSkillIndex = sk;
            }
        }
        for (int sk : shootingSkills) {
            if (sk > maxSkillIndex) {
                maxSkillIndex = sk;
            }
        }
        maxSkillIndex++;
        return maxSkillIndex;
    }

    /**
     * Clamps the field into 0..19 and writes the result back to the field only, not the store: 25
     * becomes 19 and -2 becomes 0. getLevel and getSeason call it, so reading the level can change
     * the field.
     */
    public int normalizeLevel() {
        //If the level is out of the correct bounds set it to the correct boundary
        level = Math.max(level, 0);
        level = Math.min(level, 19);
        return level;
    }

    /**
     * Joins values with commas and no spaces: [3,-1,0] gives "3,-1,0", and an empty array gives
     * "", which parseIntList reads back as an empty array.
     */
    private String joinInts(int[] ints) {
        StringBuilder builder = new StringBuilder();
        for (int x : ints) {
            builder.append(x).append(",");
        }
        // Drops the one trailing comma that the loop appends after the last value.
        if (!builder.toString().equals("") && builder.length() > 0) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        return builder.toString();
    }

    /**
     * Grants each listed skill at its given level when its level or shootingChallenge threshold is
     * met and the slot is still -1; owned slots are left alone, so a second run changes nothing.
     * Each grant goes through the setters, which add 1 to the SKILLS achievement and rewrite the
     * whole stored array. The version-0 step of upgradeStoredVersion is its only caller.
     */
    private void addMissingSkills() {
        //Ver 106
        if (level >= 3 && skiingSkills[31] == -1) {
            setSkiingSkill(31,0);
        }
        if (level >= 3 && shootingSkills[33] == -1) {
            setShootingSkill(33,3);
        }
        if (level >= 4 && shootingSkills[27] == -1) {
            setShootingSkill(27,0);
        }
        if (level >= 5 && shootingSkills[12] == -1) {
            setShootingSkill(12,0);
        }
        if (level >= 6 && skiingSkills[35] == -1) {
            setSkiingSkill(35,0);
        }
        // These two thresholds test shootingChallenge rather than level, though the caller only
        // gets here when level is at least 3.
        if (shootingChallenge >= 4 && shootingSkills[17] == -1) {
            setShootingSkill(17,0);
        }
        if (shootingChallenge >= 8 && shootingSkills[26] == -1) {
            setShootingSkill(26,0);
        }
    }

    /**
     * Returns the stored color list; on an empty store it builds a fixed 16-entry default and
     * writes it through setColors so later starts parse the stored copy.
     */
    private int[] loadColors() {
        int[] loadedColors;
        String tone = preferences.getString("colors", "");
        if (tone.equals("")) {
            //Generate default tone
            loadedColors = new int[]{36, 36, 1, 3, 3, 3, 29, 2, 17, 29, 1, 37, 38, 21, 17, 36};
            setColors(loadedColors);
        } else {
            loadedColors = parseIntList(tone);
        }
        return loadedColors;
    }

    /**
     * Reads opponent0 to opponent48, each an 11-field string written by saveOpponents, and gives
     * each entry its loop index as id. Missing, short or non-numeric entries are left out, so the
     * list can hold fewer than 49 opponents; load regenerates the whole set when the total, player
     * included, is below 50. The player is appended last as id 49, with seasonScore as season
     * points and zeros elsewhere.
     */
    private Standings loadOpponents() {
        List<Competitor> listNew = new ArrayList<>(50);
        for (int i = 0; i < 49; i++) {
            String opponent = preferences.getString("opponent" + i, "");
            // After the introduction has begun an empty key is logged; at step 0 the empty string
            // falls through, splits into one piece and fails the length test without a log.
            if (introductionStep != 0 && opponent.equals("")) {
                Gdx.app.error("WARN", "empty opponent[" + i + "]!");
                continue;
            }
            String[] part = opponent.split(",");
            try {
                // Any piece count other than 11 drops the entry silently; a parse failure drops it
                // after printing the stack trace.
                if (part.length == 11) {
                    listNew.add(new Competitor(i, part[0], Integer.parseInt(part[1]), Integer.parseInt(part[2]),
                            Integer.parseInt(part[3]), Integer.parseInt(part[4]), Integer.parseInt(part[5]),
                            Integer.parseInt(part[6]), Double.parseDouble(part[7]), Integer.parseInt(part[8]),
                            Integer.parseInt(part[9]), Integer.parseInt(part[10])));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
        // Reads name and seasonScore, so load must set both before calling this.
        listNew.add(new Competitor(49, name, 0, 0, 0, 0, 0, 0, 0, seasonScore, 0, 0));
        return new Standings(listNew);
    }

    /**
     * Looks up the card for skillIndex, with 0 as the second argument, and maps its type: 1 gives
     * 3, 2 gives 8, and any other type gives 0. loadSkillLevels uses the result as the starting
     * value of deck skills, and rollSkillLevel returns it unchanged.
     */
    public int getSkillUpgradeCost(int skillIndex, CardProvider cardProvider) {
        int exp = 0;
        int rarity = cardProvider.getCard(skillIndex, 0).type;
        switch (rarity) {
            case 1:
                exp = 3;
                break;
            case 2:
                exp  = 8;
                break;
        }
        return exp;
    }

    /**
     * A stored locale wins and nothing is written. On first run the given language is kept only if
     * it is en, de, fr, ru or nl, otherwise en is used; it is stored, and the country is set to
     * the index of the matching code in SkiingConstants.countryCodes, with en looked up as gb.
     * Example: lang "es" becomes "en", so the country is the index of "gb".
     */
    public String initLocale(String lang) {
        String locale = preferences.getString("locale", "");
        if (locale.equals("")) {
            Gdx.app.log("DEBUG", "language: " + lang);
            if (!lang.equals("en")
                    && !lang.equals("de")
                    && !lang.equals("fr")
                    && !lang.equals("ru")
                    && !lang.equals("nl")) {
                lang = "en";
            }
            locale = lang;
            setLocale(locale);
            String countryCode = locale;
            if (countryCode.equals("en")) {
                countryCode = "gb";
            }
            // indexOf yields -1 when the code is absent; load later reads that stored -1 as 0
            // through getCountryOrDefault.
            setCountry(Arrays.asList(SkiingConstants.countryCodes).indexOf(countryCode));
        }
        return locale;
    }

    /**
     * The reads depend on order. introductionStep, name and seasonScore must be loaded before
     * loadOpponents uses them. level, levelRepeated, maxLevelReached, country and
     * correctionFactorSeason must be loaded before generateSeasonOpponents uses them.
     */
    public void load() {
        // On an empty store the defaults below describe a new player: name "Player", 500 money,
        // level 0, no fame.
        introductionStep = preferences.getInt("introductionStep", 0);
        name = preferences.getString("name", "Player");
        money = preferences.getInt("money", 500);
        fame = preferences.getInt("fame", 0);
        level = preferences.getInt("level", 0);
        maxLevelReached = preferences.getInt("maxLevelReached", 0);
        seasonScore = preferences.getInt("seasonScore", 0);
        levelRepeated = preferences.getInt("levelRepeated", 0);
        premiumPack1bought = preferences.getBoolean("premiumPack1bought", false);
        premiumPack2bought = preferences.getBoolean("premiumPack2bought", false);
        premiumPack3bought = preferences.getBoolean("premiumPack3bought", false);
        // Stored in hundredths, so a stored 499 loads as 4.99.
        totalMoneySpent = preferences.getInt("totalMoneySpent", 0) / 100.0;
        premiumPack1seen = preferences.getBoolean("premiumPack1seen", false);
        premiumPack2seen = preferences.getBoolean("premiumPack2seen", false);
        premiumPack3seen = preferences.getBoolean("premiumPack3seen", false);

        rewardCollected = preferences.getBoolean("isRewardCollected", false);
        dailyRewardsCollectedTotal = preferences.getInt("dailyRewardsCollectedTotal", 0);
        maxEfficiencyReached = preferences.getInt("maxEfficiencyReached", 0);
        speed0to5 = preferences.getInt("speed0to5", 1);
        speed5to10 = preferences.getInt("speed5to10", 1);
        speed10to20 = preferences.getInt("speed10to20", 1);
        heartRate = preferences.getInt("heartRate", 95);
        accuracyProne = preferences.getInt("accuracyProne", 1);
        accuracyStanding = preferences.getInt("accuracyStanding", 1);
        fireRateProne = preferences.getInt("fireRateProne", 1);
        fireRateStanding = preferences.getInt("fireRateStanding", 1);

        // -1 is the fallback for both skill markers.
        skillForFameToShow = preferences.getInt("skillForFameToShow", -1);
        skillForFameToShowRare = preferences.getInt("skillForFameToShowRare", -1);

        expBronze = preferences.getInt("expBronze", 0);
        expSilver = preferences.getInt("expSilver", 0);
        expGold = preferences.getInt("expGold", 0);
        eloSprint = preferences.getInt("eloSprint", 0);
        eloIndividual = preferences.getInt("eloIndividual", 0);
        eloSprintMaxReached = preferences.getInt("eloSprintMAXReached", 0);
        eloIndividualMaxReached = preferences.getInt("eloIndividualMAXReached", 0);
        // Challenge progress defaults to 1; the setters cap it, but the value read here is taken
        // as stored.
        challenge10km4shooting = preferences.getInt("challenge10km4shooting", 1);
        challenge15km4shooting = preferences.getInt("challenge15km4shooting", 1);
        challenge20km = preferences.getInt("challenge20km", 1);
        bestTimeChallenge10km4shooting = preferences.getInt("bestTimeChallenge10km4shooting", 0);
        bestTimeChallenge15km4shooting = preferences.getInt("bestTimeChallenge15km4shooting", 0);
        bestTimeChallenge20km = preferences.getInt("bestTimeChallenge20km", 0);
        bestRankDailyChallengeIndividual = preferences.getInt("bestRankDailyChallengeIndividual", 0);
        lastTimeDailyChallengeIndividual = preferences.getInt("lastTimeDailyChallengeIndividual", 0);
        lastCalendarDayDailyChallengeIndividual = preferences.getInt("lastCalendarDayDailyChallengeIndividual", 0);
        shootingTacticsDoneTotal = preferences.getInt("shootingTacticsDoneTotal", 0);
        arenaSprintRaces = preferences.getInt("arenaSprintRaces", 0);
        arenaIndividualRaces = preferences.getInt("arenaIndividualRaces", 0);
        challengeSprintRaces = preferences.getInt("challengeSprintRaces", 0);
        challengeIndividualRaces = preferences.getInt("challengeIndividualRaces", 0);
        challenge20kmRaces = preferences.getInt("challenge20kmRaces", 0);
        legendaryChallengeRaces = preferences.getInt("legendaryChallengeRaces", 0);
        shootingChallengesDoneTotal = preferences.getInt("shootingChallengesDoneTotal", 0);
        legendaryChallengeRaces = preferences.getInt("legendaryChallengeRaces", 0);
        shootingChallenge = preferences.getInt("shootingChallenge", 1);
        legendaryChallenge = preferences.getInt("legendaryChallenge", 1);
        kmDailyReward = preferences.getInt("kmDailyReward", 0);
        arenaSprintFlag = preferences.getBoolean("arenaSprintFlag", false);
        arenaIndividualFlag = preferences.getBoolean("arenaIndividualFlag", false);
        challenge10kmFlag = preferences.getBoolean("challenge10kmFlag", false);
        challenge15kmFlag = preferences.getBoolean("challenge15kmFlag", false);
        challenge20kmFlag = preferences.getBoolean("challenge20kmFlag", false);
        shootingChallengeFlag = preferences.getBoolean("shootingChallengeFlag", false);
        legendaryChallengeFlag = preferences.getBoolean("legendaryChallengeFlag", false);
        kmDailyRewardFlag = preferences.getBoolean("kmDailyRewardFlag", false);
        dailyChallengeIndividualFlag = preferences.getBoolean("dailyChallengeIndividualFlag", false);
        dailyChampionshipFlag = preferences.getBoolean("dailyChampionshipFlag", false);
        dailyChallengeIndividualDoneToday = preferences.getBoolean("dailyChallengeIndividualDoneToday", false);
        race = preferences.getInt("race", 0);
        tournament = preferences.getInt("tournament", 0);
        seasonFlag = preferences.getBoolean("seasonFlag", false);
        dayChampionshipDone = preferences.getInt("dayChampionshipDone", 0);
        championshipStage = preferences.getInt("championshipStage", 0);
        championshipPointsCollected = preferences.getInt("championshipPointsCollected", 0);
        timeDelayForNextRace = preferences.getInt("timeDelayForNextRace", 0);
        lastRace = preferences.getInt("lastRace", 0);
        seasonCount = preferences.getInt("seasonCount", 0);
        // Defaults to 1; the version-140 step sets 2 for level 18 and 3 for level 19.
        championshipType = preferences.getInt("championshipType", 1);
        correctionFactorChampionships = preferences.getInt("correctionFactorChampionships", 0);
        correctionFactorSeason = preferences.getInt("correctionFactorSeason", 0);
        totalBronzeExpSpent = preferences.getInt("totalBronzeExpSpent", 0);
        totalSilverExpSpent = preferences.getInt("totalSilverExpSpent", 0);
        totalGoldExpSpent = preferences.getInt("totalGoldExpSpent", 0);
        racesBeforeAds = preferences.getInt("racesBeforeAds", 0);
        physioLevel = preferences.getInt("physioLevel", 0);
        skiingCoachLevel = preferences.getInt("skiingCoachLevel", 0);
        shootingCoachLevel = preferences.getInt("shootingCoachLevel", 0);
        skiingEquipLevel = preferences.getInt("skiingEquipLevel", 0);
        shootingEquipLevel = preferences.getInt("shootingEquipLevel", 0);
        ratePopupShown = preferences.getBoolean("ratePopupShown", false);
        firstIndividualRace = preferences.getBoolean("firstIndividualRace", false);
        firstPursuitRace = preferences.getBoolean("firstPursuitRace", false);
        firstMassStartRace = preferences.getBoolean("firstMassStartRace", false);
        videoWatched = preferences.getBoolean("videoWatched", false);
        countVideo = preferences.getInt("countVideo", 0);
        firstRareSkillBought = preferences.getBoolean("firstRareSkillBought", false);
        newGearIcon = preferences.getBoolean("newGearIcon", false);
        newFlagIcon = preferences.getBoolean("newFlagIcon", true);
        dayQuestDone1 = preferences.getInt("dayQuestDone1", 0);
        lastPlayedDay = preferences.getInt("lastPlayedDay", 0);
        monthlyRewardFlag = preferences.getBoolean("monthlyRewardFlag", false);
        monthlyRewardStepDone = preferences.getBoolean("monthlyRewardStepDone", false);
        // The monthly reward step counts from 1 on an empty store.
        monthlyRewardStep = preferences.getInt("monthlyRewardStep", 1);
        monthlyRewardParameterImproved = preferences.getBoolean("monthlyRewardParameterImproved", false);
        monthlyRewardSeasonFinished = preferences.getBoolean("monthlyRewardSeasonFinished", false);
        monthlyRewardSkillUpgraded = preferences.getBoolean("monthlyRewardSkillUpgraded", false);
        // Read before the decks but not checked against 0..3 here.
        activeDeckNumber = preferences.getInt("activeDeckNumber", 0);
        // All four slots share one default list, so an empty store yields identical decks in every
        // slot and in the active deck.
        skiingDecks[0] = parseIntList(preferences.getString("skiingDecks0", "0,2,4,5,9,24"));
        skiingDecks[1] = parseIntList(preferences.getString("skiingDecks1", "0,2,4,5,9,24"));
        skiingDecks[2] = parseIntList(preferences.getString("skiingDecks2", "0,2,4,5,9,24"));
        skiingDecks[3] = parseIntList(preferences.getString("skiingDecks3", "0,2,4,5,9,24"));
        shootingDecks[0] = parseIntList(preferences.getString("shootingDecks0", "0,2,4,5,9,35"));
        shootingDecks[1] = parseIntList(preferences.getString("shootingDecks1", "0,2,4,5,9,35"));
        shootingDecks[2] = parseIntList(preferences.getString("shootingDecks2", "0,2,4,5,9,35"));
        shootingDecks[3] = parseIntList(preferences.getString("shootingDecks3", "0,2,4,5,9,35"));
        // These are separate arrays from the slots parsed above even when their contents match;
        // the first setActiveDeckNumber or deck setter call ties the active deck to one slot.
        skiingDeck = parseIntList(preferences.getString("skiingDeck", "0,2,4,5,9,24"));
        shootingDeck = parseIntList(preferences.getString("shootingDeck", "0,2,4,5,9,35"));
        // Must follow the deck reads, because on first run the active decks decide which skills
        // start owned; skiing costs come from SkillFactory2 and shooting costs from SkillFactory.
        skiingSkills = loadSkillLevels("skiingSkills", MAXSKILLS_SKIING, skiingDeck, new SkillFactory2());
        shootingSkills = loadSkillLevels("shootingSkills", MAXSKILLS_SHOOTING, shootingDeck, new SkillFactory());
        // Taken from the store with -1 read as 0; generateSeasonOpponents below needs it set.
        country = getCountryOrDefault();
        //generate new season opponents if there are any missing
        seasonOpponents = loadOpponents();
        // Fewer than 50 means at least one stored opponent was missing or unreadable; the whole
        // set is then replaced, not only the gaps.
        if (seasonOpponents.size() < 50) {
            generateSeasonOpponents();
        }

        newAchievementUnlocked = preferences.getBoolean("newAchievementUnlocked", false);
    }

    /**
     * Replaces the standings with 50 new competitors from CompetitorGenerator, built from level,
     * name, country, levelRepeated, maxLevelReached and correctionFactorSeason, and writes them to
     * the store at once; earlier opponents and their points are discarded.
     */
    public void generateSeasonOpponents() {
        Gdx.app.log("DEBUG", "Generating new season opponents");
        CompetitorGenerator competitorGenerator = new CompetitorGenerator();
        seasonOpponents = new Standings(competitorGenerator.createCompetitorsForRound(50, level, name, country, levelRepeated, maxLevelReached, getCorrectionFactorSeason()));
        saveOpponents();
    }

    /**
     * Migrates a store whose version key is below 142 up to 142, using fields that load has set,
     * so it runs after load. A stored version above 142 is logged and left untouched, and 142
     * itself does nothing. A known lower version runs its own step and every later one through
     * switch fall-through, then stores 142; a version matching no case, such as 120, only gets 142
     * written.
     */
    public void upgradeStoredVersion() {
        int userVersion = preferences.getInt("version", 0);
        if (userVersion > 142) {
            Gdx.app.error("ERROR", "Stored version higher then game version!");
            return;
        }
        if (userVersion != 142) {
            // The skill counts are recorded once and the version is treated as current, so the
            // switch goes straight to default and only writes 142.
            if (introductionStep == 0) {
                //introduction not started yet: only record the skill achievements and skip the migrations
                addAchievementAmount(StatType.SKILLMAX, getNextSkillIndex());
                addAchievementAmount(StatType.SKILLS, countSkillsSet());
                userVersion = 142;
            }
            // Skills granted by the steps below are counted by their setters, so the version-111
            // step counts only the skills owned before it.
            int skillsOwned = countSkillsSet();
            switch (userVersion) {
                /*
                fall-through is intended here, so we only have to apply all incremental updates
                */
                case 0:
                    // Entry point for stores with no version key, since getInt falls back to 0.
                    Gdx.app.log("DEBUG", "Upgrade to 106");

                    // The skillsVer106Checked flag suppresses the grant; the key is removed either
                    // way, so it is consulted at most once.
                    if (!preferences.getBoolean("skillsVer106Checked", false) && level >= 3) {
                        addMissingSkills();
                    }
                    preferences.remove("skillsVer106Checked");
                case 106:
                    Gdx.app.log("DEBUG", "Upgrade to 110");
                    // Grants shooting skill 35 at level 0 only if unowned; through the setter this
                    // also adds one to the SKILLS achievement.
                    if (shootingSkills[35] == -1) {
                        setShootingSkill(35, 0);
                    }
                case 110:
                    //move the old statistic values into the achievements
                    Gdx.app.log("DEBUG", "Upgrade to 111");
                    // The only amounts in this step taken from live state; the rest move old
                    // counters out of the store.
                    addAchievementAmount(StatType.SKILLMAX, getNextSkillIndex());
                    addAchievementAmount(StatType.SKILLS, skillsOwned);
                    // Each old counter falls back to 0 when absent, so an absent key adds nothing
                    // to its achievement.
                    int totalRaces = preferences.getInt("totalRaces", 0);
                    int shotProne = preferences.getInt("totalHitsProne", 0);
                    int shotStanding = preferences.getInt("totalHitsStand", 0);
                    int totalDistanceCovered = preferences.getInt("totalDistanceCovered", 0);
                    int daysPlayed = preferences.getInt("daysPlayed", 0);
                    int injuries = preferences.getInt("injuries", 0);
                    int skiingTacticsDoneTotal = preferences.getInt("skiingTacticsDoneTotal", 0);
                    int tacticsDoneTotal = preferences.getInt("tacticsDoneTotal", 0);
                    int treatmentsDoneTotal = preferences.getInt("treatmentsDoneTotal", 0);
                    int happiness = preferences.getInt("happiness", 0);

                    int europeanPoints = preferences.getInt("europeanPoints", 0);
                    int worldPoints = preferences.getInt("worldPoints", 0);
                    int winterGamesPoints = preferences.getInt("winterGamesPoints", 0);

                    addAchievementAmount(StatType.RACES, totalRaces);
                    addAchievementAmount(StatType.HITSPRONE, shotProne);
                    addAchievementAmount(StatType.HITSSTAND, shotStanding);
                    addAchievementAmount(StatType.KM, totalDistanceCovered);
                    addAchievementAmount(StatType.DAYS, daysPlayed);
                    addAchievementAmount(StatType.INJURIES, injuries);
                    // Three tactic counters merge into one TACTICS amount;
                    // shootingTacticsDoneTotal is a live field and keeps its own key, unlike the
                    // other two.
                    addAchievementAmount(StatType.TACTICS, tacticsDoneTotal + skiingTacticsDoneTotal + shootingTacticsDoneTotal);
                    addAchievementAmount(StatType.TREATMENTS, treatmentsDoneTotal);
                    addAchievementAmount(StatType.HAPPINESS, happiness);

                    addAchievementAmount(StatType.EUROPEAN, europeanPoints);
                    addAchievementAmount(StatType.WORLDCUP, worldPoints);
                    addAchievementAmount(StatType.WINTERGAMES, winterGamesPoints);

                    //Remove old values
                    preferences.remove("totalRaces");
                    // Removal comes after all the reads above; moving it earlier would migrate
                    // zeros.
                    preferences.remove("totalHitsProne");
                    preferences.remove("totalHitsStand");
                    preferences.remove("totalDistanceCovered");
                    preferences.remove("daysPlayed");
                    preferences.remove("injuries");
                    preferences.remove("skiingTacticsDoneTotal");
                    preferences.remove("tacticsDoneTotal");
                    preferences.remove("treatmentsDoneTotal");
                    preferences.remove("happiness");
                    preferences.remove("europeanPoints");
                    preferences.remove("worldPoints");
                    preferences.remove("winterGamesPoints");
                    // These keys are dropped without moving any value.
                    preferences.remove("countAds");
                    preferences.remove("challengeFlag");
                    preferences.remove("dayQuestDone2");
                    preferences.remove("dayQuestDone3");
                    preferences.remove("dayQuestDone4");
                    preferences.remove("daysRewardCollected2");
                    preferences.remove("dailyQuestsDoneTotal");
                    preferences.remove("skiingChallengesDoneTotal");
                    preferences.remove("dayCollected");
                    preferences.remove("isChallengeDone");

                // 111 has no step of its own and falls into the 113 step.
                case 111:
                    //no changes
                case 113:
                    // Adds each balance to itself, doubling it: 5 silver becomes 10.
                    addExpSilver(getExpSilver());
                    addExpGold(getExpGold());

                case 140:
                    // Only levels 18 and 19 change championshipType; other levels keep the stored
                    // type.
                    if(level == 18){
                        setChampionshipType(2);
                    }else if(level == 19){
                        setChampionshipType(3);
                    }

                    // Both fame skill markers go back to -1, the value load also falls back to.
                    setSkillForFameToShowRare(-1);
                    setSkillForFameToShow(-1);
                    // Players above level 6 get firstRareSkillBought set.
                    if( level > 6 ){
                        setFirstRareSkillBought(true);
                    }

                // Every case falls through to here, so the version is written only after the steps
                // above have run.
                default:
                    preferences.putInt("version", 142);
                    preferences.flush();
            }
        }
    }

    /**
     * Keeps the given array itself and stores its joined form; later edits to that array are not
     * stored until setColors runs again.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        preferences.putString("colors", joinInts(colors));
        preferences.flush();
    }

    /**
     * Writes one key per opponent in name order, so the number in the key is the position in
     * that order, not the stored id. The player (id 49) is left out: loadOpponents rebuilds that
     * entry. Each value holds 11 comma-separated fields in the order of the Competitor constructor.
     */
    public void saveOpponents() {
        // For a 50-entry standings that includes the player, 49 entries remain, filling exactly
        // the keys opponent0 to opponent48 that loadOpponents reads.
        List<Competitor> standings = seasonOpponents.sortedByName().stream().filter(c -> c.id != 49).toList();
        for (int i = 0; i < standings.size(); i++) {
            // The field order must match the part indexes loadOpponents parses; shootingTime is
            // the one fractional field.
            preferences.putString("opponent" + i, standings.get(i).name + "," +
                    standings.get(i).country + "," +
                    standings.get(i).stamina + "," +
                    standings.get(i).power + "," +
                    standings.get(i).technique + "," +
                    standings.get(i).proneAccuracy + "," +
                    standings.get(i).standingAccuracy + "," +
                    standings.get(i).shootingTime + "," +
                    standings.get(i).seasonPoints + "," +
                    standings.get(i).lastRacePoints + "," +
                    standings.get(i).place);
        }
        // A single flush after all keys are put.
        preferences.flush();
    }

    public void addMoney(int value) {
        money += value;
        preferences.putInt("money", money);
        preferences.flush();
    }

    public void removeMoney(int value) {
        money -= value;
        preferences.putInt("money", money);
        preferences.flush();
    }

    /**
     * Fame follows the same unbounded add and remove pattern as money.
     */
    public void addFame(int value) {
        fame += value;
        preferences.putInt("fame", fame);
        preferences.flush();
    }

    public void removeFame(int value) {
        fame -= value;
        preferences.putInt("fame", fame);
        preferences.flush();
    }

    /**
     * The player's standings entry and generated opponents pick up the new name only when
     * loadOpponents or generateSeasonOpponents next runs.
     */
    public void setName(String name) {
        this.name = name;
        preferences.putString("name", name);
        preferences.flush();
    }

    public void setNumber(int number) {
        this.number = number;
        preferences.putInt("number", number);
        preferences.flush();
    }

    /**
     * Also called by initLocale on first run.
     */
    public void setLocale(String locale) {
        this.locale = locale;
        preferences.putString("locale", locale);
        preferences.flush();
    }

    public void setRace(int race) {
        this.race = race;
        preferences.putInt("race", race);
        preferences.flush();
    }

    /**
     * Routes through setRace so the sum is stored.
     */
    public void addRace(int value) {
        setRace(race + value);
    }

    /**
     * The value is clamped through normalizeLevel before storing, so setLevel(22) stores 19.
     */
    public void setLevel(int level) {
        this.level = level;
        this.level = normalizeLevel();
        preferences.putInt("level", this.level);
        preferences.flush();
    }

    /**
     * At 19, addLevel(1) leaves 19; at 0, addLevel(-1) leaves 0.
     */
    public void addLevel(int value) {
        setLevel(level + value);
    }

    public void setLevelRepeated(int levelRepeated) {
        this.levelRepeated = levelRepeated;
        preferences.putInt("levelRepeated", levelRepeated);
        preferences.flush();
    }

    /**
     * Capped at 19 like level, with no lower bound: at 18, adding 3 stores 19.
     */
    public void addMaxLevelReached(int value) {
        maxLevelReached += value;
        if (maxLevelReached > 19) {
            maxLevelReached = 19;
        }
        preferences.putInt("maxLevelReached", maxLevelReached);
        preferences.flush();
    }

    /**
     * Each pack has independent bought and seen flags, each under its own key.
     */
    public void setPremiumPack1bought(boolean premiumPack1bought) {
        this.premiumPack1bought = premiumPack1bought;
        preferences.putBoolean("premiumPack1bought", premiumPack1bought);
        preferences.flush();
    }

    public void setPremiumPack2bought(boolean premiumPack2bought) {
        this.premiumPack2bought = premiumPack2bought;
        preferences.putBoolean("premiumPack2bought", premiumPack2bought);
        preferences.flush();
    }

    public void setPremiumPack3bought(boolean premiumPack3bought) {
        this.premiumPack3bought = premiumPack3bought;
        preferences.putBoolean("premiumPack3bought", premiumPack3bought);
        preferences.flush();
    }

    public void setPremiumPack1seen(boolean premiumPack1seen) {
        this.premiumPack1seen = premiumPack1seen;
        preferences.putBoolean("premiumPack1seen", premiumPack1seen);
        preferences.flush();
    }

    public void setPremiumPack2seen(boolean premiumPack2seen) {
        this.premiumPack2seen = premiumPack2seen;
        preferences.putBoolean("premiumPack2seen", premiumPack2seen);
        preferences.flush();
    }

    public void setPremiumPack3seen(boolean premiumPack3seen) {
        this.premiumPack3seen = premiumPack3seen;
        preferences.putBoolean("premiumPack3seen", premiumPack3seen);
        preferences.flush();
    }

    /**
     * The total is rounded to hundredths only in the store: 4.99 plus 0.99 gives 5.98 in memory
     * and 598 stored, and the field keeps unrounded sums until the next load.
     */
    public void addTotalMoneySpent(double moneySpent) {
        totalMoneySpent += moneySpent;
        preferences.putInt("totalMoneySpent", (int)Math.round(totalMoneySpent*100));
        preferences.flush();
    }

    public void setKmDailyReward(int kmDailyReward) {
        this.kmDailyReward = kmDailyReward;
        preferences.putInt("kmDailyReward", kmDailyReward);
        preferences.flush();
    }

    /**
     * Stored under isRewardCollected, not the field name.
     */
    public void setRewardCollected(boolean rewardCollected) {
        this.rewardCollected = rewardCollected;
        preferences.putBoolean("isRewardCollected", rewardCollected);
        preferences.flush();
    }

    public void addDailyRewardsCollectedTotal(int value) {
        dailyRewardsCollectedTotal += value;
        preferences.putInt("dailyRewardsCollectedTotal", dailyRewardsCollectedTotal);
        preferences.flush();
    }

    /**
     * Stored as given, with no comparison against the previous maximum.
     */
    public void setMaxEfficiencyReached(int maxEfficiencyReached) {
        this.maxEfficiencyReached = maxEfficiencyReached;
        preferences.putInt("maxEfficiencyReached", this.maxEfficiencyReached);
        preferences.flush();
    }

    /**
     * The speed and shooting stat adds below share one pattern: add, store and flush, with no
     * bounds.
     */
    public void addSpeed0to5(int value) {
        speed0to5 += value;
        preferences.putInt("speed0to5", speed0to5);
        preferences.flush();
    }

    public void addSpeed5to10(int value) {
        speed5to10 += value;
        preferences.putInt("speed5to10", speed5to10);
        preferences.flush();
    }

    public void addSpeed10to20(int value) {
        speed10to20 += value;
        preferences.putInt("speed10to20", speed10to20);
        preferences.flush();
    }

    public void setTimeDelayForNextRace(int timeDelayForNextRace) {
        this.timeDelayForNextRace = timeDelayForNextRace;
        preferences.putInt("timeDelayForNextRace", timeDelayForNextRace);
        preferences.flush();
    }

    /**
     * Subtracts without a floor from the load default of 95.
     */
    public void removeHeartRate(int value) {
        heartRate -= value;
        preferences.putInt("heartRate", heartRate);
        preferences.flush();
    }

    public void addAccuracyProne(int value) {
        accuracyProne += value;
        preferences.putInt("accuracyProne", accuracyProne);
        preferences.flush();
    }

    public void addAccuracyStanding(int value) {
        accuracyStanding += value;
        preferences.putInt("accuracyStanding", accuracyStanding);
        preferences.flush();
    }

    public void addFireRateProne(int value) {
        fireRateProne += value;
        preferences.putInt("fireRateProne", fireRateProne);
        preferences.flush();
    }

    public void addFireRateStanding(int value) {
        fireRateStanding += value;
        preferences.putInt("fireRateStanding", fireRateStanding);
        preferences.flush();
    }

    public void setSkillForFameToShow(int skill) {
        this.skillForFameToShow = skill;
        preferences.putInt("skillForFameToShow", this.skillForFameToShow);
        preferences.flush();
    }

    public void setSkillForFameToShowRare(int skill) {
        this.skillForFameToShowRare = skill;
        preferences.putInt("skillForFameToShowRare", this.skillForFameToShowRare);
        preferences.flush();
    }

    public void setFirstRareSkillBought(boolean firstRareSkillBought) {
        this.firstRareSkillBought = firstRareSkillBought;
        preferences.putBoolean("firstRareSkillBought", firstRareSkillBought);
        preferences.flush();
    }

    public void setTournament(int tournament) {
        this.tournament = tournament;
        preferences.putInt("tournament", tournament);
        preferences.flush();
    }

    public void addTournament(int value) {
        setTournament(tournament + value);
    }

    /**
     * addChampionshipStage adds to the current stage, and setChampionshipStage below overwrites
     * it.
     */
    public void addChampionshipStage(int value) {
        championshipStage += value;
        preferences.putInt("championshipStage", championshipStage);
        preferences.flush();
    }

    public void setChampionshipStage(int championshipStage) {
        this.championshipStage = championshipStage;
        preferences.putInt("championshipStage", this.championshipStage);
        preferences.flush();
    }

    /**
     * Experience balances take any sign; a negative value lowers the balance with no floor.
     */
    public void addExpBronze(int value) {
        expBronze += value;
        preferences.putInt("expBronze", expBronze);
        preferences.flush();
    }

    public void addExpSilver(int value) {
        expSilver += value;
        preferences.putInt("expSilver", expSilver);
        preferences.flush();
    }

    public void addExpGold(int value) {
        expGold += value;
        preferences.putInt("expGold", expGold);
        preferences.flush();
    }

    /**
     * A negative result is raised to 0: at 10, addEloSprint(-25) stores 0.
     */
    public void addEloSprint(int value) {
        eloSprint += value;
        if(eloSprint < 0) eloSprint = 0;
        preferences.putInt("eloSprint", eloSprint);
        preferences.flush();
    }

    /**
     * Same floor at 0 as addEloSprint.
     */
    public void addEloIndividual(int value) {
        eloIndividual += value;
        if(eloIndividual < 0) eloIndividual = 0;
        preferences.putInt("eloIndividual", eloIndividual);
        preferences.flush();
    }

    /**
     * Stored under eloSprintMAXReached and taken as given, without comparing it to eloSprint.
     */
    public void setEloSprintMaxReached(int eloSprintMaxReached) {
        this.eloSprintMaxReached = eloSprintMaxReached;
        preferences.putInt("eloSprintMAXReached", this.eloSprintMaxReached);
        preferences.flush();
    }

    public void setEloIndividualMaxReached(int eloIndividualMaxReached) {
        this.eloIndividualMaxReached = eloIndividualMaxReached;
        preferences.putInt("eloIndividualMAXReached", this.eloIndividualMaxReached);
        preferences.flush();
    }

    /**
     * Values above 26 are stored as 26 and there is no lower bound, so
     * setChallenge10km4shooting(30) stores 26.
     */
    public void setChallenge10km4shooting(int challenge10km4shooting) {
        this.challenge10km4shooting = challenge10km4shooting;
        if (this.challenge10km4shooting > 26) {
            this.challenge10km4shooting = 26;
        }
        preferences.putInt("challenge10km4shooting", this.challenge10km4shooting);
        preferences.flush();
    }

    public void setChallenge15km4shooting(int challenge15km4shooting) {
        this.challenge15km4shooting = challenge15km4shooting;
        if (this.challenge15km4shooting > 26) {
            this.challenge15km4shooting = 26;
        }
        preferences.putInt("challenge15km4shooting", this.challenge15km4shooting);
        preferences.flush();
    }

    public void setChallenge20km(int challenge20km) {
        this.challenge20km = challenge20km;
        if (this.challenge20km > 26) {
            this.challenge20km = 26;
        }
        preferences.putInt("challenge20km", this.challenge20km);
        preferences.flush();
    }

    /**
     * Capped at 12; the addMissingSkills thresholds of 4 and 8 both fall within that range.
     */
    public void setShootingChallenge(int shootingChallenge) {
        this.shootingChallenge = shootingChallenge;
        if (this.shootingChallenge > 12) {
            this.shootingChallenge = 12;
        }
        preferences.putInt("shootingChallenge", this.shootingChallenge);
        preferences.flush();
    }

    /**
     * Best times are stored as given; the comparison with the earlier time is left to the caller.
     */
    public void setBestTimeChallenge10km4shooting(int bestTimeChallenge10km4shooting) {
        this.bestTimeChallenge10km4shooting = bestTimeChallenge10km4shooting;
        preferences.putInt("bestTimeChallenge10km4shooting", this.bestTimeChallenge10km4shooting);
        preferences.flush();
    }

    public void setBestTimeChallenge15km4shooting(int bestTimeChallenge15km4shooting) {
        this.bestTimeChallenge15km4shooting = bestTimeChallenge15km4shooting;
        preferences.putInt("bestTimeChallenge15km4shooting", this.bestTimeChallenge15km4shooting);
        preferences.flush();
    }

    public void setBestTimeChallenge20km(int bestTimeChallenge20km) {
        this.bestTimeChallenge20km = bestTimeChallenge20km;
        preferences.putInt("bestTimeChallenge20km", this.bestTimeChallenge20km);
        preferences.flush();
    }

    public void setBestRankDailyChallengeIndividual(int bestRankDailyChallengeIndividual) {
        this.bestRankDailyChallengeIndividual = bestRankDailyChallengeIndividual;
        preferences.putInt("bestRankDailyChallengeIndividual", this.bestRankDailyChallengeIndividual);
        preferences.flush();
    }

    public void setLastTimeDailyChallengeIndividual(int lastTimeDailyChallengeIndividual) {
        this.lastTimeDailyChallengeIndividual = lastTimeDailyChallengeIndividual;
        preferences.putInt("lastTimeDailyChallengeIndividual", this.lastTimeDailyChallengeIndividual);
        preferences.flush();
    }

    public void setLastCalendarDayDailyChallengeIndividual(int lastCalendarDayDailyChallengeIndividual) {
        this.lastCalendarDayDailyChallengeIndividual = lastCalendarDayDailyChallengeIndividual;
        preferences.putInt("lastCalendarDayDailyChallengeIndividual", this.lastCalendarDayDailyChallengeIndividual);
        preferences.flush();
    }

    public void setArenaSprintFlag(boolean arenaSprintFlag) {
        this.arenaSprintFlag = arenaSprintFlag;
        preferences.putBoolean("arenaSprintFlag", this.arenaSprintFlag);
        preferences.flush();
    }

    public void setArenaIndividualFlag(boolean arenaIndividualFlag) {
        this.arenaIndividualFlag = arenaIndividualFlag;
        preferences.putBoolean("arenaIndividualFlag", this.arenaIndividualFlag);
        preferences.flush();
    }

    public void setChallenge10kmFlag(boolean challenge10kmFlag) {
        this.challenge10kmFlag = challenge10kmFlag;
        preferences.putBoolean("challenge10kmFlag", this.challenge10kmFlag);
        preferences.flush();
    }

    public void setChallenge15kmFlag(boolean challenge15kmFlag) {
        this.challenge15kmFlag = challenge15kmFlag;
        preferences.putBoolean("challenge15kmFlag", this.challenge15kmFlag);
        preferences.flush();
    }

    public void setChallenge20kmFlag(boolean challenge20kmFlag) {
        this.challenge20kmFlag = challenge20kmFlag;
        preferences.putBoolean("challenge20kmFlag", this.challenge20kmFlag);
        preferences.flush();
    }

    public void setShootingChallengeFlag(boolean shootingChallengeFlag) {
        this.shootingChallengeFlag = shootingChallengeFlag;
        preferences.putBoolean("shootingChallengeFlag", this.shootingChallengeFlag);
        preferences.flush();
    }

    public void incrementArenaSprintRaces() {
        arenaSprintRaces++;
        preferences.putInt("arenaSprintRaces", arenaSprintRaces);
        preferences.flush();
    }

    public void incrementArenaIndividualRaces() {
        arenaIndividualRaces++;
        preferences.putInt("arenaIndividualRaces", arenaIndividualRaces);
        preferences.flush();
    }

    public void incrementChallengeSprintRaces() {
        challengeSprintRaces++;
        preferences.putInt("challengeSprintRaces", challengeSprintRaces);
        preferences.flush();
    }

    public void incrementChallengeIndividualRaces() {
        challengeIndividualRaces++;
        preferences.putInt("challengeIndividualRaces", challengeIndividualRaces);
        preferences.flush();
    }

    /**
     * This counter was also added into the TACTICS achievement by the version-111 step.
     */
    public void incrementShootingTacticsDone() {
        shootingTacticsDoneTotal++;
        preferences.putInt("shootingTacticsDoneTotal", shootingTacticsDoneTotal);
        preferences.flush();
    }

    public void incrementChallenge20kmRaces() {
        challenge20kmRaces++;
        preferences.putInt("challenge20kmRaces", challenge20kmRaces);
        preferences.flush();
    }

    public void setKmDailyRewardFlag(boolean kmDailyRewardFlag) {
        this.kmDailyRewardFlag = kmDailyRewardFlag;
        preferences.putBoolean("kmDailyRewardFlag", this.kmDailyRewardFlag);
        preferences.flush();
    }

    /**
     * Capped at 22, with no lower bound.
     */
    public void setLegendaryChallenge(int legendaryChallenge) {
        this.legendaryChallenge = legendaryChallenge;
        if (this.legendaryChallenge > 22) {
            this.legendaryChallenge = 22;
        }
        preferences.putInt("legendaryChallenge", this.legendaryChallenge);
        preferences.flush();
    }

    public void setLegendaryChallengeFlag(boolean legendaryChallengeFlag) {
        this.legendaryChallengeFlag = legendaryChallengeFlag;
        preferences.putBoolean("legendaryChallengeFlag", this.legendaryChallengeFlag);
        preferences.flush();
    }

    public void addShootingChallengesDone(int value) {
        shootingChallengesDoneTotal += value;
        preferences.putInt("shootingChallengesDoneTotal", shootingChallengesDoneTotal);
        preferences.flush();
    }

    public void incrementLegendaryChallengeRaces() {
        legendaryChallengeRaces++;
        preferences.putInt("legendaryChallengeRaces", legendaryChallengeRaces);
        preferences.flush();
    }

    public void setDailyChallengeIndividualDoneToday(boolean dailyChallengeIndividualDoneToday) {
        this.dailyChallengeIndividualDoneToday = dailyChallengeIndividualDoneToday;
        preferences.putBoolean("dailyChallengeIndividualDoneToday", this.dailyChallengeIndividualDoneToday);
        preferences.flush();
    }

    public void setDailyChallengeIndividualFlag(boolean dailyChallengeIndividualFlag) {
        this.dailyChallengeIndividualFlag = dailyChallengeIndividualFlag;
        preferences.putBoolean("dailyChallengeIndividualFlag", this.dailyChallengeIndividualFlag);
        preferences.flush();
    }

    public void setDailyChampionshipFlag(boolean dailyChampionshipFlag) {
        this.dailyChampionshipFlag = dailyChampionshipFlag;
        preferences.putBoolean("dailyChampionshipFlag", this.dailyChampionshipFlag);
        preferences.flush();
    }

    /**
     * Goes through setSeasonScore so the sum is stored; the player's standings entry shows it only
     * after the next loadOpponents.
     */
    public void addSeasonScore(int value) {
        setSeasonScore(seasonScore + value);
    }

    public void setSeasonScore(int seasonScore) {
        this.seasonScore = seasonScore;
        preferences.putInt("seasonScore", this.seasonScore);
        preferences.flush();
    }

    public void addSeasonCount(int value) {
        seasonCount += value;
        preferences.putInt("seasonCount", seasonCount);
        preferences.flush();
    }

    /**
     * Stored under championshipPointsCollected.
     */
    public void setChampionshipPoints(int championshipPointsCollected) {
        this.championshipPointsCollected = championshipPointsCollected;
        preferences.putInt("championshipPointsCollected", this.championshipPointsCollected);
        preferences.flush();
    }

    public void setLastRace(int race) {
        lastRace = race;
        preferences.putInt("lastRace", lastRace);
        preferences.flush();
    }

    public void setChampionshipType(int championshipType) {
        this.championshipType = championshipType;
        preferences.putInt("championshipType", this.championshipType);
        preferences.flush();
    }

    /**
     * Stored under dayChampionshipDone.
     */
    public void setChampionshipDay(int dayChampionshipDone) {
        this.dayChampionshipDone = dayChampionshipDone;
        preferences.putInt("dayChampionshipDone", this.dayChampionshipDone);
        preferences.flush();
    }

    public void addCorrectionFactorChampionships(int value) {
        correctionFactorChampionships += value;
        preferences.putInt("correctionFactorChampionships", correctionFactorChampionships);
        preferences.flush();
    }

    /**
     * A change here reaches the opponents only when generateSeasonOpponents next runs.
     */
    public void addCorrectionFactorSeason(int value) {
        correctionFactorSeason += value;
        preferences.putInt("correctionFactorSeason", correctionFactorSeason);
        preferences.flush();
    }

    public void addTotalBronzeExpSpent(int value) {
        totalBronzeExpSpent += value;
        preferences.putInt("totalBronzeExpSpent", totalBronzeExpSpent);
        preferences.flush();
    }

    public void addTotalSilverExpSpent(int value) {
        totalSilverExpSpent += value;
        preferences.putInt("totalSilverExpSpent", totalSilverExpSpent);
        preferences.flush();
    }

    public void addTotalGoldExpSpent(int value) {
        totalGoldExpSpent += value;
        preferences.putInt("totalGoldExpSpent", totalGoldExpSpent);
        preferences.flush();
    }

    public void setRacesBeforeAds(int racesBeforeAds) {
        this.racesBeforeAds = racesBeforeAds;
        preferences.putInt("racesBeforeAds", this.racesBeforeAds);
        preferences.flush();
    }

    /**
     * Moving off 0 changes how loadOpponents and upgradeStoredVersion behave on later starts.
     */
    public void addIntroductionStep(int value) {
        introductionStep += value;
        preferences.putInt("introductionStep", introductionStep);
        preferences.flush();
    }

    public void setPhysioLevel(int physioLevel) {
        this.physioLevel = physioLevel;
        preferences.putInt("physioLevel", this.physioLevel);
        preferences.flush();
    }

    public void setSkiingCoachLevel(int skiingCoachLevel) {
        this.skiingCoachLevel = skiingCoachLevel;
        preferences.putInt("skiingCoachLevel", this.skiingCoachLevel);
        preferences.flush();
    }

    public void setShootingCoachLevel(int shootingCoachLevel) {
        this.shootingCoachLevel = shootingCoachLevel;
        preferences.putInt("shootingCoachLevel", this.shootingCoachLevel);
        preferences.flush();
    }

    public void setSkiingEquipLevel(int skiingEquipLevel) {
        this.skiingEquipLevel = skiingEquipLevel;
        preferences.putInt("skiingEquipLevel", this.skiingEquipLevel);
        preferences.flush();
    }

    public void setShootingEquipLevel(int shootingEquipLevel) {
        this.shootingEquipLevel = shootingEquipLevel;
        preferences.putInt("shootingEquipLevel", this.shootingEquipLevel);
        preferences.flush();
    }

    public void setRatePopupShown(boolean ratePopupShown) {
        this.ratePopupShown = ratePopupShown;
        preferences.putBoolean("ratePopupShown", this.ratePopupShown);
        preferences.flush();
    }

    public void setFirstIndividualRace(boolean firstIndividualRace) {
        this.firstIndividualRace = firstIndividualRace;
        preferences.putBoolean("firstIndividualRace", this.firstIndividualRace);
        preferences.flush();
    }

    public void setFirstPursuitRace(boolean firstPursuitRace) {
        this.firstPursuitRace = firstPursuitRace;
        preferences.putBoolean("firstPursuitRace", this.firstPursuitRace);
        preferences.flush();
    }

    public void setFirstMassStartRace(boolean firstMassStartRace) {
        this.firstMassStartRace = firstMassStartRace;
        preferences.putBoolean("firstMassStartRace", this.firstMassStartRace);
        preferences.flush();
    }

    public void setVideoWatched(boolean videoWatched) {
        this.videoWatched = videoWatched;
        preferences.putBoolean("videoWatched", this.videoWatched);
        preferences.flush();
    }

    /**
     * Unbounded counter, stored after each add.
     */
    public void addCountVideo(int value) {
        countVideo += value;
        preferences.putInt("countVideo", countVideo);
        preferences.flush();
    }

    public void setNewGearIcon(boolean newGear) {
        this.newGearIcon = newGear;
        preferences.putBoolean("newGearIcon", this.newGearIcon);
        preferences.flush();
    }

    public void setNewFlagIcon(boolean newFlagIcon) {
        this.newFlagIcon = newFlagIcon;
        preferences.putBoolean("newFlagIcon", this.newFlagIcon);
        preferences.flush();
    }

    public void setSeasonFlag(boolean seasonFlag) {
        this.seasonFlag = seasonFlag;
        preferences.putBoolean("seasonFlag", this.seasonFlag);
        preferences.flush();
    }

    public void setDayQuestDone1(int dayQuestDone1) {
        this.dayQuestDone1 = dayQuestDone1;
        preferences.putInt("dayQuestDone1", this.dayQuestDone1);
        preferences.flush();
    }

    public void setMonthlyRewardFlag(boolean monthlyRewardFlag) {
        this.monthlyRewardFlag = monthlyRewardFlag;
        preferences.putBoolean("monthlyRewardFlag", this.monthlyRewardFlag);
        preferences.flush();
    }

    public void setMonthlyRewardStepDone(boolean monthlyRewardStepDone) {
        this.monthlyRewardStepDone = monthlyRewardStepDone;
        preferences.putBoolean("monthlyRewardStepDone", this.monthlyRewardStepDone);
        preferences.flush();
    }

    public void setMonthlyRewardStep(int monthlyRewardStep) {
        this.monthlyRewardStep = monthlyRewardStep;
        preferences.putInt("monthlyRewardStep", this.monthlyRewardStep);
        preferences.flush();
    }

    public void setMonthlyRewardParameterImproved(boolean monthlyRewardParameterImproved) {
        this.monthlyRewardParameterImproved = monthlyRewardParameterImproved;
        preferences.putBoolean("monthlyRewardParameterImproved", this.monthlyRewardParameterImproved);
        preferences.flush();
    }

    public void setMonthlyRewardSeasonFinished(boolean monthlyRewardSeasonFinished) {
        this.monthlyRewardSeasonFinished = monthlyRewardSeasonFinished;
        preferences.putBoolean("monthlyRewardSeasonFinished", this.monthlyRewardSeasonFinished);
        preferences.flush();
    }

    public void setMonthlyRewardSkillUpgraded(boolean monthlyRewardSkillUpgraded) {
        this.monthlyRewardSkillUpgraded = monthlyRewardSkillUpgraded;
        preferences.putBoolean("monthlyRewardSkillUpgraded", this.monthlyRewardSkillUpgraded);
        preferences.flush();
    }

    /**
     * Returns the live array, so writes through it change state but skip the store until the next
     * saveIntArray for this key.
     */
    public int[] getShootingSkills() {
        //Use setShootingSkill if you want to set to one. There some Stats are increased!
        return shootingSkills;
    }

    public int[] getSkiingSkills() {
        //Use setSkiingSkill if you want to set to one. There some Stats are increased!
        return skiingSkills;
    }

    /**
     * Adds 1 to SKILLS only when the slot goes from -1 to owned; raising an owned skill's level
     * does not count, and setting -1 again subtracts nothing. The whole array is rewritten on each
     * call, and index must be below 39.
     */
    public void setShootingSkill(int index, int skillLevel) {
        if( shootingSkills[index] == -1){
            addAchievementAmount(StatType.SKILLS,1);
        }
        Gdx.app.log("DEBUG", "ADD SHOOTING SKILL: " + index + " LEVEL: " + skillLevel);
        shootingSkills[index] = skillLevel;
        saveIntArray("shootingSkills", shootingSkills);
    }

    /**
     * Same counting and storing as setShootingSkill; index must be below 40.
     */
    public void setSkiingSkill(int index, int skillLevel) {
        if (skiingSkills[index] == -1) {
            addAchievementAmount(StatType.SKILLS, 1);
        }
        Gdx.app.log("DEBUG", "ADD SKIING SKILL: " + index + " LEVEL: " + skillLevel);
        skiingSkills[index] = skillLevel;
        saveIntArray("skiingSkills", skiingSkills);
    }

    /**
     * Adds value to the counter, taken from the cache or else from the "ach"+name key, and raises
     * newAchievementUnlocked when the new amount reaches the threshold for the current level. It
     * does not advance the level, which setAchievementLevel does. Example: stored 8, add 3,
     * thresholds {10,50} at level 0: 11 reaches 10, so the flag is set and 11 is stored.
     */
    public void addAchievementAmount(StatType achievement, int value) {
        try {
            int amount = value + (!achievementCache.containsKey(achievement) ? preferences.getInt("ach" + achievement.name(), 0) : achievementCache.get(achievement));
            // Called for its side effect: it makes sure achievementLevels is loaded and padded
            // before it is indexed below.
            getAchievementLevels();

            int currentLevel = achievementLevels[achievement.ordinal()];
            AchievementLevels levels = new AchievementTable().getLevels(achievement);

            // Past the last threshold the amount still grows, but no further flag is raised.
            if (currentLevel < levels.thresholds.length) {
                if( amount >= levels.thresholds[currentLevel]){
                    Gdx.app.log("DEBUG", "new Achievement unlocked! Achievement: " + achievement.name() + " currentLevel: " + currentLevel + " amount: " + amount + " levelAmount: " + levels.thresholds[currentLevel]);
                    newAchievementUnlocked = true;
                    // Put here and made durable by the flush further down.
                    preferences.putBoolean("newAchievementUnlocked", true);
                }
            }

            achievementCache.put(achievement, amount);
            preferences.putInt("ach" + achievement.name(), amount);
            preferences.flush();
        } catch (Throwable t) {
            Gdx.app.error("ERROR", "Could not add the given amount to the given achievement");
        }
    }

    /**
     * Reads the counter from the cache, filling the cache from the store on first access; gives 0
     * when nothing is stored or on error.
     */
    public int getAchievement(StatType achievement) {
        try {
            int amount;
            if (!achievementCache.containsKey(achievement)) {
                amount = preferences.getInt("ach" + achievement.name(), 0);
                achievementCache.put(achievement, amount);
            } else {
                amount = achievementCache.get(achievement);
            }
            return amount;
        } catch (Throwable t) {
            Gdx.app.error("ERROR", "Could not get the given achievement");
        }
        return 0;
    }

    public void setNewAchievementUnlocked(boolean newAchievementUnlocked) {
        this.newAchievementUnlocked = newAchievementUnlocked;
        preferences.putBoolean("newAchievementUnlocked", this.newAchievementUnlocked);
        preferences.flush();
    }

    /**
     * achievement is a StatType ordinal; the levels are loaded if needed and the whole list is
     * stored again.
     */
    public void setAchievementLevel(int achievement, int level) {
        getAchievementLevels();
        achievementLevels[achievement] = level;
        preferences.putString("achievementLevels", joinInts(achievementLevels));
        preferences.flush();
    }

    /**
     * Loads the stored list once and pads it with zeros to one entry per StatType, writing the
     * padded list back. With no key the default "0" gives [0], so with, say, 15 types it becomes
     * 15 zeros. A list already long enough is kept as read, and once loaded, later calls return
     * the same array.
     */
    public int[] getAchievementLevels() {
        if ((achievementLevels == null) && ((achievementLevels = parseIntList(preferences.getString("achievementLevels", "0"))).length < StatType.values().length)) {
            int[] tmpAchievementLevels = new int[StatType.values().length];
            Arrays.fill(tmpAchievementLevels, 0);
            System.arraycopy(achievementLevels, 0, tmpAchievementLevels, 0, achievementLevels.length);
            achievementLevels = tmpAchievementLevels;
            preferences.putString("achievementLevels", joinInts(achievementLevels));
            preferences.flush();
        }
        return achievementLevels;
    }

    /**
     * hasGear(0) is called only to make sure gearBought is loaded; the id is then appended without
     * a duplicate check and the full list is rewritten.
     */
    public void addGearBought(int gearId) {
        hasGear(0);
        int[] tmpGear = new int[gearBought.length + 1];
        System.arraycopy(gearBought, 0, tmpGear, 0, gearBought.length);
        tmpGear[gearBought.length] = gearId;
        gearBought = tmpGear;
        preferences.putString("gearBought", joinInts(gearBought));
        preferences.flush();
    }

    /**
     * Linear scan of the bought list, which is loaded from the store on first call; an empty store
     * gives an empty list, so every id returns false.
     */
    public boolean hasGear(int gearId) {
        if (this.gearBought == null) {
            this.gearBought = parseIntList(preferences.getString("gearBought", ""));
            Gdx.app.log("DEBUG", Arrays.toString(this.gearBought));
        }
        for (int gearTest : gearBought) {
            if (gearTest == gearId) {
                return true;
            }
        }
        return false;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Reads the store, not the field, and turns a missing or -1 value into 0.
     */
    public int getCountryOrDefault() {
        int c = preferences.getInt("country", -1);
        if (c == -1) {
            c = 0;
        }
        return c;
    }

    /**
     * Between initLocale and load this can be -1 if the locale's code was not found in
     * countryCodes.
     */
    public int getCountry() {
        return country;
    }

    public int getFame() {
        return fame;
    }

    public int getLevelRepeated() {
        return levelRepeated;
    }

    public int getMoney() {
        return money;
    }

    public int getRace() {
        return race;
    }

    public int getTournament() {
        return tournament;
    }

    public int getMaxLevelReached() {
        return maxLevelReached;
    }

    public int getSkillForFameToShow() {
        return skillForFameToShow;
    }

    public int getSkillForFameToShowRare() {
        return skillForFameToShowRare;
    }

    public int getPhysioLevel() {
        return physioLevel;
    }

    public int getSkiingCoachLevel() {
        return skiingCoachLevel;
    }

    public int getShootingCoachLevel() {
        return shootingCoachLevel;
    }

    public int getSkiingEquipLevel() {
        return skiingEquipLevel;
    }

    public int getShootingEquipLevel() {
        return shootingEquipLevel;
    }

    public int getChampionshipType() {
        return championshipType;
    }

    public int getChampionshipStage() {
        return championshipStage;
    }

    public int getLastRace() {
        return lastRace;
    }

    public int getChampionshipPoints() {
        return championshipPointsCollected;
    }

    public int getExpBronze() {
        return expBronze;
    }

    public int getExpSilver() {
        return expSilver;
    }

    public int getExpGold() {
        return expGold;
    }

    public int getEloSprint() {
        return eloSprint;
    }

    public int getEloIndividual() {
        return eloIndividual;
    }

    public int getEloSprintMaxReached() {
        return eloSprintMaxReached;
    }

    public int getEloIndividualMaxReached() {
        return eloIndividualMaxReached;
    }

    public int getChallenge10km4shooting() {
        return challenge10km4shooting;
    }

    public int getChallenge15km4shooting() {
        return challenge15km4shooting;
    }

    public int getChallenge20km() {
        return challenge20km;
    }

    public int getShootingChallenge() {
        return shootingChallenge;
    }

    public int getBestTimeChallenge10km4shooting() {
        return bestTimeChallenge10km4shooting;
    }

    public int getBestTimeChallenge15km4shooting() {
        return bestTimeChallenge15km4shooting;
    }

    public int getBestTimeChallenge20km() {
        return bestTimeChallenge20km;
    }

    public int getBestRankDailyChallengeIndividual() {
        return bestRankDailyChallengeIndividual;
    }

    public int getLastTimeDailyChallengeIndividual() {
        return lastTimeDailyChallengeIndividual;
    }

    public int getLastCalendarDayDailyChallengeIndividual() {
        return lastCalendarDayDailyChallengeIndividual;
    }

    public int getSeasonScore() {
        return seasonScore;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public int getCorrectionFactorChampionships() {
        return correctionFactorChampionships;
    }

    public int getCorrectionFactorSeason() {
        return correctionFactorSeason;
    }

    public int getSpeed0to5() {
        return speed0to5;
    }

    public int getSpeed5to10() {
        return speed5to10;
    }

    public int getSpeed10to20() {
        return speed10to20;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getTimeDelayForNextRace() {
        return timeDelayForNextRace;
    }

    public int getAccuracyProne() {
        return accuracyProne;
    }

    public int getAccuracyStanding() {
        return accuracyStanding;
    }

    public int getFireRateProne() {
        return fireRateProne;
    }

    public int getFireRateStanding() {
        return fireRateStanding;
    }

    public boolean isArenaSprintFlag() {
        return arenaSprintFlag;
    }

    public boolean isArenaIndividualFlag() {
        return arenaIndividualFlag;
    }

    public boolean isChallenge10kmFlag() {
        return challenge10kmFlag;
    }

    public boolean isChallenge15kmFlag() {
        return challenge15kmFlag;
    }

    public boolean isChallenge20kmFlag() {
        return challenge20kmFlag;
    }

    public boolean isShootingChallengeFlag() {
        return shootingChallengeFlag;
    }

    public int getMaxEfficiencyReached() {
        return maxEfficiencyReached;
    }

    public boolean isRewardCollected() {
        return rewardCollected;
    }

    public int getKmDailyReward() {
        return kmDailyReward;
    }

    public boolean isKmDailyRewardFlag() {
        return kmDailyRewardFlag;
    }

    public boolean isDailyChallengeIndividualFlag() {
        return dailyChallengeIndividualFlag;
    }

    public boolean isDailyChampionshipFlag() {
        return dailyChampionshipFlag;
    }

    public boolean isDailyChallengeIndividualDoneToday() {
        return dailyChallengeIndividualDoneToday;
    }

    public double getTotalMoneySpent() {
        return totalMoneySpent;
    }

    public boolean getPremiumPack1bought() {
        return premiumPack1bought;
    }

    public boolean getPremiumPack2bought() {
        return premiumPack2bought;
    }

    public boolean getPremiumPack3bought() {
        return premiumPack3bought;
    }

    public boolean getPremiumPack1seen() {
        return premiumPack1seen;
    }

    public boolean getPremiumPack2seen() {
        return premiumPack2seen;
    }

    public boolean getPremiumPack3seen() {
        return premiumPack3seen;
    }

    public int getIntroductionStep() {
        return introductionStep;
    }

    public int getLegendaryChallenge() {
        return legendaryChallenge;
    }

    public boolean isLegendaryChallengeFlag() {
        return legendaryChallengeFlag;
    }

    public boolean isNewGearIcon() {
        return newGearIcon;
    }

    public boolean isNewFlagIcon() {
        return newFlagIcon;
    }

    public boolean isSeasonFlag() {
        return seasonFlag;
    }

    public int getChampionshipDay() {
        return dayChampionshipDone;
    }

    public int getDayQuestDone1() {
        return dayQuestDone1;
    }

    public boolean isMonthlyRewardFlag() {
        return monthlyRewardFlag;
    }

    public boolean isMonthlyRewardStepDone() {
        return monthlyRewardStepDone;
    }

    public int getMonthlyRewardStep() {
        return monthlyRewardStep;
    }

    public boolean isMonthlyRewardParameterImproved() {
        return monthlyRewardParameterImproved;
    }

    public boolean isMonthlyRewardSeasonFinished() {
        return monthlyRewardSeasonFinished;
    }

    public boolean isMonthlyRewardSkillUpgraded() {
        return monthlyRewardSkillUpgraded;
    }

    public int getActiveDeckNumber() {
        return activeDeckNumber;
    }

    /**
     * Saves the current active decks into the old number's slot, in memory and in the store, then
     * points skiingDeck and shootingDeck at the new slot's arrays and stores them as the active
     * lists. Afterwards the active arrays and the slot are the same objects, so an edit to one
     * shows in the other. Example: switching 0 to 2 writes skiingDecks0 and shootingDecks0, then
     * stores slot 2's lists under skiingDeck and shootingDeck. The argument must be 0 to 3.
     */
    public void setActiveDeckNumber(int activeDeckNumber) {
        preferences.putString("skiingDecks" + this.activeDeckNumber, joinInts(skiingDeck));
        preferences.putString("shootingDecks" + this.activeDeckNumber, joinInts(shootingDeck));
        skiingDecks[this.activeDeckNumber] = skiingDeck;
        shootingDecks[this.activeDeckNumber] = shootingDeck;

        this.activeDeckNumber = activeDeckNumber;
        skiingDeck = skiingDecks[activeDeckNumber];
        shootingDeck = shootingDecks[activeDeckNumber];

        preferences.putInt("activeDeckNumber", activeDeckNumber);
        preferences.putString("skiingDeck", joinInts(skiingDeck));
        preferences.putString("shootingDeck", joinInts(shootingDeck));

        // One flush commits all five puts together.
        preferences.flush();
    }

    public int[] getSkiingDeck() {
        return skiingDeck;
    }

    public int[] getShootingDeck() {
        return shootingDeck;
    }

    /**
     * The active deck and the current slot become the same array, stored under both skiingDeck and
     * the slot's own key, so a reload finds them in step.
     */
    public void setSkiingDeck(int[] skiingDeck) {
        this.skiingDeck = skiingDeck;
        skiingDecks[activeDeckNumber] = skiingDeck;
        preferences.putString("skiingDeck", joinInts(skiingDeck));
        preferences.putString("skiingDecks" + activeDeckNumber, joinInts(skiingDeck));
        preferences.flush();
    }

    /**
     * Same as setSkiingDeck, for the shooting deck and its slot key.
     */
    public void setShootingDeck(int[] shootingDeck) {
        this.shootingDeck = shootingDeck;
        shootingDecks[activeDeckNumber] = shootingDeck;
        preferences.putString("shootingDeck", joinInts(shootingDeck));
        preferences.putString("shootingDecks" + activeDeckNumber, joinInts(shootingDeck));
        preferences.flush();
    }

    /**
     * Kept only in the store as the enum name; getActiveRace returns the raw name, NONE's when
     * unset, for the caller to map back.
     */
    public void setActiveRace(UnlockSource activeRace) {
        preferences.putString("activeRace", activeRace.name());
        preferences.flush();
    }

    public String getActiveRace() {
        return preferences.getString("activeRace", UnlockSource.NONE.name());
    }

    public boolean isFirstIndividualRace() {
        return firstIndividualRace;
    }

    public boolean isFirstRareSkillBought() {
        return firstRareSkillBought;
    }

    public boolean isFirstPursuitRace() {
        return firstPursuitRace;
    }

    public boolean isFirstMassStartRace() {
        return firstMassStartRace;
    }

    public boolean isNewAchievementUnlocked() {
        return newAchievementUnlocked;
    }

    public boolean isVideoWatched() {
        return videoWatched;
    }

    public boolean isRatePopupShown() {
        return ratePopupShown;
    }

    public int getRacesBeforeAds() {
        return racesBeforeAds;
    }

    /**
     * Also called by initLocale on first run, possibly with -1.
     */
    public void setCountry(int country) {
        this.country = country;
        preferences.putInt("country", country);
        preferences.flush();
    }
    /**
     * Declared here but filled by initLocale and load like the fields above.
     */
    private int country;

    public Standings getSeasonOpponents() {
        return seasonOpponents;
    }

    public int[] getColors() {
        return colors;
    }

    public float getViewScale() {
        return viewScale;
    }

    /**
     * Not stored, so the value lasts only for the life of this object.
     */
    public void setViewScale(float viewScale) {
        this.viewScale = viewScale;
    }

    /**
     * The day of the month on which the daily goals were last reset.
     */
    public void setLastPlayedDay(int lastPlayedDay) {
        // Stored and flushed; load reads it back with 0 as the default.
        this.lastPlayedDay = lastPlayedDay;
        preferences.putInt("lastPlayedDay", this.lastPlayedDay);
        preferences.flush();
    }

    public int getLastPlayedDay() {
        return lastPlayedDay;
    }

    /**
     * Stored only; nothing reads it back.
     */
    public void setFirstRaceStarted(boolean firstRaceStarted) {
        preferences.putBoolean("firstRaceStarted", firstRaceStarted);
        preferences.flush();
    }

    // The names the screens call: each hands on to the member above that holds the value.
    // Currencies in the medal row's order: money (coins), fame, expBronze (skiing points),
    // expSilver (shooting points), expGold (treatment points).
    public int getCoins() { return getMoney(); }
    /**
     * Both spend methods subtract with no floor, like removeMoney and removeFame.
     */
    public void spendCoins(int value) { removeMoney(value); }
    public void spendFame(int value) { removeFame(value); }

    /**
     * Both call normalizeLevel, so reading the level clamps the field as a side effect.
     */
    public int getLevel() { return normalizeLevel(); }
    public int getSeason() { return normalizeLevel(); }
    public int getMaxLevel() { return getMaxLevelReached(); }
    public int getStat(StatType stat) { return getAchievement(stat); }
    /**
     * Returns the starting cost from getSkillUpgradeCost; nothing here is random.
     */
    public int rollSkillLevel(int skillIndex, CardProvider cardProvider) { return getSkillUpgradeCost(skillIndex, cardProvider); }
    /**
     * setSkillLevel targets skiing skills and setSpecialSkillLevel shooting skills, with the
     * SKILLS counting of those setters.
     */
    public void setSkillLevel(int index, int skillLevel) { setSkiingSkill(index, skillLevel); }
    public void setSpecialSkillLevel(int index, int skillLevel) { setShootingSkill(index, skillLevel); }
    public int getSkisLevel() { return getSkiingEquipLevel(); }
    public int getSkiingEquipmentLevel() { return getSkiingEquipLevel(); }
    public int getRifleLevel() { return getShootingEquipLevel(); }
    public int getShootingEquipmentLevel() { return getShootingEquipLevel(); }

    /**
     * Each pair reads the same capped progress value.
     */
    public int getChallenge10kmLevel() { return getChallenge10km4shooting(); }
    public int getTenKmLevel() { return getChallenge10km4shooting(); }
    public int getChallenge15kmLevel() { return getChallenge15km4shooting(); }
    public int getFifteenKmLevel() { return getChallenge15km4shooting(); }
    public int getChallenge20kmLevel() { return getChallenge20km(); }
    public int getTwentyKmLevel() { return getChallenge20km(); }

    /**
     * These map to the Individual daily challenge fields; the reward-pending setter writes
     * dailyChallengeIndividualFlag.
     */
    public int getDailyChallengeDay() { return getLastCalendarDayDailyChallengeIndividual(); }
    public int getDailyChallengeTime() { return getLastTimeDailyChallengeIndividual(); }
    public boolean isDailyChallengeDone() { return isDailyChallengeIndividualDoneToday(); }
    public void setDailyChallengeDone(boolean done) { setDailyChallengeIndividualDoneToday(done); }
    public void setDailyChallengeRewardPending(boolean pending) { setDailyChallengeIndividualFlag(pending); }

    // Interstitials: races counted since the day began or a video was watched; never shown to
    // a player who has spent money; levelRepeated brings them earlier to a repeated season.
    public int getRaceCount() { return getRacesBeforeAds(); }
    /**
     * Writes racesBeforeAds; getAdFreeTime hands back totalMoneySpent as loaded from hundredths,
     * for example 4.99.
     */
    public void setAdViewCount(int count) { setRacesBeforeAds(count); }
    public double getAdFreeTime() { return getTotalMoneySpent(); }
    public int getAdLevel() { return getLevelRepeated(); }

    /**
     * is-prefixed forms of the premium pack getters, each returning the same field.
     */
    public boolean isPremiumPack1bought() { return getPremiumPack1bought(); }
    public boolean isPremiumPack2bought() { return getPremiumPack2bought(); }
    public boolean isPremiumPack3bought() { return getPremiumPack3bought(); }
    public boolean isPremiumPack1seen() { return getPremiumPack1seen(); }
    public boolean isPremiumPack2seen() { return getPremiumPack2seen(); }
    public boolean isPremiumPack3seen() { return getPremiumPack3seen(); }
}
