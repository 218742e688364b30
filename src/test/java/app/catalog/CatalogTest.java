/*
 * Checks rows read from the catalog tables: skill cards by id and level, tactics and treatments,
 * daily reward, daily challenge and legendary challenge rows, and the level a rating falls into.
 * It runs on the headless application so that a missing row can be seen in the collected error
 * log.
 */
package app.catalog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Extends HeadlessTest for its running libGDX application and its errors list.
 */
public class CatalogTest extends HeadlessTest {

    @Test
    public void skillCardsByIdAndLevel() {
        // Skiing skill 14 is legendary (rank 2): level 9 picks its tenth stats row.
        CardProvider skiing = new SkillFactory2();
        Card card = skiing.getCard(14, 9);
        assertEquals(9, card.level);
        assertEquals(2, card.type);
        assertEquals(3, card.power);
        assertEquals(7, card.levelToUnlock);
        // baseCard holds the stats row the level selected; its own type and power differ from the
        // card's.
        Card.StandardCard stats = (Card.StandardCard) card.baseCard;
        assertEquals(14, stats.id);
        assertEquals(44, stats.heartRate);
        assertEquals(2.96, stats.weight, 0);
        assertEquals(1, stats.type);
        assertEquals(-1, stats.power);

        // Shooting skill 3 is rare (rank 1): a level under 3 is raised to 3.
        CardProvider shooting = new SkillFactory();
        // Level 0 is below this rare skill's minimum, so the card comes back at level 3.
        card = shooting.getCard(3, 0);
        assertEquals(3, card.level);
        Card.SpecialCard special = (Card.SpecialCard) card.baseCard;
        assertEquals(7, special.id);
        assertEquals(-2, special.level);
        assertEquals(1.0, special.weight, 0);
        assertEquals(4.5, special.fatigue, 0);
    }

    /** An upgrade never weakens a shooting card: at the same guaranteed hits and limit its accuracy does not fall. */
    @Test
    public void aShootingUpgradeIsNeverWeaker() {
        CardProvider shooting = new SkillFactory();
        for (int id = 0; id < shooting.size(); id++) {
            // Starts at each skill's lowest level, which getCard(id, 0) reports, and compares each
            // pair up to level 14.
            for (int level = shooting.getCard(id, 0).level; level < 14; level++) {
                Card.SpecialCard now = (Card.SpecialCard) shooting.getCard(id, level).baseCard;
                Card.SpecialCard next = (Card.SpecialCard) shooting.getCard(id, level + 1).baseCard;
                // Only pairs with the same count and power are compared; where those change,
                // accuracy may fall.
                if (now.count == next.count && now.power == next.power) assertTrue(id + " at " + (level + 1), next.weight >= now.weight && next.intensity >= now.intensity);
            }
        }
    }

    @Test
    public void tacticAndTreatment() {
        TacticTable tactics = new TacticTable();
        TacticTable.TacticEntry tactic = tactics.getTactic(3);
        assertEquals(7, tactic.nameId);
        assertEquals(3, tactic.skiingCoachLevel);
        assertEquals(-10, tactic.speedBonus, 0);
        // effects is compared element by element, five entries.
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, tactic.effects);

        TacticTable.TacticEntry treatment = tactics.getTactic(11);
        assertEquals(2, treatment.medicalLevel);
        assertEquals(2, treatment.cost);
        assertArrayEquals(new int[] {1, 1, 0, 0, 0}, treatment.effects);
    }

    @Test
    public void rewardAndChallengeRowsByLevel() {
        // A daily rating of 120 lies in [100, 200): level 4.
        DailyRewardData.Row reward = new DailyRewardData().getReward(SkiingConstants.getDailyLevel(120));
        // threshold is the upper bound of the level's range, 200 for [100, 200).
        assertEquals(200, reward.threshold);
        assertEquals(250, reward.points);

        DailyChallengeData.Row challenge = new DailyChallengeData().getChallenge(4);
        assertEquals(5, challenge.distanceIndividual);
        assertEquals(3840, challenge.worstTime);
        assertEquals(1950, challenge.bestTime);
        assertEquals(10, challenge.bonusB);

        LegendaryChallengeTable.LegendaryChallengeEntry legend = new LegendaryChallengeTable().getLegendaryChallenge(9);
        assertEquals(12, legend.index);
        assertEquals(9, legend.typeId);
        assertEquals(6, legend.rewardType);
        assertEquals(130, legend.rewardSkill);

        // An arena rating of 120 lies in [100, 150): level 3.
        assertEquals(3, SkiingConstants.getTrainingLevel(120));
    }

    @Test
    public void missingRowIsLogged() {
        // Cleared again, so only the error from this lookup is counted.
        errors.clear();
        assertNull(new DailyChallengeData().getChallenge(9));
        // The lookup returns null and logs this exact line through the application logger.
        assertTrue(errors.contains("ERROR: data for Daily Challenge not found!"));
    }
}
