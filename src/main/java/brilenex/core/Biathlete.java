package brilenex.core;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.catalog.BaseCard;
import app.catalog.Card;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.SkillSequence;
import app.catalog.SkiingConstants;

import com.badlogic.gdx.Gdx;

/**
 * Tracks one competitor through a race whose profile.phases lists the rounds: 0 skiing, 1 prone
 * shooting, 2 standing shooting. Tactics go through applyTactic, then simulateRound settles the
 * round and advances round. Fatigue and the two flags last the whole race, while bonus, stamina,
 * roundCount and guaranteedHits are cleared every round.
 */
public class Biathlete {
    public int kilometer;
    public int time;
    public int misses;

    public double skiingScore;
    public double shootingScore;

    public boolean skiingFlag;
    public boolean shootingFlag;

    public int guaranteedHits;
    private double skiingBonus;
    private double shootingBonus;
    private double skiingFatigue;
    private double shootingFatigue;
    private int stamina;
    public int roundCount;
    public double extraSpeed;
    public double extraAccuracy;


    private int round = 0;
    private int skiLaps = 0;
    private int shootingRounds = 0;
    public int hits = 5;
    private int focus = 2;

    public int position;
    private final int trackLength;
    private final RaceDistances.DistanceSpec profile;
    private final SkillSequence skiingSequence;
    private final SkillSequence shootingSequence;
    private int phase;
    private SkillSequence activeSequence;

    /**
     * Constructs a new biathlete for the given player state and race specification.
     * The first phase of the race decides which skill sequence is active.
     *
     * @param playerState the current state of the player
     * @param profile the specification of the race (distance and phases)
     * @param startingPosition the offset subtracted from the player's base value to get the starting position
     */
    public Biathlete(PlayerState playerState, RaceDistances.DistanceSpec profile, int startingPosition) {
        // The same heart rate is the base of the lower bound in clampPosition, so a
        // startingPosition above margin starts the biathlete below that bound until the first
        // clamp.
        position = playerState.getHeartRate() - startingPosition;
        this.trackLength = playerState.getHeartRate();
        this.profile = profile;
        skiingSequence = new SkillSequence(new SkillFactory2(), playerState.getSkiingSkills(), playerState.getSkiingDeck());
        shootingSequence = new SkillSequence(new SkillFactory(), playerState.getShootingSkills(), playerState.getShootingDeck());
        // phases must not be empty, or List.get(0) throws. Phase 0 selects skiing, and any other
        // value selects shooting.
        phase = profile.phases.get(round);
        if (phase == 0) activeSequence = skiingSequence;
        else activeSequence = shootingSequence;
    }

    /**
     * Updates the position of the biathlete based on an adjustment value.
     * The result is never below the base value minus the margin and never above 200.
     *
     * @param current the current position of the biathlete
     * @param adjust the positional adjustment to apply
     * @param margin the margin subtracted from the base value to form the lower bound
     * @return the updated position of the biathlete, constrained within bounds
     */
    private int clampPosition(int current, int adjust, int margin) {
        // The lower bound is checked first, so it wins if trackLength - margin exceeds 200. With
        // trackLength 150 and margin 20, 125 + 2 becomes 130.
        int updated = current + adjust;
        if (updated < trackLength - margin) {
            return trackLength - margin;
        }
        if (updated > 200) {
            return 200;
        }
        return updated;
    }


    /**
     * Adjusts the focus level of the biathlete by a given amount.
     * Ensures the focus level stays within the range [0, 4].
     *
     * @param amount the amount to adjust the focus level by (positive or negative)
     */
    public void addEnergy(int amount) {
        focus += amount;
        if (focus < 0) focus = 0;
        if (focus > 4) focus = 4;
    }

