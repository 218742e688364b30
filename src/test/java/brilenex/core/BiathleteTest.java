/*
 * Drives Biathlete through a race for a player set up by startPlayer. applyTactic plays a card,
 * resolveSequenceEntry replaces it from the deck, and simulateRound advances by the next round
 * type in the DistanceSpec list. Round type 0 is skiing; type 1 is shooting, which brings a
 * special card into the hand. The shooting-probability and speed formulas are also checked
 * directly.
 */
package brilenex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.catalog.Card;
import app.catalog.HeadlessTest;
import app.catalog.PlayerState;
import app.catalog.RaceDistances.DistanceSpec;
import app.catalog.SkiingConstants.StatType;
import java.util.List;
import org.junit.Test;

public class BiathleteTest extends HeadlessTest {

    private static void playRound(Biathlete biathlete, PlayerState player) {
        // All-zero arguments and empty five-slot arrays leave the player's skills and the played
        // cards as the only inputs.
        biathlete.simulateRound(player, 0, 0, 0, new int[5], new int[5], new int[5], 0, 0, false, 0, 0);
    }

    @Test
    public void skillCardThenSkiingAndShootingRounds() {
        PlayerState player = startPlayer("en");
        // Rounds of type 0, 1, 0: skiing, then shooting, then skiing.
        Biathlete biathlete = new Biathlete(player, new DistanceSpec(0, 0, 3, List.of(0, 1, 0)), 0);
        List<Card> hand = biathlete.getSkills();
        assertEquals(3, hand.size());
        // Skiing skill 0 at level 0: heart rate +19, weight 0.4.
        Card card = hand.get(0);
        assertEquals(0, card.id);
        biathlete.applyTactic(card, 15, 0, 0, 20, 0, 0, false, 0);
        // 114 = 95 + the card's 19.
        assertEquals(95 + 19, biathlete.position);
        assertEquals(0.4, biathlete.skiingScore, 1e-9);
        assertEquals(1, biathlete.roundCount);
        // The played card makes way for the deck's fourth skill.
        Card next = biathlete.resolveSequenceEntry(card, 0);
        // The replacement is the card with id 5, put into the played card's slot.
        assertEquals(5, next.id);
        assertSame(next, biathlete.getSkills().get(0));

        // 3 km at 16.95 + 1 * 0.05 + 0.4 km/h: 10800 / 17.4 = 620.7 s.
        playRound(biathlete, player);
        // The 620.7 s ski time is stored as the whole number 621.
        assertEquals(621, biathlete.time);
        assertEquals(3, biathlete.kilometer);
        assertEquals(1, biathlete.getRoundType());
        // The next round is shooting, so the hand now leads with a special card.
        assertTrue(biathlete.getSkills().get(0).baseCard instanceof Card.SpecialCard);

        playRound(biathlete, player);
        // Hits vary, so only their range and their complement with misses are checked.
        assertTrue(biathlete.hits >= 0 && biathlete.hits <= 5);
        assertEquals(5 - biathlete.hits, biathlete.misses);
        // The first shooting round counts toward the prone-hit achievement.
        assertEquals(biathlete.hits, player.getAchievement(StatType.HITSPRONE));
        assertEquals(1, biathlete.getShootingRound());
        assertTrue(biathlete.time > 621);
    }

    @Test
    public void individualRaceMissesCostAMinuteAndGuaranteedHitsHit() {
        PlayerState player = startPlayer("en");
        // Shooting skill 0 at level 12 guarantees one hit.
        player.setShootingSkill(0, 12);
        // Rounds 1 then 0 make shooting come first, so the played card affects the first shoot.
        Biathlete biathlete = new Biathlete(player, new DistanceSpec(0, 1, 3, List.of(1, 0)), 0);
        biathlete.applyTactic(biathlete.getSkills().get(0), 15, 0, 0, 20, 0, 0, false, 0);
        assertEquals(1, biathlete.guaranteedHits);
        playRound(biathlete, player);
        assertTrue(biathlete.hits >= 1);
        // Five shots of 10.1 - 0.1 s, and 60 s for each miss.
        assertEquals(50 + (5 - biathlete.hits) * 60, biathlete.time);
    }

    @Test
    public void hitChanceAndPaceRules() {
        Biathlete biathlete = new Biathlete(startPlayer("en"), new DistanceSpec(0, 0, 3, List.of(0)), 0);
        // Prone is 5 points easier than standing; the chance stays within 5 and 95.
        assertEquals(74.5, biathlete.calculateShootingProbability(60, 1, 0), 1e-9);
        assertEquals(69.5, biathlete.calculateShootingProbability(60, 2, 0), 1e-9);
        // 200 would give far more than 95, so the result is held at 95.
        assertEquals(95, biathlete.calculateShootingProbability(200, 1, 0), 1e-9);
        // A skill of 0 with -50 falls below 5, so the result is held at 5.
        assertEquals(5, biathlete.calculateShootingProbability(0, 2, -50), 1e-9);
        // Paces 60, 40, 20 give 19.95 up to 5 km, 17.95 up to 10 km and 14.95 beyond.
        assertEquals(18.95, biathlete.calculateSpeed(60, 40, 20, 3, 4, 0), 1e-9);
        assertEquals(19.95, biathlete.calculateSpeed(60, 40, 20, 0, 5, 0), 1e-9);
        assertEquals(17.95, biathlete.calculateSpeed(60, 40, 20, 8, 2, 0), 1e-9);
        // 16.45 lies midway between the middle band's 17.95 and the last band's 14.95.
        assertEquals(16.45, biathlete.calculateSpeed(60, 40, 20, 8, 4, 0), 1e-9);
        // Past 10 km the base is 14.95, and the last argument of 0.5 brings it to 15.45.
        assertEquals(15.45, biathlete.calculateSpeed(60, 40, 20, 12, 3, 0.5), 1e-9);
    }
}
