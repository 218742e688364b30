/*
 * Checks PlayerState against a real Preferences store: defaults of a new player, values read back
 * on the next start, bounds and clamping, achievements, separate decks, a lost opponent that
 * renews the whole field, and a one-time migration of an old save. A restart is simulated by
 * calling startPlayer again on the same store.
 */
package app.catalog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.catalog.SkiingConstants.StatType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PlayerStateTest extends HeadlessTest {

    @Test
    public void newPlayerHasTheDefaults() {
        // A German locale gives country 9; an unsupported one gives 14.
        PlayerState player = startPlayer("de");
        assertEquals("de", player.getLocale());
        assertEquals(9, player.getCountry());
        assertEquals("Player", player.getName());
        assertEquals(22, player.getNumber());
        assertArrayEquals(new int[] {36, 36, 1, 3, 3, 3, 29, 2, 17, 29, 1, 37, 38, 21, 17, 36}, player.getColors());
        assertEquals(500, player.getMoney());
        assertEquals(0, player.getFame());
        assertEquals(0, player.normalizeLevel());
        assertEquals(95, player.getHeartRate());
        assertEquals(1, player.getSpeed0to5());
        assertEquals(1, player.getAccuracyStanding());
        assertEquals(1, player.getChallenge10km4shooting());
        assertEquals(1, player.getChampionshipType());
        assertEquals(-1, player.getSkillForFameToShow());
        assertTrue(player.isNewFlagIcon());
        assertEquals("NONE", player.getActiveRace());
        assertArrayEquals(new int[] {0, 2, 4, 5, 9, 24}, player.getSkiingDeck());
        assertArrayEquals(new int[] {0, 2, 4, 5, 9, 35}, player.getShootingDeck());
        // Only the deck's skills are owned, each at its starting level.
        assertEquals(40, player.getSkiingSkills().length);
        assertEquals(39, player.getShootingSkills().length);
        assertEquals(-1, player.getSkiingSkills()[1]);
        assertEquals(0, player.getSkiingSkills()[0]);
        // 12 skills: the six skiing and six shooting deck entries.
        assertEquals(12, player.getAchievement(StatType.SKILLS));
        // The stored version is already upgraded to 142 when startPlayer returns.
        assertEquals(142, preferences.getInteger("version"));

        Standings field = player.getSeasonOpponents();
        assertEquals(50, field.size());
        // The season field holds the player as competitor 49, under the player's name and country.
        Competitor last = field.sortedByName().stream().filter(c -> c.id == 49).findFirst().get();
        assertEquals("Player", last.name);
        assertEquals(9, last.country);
    }

    @Test
    public void changesAreReadBackOnTheNextStart() {
        PlayerState player = startPlayer("en");
        player.addMoney(250);
        player.addFame(40);
        player.addSpeed0to5(3);
        player.setSkiingDeck(new int[] {1, 2, 4, 5, 9, 24});
        player.setLastPlayedDay(17);
        // Taken before the restart, so the opponents can be compared with what the save reads
        // back.
        List<String> opponents = opponentRows(player);
        // A save from before the last shooting skills were added holds fewer of them.
        int[] shooting = player.getShootingSkills();
        // Keeps only the first 30 entries, stored as a comma-separated list.
        preferences.putString("shootingSkills", String.join(",", Arrays.stream(shooting).limit(30).mapToObj(String::valueOf).toList()));
        preferences.flush();

        PlayerState again = startPlayer("fr");
        // A stored locale wins over the language passed in, so "fr" is ignored.
        assertEquals("en", again.getLocale());
        assertEquals(750, again.getMoney());
        assertEquals(40, again.getFame());
        assertEquals(4, again.getSpeed0to5());
        assertArrayEquals(new int[] {1, 2, 4, 5, 9, 24}, again.getSkiingDeck());
        assertEquals(17, again.getLastPlayedDay());
        // The 30 stored entries are padded to 39; the added ones are -1, meaning not owned.
        assertEquals(39, again.getShootingSkills().length);
        assertArrayEquals(Arrays.copyOf(shooting, 30), Arrays.copyOf(again.getShootingSkills(), 30));
        assertEquals(-1, again.getShootingSkills()[35]);
        // The padded list of 39 is written back to the store.
        assertEquals(39, preferences.getString("shootingSkills").split(",").length);
        // The same 49 opponents come back, and the player once, as the last entry.
        assertEquals(opponents, opponentRows(again));
    }

    /** The opponents' saved fields, in name order; then the player's id. */
    private static List<String> opponentRows(PlayerState player) {
        List<String> rows = new ArrayList<>();
        Competitor me = null;
        for (Competitor c : player.getSeasonOpponents().sortedByName()) {
            // The player's own entry is kept apart, so only the 49 opponents' fields are compared
            // row by row.
            if (c.id == 49) {
                me = c;
            } else {
                rows.add(c.name + "," + c.country + "," + c.stamina + "," + c.power + "," + c.technique + ","
                        + c.proneAccuracy + "," + c.standingAccuracy + "," + c.shootingTime + "," + c.seasonPoints);
            }
        }
        assertEquals(49, rows.size());
        rows.add(me.name + " " + me.id);
        return rows;
    }

    @Test
    public void valuesStayWithinTheirBounds() {
        PlayerState player = startPlayer("en");
        player.setLevel(25);
        // 25 clamps to the top level, 19.
        assertEquals(19, player.normalizeLevel());
        player.addLevel(-30);
        // 0 - 30 is floored at 0 in the stored value.
        assertEquals(0, preferences.getInteger("level"));
        player.addMaxLevelReached(25);
        assertEquals(19, player.getMaxLevelReached());
        player.addEloSprint(10);
        player.addEloSprint(-25);
        // 10 - 25 is floored at 0 rather than going negative.
        assertEquals(0, player.getEloSprint());
        player.setChallenge20km(30);
        player.setShootingChallenge(13);
        player.setLegendaryChallenge(40);
        // Each challenge is clamped to its own maximum: 26, 12 and 22.
        assertEquals(26, player.getChallenge20km());
        assertEquals(12, player.getShootingChallenge());
        assertEquals(22, player.getLegendaryChallenge());
    }

    @Test
    public void unsupportedLanguageStartsInEnglishForBritain() {
        PlayerState player = startPlayer("xx");
        assertEquals("en", player.getLocale());
        assertEquals(14, player.getCountry());
    }

    @Test
    public void achievementsUnlockAtTheirThresholds() {
        PlayerState player = startPlayer("en");
        player.addAchievementAmount(StatType.RACES, 9);
        // 9 races is one short of the first threshold; the 10th unlocks it.
        assertFalse(player.isNewAchievementUnlocked());
        player.addAchievementAmount(StatType.RACES, 1);
        assertTrue(player.isNewAchievementUnlocked());
        // Setting the level does not clear the unlocked flag, which is still set after the
        // restart.
        player.setAchievementLevel(StatType.RACES.ordinal(), 1);
        // A new skill counts once; its upgrades do not.
        player.setSkiingSkill(1, 0);
        // Raising an owned skill to 3 does not count again.
        player.setSkiingSkill(1, 3);

        PlayerState again = startPlayer("en");
        assertTrue(again.isNewAchievementUnlocked());
        assertEquals(10, again.getAchievement(StatType.RACES));
        assertEquals(StatType.values().length, again.getAchievementLevels().length);
        assertEquals(1, again.getAchievementLevels()[StatType.RACES.ordinal()]);
        assertEquals(13, again.getAchievement(StatType.SKILLS));
        assertEquals(3, again.getSkiingSkills()[1]);
    }

    @Test
    public void eachDeckKeepsItsOwnSkills() {
        PlayerState player = startPlayer("en");
        player.setSkiingDeck(new int[] {1, 2, 4, 5, 9, 24});
        player.setActiveDeckNumber(1);
        // Deck 1 still holds the default skiing deck, untouched by the change made on deck 0.
        assertArrayEquals(new int[] {0, 2, 4, 5, 9, 24}, player.getSkiingDeck());
        player.setActiveDeckNumber(0);
        assertArrayEquals(new int[] {1, 2, 4, 5, 9, 24}, player.getSkiingDeck());
    }

    @Test
    public void aLostOpponentRenewsTheWholeField() {
        startPlayer("en");
        String first = preferences.getString("opponent0");
        // One missing opponent key is enough for the whole field to be rebuilt.
        preferences.remove("opponent7");
        preferences.flush();

        PlayerState again = startPlayer("en");
        assertEquals(50, again.getSeasonOpponents().size());
        assertTrue(preferences.contains("opponent7"));
        // The rebuilt field has a new first opponent, not the old one.
        assertNotEquals(first, preferences.getString("opponent0"));
    }

    @Test
    public void anOldSaveIsMigratedOnce() {
        // A version-110 save, so the upgrade steps after 110 run on these values.
        preferences.putInteger("version", 110);
        preferences.putInteger("introductionStep", 2);
        preferences.putInteger("level", 18);
        preferences.putInteger("expSilver", 40);
        preferences.putInteger("totalRaces", 5);
        preferences.putInteger("skillForFameToShowRare", 3);
        preferences.flush();

        PlayerState player = startPlayer("en");
        assertEquals(5, player.getAchievement(StatType.RACES));
        // totalRaces moves to the RACES achievement, and its old key is removed.
        assertFalse(preferences.contains("totalRaces"));
        // The migration doubles silver experience: 40 becomes 80.
        assertEquals(80, player.getExpSilver());
        assertEquals(2, player.getChampionshipType());
        assertEquals(142, preferences.getInteger("version"));

        player.upgradeStoredVersion();
        // A second upgrade on a save already at 142 changes nothing, so silver is not doubled
        // again.
        assertEquals(80, player.getExpSilver());
        // What the version-140 step changed is read back on the next start.
        PlayerState again = startPlayer("en");
        // The stored rare skill to show, 3, is reset to -1, and the first rare skill is marked as
        // bought.
        assertEquals(-1, again.getSkillForFameToShowRare());
        assertTrue(again.isFirstRareSkillBought());
    }
}