    /**
     * Applies a tactic based on the current phase (skiing or shooting) and provided parameters.
     * Modifies the biathlete's attributes and recalculates their performance scores.
     *
     * @param skill the active tactic card being applied
     * @param trackSegment the current segment of the track
     * @param trackModifier the modifier scaling the skiing penalties
     * @param weatherModifier the modifier scaling the shooting penalties
     * @param margin the margin used for the lower position bound
     * @param weatherTouchFactor the rhythm value used for the rhythm penalties
     * @param deckFatigue the effort value used for the effort penalties
     * @param hasArmor whether the disturbance penalties apply
     * @param armorBonus the bonus added to the shooting score
     */
    public void applyTactic(Card skill, int trackSegment, double trackModifier, double weatherModifier, int margin, double weatherTouchFactor, double deckFatigue, boolean hasArmor, double armorBonus) {
        // In phase 0 the card must be a StandardCard, otherwise a SpecialCard. A mismatch throws
        // ClassCastException.
        int currentPhase = phase;
        BaseCard base = skill.baseCard;
        if (currentPhase == 0) {
            Card.StandardCard card = (Card.StandardCard) base;
            switch (card.id) {
                case 1: if (skiingFlag) skiingBonus += card.weight; break;
                case 2: if (skiingFlag) stamina++; break;
                case 3, 17: skiingFlag = true; break;
                case 4: if (shootingFlag) skiingFlag = true; break;
                case 5: if (focus > 2) skiingFlag = true; break;
                // Moves position back by half the level, rounded half up, so level 5 moves it back
                // 3.
                case 6: if (shootingFlag) { position = clampPosition(position, (int) -Math.round(card.level / 2.0), margin); skiingBonus += card.weight; } break;
                case 8: stamina += card.type; break;
                // roundCount is 0 on the first tactic of a round, so this subtracts one weight; on
                // the third tactic it adds two.
                case 9: skiingBonus += card.weight * (roundCount - 1); break;
                case 10: if (skiingFlag) { skiingFlag = false; stamina += 2; } break;
                // round + 1 >= phases.size() holds only in the last round.
                case 11: if (round + 1 >= profile.phases.size()) skiingBonus += card.weight; break;
                case 12: if (round == 0) skiingFlag = true; break;
                case 13: if (shootingFlag && skiingFlag) { shootingFlag = false; skiingFlag = false; focus += 4; } break;
                // Applies unless this is the last round and power is positive. Focus may pass 4
                // until the cap below, and a negative type can leave it under 0.
                case 14: if (round + 1 < profile.phases.size() || card.power <= 0) { stamina -= card.power; focus += card.type; } break;
                case 18: if (position > 150) skiingBonus += card.weight; break;
                case 19: if (position < 130) skiingBonus += card.weight; break;
                case 21: if (trackSegment > 20) skiingBonus += card.weight; break;
                case 22: if (trackSegment < 10) skiingBonus += card.weight; break;
                case 25: if (skiingFlag) { skiingBonus += 2 * card.weight; skiingFlag = false; } break;
                case 26: if (shootingFlag && skiingFlag) { skiingBonus += 4 * card.weight; skiingFlag = false; shootingFlag = false; } break;
                case 27: skiingFlag = true; shootingFlag = true; break;
                case 28: if (shootingFlag && skiingFlag) skiingBonus += 2 * card.weight; break;
                case 29: if (round == 0) skiingBonus += card.weight; break;
                case 30: if (round + 1 < profile.phases.size()) { stamina -= card.power; skiingBonus += 2 * card.weight; } break;
                case 31: if (round == 0) stamina += 1; break;
                case 32: if (round + 1 >= profile.phases.size() && skiingFlag) skiingBonus += 3 * card.weight; break;
                case 33: if (round != 0 && round + 1 < profile.phases.size()) skiingBonus += 2 * card.weight; break;
                case 34: if (!shootingFlag && !skiingFlag) skiingBonus += card.weight; break;
                case 35: if (round + 1 >= profile.phases.size()) skiingBonus += 2 * card.weight; break;
                case 36: if (round == 0 || round + 1 >= profile.phases.size()) skiingBonus += 2 * card.weight; break;
                default: break;
            }
            skiingScore -= calculateSkiingPenalty(position, trackModifier);
            position = clampPosition(position, card.level, margin);
            // the score is rebuilt from bonus, fatigue and the current penalties
            skiingBonus += card.weight;
            skiingFatigue += card.fatigue;
            skiingScore = skiingBonus + skiingFatigue;
            // The penalty is taken at the position after this card's level has moved it.
            skiingScore += calculateSkiingPenalty(position, trackModifier);
            skiingScore += temperatureSpeedEffect(weatherTouchFactor, trackModifier);
            skiingScore += snowSpeedEffect(hasArmor, trackModifier);
            skiingScore += windSpeedEffect(deckFatigue, trackModifier);
        } else {
            Card.SpecialCard card = (Card.SpecialCard) base;
            switch (card.id) {
                case 1: if (shootingFlag) shootingBonus += card.weight; break;
                case 2: if (shootingFlag) stamina++; break;
                case 3, 17: shootingFlag = true; break;
                case 4: if (skiingFlag) shootingFlag = true; break;
                case 5: if (focus > 2) shootingFlag = true; break;
                case 6: if (shootingFlag) position = clampPosition(position, card.level, margin); break;
                case 8: stamina += card.type; break;
                case 9: shootingBonus += card.weight * (roundCount - 1); break;
                case 10: if (shootingFlag) stamina += 2; break;
                case 11: if (shootingRounds == 0) shootingBonus += card.weight; break;
                case 12: if (shootingRounds == 0) shootingFlag = true; break;
                case 13: if (shootingFlag && skiingFlag) { shootingFlag = false; skiingFlag = false; focus += 4; } break;
                case 14: if (round + 1 < profile.phases.size() || card.power <= 0) { stamina -= card.power; focus += card.type; } break;
                // Phase is never 0 in this branch, so these checks tell prone (1) from standing
                // (2).
                case 15: if (currentPhase == 1) shootingBonus += card.weight; break;
                case 16: if (currentPhase == 2) shootingBonus += card.weight; break;
                case 18: if (position > 150) shootingBonus += 2 * card.weight; break;
                case 19: if (position < 130) shootingBonus += card.weight; break;
                case 20: if (position > 150) position = clampPosition(position, card.level, margin); break;
                case 21: if (trackSegment > 20) shootingBonus += card.weight; break;
                case 22: if (trackSegment < 10) shootingBonus += card.weight; break;
                case 23: if (currentPhase == 1 && shootingFlag) shootingBonus += 2 * card.weight; break;
                case 24: if (currentPhase == 2 && shootingFlag) shootingBonus += 2 * card.weight; break;
                case 25: if (shootingFlag) { shootingBonus += 2 * card.weight; shootingFlag = false; } break;
                case 26: if (shootingFlag && skiingFlag) { shootingBonus += 5 * card.weight; shootingFlag = false; skiingFlag = false; } break;
                case 27: skiingFlag = true; shootingFlag = true; break;
                case 28: if (shootingFlag && skiingFlag) shootingBonus += card.weight; break;
                case 30: if (round + 1 < profile.phases.size()) { stamina -= card.power; shootingBonus += card.weight; } break;
                case 31: if (shootingRounds == 0) stamina += 1; break;
                case 34: if (!shootingFlag && !skiingFlag) shootingBonus += card.weight; break;
                case 35: if (skiingFlag) shootingBonus += card.weight; break;
                case 36: if (!shootingFlag) shootingBonus += card.weight; break;
                case 37: if (position > 150) stamina += 1; break;
                case 38: if (currentPhase == 1) stamina += 1; break;
                case 39: if (currentPhase == 2) stamina += 1; break;
                default: break;
            }
            shootingScore -= calculateShootingPenalty(position, weatherModifier);
            position = clampPosition(position, card.level, margin);
            // the score is rebuilt from bonus, fatigue and the current penalties
            shootingBonus += card.weight;
            shootingFatigue += card.fatigue;
            shootingScore = shootingBonus + shootingFatigue;
            shootingScore += calculateShootingPenalty(position, weatherModifier);
            shootingScore += temperatureAccuracyEffect(weatherTouchFactor, weatherModifier);
            shootingScore += snowAccuracyEffect(hasArmor, weatherModifier);
            shootingScore += windAccuracyEffect(deckFatigue, weatherModifier);
            // Only the shooting score includes armorBonus.
            shootingScore += armorBonus;
            guaranteedHits += card.count;
        }
        // Only the upper focus bound is reapplied here. The lower bound comes back with
        // addEnergy or simulateRound.
        if (focus > 4) focus = 4;
        if (guaranteedHits > 5) guaranteedHits = 5;
        // Counts tactics this round; case 9 reads it before this increment.
        roundCount++;
    }

    /**
     * Calculates the probability of success in shooting based on the player's accuracy,
     * the move phase (prone or standing) and an additional modifier.
     *
     * @param baseAccuracy the player's base shooting accuracy
     * @param movePhase the current phase of the move (prone or standing)
     * @param weatherBonus the modifier added to the probability
     * @return the calculated shooting success probability, clamped between 5% and 95%
     */
    public double calculateShootingProbability(int baseAccuracy, int movePhase, double weatherBonus) {
        double result;
        // Prone (1) gets 5 points more than any other phase. Accuracy 60 gives 74.5 prone and 69.5
        // standing, before the modifier and the 5 to 95 clamp.
        if (movePhase == 1) {
            result = (baseAccuracy * 0.5) + 44.5 + weatherBonus;
        } else {
            result = (baseAccuracy * 0.5) + 39.5 + weatherBonus;
        }
        if (result > 95) result = 95;
        if (result < 5) result = 5;
        return result;
    }

    /**
     * Calculates the biathlete's skiing pace for a leg, blending the pace values of the
     * sections the leg passes through, plus a given modifier.
     *
     * @param pace05 the player's skiing pace for the section from 0 to 5
     * @param pace510 the player's skiing pace for the section from 5 to 10
     * @param pace1020 the player's skiing pace for the section from 10 on
     * @param currentPosition the distance already covered
     * @param trackDistance the distance of the current leg
     * @param predictedPace the value added to the resulting pace
     * @return the calculated pace
     */
    public double calculateSpeed(int pace05, int pace510, int pace1020, int currentPosition, int trackDistance, double predictedPace) {
        double result;
        double tempPace;
        // Sections are 0 to 5, 5 to 10 and from 10. A leg from 3 over 4 with paces 60 and 40
        // blends 2 at 19.95 and 2 at 17.95 into 18.95.
        if (currentPosition <= 5 && currentPosition + trackDistance <= 5) {
            result = 16.95 + (pace05 * 0.05);
        } else if (currentPosition <= 5 && currentPosition + trackDistance > 5) {
            tempPace = 16.95 + (pace05 * 0.05);
            double particSpeed1 = (5 - currentPosition) * tempPace;
            tempPace = 15.95 + (pace510 * 0.05);
            double particSpeed2 = (currentPosition + trackDistance - 5) * tempPace;
            result = (particSpeed1 + particSpeed2) / trackDistance;
        } else if (currentPosition <= 10 && currentPosition + trackDistance <= 10) {
            result = 15.95 + (pace510 * 0.05);
        } else if (currentPosition <= 10 && currentPosition + trackDistance > 10) {
            tempPace = 15.95 + (pace510 * 0.05);
            double particSpeed1 = (10 - currentPosition) * tempPace;
            tempPace = 13.95 + (pace1020 * 0.05);
            double particSpeed2 = (currentPosition + trackDistance - 10) * tempPace;
            result = (particSpeed1 + particSpeed2) / trackDistance;
        } else {
            result = 13.95 + (pace1020 * 0.05);
        }
        return result + predictedPace;
    }

    /**
     * Rolls a random chance of twice the given percentage.
     *
     * @param probability the base probability percentage
     * @return true if a random value in [0, 100) is below the doubled probability, false otherwise
     */
    public boolean rollDoubledChance(int probability) {
        Random random = new Random();
        // Probability 30 gives 60%. 50 or more always succeeds, and 0 or less never does.
        return (random.nextDouble() * 100.0) < (probability * 2);
    }

    /**
     * Generates a random skiing variance value in the range [-10, 4).
     *
     * @return a random skiing variance value
     */
    public double randomSkiingVariance() {
        Random random = new Random();
        return (random.nextDouble() * 14) - 10;
    }

    /**
     * Calculates a random speed variance based on the given input speed.
     * The variance is randomized within a range determined by the input speed.
     *
     * @param speed the base speed value, used to define the range of the random variance
     * @return a random speed variance value
     */
    public double randomSpeedVariance(int speed) {
        Random random = new Random();
        // Speed 50 gives a value in [0, 10).
        return random.nextDouble() * ((speed / 10.0) + 5);
    }

    public int getEnergy() { return focus; }
    public List<Card> getSkills() { return activeSequence.getEntries(); }
    public Card resolveSequenceEntry(Card entry, int laneIndex) { return activeSequence.resolve(entry, laneIndex); }
    public int getRoundType(){ return phase; }
    public int getRoundNumber() { return round; }
    public int getShootingRound() { return shootingRounds; }
    public int getSkiingRound() { return skiLaps; }

    public boolean rollPercentChance(int probability) {
        // Probability 25 gives 25%. 0 or less never succeeds, and 100 or more always does.
        Random random = new Random();
        return random.nextDouble() < (probability / 100.0);
    }

    /**
     * Calculates a shooting penalty based on the current position and a modifier.
     * The penalty grows in steps above a position of 100.
     *
     * @param currentPosition the current position of the biathlete
     * @param weatherBonus    the modifier scaling the penalty
     * @return the calculated shooting penalty
     */
    public double calculateShootingPenalty(int currentPosition, double weatherBonus) {
        double shootingPenalty = 0;
        // The steps join at 110 (-1), 130 (-5) and 160 (-14). Position 120 gives -3 and 170 gives
        // -18.
        if (currentPosition > 100 && currentPosition <= 110) shootingPenalty = -currentPosition * 0.1 + 10;
        else if (currentPosition > 100 && currentPosition <= 130) shootingPenalty = -currentPosition * 0.2 + 21;
        else if (currentPosition > 100 && currentPosition <= 160) shootingPenalty = -currentPosition * 0.3 + 34;
        else if (currentPosition > 160) shootingPenalty = -currentPosition * 0.4 + 50;
        // A modifier of 1 cancels the penalty, and one above 1 flips its sign. Anything above -0.1
        // becomes 0, so the result is never positive. The other shooting methods follow the same
        // rule, and the skiing ones use -0.01.
        shootingPenalty = shootingPenalty * (1 - weatherBonus);
        if (shootingPenalty > -0.1) shootingPenalty = 0.0;
        return shootingPenalty;
    }

    /**
     * Calculates a skiing penalty based on the current position and a modifier.
     * The penalty grows in steps above a position of 170.
     *
     * @param currentPosition the current position of the biathlete
     * @param weatherBonus    the modifier scaling the penalty
     * @return the calculated skiing penalty
     */
    public double calculateSkiingPenalty(int currentPosition, double weatherBonus) {
        double skiingPenalty = 0;
        // The steps join at 180 (-0.4) and 190 (-0.8). 171 jumps from 0 to -0.22, and 200, the
        // upper bound of clampPosition, gives -1.5 before scaling.
        if (currentPosition > 190) skiingPenalty = -((currentPosition - 190) * 0.07) - 0.8;
        else if (currentPosition > 180) skiingPenalty = -((currentPosition - 180) * 0.04) - 0.4;
        else if (currentPosition > 170) skiingPenalty = -((currentPosition - 160) * 0.02);
        skiingPenalty = skiingPenalty * (1 - weatherBonus);
        if (skiingPenalty > -0.01) skiingPenalty = 0.0;
        return skiingPenalty;
    }

    // The weather effects: snow is the disturbance, the temperature the touch factor of the
    // rhythm penalties and the wind the effort.

    /**
     * Calculates a shooting disturbance penalty based on the presence of a disturbance and a modifier.
     *
     * @param hasDisturbance a flag to determine whether there is a disturbance
     * @param weatherBonus   the modifier scaling the penalty
     * @return the calculated shooting disturbance penalty
     */
    public double snowAccuracyEffect(boolean hasDisturbance, double weatherBonus) {
        double shootingPenalty = 0;
        // With modifier 0.3, -10 becomes -7.
        if (hasDisturbance) shootingPenalty = -10;
        else shootingPenalty = 0.0;
        shootingPenalty = shootingPenalty * (1 - weatherBonus);
        if (shootingPenalty > -0.1) shootingPenalty = 0;
        return shootingPenalty;
    }

    /**
     * Calculates a skiing disturbance penalty based on the presence of a disturbance and a modifier.
     *
     * @param hasDisturbance a flag to determine whether there is a disturbance
     * @param weatherBonus   the modifier scaling the penalty
     * @return the calculated skiing disturbance penalty
     */
    public double snowSpeedEffect(boolean hasDisturbance, double weatherBonus) {
        double skiingPenalty = 0;
        // With modifier 0.3, -0.5 becomes -0.35.
        if (hasDisturbance) skiingPenalty = -0.5;
        else skiingPenalty = 0.0;
        skiingPenalty = skiingPenalty * (1 - weatherBonus);
        if (skiingPenalty > -0.01) skiingPenalty = 0.0;
        return skiingPenalty;
    }

    /**
     * Calculates the shooting rhythm value based on the touch factor and a modifier.
     * Touch factors above 2 or below -5 change the result.
     *
     * @param touchFactor  the rhythm of the biathlete affecting shooting
     * @param weatherBonus the modifier scaling the result
     * @return the calculated shooting rhythm value
     */
    public double temperatureAccuracyEffect(double touchFactor, double weatherBonus) {
        double shootingPenalty = 0;
        // Zero at 2 and at -5. Touch 4 gives -3, and so does touch -10.
        if (touchFactor > 2) shootingPenalty = touchFactor * -1.5 + 3;
        else if (touchFactor < -5) shootingPenalty = touchFactor * 0.6 + 3;
        shootingPenalty = shootingPenalty * (1 - weatherBonus);
        if (shootingPenalty > -0.1) shootingPenalty = 0.0;
        return shootingPenalty;
    }

    /**
     * Calculates the skiing rhythm penalty based on the touch factor and a modifier.
     * Touch factors above 2 reduce the result.
     *
     * @param touchFactor  the rhythm of the biathlete affecting skiing
     * @param weatherBonus the modifier scaling the penalty
     * @return the calculated skiing rhythm penalty
     */
    public double temperatureSpeedEffect(double touchFactor, double weatherBonus) {
        double skiingPenalty = 0;
        // Zero at 2; touch 4 gives -0.4.
        if (touchFactor > 2) skiingPenalty = touchFactor * -0.2 + 0.4;
        skiingPenalty = skiingPenalty * (1 - weatherBonus);
        if (skiingPenalty > -0.01) skiingPenalty = 0.0;
        return skiingPenalty;
    }

    /**
     * Calculates a shooting penalty based on effort and a modifier.
     * Effort values above 1 reduce the performance score.
     *
     * @param distanceCovered the effort value
     * @param weatherBonus    the modifier scaling the penalty
     * @return the calculated shooting penalty
     */
    public double windAccuracyEffect(double distanceCovered, double weatherBonus) {
        double shootingPenalty = 0;
        // Zero at 1; effort 3 gives -3.
        if (distanceCovered > 1) shootingPenalty = distanceCovered * -1.5 + 1.5;
        shootingPenalty = shootingPenalty * (1 - weatherBonus);
        if (shootingPenalty > -0.1) shootingPenalty = 0.0;
        return shootingPenalty;
    }

    /**
     * Calculates a skiing penalty based on effort and a modifier.
     * Effort values above 3 reduce the performance score.
     *
     * @param distanceCovered the effort value
     * @param weatherBonus    the modifier scaling the penalty
     * @return the calculated skiing penalty
     */
    public double windSpeedEffect(double distanceCovered, double weatherBonus) {
        double skiingPenalty = 0;
        // Zero at 3; effort 5 gives -0.15.
        if (distanceCovered > 3) skiingPenalty = distanceCovered * -0.075 + 0.225;
        skiingPenalty = skiingPenalty * (1 - weatherBonus);
        if (skiingPenalty > -0.01) skiingPenalty = 0.0;
        return skiingPenalty;
    }

    /**
     * Finishes the current round, updating the biathlete's metrics, then resets the round state
     * and moves on to the next phase of the race (skiing or shooting).
     *
     * @param playerState the state of the player
     * @param weather1 the modifier scaling the skiing penalties
     * @param weather2 the modifier scaling the shooting penalties
     * @param timeOffset the value subtracted from the shooting time
     * @param sequenceHistorySki per-round focus adjustments from skiing tactics
     * @param sequenceHistoryShoot per-round focus adjustments from shooting tactics
     * @param sequenceHistoryCompromise per-round focus adjustments from treatment
     * @param weatherTouchFactor the rhythm value used for the rhythm penalties
     * @param deckFatigue the effort value used for the effort penalties
     * @param hasArmor whether the disturbance penalties apply
     * @param armorGain the bonus added to the shooting score
     * @param extraTime the value added to the shooting time
     */
    public void simulateRound(final PlayerState playerState, double weather1, double weather2, double timeOffset,
                               int[] sequenceHistorySki, int[] sequenceHistoryShoot, int[] sequenceHistoryCompromise,
                               double weatherTouchFactor, double deckFatigue,
                               boolean hasArmor, double armorGain, double extraTime) {

        Random random = new Random();
        double tempSpeed;
        double probabilityTemp;
        double tempFireRate;
        // Focus is rebuilt here from stamina plus 2, so the focus tactics left during the round is
        // discarded and only counts through stamina.
        focus = stamina + 2;

        Gdx.app.log("DEBUG", "current round number: " + (round + 1));
        Gdx.app.log("DEBUG", "current sequence tactics (skiing): " + Arrays.toString(sequenceHistorySki));
        Gdx.app.log("DEBUG", "current sequence tactics (shooting): " + Arrays.toString(sequenceHistoryShoot));
        Gdx.app.log("DEBUG", "current sequence treatment: " + Arrays.toString(sequenceHistoryCompromise));

        // Rounds 0 to 2 read history index round + 1 (1 to 3). A later round reads index 4 only
        // when it is one of the last two rounds, and index 0 is never read. Each array must reach
        // the index that is read.
        if (round + 1 < 4 && round + 1 > 0) {
            focus += sequenceHistorySki[round+1] + sequenceHistoryShoot[round+1];
            focus += sequenceHistoryCompromise[round+1];
        } else if (round+2 >= profile.phases.size()) {
            focus += sequenceHistorySki[4] + sequenceHistoryShoot[4];
            focus += sequenceHistoryCompromise[4];
        }

        if (focus < 0) focus = 0;
        if (focus > 4) focus = 4;
        hits = 0;
        if (phase == 0) {
            tempSpeed = calculateSpeed(playerState.getSpeed0to5(), playerState.getSpeed5to10(), playerState.getSpeed10to20(), kilometer, profile.distance, skiingScore);
            kilometer = Math.round(kilometer + profile.distance);
            // Leg time is distance * 3600 / pace, rounded, so a distance of 4 at 18.95 adds 760.
            time += (int) Math.round(profile.distance * 3600.0 / tempSpeed);
            skiLaps += 1;
            extraSpeed += skiingScore;
        } else {
            // Standing (2) uses standing accuracy and any other phase prone, with shootingScore as
            // the modifier.
            probabilityTemp = phase == 2 ? calculateShootingProbability(playerState.getAccuracyStanding(), phase, shootingScore) : calculateShootingProbability(playerState.getAccuracyProne(), phase, shootingScore);
            if (guaranteedHits > 5) guaranteedHits = 5;
            double[] probability = new double[5];
            // Each of the five shots rolls a value in [1, 101) and hits when the probability is
            // above it, so 74.5 hits with a chance of 73.5%. The first guaranteedHits shots always
            // hit.
            for (int i = 0; i < 5; i++) {
                probability[i] = (random.nextDouble() * 100.0) + 1;
                if (probabilityTemp > probability[i] || i < guaranteedHits) hits++;
            }
            Gdx.app.log("DEBUG", "shooting results: probabilityTemp/guaranteedHitsshootingHitsThisRound/ " + probabilityTemp + " / " + guaranteedHits + " / " + hits);
            // pull the number of hits towards the value expected from the probability
            switch (guaranteedHits) {
                // Only the first matching rule applies. A probability of 80 lifts 2 hits to 4, and
                // a probability of 15 cuts 3 hits to 1.
                case 0:
                    if (probabilityTemp >= 78 && hits <= 3) hits = 4;
                    else if (probabilityTemp >= 58 && hits <= 2) hits = 3;
                    else if (probabilityTemp >= 38 && hits <= 1) hits = 2;
                    else if (probabilityTemp >= 18 && hits <= 0) hits = 1;
                    else if (probabilityTemp < 20 && hits >= 2) hits = 1;
                    else if (probabilityTemp < 40 && hits >= 3) hits = 2;
                    else if (probabilityTemp < 60 && hits >= 4) hits = 3;
                    else if (probabilityTemp < 80 && hits == 5) hits = 4;
                    break;
                case 1:
                    if (probabilityTemp >= 73 && hits <= 3) hits = 4;
                    else if (probabilityTemp >= 48 && hits <= 2) hits = 3;
                    else if (probabilityTemp >= 23 && hits <= 1) hits = 2;
                    else if (probabilityTemp < 25 && hits >= 3) hits = 2;
                    else if (probabilityTemp < 50 && hits >= 4) hits = 3;
                    else if (probabilityTemp < 75 && hits == 5) hits = 4;
                    break;
                case 2:
                    if (probabilityTemp >= 93 && hits <= 4) hits = 5;
                    else if (probabilityTemp >= 63 && hits <= 3) hits = 4;
                    else if (probabilityTemp >= 30 && hits <= 2) hits = 3;
                    else if (probabilityTemp < 33 && hits >= 4) hits = 3;
                    else if (probabilityTemp < 66 && hits == 5) hits = 4;
                    break;
                case 3:
                    if (probabilityTemp >= 90 && hits <= 4) hits = 5;
                    else if (probabilityTemp >= 48 && hits <= 3) hits = 4;
                    else if (probabilityTemp < 50 && hits == 5) hits = 4;
                    break;
            }
            // Per-shot time is 10.1 prone or 11.1 otherwise, minus a tenth of the rate, so a prone
            // rate of 50 gives 5.1.
            if (phase == 1) tempFireRate = 10.1 - (playerState.getFireRateProne() * 0.1);
            else tempFireRate = 11.1 - (playerState.getFireRateStanding() * 0.1);

            double tempSpeedForBullets;
            if (profile.type == 1) {
                // Five shots each take fire rate minus timeOffset plus extraTime. In mode 1 each
                // miss adds a flat 60.
                tempSpeedForBullets = ((tempFireRate - timeOffset) + extraTime) * 5;
                time = (int) Math.round(time + tempSpeedForBullets + ((5-hits) * 60));
            } else {
                tempSpeed = calculateSpeed(playerState.getSpeed0to5(), playerState.getSpeed5to10(), playerState.getSpeed10to20(), kilometer, profile.distance, skiingScore);
                tempSpeedForBullets = ((tempFireRate - timeOffset) + extraTime) * 5;
                // Each miss adds the time to ski 0.15 at the current pace. At a pace of 18 that is
                // 0.15 * 3600 / 18 = 30 per miss.
                time = (int) Math.round(time + tempSpeedForBullets + ((5-hits) * 0.15 *3600 / tempSpeed));
            }
            // misses accumulates 5 - hits.
            misses = misses + (5-hits);
            shootingRounds += 1;
            playerState.addAchievementAmount(phase == 2 ? SkiingConstants.StatType.HITSSTAND : SkiingConstants.StatType.HITSPRONE, hits);
            extraAccuracy += shootingScore;
        }

        // Bonuses are cleared but fatigue carries over, so the next round starts from accumulated
        // fatigue plus penalties under the new modifiers. skiingFlag and shootingFlag are not
        // reset.
        shootingScore = shootingFatigue;
        shootingBonus = 0.0;
        shootingScore += calculateShootingPenalty(position, weather2);
        shootingScore += temperatureAccuracyEffect(weatherTouchFactor, weather2);
        shootingScore += windAccuracyEffect(deckFatigue, weather2);
        shootingScore += snowAccuracyEffect(hasArmor, weather2);
        shootingScore += armorGain;
        skiingScore = skiingFatigue;
        skiingBonus = 0.0;
        skiingScore += calculateSkiingPenalty(position, weather1);
        skiingScore += temperatureSpeedEffect(weatherTouchFactor, weather1);
        skiingScore += windSpeedEffect(deckFatigue, weather1);
        skiingScore += snowSpeedEffect(hasArmor, weather1);
        // stamina, roundCount and guaranteedHits count per round and restart from zero.
        stamina = 0;
        roundCount = 0;
        guaranteedHits = 0;
        round += 1;
        // After the last round phase becomes -1. That selects the shooting sequence, and
        // applyTactic would treat it as shooting.
        phase = round < profile.phases.size() ? profile.phases.get(round) : -1;
        activeSequence = phase == 0 ? skiingSequence : shootingSequence;
    }
}
