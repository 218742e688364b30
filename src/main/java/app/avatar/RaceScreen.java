/*
 * Runs one biathlon race, from choosing tactics to paying out rewards. The constructor fixes the
 * weather, the shot-reveal timing and the tutorial mode from the race type and the player state.
 * It then builds the 3D scene and every UI group, and if the player has no staff levels it presses
 * play itself. playListener drives the race: its first call applies tactics and starts, each later
 * call advances the opponents and the player's Biathlete by one round, and the call after the
 * finish pays rewards and switches to SeasonView. skillListener spends energy between presses.
 * updateHud, setupScene, updateStage and drawStage share simulation, standings and racePosition to
 * redraw.
 */
package app.avatar;

import app.catalog.TrainingLevelData;
import app.catalog.SeasonTable;
import app.catalog.Competitor;
import app.catalog.DailyRewardData;
import app.catalog.ExperienceLevelData;
import app.catalog.GearTable;
import app.catalog.HappinessData;
import app.catalog.IndividualShootingChallengeData;
import app.catalog.LegendaryChallengeTable;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.ShootingChallengeData;
import app.catalog.ShootingChallengeTable;
import app.catalog.ShootingCoachData;
import app.catalog.ShootingEquipmentData;
import app.catalog.Card;
import app.catalog.SkiingCoachData;
import app.catalog.SkiingConstants;
import app.catalog.SkiingEquipmentData;
import app.catalog.Standings;
import app.catalog.TacticTable;
import app.catalog.Challenge10kmLevelData;

import app.ui.ColoredPanel;
import app.ui.MedalRow;
import app.ui.RaceDialog;
import app.ui.RoundResultPanel;
import app.ui.SkeletonActor;

import billing.ads.AdsService;

import brilenex.core.Biathlete;
import brilenex.core.GameAssets;
import brilenex.core.TimeUtils;

import c3.e_2;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import e3.a_2;
import e3.y_2;

import g2.k_2;

import g3.b_2;
import g3.p0_2;

import i2.g_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.badlogic.gdx.Game;

/**
 * Race screen: the 3D race scene, the round-by-round HUD, tactic selection before the start,
 * the intermissions between rounds and the results with rewards.
 */
public class RaceScreen extends BaseScreen {
    /**
     * Written only by setupScene and read on every frame by updateStage, so the scrolling state
     * follows the most recent setupScene call rather than the simulation's round type at that
     * moment.
     */
    private boolean skiing;
    /**
     * Target row for the shooting round that comes next. updateHud(false) creates it with
     * createRoundTargets when the round type is above 0, and the next updateHud(false) marks it
     * with hitResults, moves it into targetGroup and sets it back to null. playListener also reads
     * it: non-null means the round about to be simulated is a shooting round, which selects the
     * target animations instead of going straight to showIntermission.
     */
    private e_2 closedTargets;
    /**
     * Widget last raised by showTutorial, paired with tutorialIndex, its P() value from before it
     * was raised; closeTutorial passes that index back to A0 when the hint is dismissed.
     */
    private c3.b_2 tutorialTarget;
    private int tutorialIndex;
    /**
     * Five flags for the player's last shooting round. playListener builds them as simulation.hits
     * true values in shot order and then shuffles them, so 3 hits may become [true, false, true,
     * true, false]. The same list drives the big targets, the player's ranking row, skipAnimations
     * and the markHits call in updateHud, so all of them show the same pattern.
     */
    private List<Boolean> hitResults;
    /**
     * Everything handed to both model batches in drawStage: up to five skiers, the six scenery
     * pieces and the ten trees, added in that order by the constructor and cleared in dispose.
     */
    private final b_2<g_2> renderables = new b_2<>();
    /**
     * The same ten tree instances as in renderables, kept apart so setupScene and updateStage can
     * place them by index; tree i always pairs with treeOffsets[i].
     */
    private final b_2<g_2> trees = new b_2<>();
    /**
     * Per-tree z offsets. setupScene uses them as each tree's starting z in the skiing round, and
     * updateStage shifts the wrap window by them: tree i wraps once z <= offset - 301.5 and
     * restarts at offset + 281.5. For tree 0 (212) those points are -89.5 and 493.5.
     */
    private final float[] treeOffsets = {212.0F, -137.0F, -58.0F, 63.0F, 132.0F, 5.0F, 51.0F, -30.0F, -77.0F, 63.0F};
    private final float baseZ;
    /**
     * Skier actors from GameAssets.getSkier, at most five and never more than the number of
     * racers. Index 0 is always the player's skier; the others take the outfits picked in
     * setupScene.
     */
    private final b_2<SkeletonActor> athletes;
    private final float startX;
    private final float startY;
    /**
     * Only its outfitFor(country) is used, to choose the outfit passed to buildNumberImage for
     * each opponent skier.
     */
    private final GearTable trackLayout;
    /**
     * Holds one RoundResultPanel per skill card. skillListener, restoreHud and playListener
     * address its children through Q0 and P0 by index, so its children must be the cards alone.
     */
    private final y_2 skillPanel;
    /**
     * The same cards in the order of simulation.getSkills(), so resultPanels.indexOf(card) is the
     * index of the skill that card shows; refreshSkills and skillListener both depend on the two
     * lists sharing that order.
     */
    private final List<RoundResultPanel> resultPanels;
    /**
     * Set only in the finish branch of updateHud for the challenge race types, and read by
     * setupScene(-1) to choose the winning or losing animation. showIntermissionContent calls
     * updateHud before setupScene, so the flag is ready when it is read.
     */
    private boolean playerWon;
    /**
     * Button groups for the three tactic choices. playListener reads the selected button of each
     * with d(); a null result skips that kind of tactic, as happens when the group was never
     * filled because the player lacks the coach or physio level.
     */
    private final e3.b_2<a_2> skiingTactics;
    private final e3.b_2<a_2> shootingTactics;
    private final e3.b_2<a_2> treatmentTactics;
    private final float panelWidth;
    /**
     * Number of skill cards played in this race; it only feeds the DEBUG efficiency log.
     */
    private int skillsUsed;
    /**
     * Player's 0-based place in the sorted standings, refreshed in showIntermission after each
     * round. Rewards, the rank label, the finish animation and skier placement all add 1 to it or
     * compare it with 0, so 0 means first place.
     */
    private int racePosition;
    /**
     * Effect arrays of the chosen skiing, shooting and treatment tactics, each starting as five
     * zeros. Element 0 is added to the simulation's energy when the tactic is applied, and all
     * three arrays go to simulateRound on every round, so a race without tactics passes zeros.
     */
    private int[] skiingTacticStats;
    private int[] shootingTacticStats;
    private int[] treatmentStats;
    /**
     * Speed and accuracy bonuses summed over the chosen skiing and shooting tactics; a treatment
     * does not add to them. Both go to simulateRound each round, and bonusSpeed also goes to
     * applyTactic when a card is played.
     */
    private double bonusSpeed;
    private double bonusAccuracy;
    /**
     * Copy of the keepDim argument of the last showTutorial call; tutorialListener fades
     * dimOverlay to 0.7 when it is true and to 0 when it is false.
     */
    private boolean tutorialRightSide;
    /**
     * 0 means no tutorial. The constructor sets 1 for introduction step 0, 2 for introduction step
     * 2, and 3, 4 or 5 for the first individual, pursuit or mass start race. progressTutorial
     * branches on it, and only a nonzero value creates the tutorial widgets.
     */
    private int tutorialMode;
    /**
     * Position inside the tutorial sequence, advanced by progressTutorial; for modes 2 to 5 it
     * only ever goes from 0 to 1, after the single hint.
     */
    private int tutorialStep;
    /**
     * True only between allowSkipTargets and disallowSkipTargets inside the big-target sequence;
     * while it is true, a tap on skipPanel sets the targets to their end state at once.
     */
    private boolean skipTargetAllowed;
    /**
     * True from showIntermissionContent until disallowSkipIntermission runs; while it is true, a
     * tap fades skipPanel and intermissionGroup at once instead of waiting for the pause.
     */
    private boolean skipIntermissionAllowed;
    /**
     * Reward and threshold tables for the three timed challenges, the shooting and legendary
     * challenges and the daily kilometre reward, each looked up by the player's current level in
     * that challenge.
     */
    private final Challenge10kmLevelData tenKmTable;
    private final ShootingChallengeData fifteenKmTable;
    private final IndividualShootingChallengeData twentyKmTable;
    private final ShootingChallengeTable shootingTable;
    private final LegendaryChallengeTable legendTable;
    private final DailyRewardData rewardTable;
    /**
     * Handler behind playButton, startRaceButton and collectButton, also called directly by the
     * constructor and by progressTutorial with a null event. Its branch is chosen by
     * tacticsEnabled and simulation.getRoundType(), never by the event.
     */
    private final f3.d_2 playListener;
    /**
     * Attached to every skill card by addSkillCards.
     */
    private final f3.d_2 skillListener;
    /**
     * Attached to fadeOverlay only by enableTutorialClose, one second after each showTutorial
     * call.
     */
    private final f3.d_2 tutorialListener;
    private final SkiingConstants.UnlockSource raceType;
    /**
     * Race settings: type 1, 2 and 3 select the individual, pursuit and mass start rules and
     * texts; kilometers feeds the daily and achievement counters; distance is the per-leg length
     * used in the speed and time formulas.
     */
    private final RaceDistances.DistanceSpec raceConfig;
    /**
     * Racers of this race, the player included. The competitor whose id equals size() - 1 is
     * treated as the player throughout, for the flag, the highlight row and the ranking colour.
     */
    private final Standings standings;
    private final SkiingEquipmentData skiingEquipment;
    private final ShootingEquipmentData shootingEquipment;
    private final SkiingCoachData skiingCoach;
    private final ShootingCoachData shootingCoach;
    private final TacticTable tactics;
    /**
     * Player's race model. It holds time, energy, hits, misses, round type and round counters, and
     * simulateRound and applyTactic advance it. A round type of -1 marks the finished race.
     */
    private final Biathlete simulation;
    /**
     * Temperature shown with a C suffix. It is fixed at -3 or -6 for challenges and introduction
     * races and rolled by the simulation otherwise; at 0 or above, a snow roll becomes rain.
     */
    private double temperature;
    /**
     * Value shown in the wind label and passed as the wind argument to every wind effect, for the
     * player and the opponents alike.
     */
    private double speedVariance;
    private final boolean snowing;
    /**
     * Shot i (0-based) is revealed after (i + 1) * delayFactors[i] seconds. With the default table
     * that is 0.6, 1.8, 3.0, 4.0 and 5.0 seconds; a miss flash on shot 5 then lasts 0.2 + 0.5 s
     * more, so maxDelay 7 still covers it. Keep maxDelay above the last reveal plus its flash.
     */
    final float[] delayFactors;
    final float maxDelay;
    private final e3.i_2.a_2 buttonLabelStyle;
    private final e3.i_2.a_2 numberLabelStyle;
    /**
     * Snow, rain or an empty ParticleEffect. drawStage draws it unconditionally, so the no-weather
     * case still needs an object.
     */
    private final ParticleEffect weatherEffect;
    private final k_2 camera;
    private final Environment environment;
    private final i2.f_2 modelBatch;
    /**
     * Set only when gameAssets.hasShadows() is true; drawStage and dispose check hasShadows again
     * before touching this field and shadowView.
     */
    private i2.f_2 shaderModelBatch;
    private DirectionalShadowLight shadowView;
    private final Random random;
    private final g_2 terrainFar;
    private final g_2 terrainMid;
    private final g_2 terrainNear;
    private final g_2 terrainLeft;
    private final g_2 terrainRight;
    private final g_2 terrainGround;
    /**
     * Rolled once in the constructor from the happiness stat. When true, the start shows
     * happinessGroup and holds skipPanel for 0.6 s instead of 0.2 s. The first updateHud then adds
     * one energy and clears the flag, so the bonus is paid only once.
     */
    private boolean happinessInfluence;
    /**
     * True from the end of the constructor until startRace. While true, a playListener call
     * applies tactics and starts the race instead of simulating a round.
     */
    private boolean tacticsEnabled;
    private final a_2 rankButton;
    private final e3.i_2 heartRateLabel;
    private final e_2 heartRateGroup;
    private final e_2 heartRateHud;
    private final e3.f_2 speedIcon;
    private final e3.f_2 accuracyIcon;
    private final e3.i_2 speedValue;
    private final e3.i_2 accuracyValue;
    private final e3.f_2 heartIcon;
    private final e3.i_2 heartBonusLabel;
    private final e3.i_2 guaranteedHitsLabel;
    private final e3.r_2 speedRow;
    /**
     * Cells of speedRow that updateHud changes each round: speedCell swaps between the speed and
     * accuracy icons, and heartCell and guaranteedCell get n(35) or n(0) depending on whether
     * their text is empty.
     */
    private final e3.c_2<e3.f_2> speedCell;
    private final e3.c_2<e3.r_2> heartCell;
    private final e3.c_2<e3.i_2> guaranteedCell;
    private final e3.i_2 rankLabel;
    private final e3.i_2 rankDelta;
    private final e3.i_2 timeLabel;
    private final e3.s_2 playButton;
    private final e3.i_2 prepareLabel;
    private final e3.s_2 inspiredButton;
    private final e3.s_2 concentratedButton;
    private final e_2 energyGroup;
    private final e3.f_2 speedStat;
    private final e3.f_2 accuracyStat;
    private final e3.i_2 statValue;
    private final e3.c_2<e3.f_2> statCell;
    private final e3.r_2 weatherRow;
    private final e_2 targetGroup;
    private final e3.r_2 raceLayout;
    private final e_2 bigTargetGroup;
    /**
     * Children of bigTargetGroup as built by createTargets: index 0 is the background, and shot i
     * has its open target at 2i + 1 and its closed target at 2i + 2. The target animations and
     * skipAnimations index it this way.
     */
    private final p0_2<c3.b_2> bigTargetChildren;
    private final e3.f_2 bigTargetBackground;
    /**
     * Number of racer rows shown during shooting, min(racers, 7). With one racer it is 1, but
     * every path that fills or shows the rows first checks size() > 1.
     */
    private final int rowCount;
    /**
     * Competitor id shown on each visible ranking row, filled by playListener;
     * animateRankingTargets compares it with size() - 1 to find the player's row.
     */
    private final int[] racerPositions;
    /**
     * Child layout: 0 background, 1 player highlight, then five children per row at row * 5 + 2 to
     * row * 5 + 6 (place, flag, name, time, target group). playListener, animateRankingTargets and
     * hideRankingRowsAfterSkip all depend on this order.
     */
    private final e_2 rankingRows;
    private final e3.f_2 playerRowHighlight;
    private final e3.r_2 tacticGroup;
    private final e3.i_2 finishLabel;
    private final e3.i_2 finishValue;
    private final e3.i_2 pointsLabel;
    private final e3.i_2 rewardsLabel;
    private final MedalRow medalRow;
    private final e3.r_2 resultLayout;
    private final ColoredPanel skipPanel;
    private final e_2 happinessGroup;
    private final e3.f_2 positionUp;
    private final e3.i_2 positionValue;
    private final e3.f_2 positionDown;
    private final e_2 intermissionGroup;
    /**
     * Full standings table opened from the rank buttons. Each row's children are medal box, row
     * box, place, flag, name and time at indices 0 to 5, which updateHud relies on when it
     * refreshes them.
     */
    private final e3.r_2 rankingList;
    private final e3.l_2 rankingScroll;
    private final e_2 rankingPanel;
    /**
     * Tutorial widgets, created only when tutorialMode != 0 and null otherwise; elsewhere
     * tutorialHand != null is the test for a tutorial race.
     */
    private ColoredPanel fadeOverlay;
    private ColoredPanel dimOverlay;
    private e_2 tutorialBox;
    private e3.i_2 tutorialText;
    private e3.f_2 tutorialHand;

    /**
     * Order matters here. The listeners are created first because later widgets attach them, and
     * standings are reset before Biathlete and the competitor lists are used. Weather and tutorial
     * mode are fixed before the labels that print them, and the automatic start at the end runs
     * only once every widget exists.
     */
    public RaceScreen(SkiingConstants.UnlockSource raceType, RaceDistances.DistanceSpec raceConfig, Standings standings,
            PlayerState playerState, GameAssets gameAssets, AdsService adsService) {
        super(playerState, gameAssets, adsService);
        baseZ = 233.0F;
        athletes = new b_2<>();
        startX = 291.5F;
        startY = 10.0F;
        trackLayout = new GearTable();
        skillPanel = new y_2();
        resultPanels = new ArrayList<>(3);
        // Zero cost for the placeholder tactic buttons; createTacticButton adds no cost label or
        // divider when the cost is 0.
        Integer noCost = 0;
        playerWon = false;
        skiingTactics = new e3.b_2<>();
        shootingTactics = new e3.b_2<>();
        treatmentTactics = new e3.b_2<>();
        panelWidth = 145.0F;
        skillsUsed = 0;
        racePosition = 0;
        skiingTacticStats = new int[5];
        shootingTacticStats = new int[5];
        this.treatmentStats = new int[5];
        this.bonusSpeed = 0.0;
        this.bonusAccuracy = 0.0;
        tutorialRightSide = false;
        tutorialMode = 0;
        tutorialStep = 0;
        skipTargetAllowed = false;
        skipIntermissionAllowed = false;
        tenKmTable = new Challenge10kmLevelData();
        fifteenKmTable = new ShootingChallengeData();
        twentyKmTable = new IndividualShootingChallengeData();
        shootingTable = new ShootingChallengeTable();
        legendTable = new LegendaryChallengeTable();
        rewardTable = new DailyRewardData();
        playListener = new f3.d_2() {
            private void hideHappinessGroup() {
                happinessGroup.w0(false);
            }

            // Runs from the skipPanel sequence once its alpha reaches 1. refreshSkills and
            // updateHud(false) fill the cards and the HUD for the first round before setupScene
            // reads simulation.getRoundType(). setActiveRace records the race type on the player
            // until the finish branch sets NONE.
            private void startRace() {
                refreshSkills();
                skillPanel.D0();
                updateHud(false);
                tacticGroup.w0(false);
                resultLayout.w0(false);
                raceLayout.w0(true);
                tacticsEnabled = false;
                setupScene(simulation.getRoundType());
                player.setActiveRace(RaceScreen.this.raceType);
            }

            private void hideSkipPanel() {
                skipPanel.w0(false);
                playButton.O1(false);
            }

            // Opens the skip window once the big targets have faded in; disallowSkipTargets closes
            // it maxDelay seconds later, just before the fade-out.
            private void allowSkipTargets() {
                skipTargetAllowed = true;
                y1.i_2.a.a("DEBUG", "Allow skip target animation");
            }

            // A hit slides closed target 2 * shot + 2 back by 60 while its x scale returns to 1,
            // undoing the 60 offset and zero x scale that resetTargets gave it. A miss flashes the
            // shared background instead: a flash colour over 0.2 s, then back over (shot + 1) *
            // 0.1 s.
            private void animatePlayerTargets() {
                for (int shot = 0; shot < 5; shot++) {
                    c3.b_2 target = (e3.f_2) bigTargetChildren.get(shot * 2 + 2);
                    SequenceAction action;
                    if (hitResults.get(shot)) {
                        action = Actions.sequence(Actions.delay((shot + 1) * delayFactors[shot]),
                                Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.1F), Actions.moveBy(-60.0F, 0.0F, 0.1F)));
                    } else {
                        // a miss flashes the target background
                        target = bigTargetBackground;
                        float step = shot + 1;
                        action = Actions.sequence(Actions.delay(delayFactors[shot] * step),
                                Actions.sequence(Actions.color(new g2.b_2(-11184641), 0.2F), Actions.color(g2.b_2.e, step * 0.1F)));
                    }
                    // For a miss, target was switched to bigTargetBackground, so several misses
                    // queue several flashes on the same background, each with its own delay.
                    target.k(action);
                }
            }

            private void disallowSkipTargets() {
                skipTargetAllowed = false;
                y1.i_2.a.a("DEBUG", "Do NOT allow skip target animation");
            }

            private void hideBigTargets() {
                bigTargetGroup.w0(false);
                showIntermission();
            }

            // The player's row reuses hitResults so it matches the big targets. Every other row
            // builds a list with competitor.hits true values and shuffles it, so only the count
            // comes from the simulation, not the order. The offset is 30 here because resetTargets
            // moves small targets by 3 * 10.
            private void animateRankingTargets() {
                List<Competitor> competitors = standings.getCompetitors();
                for (int row = 0; row < rowCount; row++) {
                    // Target group of this row, the fifth child of the row at row * 5 + 6 in
                    // rankingRows.
                    b_2 children = ((e_2) rankingRows.P0(row * 5 + 6)).Q0();
                    c3.b_2 background = (e3.f_2) children.get(0);
                    List<Boolean> results;
                    if (racerPositions[row] == competitors.size() - 1) {
                        results = hitResults;
                    } else {
                        int hits = competitors.get(racerPositions[row]).hits;
                        results = new ArrayList<>();
                        for (int shot = 1; shot < 6; shot++) {
                            results.add(Boolean.valueOf(shot <= hits));
                        }
                        Collections.shuffle(results);
                    }
                    for (int shot = 0; shot < 5; shot++) {
                        c3.b_2 target = (e3.f_2) children.get(shot * 2 + 2);
                        if (results.get(shot)) {
                            target.k(Actions.sequence(Actions.delay((shot + 1) * delayFactors[shot]),
                                    Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.1F), Actions.moveBy(-30.0F, 0.0F, 0.1F))));
                        } else {
                            float step = shot + 1;
                            background.k(Actions.sequence(Actions.delay(delayFactors[shot] * step),
                                    Actions.sequence(Actions.color(new g2.b_2(-11184641), 0.2F), Actions.color(g2.b_2.e, step * 0.1F))));
                        }
                    }
                }
            }

            private void hideRankingRows() {
                rankingRows.w0(false);
            }

            // Three branches: tactics still pending, race finished (round type -1), or another
            // round to run.
            @Override
            public void l(c3.f_2 event, float x, float y) {
                // Each of the three groups contributes on its own; with no selection a group
                // leaves its stats and bonuses at their earlier values, which are zeros on the
                // first call.
                if (tacticsEnabled) {
                    c3.b_2 skiingTactic = skiingTactics.d();
                    if (skiingTactic != null) {
                        // The selected button's B() text is parsed as the tactic id, and the entry
                        // is looked up in tactics again.
                        TacticTable.TacticEntry tactic = tactics.getTactic(Integer.parseInt(skiingTactic.B()));
                        player.addAchievementAmount(SkiingConstants.StatType.TACTICS, 1);
                        // Effects are assigned, not added: the array read by every later
                        // simulateRound call is this tactic's, and element 0 is the energy change
                        // applied at once.
                        skiingTacticStats = tactic.effects;
                        simulation.addEnergy(skiingTacticStats[0]);
                        bonusSpeed = tactic.speedBonus;
                        bonusAccuracy = tactic.accuracyBonus;
                    }
                    c3.b_2 shootingTactic = shootingTactics.d();
                    if (shootingTactic != null) {
                        TacticTable.TacticEntry tactic = tactics.getTactic(Integer.parseInt(shootingTactic.B()));
                        player.incrementShootingTacticsDone();
                        player.addAchievementAmount(SkiingConstants.StatType.TACTICS, 1);
                        shootingTacticStats = tactic.effects;
                        simulation.addEnergy(shootingTacticStats[0]);
                        // Shooting bonuses add to whatever the skiing tactic set; with no skiing
                        // tactic the starting 0.0 is the base.
                        bonusSpeed = bonusSpeed + tactic.speedBonus;
                        bonusAccuracy = bonusAccuracy + tactic.accuracyBonus;
                    }
                    c3.b_2 treatment = treatmentTactics.d();
                    if (treatment != null) {
                        TacticTable.TacticEntry tactic = tactics.getTactic(Integer.parseInt(treatment.B()));
                        // Only a treatment calls removeMoney here. Skiing and shooting tactics
                        // change energy, bonuses and statistics only.
                        player.removeMoney(tactic.cost);
                        player.addAchievementAmount(SkiingConstants.StatType.TREATMENTS, 1);
                        treatmentStats = tactic.effects;
                        simulation.addEnergy(treatmentStats[0]);
                    }
                    // Longer pause when the happiness bonus is shown, so happinessGroup (0.3 s in,
                    // pause held, 0.3 s out) and skipPanel fade out at the same moment.
                    float pause;
                    if (happinessInfluence) {
                        pause = 0.6F;
                    } else {
                        pause = 0.2F;
                    }
                    if (happinessInfluence) {
                        happinessGroup.k(Actions.alpha(0.0F));
                        happinessGroup.w0(true);
                        happinessGroup.k(Actions.sequence(Actions.alpha(1.0F, 0.3F), Actions.delay(pause), Actions.alpha(0.0F, 0.3F),
                                Actions.run(() -> hideHappinessGroup())));
                    }
                    // skipPanel is set to alpha 0 before its fade-in so the 0.3 s fade starts from
                    // nothing. startRace runs at full alpha, and after the pause and fade-out
                    // hideSkipPanel calls w0(false) on the panel and O1(false) on playButton.
                    skipPanel.k(Actions.alpha(0.0F));
                    skipPanel.w0(true);
                    skipPanel.k(Actions.sequence(Actions.alpha(1.0F, 0.3F), Actions.run(() -> startRace()), Actions.delay(pause),
                            Actions.alpha(0.0F, 0.3F), Actions.run(() -> hideSkipPanel())));
                } else if (simulation.getRoundType() == -1) {
                    y1.i_2.a.a("DEBUG",
                            "Total extra speed: " + simulation.extraSpeed + "(" + simulation.getSkiingRound()
                            + "); Total extra accuracy: " + simulation.extraAccuracy + "(" + simulation.getShootingRound()
                            + "); Total skills: " + skillsUsed + " DECK EFFICIENCY: "
                            + Math.round(simulation.extraSpeed / simulation.getSkiingRound() * 3.86 * 10.0) + "/"
                            + Math.round(simulation.extraAccuracy / simulation.getShootingRound() * 1.8) + " TOTAL: "
                            + Math.round((simulation.extraSpeed * 3.86 * 10.0 + simulation.extraAccuracy * 1.8)
                            / (simulation.getSkiingRound() + simulation.getShootingRound())));
                    y1.i_2.a.a("DEBUG", "Player pos:" + racePosition + "1");
                    // Season row for the player's level; only the SEASON case reads it.
                    SeasonTable.Season level = SeasonTable.get(player.getLevel());
                    int multiplier;
                    // The premium pack doubles only the daily kilometre reward below.
                    if (player.getPremiumPack1bought()) {
                        multiplier = 2;
                    } else {
                        multiplier = 1;
                    }
                    // Daily kilometre reward: paid when this race's kilometres move the running
                    // total into a higher daily level. The row paid is the one for the level
                    // before the race, so a total in level 2 that crosses into level 3 pays the
                    // level-2 row, doubled with the premium pack.
                    if (SkiingConstants.getDailyLevel(player.getKmDailyReward() + RaceScreen.this.raceConfig.kilometers)
                            > SkiingConstants.getDailyLevel(player.getKmDailyReward())) {
                        player.addMoney(rewardTable.getReward(SkiingConstants.getDailyLevel(player.getKmDailyReward())).points * multiplier);
                        player.addFame(rewardTable.getReward(SkiingConstants.getDailyLevel(player.getKmDailyReward())).type * multiplier);
                        player.addExpBronze(rewardTable.getReward(SkiingConstants.getDailyLevel(player.getKmDailyReward())).amount * multiplier);
                        player.addExpSilver(rewardTable.getReward(SkiingConstants.getDailyLevel(player.getKmDailyReward())).bonusAmount * multiplier);
                        player.addExpGold(rewardTable.getReward(SkiingConstants.getDailyLevel(player.getKmDailyReward())).extra * multiplier);
                        player.setKmDailyRewardFlag(true);
                    }
                    // Kilometres join the daily total only above player level 0, so races at level
                    // 0 never add to it.
                    if (player.getLevel() > 0) {
                        player.setKmDailyReward(player.getKmDailyReward() + RaceScreen.this.raceConfig.kilometers);
                    }
                    // Counters shared by every race type, updated before the per-type rewards.
                    player.addAchievementAmount(SkiingConstants.StatType.RACES, 1);
                    player.addAchievementAmount(SkiingConstants.StatType.KM, RaceScreen.this.raceConfig.kilometers);
                    // Stores getRaceCount() + 1, so the ad test below sees a count that includes
                    // this race.
                    player.setRacesBeforeAds(player.getRaceCount() + 1);
                    // Race types that leave the switch with a plain break also get round(level /
                    // 2) + 9 money after it. SEASON and unknown types leave with break
                    // rewards and skip that bonus. For example, level 5 gives Math.round(2.5) + 9
                    // = 12.
                    rewards: {
                        // Each case grants at most one table row, always looked up by the level
                        // before the increment at its end, so a win pays the row for the level
                        // just beaten.
                        switch (RaceScreen.this.raceType) {
                            case CHALLENGE10KM:
                                y1.i_2.a.a("DEBUG",
                                        "my time: " + simulation.time + "; needed: "
                                        + tenKmTable.getLevel(player.getTenKmLevel()).threshold + "; (level: "
                                        + player.getTenKmLevel());
                                // A win needs a time at or under the level's threshold and a level
                                // below 26. With & both sides are evaluated, but the result equals
                                // that of &&. A loss still counts the race through
                                // incrementChallengeSprintRaces.
                                if ((simulation.time <= tenKmTable.getLevel(player.getTenKmLevel()).threshold)
                                        & (player.getTenKmLevel() < 26)) {
                                    player.addMoney(tenKmTable.getLevel(player.getTenKmLevel()).gold);
                                    player.addFame(tenKmTable.getLevel(player.getTenKmLevel()).silver);
                                    player.addExpBronze(tenKmTable.getLevel(player.getTenKmLevel()).bronze);
                                    player.addExpSilver(tenKmTable.getLevel(player.getTenKmLevel()).fourth);
                                    player.addExpGold(tenKmTable.getLevel(player.getTenKmLevel()).fifth);
                                    player.setChallenge10kmFlag(true);
                                    player.setChallenge10km4shooting(player.getTenKmLevel() + 1);
                                }
                                player.incrementChallengeSprintRaces();
                                break;
                            case CHALLENGE15KM:
                                // Same rule as the 10 km case, read from the 15 km table: time <=
                                // target and level < 26.
                                if ((simulation.time <= fifteenKmTable.getEntry(player.getFifteenKmLevel()).target)
                                        & (player.getFifteenKmLevel() < 26)) {
                                    player.addMoney(fifteenKmTable.getEntry(player.getFifteenKmLevel()).points);
                                    player.addFame(fifteenKmTable.getEntry(player.getFifteenKmLevel()).misses);
                                    player.addExpBronze(fifteenKmTable.getEntry(player.getFifteenKmLevel()).bonus);
                                    player.addExpSilver(fifteenKmTable.getEntry(player.getFifteenKmLevel()).flag);
                                    player.addExpGold(fifteenKmTable.getEntry(player.getFifteenKmLevel()).rank);
                                    player.setChallenge15kmFlag(true);
                                    player.setChallenge15km4shooting(player.getFifteenKmLevel() + 1);
                                }
                                player.incrementChallengeIndividualRaces();
                                break;
                            case CHALLENGE20KM:
                                // Same rule again with the 20 km table and the 20 km level.
                                if ((simulation.time <= twentyKmTable.getEntry(player.getTwentyKmLevel()).target)
                                        & (player.getTwentyKmLevel() < 26)) {
                                    player.addMoney(twentyKmTable.getEntry(player.getTwentyKmLevel()).points);
                                    player.addFame(twentyKmTable.getEntry(player.getTwentyKmLevel()).misses);
                                    player.addExpBronze(twentyKmTable.getEntry(player.getTwentyKmLevel()).bonus);
                                    player.addExpSilver(twentyKmTable.getEntry(player.getTwentyKmLevel()).flag);
                                    player.addExpGold(twentyKmTable.getEntry(player.getTwentyKmLevel()).rank);
                                    player.setChallenge20kmFlag(true);
                                    player.setChallenge20km(player.getTwentyKmLevel() + 1);
                                }
                                player.incrementChallenge20kmRaces();
                                break;
                            case SHOOTINGCHALLENGE:
                                y1.i_2.a.a("DEBUG", " shooting challenge " + simulation.misses);
                                // Hits are counted as 20 - misses; 3 misses give 17 hits, which
                                // wins when the row's threshold is 17 or less. This case has no
                                // level cap.
                                if (20 - simulation.misses >= shootingTable.getRow(player.getShootingChallenge()).threshold) {
                                    player.addMoney(shootingTable.getRow(player.getShootingChallenge()).gold);
                                    player.addFame(shootingTable.getRow(player.getShootingChallenge()).silver);
                                    player.addExpBronze(shootingTable.getRow(player.getShootingChallenge()).bronze);
                                    player.addExpSilver(shootingTable.getRow(player.getShootingChallenge()).fourth);
                                    player.addExpGold(shootingTable.getRow(player.getShootingChallenge()).fifth);
                                    player.setShootingChallengeFlag(true);
                                    player.setShootingChallenge(player.getShootingChallenge() + 1);
                                }
                                player.addShootingChallengesDone(1);
                                break;
                            case DAILYCHALLENGE:
                                // The daily challenge only marks completion here; its money comes
                                // from the general bonus after the switch.
                                player.setDailyChallengeDone(true);
                                break;
                            case LEGENDCHALLENGE:
                                // racePosition is 0-based, so racePosition + 1 == 1 means first
                                // place. A win adds level + 9 money on top of the table
                                // rewards and the general bonus after the switch.
                                if (racePosition + 1 == 1) {
                                    player.addMoney(legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).points);
                                    player.addMoney(player.getLevel() + 9);
                                    player.addFame(legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).repeatable);
                                    player.addExpBronze(legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).locked);
                                    player.addExpSilver(legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).weekly);
                                    player.addExpGold(legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).cooldown);
                                    player.setLegendaryChallengeFlag(true);
                                    player.setLegendaryChallenge(player.getLegendaryChallenge() + 1);
                                }
                                player.incrementLegendaryChallengeRaces();
                                break;
                            case EUROPEAN:
                                // Championship races add one stage, and the place's points from
                                // getSkillBonus go both to the achievement counter and to the
                                // championship total.
                                player.addChampionshipStage(1);
                                player.addAchievementAmount(SkiingConstants.StatType.EUROPEAN, SkiingConstants.getSkillBonus(racePosition + 1));
                                player.setChampionshipPoints(player.getChampionshipPoints()
                                        + SkiingConstants.getSkillBonus(racePosition + 1));
                                break;
                            case WORLDCUP:
                                player.addChampionshipStage(1);
                                player.addAchievementAmount(SkiingConstants.StatType.WORLDCUP, SkiingConstants.getSkillBonus(racePosition + 1));
                                player.setChampionshipPoints(player.getChampionshipPoints()
                                        + SkiingConstants.getSkillBonus(racePosition + 1));
                                break;
                            case WINTERGAMES:
                                player.addChampionshipStage(1);
                                player.addAchievementAmount(SkiingConstants.StatType.WINTERGAMES, SkiingConstants.getSkillBonus(racePosition + 1));
                                player.setChampionshipPoints(player.getChampionshipPoints()
                                        + SkiingConstants.getSkillBonus(racePosition + 1));
                                break;
                            case SEASON:
                                {
                                    // Season race: record the result, then turn the final times
                                    // into start gaps for the next pursuit.
                                    player.addRace(1);
                                    player.addSeasonScore(SkiingConstants.getSkillBonus(racePosition + 1));
                                    player.setLastRace(SkiingConstants.getSkillBonus(racePosition + 1));
                                    standings.setPlayerTime(simulation.time);
                                    List<Competitor> sorted = standings.getSorted();
                                    // Taking the minimum covers the player being the fastest. For
                                    // example, a player at 1500 s and a best opponent at 1480 s
                                    // give leaderTime 1480 and a stored delay of 20 for the
                                    // player.
                                    int leaderTime = Math.min(simulation.time, sorted.get(0).time.intValue());
                                    player.setTimeDelayForNextRace(simulation.time - leaderTime);
                                    List<Competitor> competitors = standings.getCompetitors();
                                    // gaps to the leader become the start gaps of the next pursuit
                                    for (int i = 0; i < competitors.size(); i++) {
                                        competitors.get(i).startGap = competitors.get(i).time.intValue() - leaderTime;
                                    }
                                    // Season points are accumulated and opponents saved after the
                                    // startGap values have been written.
                                    standings.accumulateSeasonPoints();
                                    player.saveOpponents();
                                    // Season money is rangeStart plus round(2 * rangeStart *
                                    // points / 60); rangeStart 30 with 45 points gives 30 +
                                    // round(45.0) = 75.
                                    player.addMoney(level.rangeStart);
                                    player.addMoney((int) Math.round((double) (level.rangeStart * 2)
                                            * SkiingConstants.getSkillBonus(racePosition + 1) / 60.0));
                                    break rewards;
                                }
                            case ARENASPRINT:
                                {
                                    // Arena sprint reward: paid when the Elo after this race falls
                                    // in a higher experience level than the best Elo reached so
                                    // far. The row is looked up by the level of the Elo before
                                    // this race's points, and the maximum is raised afterwards, so
                                    // one level's crossing pays at most once.
                                    if (SkiingConstants.getExperienceLevel(player.getEloSprint()
                                            + SkiingConstants.arenaPoints(racePosition + 1))
                                            > SkiingConstants.getExperienceLevel(player.getEloSprintMaxReached())) {
                                        ExperienceLevelData sprintRewards = new ExperienceLevelData();
                                        player.addMoney(sprintRewards.getLevel(SkiingConstants.getExperienceLevel(player.getEloSprint())).gold);
                                        player.addFame(sprintRewards.getLevel(SkiingConstants.getExperienceLevel(player.getEloSprint())).silver);
                                        player.addExpBronze(sprintRewards.getLevel(SkiingConstants.getExperienceLevel(player.getEloSprint())).bronze);
                                        player.addExpSilver(sprintRewards.getLevel(SkiingConstants.getExperienceLevel(player.getEloSprint())).fourth);
                                        player.addExpGold(sprintRewards.getLevel(SkiingConstants.getExperienceLevel(player.getEloSprint())).fifth);
                                        player.setArenaSprintFlag(true);
                                    }
                                    player.addEloSprint(SkiingConstants.arenaPoints(racePosition + 1));
                                    if (player.getEloSprintMaxReached() < player.getEloSprint()) {
                                        player.setEloSprintMaxReached(player.getEloSprint());
                                    }
                                    player.incrementArenaSprintRaces();
                                    break;
                                }
                            case ARENAINDIVIDUAL:
                                {
                                    // Same scheme as the sprint case, using training levels and
                                    // the individual Elo.
                                    if (SkiingConstants.getTrainingLevel(player.getEloIndividual()
                                            + SkiingConstants.arenaPoints(racePosition + 1))
                                            > SkiingConstants.getTrainingLevel(player.getEloIndividualMaxReached())) {
                                        TrainingLevelData individualRewards = new TrainingLevelData();
                                        player.addMoney(individualRewards.getLevel(SkiingConstants.getTrainingLevel(player.getEloIndividual())).gold);
                                        player.addFame(individualRewards.getLevel(SkiingConstants.getTrainingLevel(player.getEloIndividual())).silver);
                                        player.addExpBronze(individualRewards.getLevel(SkiingConstants.getTrainingLevel(player.getEloIndividual())).bronze);
                                        player.addExpSilver(individualRewards.getLevel(SkiingConstants.getTrainingLevel(player.getEloIndividual())).fourth);
                                        player.addExpGold(individualRewards.getLevel(SkiingConstants.getTrainingLevel(player.getEloIndividual())).fifth);
                                        player.setArenaIndividualFlag(true);
                                    }
                                    player.addEloIndividual(SkiingConstants.arenaPoints(racePosition + 1));
                                    if (player.getEloIndividualMaxReached() < player.getEloIndividual()) {
                                        player.setEloIndividualMaxReached(player.getEloIndividual());
                                    }
                                    player.incrementArenaIndividualRaces();
                                    break;
                                }
                            default:
                                break rewards;
                        }
                        player.addMoney((int) (Math.round(player.getLevel() / 2.0) + 9L));
                    }
                    // Clears the active race that startRace set.
                    player.setActiveRace(SkiingConstants.UnlockSource.NONE);
                    // Introduction races (modes 1 and 2) move the introduction step on by one.
                    if (tutorialMode == 1 || tutorialMode == 2) {
                        player.addIntroductionStep(1);
                    }
                    // This is the same ad test the constructor uses for preloading. There it runs
                    // before setRacesBeforeAds, but here the count already includes this race, so a
                    // third race (3 before, 4 after) passes only this test. & binds tighter than
                    // ||, and && binds tighter than ||, so the daily challenge needs only a zero
                    // ad-free time.
                    if (((player.getLevel() == 3) & (player.getAdLevel() > 0)
                            || (player.getLevel() == 2) & (player.getAdLevel() > 1)
                            || player.getLevel() > 3) && player.getRaceCount() >= 4 && player.getAdFreeTime() == 0.0
                            || RaceScreen.this.raceType == SkiingConstants.UnlockSource.DAILYCHALLENGE
                            && player.getAdFreeTime() == 0.0) {
                        ads.showInterstitial();
                    }
                    // dispose runs before the new SeasonView is created and handed on. Nothing on
                    // this screen may be used after it.
                    RaceScreen.this.dispose();
                    ((Game) y1.i_2.a.m()).setScreen(new SeasonView(player, assets, ads));
                } else {
                    // Normal round: either a tutorial hint refuses the press, or the opponents and
                    // the player advance by one round.
                    y1.i_2.a.a("DEBUG", "Current round: " + simulation.getSkiingRound());
                    // && binds before ||. In a tutorial race the press is refused with the skill
                    // hint while 2 energy is left, or 1 energy in skiing round 0, so the player
                    // spends energy first.
                    if (tutorialHand != null && simulation.getEnergy() == 2
                            || tutorialHand != null && simulation.getEnergy() == 1 && simulation.getSkiingRound() == 0) {
                        showSkillHint();
                    } else {
                        if (tutorialHand != null) {
                            tutorialHand.p();
                            tutorialHand.w0(false);
                        }
                        // Ranking rows are refilled only before a shooting round (closedTargets
                        // non-null) with more than one racer, and they show the standings from
                        // before this round.
                        if (RaceScreen.this.standings.size() > 1 && closedTargets != null) {
                            b_2 rows = rankingRows.Q0();
                            List<Competitor> sorted = RaceScreen.this.standings.getSorted();
                            for (int row = 0; row < rowCount; row++) {
                                int base = row * 5;
                                e3.i_2 placeLabel = (e3.i_2) rows.get(base + 2);
                                e3.f_2 flag = (e3.f_2) rows.get(base + 3);
                                e3.i_2 nameLabel = (e3.i_2) rows.get(base + 4);
                                e3.i_2 timeText = (e3.i_2) rows.get(base + 5);
                                e_2 targets = (e_2) rows.get(base + 6);
                                // a window of rows around the player
                                int index;
                                // Example with 30 racers and 7 rows: player index 3 shows indices
                                // 0 to 6; index 15 is within lastWindowStart 22 and shows 12 to
                                // 18; index 25 is past it and shows 23 to 29.
                                if (RaceScreen.this.standings.getPlayerPosition() < rowCount) {
                                    index = row;
                                } else {
                                    int playerPosition = RaceScreen.this.standings.getPlayerPosition();
                                    int lastWindowStart = RaceScreen.this.standings.size() - 1 - rowCount;
                                    if (playerPosition > lastWindowStart) {
                                        index = RaceScreen.this.standings.size() - 1 - (rowCount - 1) + row;
                                    } else {
                                        index = RaceScreen.this.standings.getPlayerPosition() - rowCount / 2 + row;
                                    }
                                }
                                // The row stores the competitor id rather than the place, so
                                // animateRankingTargets can fetch that competitor's hits later.
                                racerPositions[row] = sorted.get(index).id;
                                if (racerPositions[row] == RaceScreen.this.standings.size() - 1) {
                                    // The value passed to z0 follows the row layout built in the
                                    // constructor: with 7 rows, row 0 gets 360 and row 6 gets 0.
                                    playerRowHighlight.z0(rowCount * 60.0F - (row + 1) * 60.0F);
                                }
                                placeLabel.Q0(index + 1 + ".");
                                // The entry with id size() - 1 takes its flag from
                                // player.getCountry() instead of its country field.
                                int country = sorted.get(index).id.intValue() == sorted.size() - 1 ? player.getCountry()
                                        : sorted.get(index).country;
                                flag.I0(new f3.l_2(assets.getRegion("mainGui", SkiingConstants.countryCodes[country])));
                                nameLabel.Q0(sorted.get(index).name);
                                timeText.Q0(TimeUtils.format(sorted.get(index).time));
                                // Closed targets go back to their hidden start so
                                // animateRankingTargets can slide them in.
                                resetTargets(targets, false);
                            }
                        }
                        // Opponents go first: simulateOpponents reads simulation.getRoundType()
                        // and simulation.kilometer before simulateRound is called for the player,
                        // so both sides are computed from the same pre-round values.
                        simulateOpponents();
                        // The player's round combines equipment and coach bonuses taken from the
                        // player's levels, the three tactic effect arrays, the race weather and
                        // the summed tactic bonuses.
                        simulation.simulateRound(player,
                                skiingEquipment.get(player.getSkiingEquipmentLevel()).bonus,
                                shootingEquipment.get(player.getShootingEquipmentLevel()).bonus,
                                shootingCoach.forLevel(player.getShootingCoachLevel()).fireRateReduction, skiingTacticStats,
                                shootingTacticStats, treatmentStats, temperature, speedVariance, snowing,
                                bonusSpeed, bonusAccuracy);
                        // Standings take the new player time before showIntermission reads the
                        // ranking again.
                        RaceScreen.this.standings.setPlayerTime(simulation.time);
                        RaceScreen.this.standings.setLeaderCount(simulation.misses);
                        // The HUD fades out and each skill card collapses to zero x scale, card i
                        // starting i / 8 s later; restoreHud reverses both with the same timings.
                        skipPanel.k(Actions.alpha(0.0F));
                        skipPanel.w0(true);
                        playButton.k(Actions.alpha(0.0F, 0.2F));
                        speedRow.k(Actions.alpha(0.0F, 0.2F));
                        targetGroup.k(Actions.alpha(0.0F, 0.2F));
                        heartRateHud.k(Actions.alpha(0.0F, 0.2F));
                        for (int i = 0; i < skillPanel.Q0().size; i++) {
                            skillPanel.P0(i).k(Actions.sequence(Actions.delay(i / 8.0F), Actions.scaleTo(1.0F, 0.0F, 0.15F)));
                        }
                        // Shooting round just simulated: hitResults gets simulation.hits true
                        // values in random order, so 4 hits give four true and one false. The
                        // big-target sequence lasts 0.2 + 0.2 + maxDelay + 0.2 s (7.6 s with the
                        // default tables) and ends in hideBigTargets, which opens the
                        // intermission.
                        if (closedTargets != null) {
                            hitResults = new ArrayList<>();
                            for (int shot = 1; shot < 6; shot++) {
                                hitResults.add(Boolean.valueOf(shot <= simulation.hits));
                            }
                            Collections.shuffle(hitResults);
                            resetTargets(bigTargetGroup, true);
                            bigTargetGroup.k(Actions.alpha(0.0F));
                            bigTargetGroup.w0(true);
                            bigTargetGroup.k(Actions.sequence(Actions.delay(0.2F), Actions.alpha(1.0F, 0.2F),
                                    Actions.run(() -> allowSkipTargets()), Actions.run(() -> animatePlayerTargets()),
                                    Actions.delay(maxDelay), Actions.run(() -> disallowSkipTargets()), Actions.alpha(0.0F, 0.2F),
                                    Actions.run(() -> hideBigTargets())));
                            // Ranking rows run in parallel with the same timing and fade out
                            // together with the big targets.
                            if (RaceScreen.this.standings.size() > 1) {
                                rankingRows.k(Actions.alpha(0.0F));
                                rankingRows.w0(true);
                                rankingRows.k(Actions.sequence(Actions.delay(0.2F), Actions.alpha(1.0F, 0.2F),
                                        Actions.run(() -> animateRankingTargets()), Actions.delay(maxDelay),
                                        Actions.alpha(0.0F, 0.2F), Actions.run(() -> hideRankingRows())));
                            }
                        } else {
                            // Skiing round: there are no targets to reveal.
                            showIntermission();
                        }
                        y1.i_2.a.a("DEBUG",
                                "Total extra speed: " + simulation.extraSpeed + "(" + simulation.getSkiingRound()
                                + "); Total extra accuracy: " + simulation.extraAccuracy + "("
                                + simulation.getShootingRound() + "); Total skills: " + skillsUsed
                                + " DECK EFFICIENCY: "
                                + Math.round(simulation.extraSpeed / simulation.getSkiingRound() * 3.86 * 10.0) + "/"
                                + Math.round(simulation.extraAccuracy / simulation.getShootingRound() * 1.8)
                                + " TOTAL: "
                                + Math.round((simulation.extraSpeed * 3.86 * 10.0 + simulation.extraAccuracy * 1.8)
                                / (simulation.getSkiingRound() + simulation.getShootingRound())));
                    }
                }
            }
        };
        skillListener = new f3.d_2() {
            private void showNextSkill(RoundResultPanel card, Card skill) {
                card.showResult(skill);
            }

            private void finishSkill(int zIndex) {
                skipPanel.w0(false);
                skillPanel.A0(zIndex);
                playButton.O1(false);
            }

            // A card is played only with enough energy and before the finish; otherwise the energy
            // group blinks twice.
            @Override
            public void l(c3.f_2 event, float x, float y) {
                y1.i_2.a.a("DEBUG", "Skill selected: " + (Integer.parseInt(event.c().B()) + 1));
                RoundResultPanel card = (RoundResultPanel) event.c();
                // The resultPanels index equals the skills index, since both lists were filled in
                // the same loop.
                Card skill = simulation.getSkills().get(resultPanels.indexOf(card));
                if (simulation.getEnergy() >= skill.power && simulation.getRoundType() != -1) {
                    if (tutorialHand != null) {
                        tutorialHand.p();
                        tutorialHand.w0(false);
                    }
                    // Energy is spent before the hint check below, so the check sees what is left.
                    simulation.addEnergy(-skill.power);
                    // The energy hint appears only in the player's first race overall, once all
                    // energy is spent.
                    if (tutorialHand != null && simulation.getEnergy() == 0
                            && player.getStat(SkiingConstants.StatType.RACES) == 0) {
                        showEnergyHint();
                    }
                    y1.i_2.a.a("DEBUG", "current round number: " + (simulation.getRoundNumber() + 1));
                    // applyTactic gets the 1-based place and the same equipment, coach and weather
                    // inputs that simulateRound uses.
                    simulation.applyTactic(skill, racePosition + 1,
                            skiingEquipment.get(player.getSkiingEquipmentLevel()).bonus,
                            shootingEquipment.get(player.getShootingEquipmentLevel()).bonus,
                            skiingCoach.getEntry(player.getSkiingCoachLevel()).skill, temperature, speedVariance,
                            snowing, bonusSpeed);
                    // true keeps updateHud from storing closedTargets or creating a new row, since
                    // the round has not been played yet.
                    updateHud(true);
                    // resolveSequenceEntry is called with the played skill and its slot, and
                    // returns the card shown once the flip is half done.
                    Card nextSkill = simulation.resolveSequenceEntry(skill, resultPanels.indexOf(card));
                    skillsUsed += 1;
                    // zIndex is the card panel's P() before the flip, clamped at 0; finishSkill
                    // passes it back to A0 when the flip ends.
                    int zIndex = Math.max(0, skillPanel.P());
                    int overlayIndex = Math.max(0, skipPanel.P() - 1);
                    // keep the skills above the overlay while the card flips
                    skillPanel.A0(overlayIndex);
                    skipPanel.k(Actions.alpha(0.0F));
                    skipPanel.w0(true);
                    playButton.O1(true);
                    // The card scales its x to 0 in 0.2 s, shows nextSkill while collapsed, scales
                    // back in 0.2 s, then finishSkill restores the panel. playButton gets O1(true)
                    // at the start of the flip and O1(false) in finishSkill.
                    card.k(Actions.sequence(Actions.scaleTo(1.0F, 0.0F, 0.2F), Actions.run(() -> showNextSkill(card, nextSkill)),
                            Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.run(() -> finishSkill(zIndex))));
                    y1.i_2.a.a("DEBUG", "is Inspired: " + simulation.skiingFlag + "; is Concentrated: "
                            + simulation.shootingFlag);
                } else {
                    energyGroup.k(Actions.repeat(2, Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.alpha(1.0F))));
                    if (tutorialHand != null && simulation.getEnergy() == 0) {
                        showEnergyHint();
                    }
                }
            }
        };
        tutorialListener = new f3.d_2() {
            private void closeTutorial() {
                // Puts the explained widget back at its saved index, clears both overlays, then
                // asks progressTutorial for the next step, which may open another hint.
                tutorialTarget.A0(tutorialIndex);
                dimOverlay.w0(false);
                fadeOverlay.w0(false);
                progressTutorial();
            }

            private void hideHand() {
                tutorialHand.w0(false);
            }

            private void hideBox() {
                tutorialBox.w0(false);
            }

            @Override
            public void l(c3.f_2 event, float x, float y) {
                // The hand and box fade out in 0.2 s while dimOverlay fades to 0.7 or 0. Each
                // sequence ends by setting alpha back to full after its hide step, so the next
                // showTutorial starts from normal values.
                float alpha = tutorialRightSide ? 0.7F : 0.0F;
                dimOverlay.p();
                dimOverlay.k(Actions.sequence(Actions.alpha(alpha, 0.2F), Actions.run(() -> closeTutorial()), Actions.alpha(0.7F)));
                tutorialHand.p();
                tutorialHand.k(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.run(() -> hideHand()), Actions.alpha(1.0F)));
                tutorialBox.p();
                tutorialBox.k(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.run(() -> hideBox()), Actions.alpha(1.0F)));
            }
        };
        this.raceType = raceType;
        this.raceConfig = raceConfig;
        this.standings = standings;
        y1.i_2.a.a("DEBUG", "player race: " + raceConfig.kilometers + " / " + raceConfig.type);
        // resetCounters is called before Biathlete is built and before any competitor list is read
        // in this constructor.
        standings.resetCounters();
        skiingEquipment = new SkiingEquipmentData();
        shootingEquipment = new ShootingEquipmentData();
        skiingCoach = new SkiingCoachData();
        shootingCoach = new ShootingCoachData();
        tactics = new TacticTable();
        HappinessData happinessData = new HappinessData();
        // Biathlete is created with the skiing coach's skill for the player's coach level.
        simulation = new Biathlete(playerState, raceConfig, skiingCoach.getEntry(playerState.getSkiingCoachLevel()).skill);
        boolean snow;
        // Challenge races use fixed weather (-3, wind 0.5, no snow); other races roll temperature,
        // wind and snow, and the wind and snow rolls receive the player level.
        switch (raceType) {
            case CHALLENGE10KM:
            case CHALLENGE15KM:
            case CHALLENGE20KM:
            case SHOOTINGCHALLENGE:
            case DAILYCHALLENGE:
                this.temperature = -3.0;
                speedVariance = 0.5;
                snow = false;
                break;
            default:
                this.temperature = simulation.randomSkiingVariance();
                speedVariance = simulation.randomSpeedVariance(playerState.getLevel());
                snow = simulation.rollDoubledChance(playerState.getLevel());
                break;
        }
        // The snow flag is passed to every speed and accuracy weather effect and decides between
        // snow and rain below.
        this.snowing = snow;
        // Reveal timing per race type: the last reveal comes at 2.5 s (challenges), 4.0 s (legend)
        // or 5.0 s (others), inside maxDelay 4, 5.5 and 7 even with a miss flash added.
        switch (raceType) {
            case CHALLENGE10KM:
            case CHALLENGE15KM:
            case CHALLENGE20KM:
            case SHOOTINGCHALLENGE:
            case DAILYCHALLENGE:
                delayFactors = new float[]{0.4F, 0.5F, 0.5F, 0.5F, 0.5F};
                maxDelay = 4.0F;
                break;
            case LEGENDCHALLENGE:
                delayFactors = new float[]{0.5F, 0.6F, 0.7F, 0.8F, 0.8F};
                maxDelay = 5.5F;
                break;
            default:
                delayFactors = new float[]{0.6F, 0.9F, 1.0F, 1.0F, 1.0F};
                maxDelay = 7.0F;
                break;
        }
        // introduction races use fixed weather
        if (playerState.getIntroductionStep() == 0) {
            // Only temperature and wind are fixed for the first introduction race. The snow roll
            // above is kept, because snowing is already set.
            tutorialMode = 1;
            this.temperature = -3.0;
            speedVariance = 0.5;
        } else if (playerState.getIntroductionStep() != 2) {
            if (raceConfig.type == 1 && !playerState.isFirstIndividualRace()
                    && raceType != SkiingConstants.UnlockSource.SHOOTINGCHALLENGE) {
                tutorialMode = 3;
                playerState.setFirstIndividualRace(true);
            } else if (raceConfig.type == 2 && !playerState.isFirstPursuitRace()) {
                tutorialMode = 4;
                playerState.setFirstPursuitRace(true);
            } else if (raceConfig.type == 3 && !playerState.isFirstMassStartRace()) {
                tutorialMode = 5;
                playerState.setFirstMassStartRace(true);
            }
        } else {
            // Introduction step 2 forces cold and windy weather (-6 and 4.97) for the weather hint
            // of mode 2.
            tutorialMode = 2;
            this.temperature = -6.0;
            speedVariance = 4.97;
        }
        clearColor.i(1992225279);
        h2.b_2 smallFont = gameAssets.getFont("lato-medium-20");
        h2.b_2 mediumFont = gameAssets.getFont("font-medium-22");
        h2.b_2 blackFont26 = gameAssets.getFont("font-black-26");
        h2.b_2 semiboldFont = gameAssets.getFont("font-semibold-29");
        h2.b_2 blackFont30 = gameAssets.getFont("font-black-30");
        h2.b_2 hugeFont = gameAssets.getFont("font-black-100");
        g2.b_2 white = g2.b_2.e;
        buttonLabelStyle = new e3.i_2.a_2(smallFont, white);
        g2.b_2 dark = g2.b_2.i;
        e3.i_2.a_2 smallDark = new e3.i_2.a_2(smallFont, dark);
        e3.i_2.a_2 mediumDark = new e3.i_2.a_2(mediumFont, dark);
        numberLabelStyle = new e3.i_2.a_2(blackFont26, white);
        e3.i_2.a_2 blackDark = new e3.i_2.a_2(blackFont26, dark);
        e3.i_2.a_2 semiboldWhite = new e3.i_2.a_2(semiboldFont, white);
        e3.i_2.a_2 blackWhite30 = new e3.i_2.a_2(blackFont30, white);
        e3.i_2.a_2 blackDark30 = new e3.i_2.a_2(blackFont30, dark);
        e3.i_2.a_2 hugeDark = new e3.i_2.a_2(hugeFont, dark);
        // snow above freezing falls as rain
        boolean raining = snowing && this.temperature >= 0.0;
        // Three weather cases: snow below 0, no precipitation, or rain when the snow roll meets a
        // temperature of 0 or more.
        if (snowing && !raining) {
            weatherEffect = gameAssets.getParticleEffect("snow");
            weatherEffect.setPosition(0.0F, stage.m0());
        } else if (!raining) {
            // An empty effect means drawStage needs no null check.
            weatherEffect = new ParticleEffect();
        } else {
            weatherEffect = gameAssets.getParticleEffect("rain");
            weatherEffect.setPosition(0.0F, stage.m0());
        }
        camera = new k_2(67.0F, stage.q0(), stage.m0());
        camera.near = 1.0F;
        camera.far = 440.0F;
        environment = gameAssets.getEnvironment();
        modelBatch = gameAssets.getModelBatch();
        if (gameAssets.hasShadows()) {
            shaderModelBatch = gameAssets.getShadowBatch();
            shadowView = gameAssets.getShadowLight();
        }
        random = new Random();
        // One skier per racer, up to five. The player's skier 0 keeps its number image; skier i
        // gets one built from competitor i - 1's country outfit, and setupScene later rebuilds
        // these for the racers around the player.
        List<Competitor> competitors = standings.getCompetitors();
        for (int i = 0; i < Math.min(standings.size(), 5); i++) {
            if (i > 0) {
                gameAssets.buildNumberImage(i, trackLayout.outfitFor(competitors.get(i - 1).country), 22);
            }
            SkeletonActor skier = gameAssets.getSkier(i);
            renderables.e(skier);
            athletes.e(skier);
        }
        // Scenery pieces 0 to 5 from GameAssets. setupScene places each per round type, and
        // updateStage scrolls all of them except terrainNear.
        terrainFar = gameAssets.getScenery(0);
        renderables.e(terrainFar);
        terrainMid = gameAssets.getScenery(1);
        renderables.e(terrainMid);
        terrainNear = gameAssets.getScenery(2);
        renderables.e(terrainNear);
        terrainLeft = gameAssets.getScenery(3);
        renderables.e(terrainLeft);
        this.terrainRight = gameAssets.getScenery(4);
        renderables.e(this.terrainRight);
        terrainGround = gameAssets.getScenery(5);
        renderables.e(terrainGround);
        // Exactly ten trees, matching treeOffsets and the ten placements in setupScene.
        for (int i = 0; i < 10; i++) {
            g_2 tree = gameAssets.getTree(i);
            renderables.e(tree);
            trees.e(tree);
        }
        // -2 is not a round type, so setupScene takes its start branch for the view before the
        // race.
        setupScene(-2);
        // The happiness stat selects a percentage from HappinessData, and rollPercentChance
        // decides from it whether the extra energy is granted in this race.
        this.happinessInfluence = simulation.rollPercentChance(
                happinessData.getEntry(playerState.getStat(SkiingConstants.StatType.HAPPINESS)).happiness);
        y1.i_2.a.a("DEBUG", "Happiness influence : " + this.happinessInfluence);
        // pursuit starts with the gaps of the previous race
        if (raceConfig.type == 2) {
            // Pursuit: the player and the opponents start from the gaps stored by the previous
            // season race instead of from zero.
            simulation.time = playerState.getTimeDelayForNextRace();
            for (Competitor competitor : standings.getCompetitors()) {
                competitor.time = competitor.startGap;
            }
        }
        tacticsEnabled = true;
        // Preloads an interstitial under the same condition the finish branch uses to show one.
        if (((playerState.getLevel() == 3) & (playerState.getAdLevel() > 0)
                || (playerState.getLevel() == 2) & (playerState.getAdLevel() > 1) || playerState.getLevel() > 3)
                && playerState.getRaceCount() >= 4 && playerState.getAdFreeTime() == 0.0
                || raceType == SkiingConstants.UnlockSource.DAILYCHALLENGE && playerState.getAdFreeTime() == 0.0) {
            adsService.loadInterstitial();
        }
        // Opens the full ranking. It gets w0(false) here and w0(true) in showIntermissionContent
        // when there is more than one racer.
        a_2.b_2 rankStyle = new a_2.b_2();
        rankButton = new a_2(rankStyle);
        rankButton.x0(75.0F);
        rankButton.j0(70.0F);
        rankButton.H1(new e3.f_2(gameAssets.getRegion("mainGui", "rank-race")));
        f3.d_2 rankingListener = new f3.d_2() {
            private void showRankingPanel() {
                rankingPanel.w0(true);
            }

            private void scrollToPlayer() {
                // Scroll value racePosition * 90.6 - 362.4: place index 10 gives 543.6, and place
                // index 4 gives 0.
                rankingScroll.G1(racePosition * 90.6F - 362.4F);
            }

            @Override
            public void l(c3.f_2 event, float x, float y) {
                // skipPanel fades to 0.9 while the ranking panel is shown, and stays there until
                // the back button fades it out.
                skipPanel.k(Actions.alpha(0.0F));
                skipPanel.w0(true);
                skipPanel.k(Actions.sequence(Actions.alpha(0.9F, 0.2F), Actions.run(() -> showRankingPanel()),
                        Actions.run(() -> scrollToPlayer())));
            }
        };
        rankButton.m(rankingListener);
        rankButton.w0(false);
        // Three zone bars go into heartRateHud as children 0 (highZone), 1 (midZone) and 2
        // (lowZone), followed by heartRateGroup; updateHud sets x0 on children 1 and 2 per round
        // type, so this order must stay.
        c3.b_2 lowZone = new e3.f_2(gameAssets.getNinePatch("mainGui", "rectangle"));
        lowZone.t0(50.0F, 12.0F);
        lowZone.h0(SkiingConstants.dailyRewardMenuColor);
        c3.b_2 midZone = new e3.f_2(gameAssets.getNinePatch("mainGui", "rectangle"));
        midZone.t0(100.0F, 12.0F);
        midZone.h0(SkiingConstants.dailyRewardLabelColor);
        c3.b_2 highZone = new e3.f_2(gameAssets.getNinePatch("mainGui", "rectangle"));
        highZone.t0(145.0F, 12.0F);
        highZone.h0(SkiingConstants.lowRankColor);
        c3.b_2 heart = new e3.f_2(gameAssets.getRegion("mainGui", "hearthSmall"));
        heart.h0(new g2.b_2(-935905281));
        heart.l0(heart.K() / 2.0F, heart.A() / 2.0F);
        // The heart pulses between scale 1.0 and 1.1, one second each way, for as long as the
        // screen lives.
        heart.k(Actions.forever(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 1.0F), Actions.scaleTo(1.0F, 1.0F, 1.0F))));
        heartRateLabel = new e3.i_2("000", smallDark);
        heartRateLabel.L0(1);
        heartRateLabel.y0(-6.0F);
        heartRateLabel.z0(-22.0F);
        heartRateGroup = new e_2();
        heartRateGroup.z0(-4.0F);
        heartRateGroup.F0(heart);
        heartRateGroup.F0(heartRateLabel);
        heartRateHud = new e_2();
        heartRateHud.F0(highZone);
        heartRateHud.F0(midZone);
        heartRateHud.F0(lowZone);
        heartRateHud.F0(heartRateGroup);
        speedIcon = new e3.f_2(gameAssets.getRegion("mainGui", "speed"));
        g2.b_2 iconColor = g2.b_2.i;
        speedIcon.h0(iconColor);
        accuracyIcon = new e3.f_2(gameAssets.getRegion("mainGui", "accuracy"));
        accuracyIcon.h0(iconColor);
        speedValue = new e3.i_2("", blackDark);
        speedValue.L0(1);
        accuracyValue = new e3.i_2("", blackDark);
        accuracyValue.L0(1);
        heartIcon = new e3.f_2(gameAssets.getRegion("mainGui", "hearthSmall"));
        heartIcon.h0(iconColor);
        heartBonusLabel = new e3.i_2("", smallDark);
        heartBonusLabel.L0(8);
        e3.r_2 heartRow = new e3.r_2();
        heartRow.g1(heartIcon).x(10.0F).y(10.0F);
        heartRow.g1(heartBonusLabel).y(10.0F);
        guaranteedHitsLabel = new e3.i_2("", smallDark);
        guaranteedHitsLabel.L0(1);
        // speedRow holds icon, value, bonus, heart row and guaranteed hits. speedCell, heartCell
        // and guaranteedCell are kept so updateHud can swap and resize them without rebuilding the
        // row.
        speedRow = new e3.r_2();
        speedCell = speedRow.g1(speedIcon);
        speedRow.F1();
        speedRow.g1(speedValue);
        speedRow.F1();
        speedRow.g1(accuracyValue);
        speedRow.F1();
        heartCell = speedRow.g1(heartRow);
        speedRow.F1();
        guaranteedCell = speedRow.g1(guaranteedHitsLabel);
        rankLabel = new e3.i_2("00", hugeDark);
        rankDelta = new e3.i_2("", blackDark);
        c3.b_2 stopwatch = new e3.f_2(gameAssets.getRegion("mainGui", "stopwatch"));
        stopwatch.h0(iconColor);
        float stopwatchScale;
        float timeOffset;
        e3.i_2.a_2 timeStyle;
        // A single racer has no rank, so the time uses a larger style and stopwatch scale, and the
        // rank cells are left out below.
        if (standings.size() == 1) {
            stopwatchScale = 0.4F;
            timeOffset = 44.0F;
            timeStyle = blackDark30;
        } else {
            stopwatchScale = 0.2F;
            timeOffset = 22.0F;
            timeStyle = smallDark;
        }
        stopwatch.r0(stopwatchScale);
        timeLabel = new e3.i_2("00:00:00", timeStyle);
        timeLabel.o0(timeOffset, -3.0F);
        e_2 timeGroup = new e_2();
        timeGroup.F0(stopwatch);
        timeGroup.F0(timeLabel);
        // playButton uses playListener, so each press advances the race by one step.
        playButton = createButton(bundle.f("playRound"), blackFont30, new g2.b_2(732061183), new g2.b_2(340798975),
                new g2.b_2(2105376255));
        playButton.m(playListener);
        playButton.O1(true);
        e3.r_2 timeTable = new e3.r_2();
        if (standings.size() > 1) {
            timeTable.g1(rankLabel);
            timeTable.F1();
            timeTable.g1(rankDelta).y(-10.0F);
            timeTable.F1();
            timeTable.g1(timeGroup).H(90.0F).n(18.0F).y(8.0F);
            timeTable.F1();
            timeTable.f1().k();
        } else {
            timeTable.f1().k();
            timeTable.F1();
            timeTable.g1(timeGroup).H(170.0F).n(40.0F).v(10.0F).c();
        }
        timeTable.F1();
        e3.i_2 distanceLabel = new e3.i_2(bundle.f("distance" + raceConfig.distanceKey), mediumDark);
        distanceLabel.L0(1);
        // The race-type suffix is appended to the distance text; types outside 1 to 3 keep the
        // distance alone.
        if (raceConfig.type == 1) {
            distanceLabel.Q0(distanceLabel.J0() + " " + bundle.f("distanceIndividual"));
        }
        if (raceConfig.type == 2) {
            distanceLabel.Q0(distanceLabel.J0() + " " + bundle.f("distancePursuit"));
        }
        if (raceConfig.type == 3) {
            distanceLabel.Q0(distanceLabel.J0() + " " + bundle.f("distanceMassStart"));
        }
        prepareLabel = new e3.i_2(bundle.f("prepareForRace"), smallDark);
        prepareLabel.L0(1);
        inspiredButton = createButton(bundle.f("inspired"), smallFont, new g2.b_2(560429311), new g2.b_2(560429311),
                new g2.b_2(560429311));
        concentratedButton = createButton(bundle.f("concentrated"), smallFont, new g2.b_2(934004735),
                new g2.b_2(934004735), new g2.b_2(934004735));
        energyGroup = new e_2();
        // Four energy slots, each an on and an off image at the same x: child 2i is slot i on and
        // child 2i + 1 is slot i off, with x values -95, -45, 5 and 55.
        for (int i = 0; i < 4; i++) {
            c3.b_2 energyOn = new e3.f_2(gameAssets.getRegion("mainGui", "energyMidOn"));
            c3.b_2 energyOff = new e3.f_2(gameAssets.getRegion("mainGui", "energyMidOff"));
            float x = i * 50.0F + -95.0F;
            energyOn.o0(x, 0.0F);
            energyOff.o0(x, 0.0F);
            energyGroup.F0(energyOn);
            energyGroup.F0(energyOff);
        }
        c3.b_2 thermometer = new e3.f_2(gameAssets.getRegion("mainGui", "temp"));
        g2.b_2 weatherColor = g2.b_2.i;
        thermometer.h0(weatherColor);
        speedStat = new e3.f_2(gameAssets.getRegion("mainGui", "speed"));
        speedStat.h0(weatherColor);
        accuracyStat = new e3.f_2(gameAssets.getRegion("mainGui", "accuracy"));
        accuracyStat.h0(weatherColor);
        statValue = new e3.i_2("", smallDark);
        statValue.L0(8);
        e3.r_2 statRow = new e3.r_2();
        statCell = statRow.g1(speedStat).H(accuracyStat.K() * 0.2F).n(accuracyStat.A() * 0.2F).x(5.0F);
        statRow.g1(statValue);
        // Icon keys follow the same three weather cases as weatherEffect.
        String windIcon = this.snowing && !raining ? "snowwind" : raining ? "rainwind" : "wind";
        c3.b_2 wind = new e3.f_2(gameAssets.getRegion("mainGui", windIcon));
        wind.h0(weatherColor);
        // Default-locale formats without trailing zeros: -3.0 prints as -3 and 4.97 as 4.97, with
        // a locale-dependent decimal separator, unlike the Locale.US formats in updateHud.
        NumberFormat temperatureFormat = new DecimalFormat("#.#");
        e3.i_2 temperatureLabel = new e3.i_2(temperatureFormat.format(this.temperature) + "C", smallDark);
        NumberFormat windFormat = new DecimalFormat("#.##");
        e3.i_2 windLabel = new e3.i_2(windFormat.format(speedVariance) + bundle.f("ms"), smallDark);
        weatherRow = new e3.r_2();
        weatherRow.g1(wind).y(20.0F).x(10.0F).w(10.0F).H(wind.K() * 0.65F).n(wind.A() * 0.65F);
        weatherRow.g1(thermometer).y(20.0F).x(30.0F).w(30.0F).H(thermometer.K() * 0.65F).n(thermometer.A() * 0.65F);
        weatherRow.F1();
        weatherRow.g1(windLabel).c();
        weatherRow.g1(temperatureLabel).c();
        weatherRow.F1();
        weatherRow.g1(statRow);
        targetGroup = new e_2();
        // Cards are created before raceLayout takes skillPanel and before resultPanels is read
        // anywhere.
        addSkillCards();
        raceLayout = new e3.r_2();
        raceLayout.e1(true);
        raceLayout.g1(rankButton).G().p().y(20.0F).w(20.0F);
        raceLayout.g1(timeTable).H(stage.q0() / 3.0F + 20.0F);
        raceLayout.g1(weatherRow).H(stage.q0() / 3.0F - 10.0F);
        raceLayout.F1();
        raceLayout.g1(speedRow).H(stage.q0() / 3.0F - 10.0F).b().v(-30.0F);
        raceLayout.f1();
        raceLayout.g1(targetGroup).H(stage.q0() / 3.0F - 10.0F).m().b().v(-90.0F);
        raceLayout.F1();
        raceLayout.g1(heartRateHud).H(145.0F).t(0.0F, 25.0F, 10.0F, 25.0F).c().b();
        raceLayout.g1(playButton).H(stage.q0() / 3.0F + 20.0F).q(500.0F).b();
        raceLayout.f1();
        raceLayout.F1();
        raceLayout.g1(distanceLabel).i().f(3).y(10.0F);
        raceLayout.F1();
        raceLayout.g1(prepareLabel).i().f(3);
        raceLayout.F1();
        raceLayout.g1(inspiredButton).H(180.0F).n(40.0F);
        raceLayout.g1(energyGroup).n(50.0F).v(10.0F);
        raceLayout.g1(concentratedButton).H(180.0F).n(40.0F);
        raceLayout.F1();
        raceLayout.g1(skillPanel).f(3).v(30.0F);
        // raceLayout keeps w0(false) until startRace, so tacticGroup is what the player meets
        // first.
        raceLayout.w0(false);
        stage.V(raceLayout);
        // Built with createTargets(true), so its children follow the big slot layout that
        // resetTargets(..., true) and skipAnimations assume.
        bigTargetGroup = createTargets(true);
        bigTargetGroup.o0((stage.q0() - 400.0F) / 2.0F, 640.0F);
        bigTargetGroup.w0(false);
        bigTargetChildren = bigTargetGroup.Q0();
        bigTargetBackground = (e3.f_2) bigTargetChildren.get(0);
        stage.V(bigTargetGroup);
        rowCount = Math.min(standings.size(), 7);
        racerPositions = new int[rowCount];
        rankingRows = new e_2();
        // The second o0 value is 470 - rowCount * 60, and the background below gets rowCount * 60
        // through j0, so the two always add up to 470 whatever the row count.
        rankingRows.o0((stage.q0() - 600.0F) / 2.0F, 470.0F - rowCount * 60.0F);
        rankingRows.w0(false);
        c3.b_2 rowsBackground = new e3.f_2(new f3.i_2(gameAssets.getNinePatch("mainGui", "targets")));
        rowsBackground.x0(600.0F);
        rowsBackground.j0(rowCount * 60.0F);
        rowsBackground.h0(g2.b_2.e);
        rowsBackground.k(Actions.alpha(0.8F));
        rankingRows.F0(rowsBackground);
        playerRowHighlight = new e3.f_2(new f3.i_2(gameAssets.getNinePatch("mainGui", "rectangle")));
        playerRowHighlight.h0(SkiingConstants.accentColor);
        playerRowHighlight.t0(600.0F, 60.0F);
        playerRowHighlight.k(Actions.alpha(0.8F));
        rankingRows.F0(playerRowHighlight);
        // The second o0 values fall with the row index: with rowCount 7, row 0's place label gets
        // 390 and row 6's gets 30. The flag starts as a placeholder that playListener replaces.
        for (int row = 0; row < rowCount; row++) {
            c3.b_2 placeLabel = new e3.i_2("", smallDark);
            float rowOffset = row * 60.0F;
            placeLabel.o0(40.0F, rowCount * 60.0F - 30.0F - rowOffset);
            rankingRows.F0(placeLabel);
            c3.b_2 flag = new e3.f_2(new f3.l_2(gameAssets.getRegion("mainGui", "nl")));
            flag.o0(80.0F, rowCount * 60.0F - 44.0F - rowOffset);
            flag.t0(30.0F, 30.0F);
            rankingRows.F0(flag);
            c3.b_2 nameLabel = new e3.i_2("", smallDark);
            nameLabel.o0(124.0F, rowCount * 60.0F - 30.0F - rowOffset);
            rankingRows.F0(nameLabel);
            c3.b_2 timeText = new e3.i_2("", smallDark);
            timeText.o0(300.0F, rowCount * 60.0F - 30.0F - rowOffset);
            rankingRows.F0(timeText);
            c3.b_2 targets = createTargets(false);
            targets.o0(400.0F, rowCount * 60.0F - 50.0F - rowOffset);
            rankingRows.F0(targets);
        }
        stage.V(rankingRows);
        // The start button shares playListener; while tacticsEnabled is true, its press applies
        // the tactics and starts the race.
        c3.b_2 startRaceButton = createButton(bundle.f("startRace"), blackFont30, new g2.b_2(732061183),
                new g2.b_2(340798975), new g2.b_2(2105376255));
        startRaceButton.m(playListener);
        tacticGroup = new e3.r_2();
        // The money balance is shown only when at least one tactic or treatment list may be
        // offered.
        if (playerState.getPhysioLevel() > 0 || playerState.getSkiingCoachLevel() > 0
                || playerState.getShootingCoachLevel() > 0) {
            c3.b_2 bmIcon = new e3.f_2(gameAssets.getRegion("mainGui", "bmIcon"));
            c3.b_2 bmLabel = new e3.i_2(Integer.toString(playerState.getMoney()), numberLabelStyle);
            bmIcon.o0(20.0F, stage.m0() - 65.0F);
            bmLabel.o0(75.0F, stage.m0() - 57.0F);
            tacticGroup.F0(bmIcon);
            tacticGroup.F0(bmLabel);
        }
        tacticGroup.o1().w(10.0F);
        tacticGroup.e1(true);
        tacticGroup.f1().i().n(460.0F);
        tacticGroup.F1();
        tacticGroup.g1(startRaceButton).v(30.0F);
        tacticGroup.F1();
        SkiingConstants.UnlockSource shootingChallenge = SkiingConstants.UnlockSource.SHOOTINGCHALLENGE;
        // Skiing tactics are left out of shooting challenges, and shooting tactics also out of 20
        // km challenges. Without the coach level a placeholder button with Q1(true) stands in for
        // the list.
        if (raceType != shootingChallenge) {
            tacticGroup.g1(new e3.i_2(bundle.f("selectSkiingTactic"), smallDark));
            tacticGroup.F1();
            if (playerState.getSkiingCoachLevel() > 0) {
                tacticGroup.g1(createSkiingTactics()).y(10.0F).v(30.0F);
            } else {
                a_2 noTactic = createTacticButton(bundle.f("noSkiingTactic"), noCost, 120.0F);
                noTactic.Q1(true);
                tacticGroup.g1(noTactic).H(260.0F).n(120.0F).y(10.0F).v(30.0F);
            }
            tacticGroup.F1();
        }
        if (raceType != shootingChallenge && raceType != SkiingConstants.UnlockSource.CHALLENGE20KM) {
            tacticGroup.g1(new e3.i_2(bundle.f("selectShootingTactic"), smallDark));
            tacticGroup.F1();
            e3.c_2 shootingCell;
            if (playerState.getShootingCoachLevel() > 0) {
                shootingCell = tacticGroup.g1(createShootingTactics());
            } else {
                a_2 noTactic = createTacticButton(bundle.f("noShootingTactic"), noCost, 120.0F);
                noTactic.Q1(true);
                shootingCell = tacticGroup.g1(noTactic).H(260.0F).n(120.0F);
            }
            shootingCell.y(10.0F).v(30.0F);
            tacticGroup.F1();
        }
        tacticGroup.g1(new e3.i_2(bundle.f("selectTreatment"), smallDark));
        tacticGroup.F1();
        e3.c_2 treatmentCell;
        // The treatment section is always present; the physio level decides between real
        // treatments and the placeholder.
        if (playerState.getPhysioLevel() > 0) {
            treatmentCell = tacticGroup.g1(createTreatments());
        } else {
            a_2 noTreatment = createTacticButton(bundle.f("noTreatment"), noCost, 200.0F);
            noTreatment.Q1(true);
            treatmentCell = tacticGroup.g1(noTreatment).H(260.0F).n(200.0F);
        }
        treatmentCell.y(10.0F).v(30.0F);
        tacticGroup.F1();
        tacticGroup.f1().h();
        stage.V(tacticGroup);
        finishLabel = new e3.i_2("", blackDark);
        finishValue = new e3.i_2("", hugeDark);
        // finishValue starts with N0(2.0F); updateHud switches it to N0(1.0F) for the timed
        // challenges, whose value is a time rather than a place.
        finishValue.N0(2.0F);
        pointsLabel = new e3.i_2("", blackDark);
        pointsLabel.L0(1);
        this.rewardsLabel = new e3.i_2(bundle.f("rewards"), blackDark30);
        medalRow = new MedalRow(gameAssets, g2.b_2.i);
        a_2.b_2 rankingStyle = new a_2.b_2();
        f3.i_2 rankingBox = new f3.i_2(gameAssets.getNinePatch("mainGui", "box"));
        rankingBox.q().r(SkiingConstants.primaryColor);
        rankingStyle.up = rankingBox;
        a_2 rankingButton = new a_2(rankingStyle);
        e3.i_2 rankingText = new e3.i_2(bundle.f("ranking"), blackWhite30);
        rankingButton.g1(new e3.f_2(gameAssets.getRegion("mainGui", "graph"))).H(45.0F).n(35.0F).x(20.0F);
        rankingButton.g1(rankingText);
        rankingButton.m(rankingListener);
        String collectText = bundle.f("collectRewards");
        g2.b_2 collectUp = new g2.b_2(732061183);
        g2.b_2 collectDown = new g2.b_2(340798975);
        g2.b_2 collectFont = new g2.b_2(2105376255);
        c3.b_2 collectButton = createButton(collectText, blackFont30, collectUp, collectDown, collectFont);
        // The collect button also uses playListener. By then the round type is -1, so the press
        // pays the rewards and leaves the screen.
        collectButton.m(playListener);
        resultLayout = new e3.r_2();
        resultLayout.e1(true);
        resultLayout.o1().c();
        resultLayout.f1().i().n(500.0F);
        resultLayout.F1();
        resultLayout.g1(finishLabel);
        resultLayout.F1();
        resultLayout.g1(finishValue);
        resultLayout.F1();
        resultLayout.g1(pointsLabel);
        // The ranking button is added only when there are other racers to list.
        if (standings.size() > 1) {
            resultLayout.F1();
            resultLayout.g1(rankingButton).y(20.0F);
        }
        resultLayout.F1();
        resultLayout.g1(this.rewardsLabel).y(60.0F).v(20.0F);
        resultLayout.F1();
        resultLayout.g1(medalRow).z(528.0F);
        resultLayout.F1();
        resultLayout.g1(collectButton).y(60.0F);
        resultLayout.F1();
        resultLayout.f1().h();
        resultLayout.w0(false);
        stage.V(resultLayout);
        RaceDialog dialog = new RaceDialog(gameAssets, stage.q0(), stage.m0());
        stage.V(dialog);
        // skipPanel's alpha is animated between phases throughout the screen. Taps on it go to
        // skipAnimations, which does nothing unless one of the two skip flags is true.
        skipPanel = new ColoredPanel(gameAssets, stage.q0(), stage.m0(), 1.0F);
        skipPanel.setFillColor(new g2.b_2(-1413229825));
        skipPanel.m(new f3.d_2() {
            @Override
            public void l(c3.f_2 event, float x, float y) {
                skipAnimations();
            }
        });
        stage.V(skipPanel);
        c3.b_2 energyIcon = new e3.f_2(gameAssets.getRegion("mainGui", "energyBig"));
        energyIcon.o0((stage.q0() - energyIcon.K()) / 2.0F, 850.0F);
        e3.i_2 happinessLabel = new e3.i_2(bundle.f("happinessDuringRace"), blackDark30);
        happinessLabel.x0(stage.q0());
        happinessLabel.L0(1);
        happinessLabel.z0(750.0F);
        happinessGroup = new e_2();
        happinessGroup.F0(energyIcon);
        happinessGroup.F0(happinessLabel);
        happinessGroup.w0(false);
        stage.V(happinessGroup);
        // Arrows for the intermission: positionUp as drawn and positionDown as the same image
        // turned 180 degrees; showIntermission chooses which of them to show.
        positionUp = new e3.f_2(gameAssets.getRegion("mainGui", "up"));
        positionUp.h0(new g2.b_2(748706559));
        positionUp.m0(positionUp.K() / 2.0F);
        positionUp.o0(stage.q0() / 2.0F - positionUp.K() / 2.0F, 1010.0F);
        e3.i_2 positionTitle = new e3.i_2(bundle.f("position").toUpperCase(), blackDark30);
        positionTitle.x0(stage.q0());
        positionTitle.z0(950.0F);
        positionTitle.L0(1);
        // With one racer there is no position to report, so the title is hidden.
        if (standings.size() == 1) {
            positionTitle.w0(false);
        }
        positionValue = new e3.i_2(Integer.toString(racePosition + 1), hugeDark);
        positionValue.N0(2.0F);
        positionValue.x0(stage.q0());
        positionValue.L0(1);
        positionValue.z0(800.0F);
        positionDown = new e3.f_2(gameAssets.getRegion("mainGui", "up"));
        positionDown.h0(new g2.b_2(-935905281));
        positionDown.m0(positionDown.K() / 2.0F);
        positionDown.o0(stage.q0() / 2.0F - positionDown.K() / 2.0F, 750.0F);
        positionDown.k(Actions.rotateTo(180.0F));
        intermissionGroup = new e_2();
        intermissionGroup.F0(positionUp);
        intermissionGroup.F0(positionTitle);
        intermissionGroup.F0(positionValue);
        intermissionGroup.F0(positionDown);
        intermissionGroup.w0(false);
        // Taps on the intermission skip too, while skipIntermissionAllowed is true.
        intermissionGroup.m(new f3.d_2() {
            @Override
            public void l(c3.f_2 event, float x, float y) {
                skipAnimations();
            }
        });
        stage.V(intermissionGroup);
        rankingList = new e3.r_2();
        rankingList.D1(30.0F);
        rankingList.o1().t(0.0F, 30.0F, 10.0F, 30.0F).H(stage.q0() - 60.0F).n(80.0F);
        // place is incremented inside the place label, so labels read 1. up to size. while the
        // colour test above uses the value before the increment.
        int place = 0;
        while (place < standings.size()) {
            e_2 row = new e_2();
            // Places 1 to 3 get their own box colours, and every later place uses primaryColor.
            g2.b_2 medalColor = place != 0 ? place != 1 ? place != 2 ? SkiingConstants.primaryColor
                    : new g2.b_2(-2140798721) : new g2.b_2(-2139062017) : new g2.b_2(-1433927425);
            f3.i_2 medalBox = new f3.i_2(gameAssets.getNinePatch("mainGui", "box"));
            medalBox.q().r(medalColor);
            c3.b_2 medalImage = new e3.f_2(medalBox);
            medalImage.x0(120.0F);
            medalImage.j0(60.0F);
            row.F0(medalImage);
            f3.i_2 rowBox = new f3.i_2(gameAssets.getNinePatch("mainGui", "box"));
            c3.b_2 rowImage = new e3.f_2(rowBox);
            rowImage.x0(stage.q0() - 130.0F);
            rowImage.j0(60.0F);
            rowImage.y0(70.0F);
            row.F0(rowImage);
            e3.i_2 placeText = new e3.i_2(++place + ". ", semiboldWhite);
            placeText.x0(50.0F);
            placeText.L0(1);
            placeText.o0(18.0F, 14.0F);
            // Placeholder flag; updateHud replaces it with each racer's country.
            c3.b_2 flag = new e3.f_2(gameAssets.getRegion("mainGui", SkiingConstants.countryCodes[0]));
            flag.o0(80.0F, 10.0F);
            c3.b_2 nameText = new e3.i_2("", semiboldWhite);
            nameText.o0(130.0F, 30.0F);
            e3.i_2 timeText = new e3.i_2("", semiboldWhite);
            timeText.L0(16);
            timeText.o0(stage.q0() - 90.0F, 28.0F);
            row.F0(placeText);
            row.F0(flag);
            row.F0(nameText);
            row.F0(timeText);
            rankingList.g1(row);
            rankingList.F1();
        }
        rankingScroll = new e3.l_2(rankingList);
        rankingScroll.x0(stage.q0());
        rankingScroll.j0(stage.m0() - 240.0F);
        rankingScroll.I1(true, false);
        rankingScroll.z0(140.0F);
        e3.s_2.a_2 backStyle = new e3.s_2.a_2();
        backStyle.up = createBox(SkiingConstants.secondaryColor);
        backStyle.down = createBox(SkiingConstants.primaryColor);
        backStyle.font = blackFont30;
        c3.b_2 backButton = new e3.s_2(bundle.f("back"), backStyle);
        backButton.t0(stage.q0() - 60.0F, 80.0F);
        backButton.o0(30.0F, 30.0F);
        // Back closes the ranking and fades skipPanel out over 0.2 s before giving it w0(false).
        backButton.m(new f3.d_2() {
            private void hideSkipPanel() {
                skipPanel.w0(false);
            }

            @Override
            public void l(c3.f_2 event, float x, float y) {
                rankingPanel.w0(false);
                skipPanel.k(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.run(() -> hideSkipPanel())));
            }
        });
        rankingPanel = new e_2();
        rankingPanel.F0(rankingScroll);
        rankingPanel.F0(backButton);
        rankingPanel.w0(false);
        stage.V(rankingPanel);
        // Tutorial widgets are added after all other groups, with fadeOverlay added last;
        // dimOverlay goes inside raceLayout instead.
        if (tutorialMode != 0) {
            fadeOverlay = new ColoredPanel(gameAssets, stage.q0(), stage.m0(), 0.0F);
            dimOverlay = new ColoredPanel(gameAssets, stage.q0(), stage.m0(), 0.7F);
            raceLayout.F0(dimOverlay);
            this.tutorialBox = new e_2();
            this.tutorialBox.w0(false);
            this.tutorialBox.o0(stage.q0() / 2.0F - 350.0F, 850.0F);
            c3.b_2 boxShadow = new e3.f_2(gameAssets.getNinePatch("mainGui", "boxShadow"));
            boxShadow.h0(g2.b_2.e);
            boxShadow.t0(700.0F, 350.0F);
            this.tutorialBox.F0(boxShadow);
            c3.b_2 box = new e3.f_2(gameAssets.getNinePatch("mainGui", "box"));
            box.h0(SkiingConstants.secondaryColor);
            box.t0(652.0F, 302.0F);
            box.o0(24.0F, 24.0F);
            this.tutorialBox.F0(box);
            tutorialText = new e3.i_2("", numberLabelStyle);
            tutorialText.L0(1);
            tutorialText.o0(350.0F, 175.0F);
            this.tutorialBox.F0(tutorialText);
            stage.V(this.tutorialBox);
            tutorialHand = new e3.f_2(gameAssets.getRegion("mainGui", "hand"));
            tutorialHand.w0(false);
            stage.V(tutorialHand);
            stage.V(fadeOverlay);
        }
        // without any tactics to choose the race starts right away
        if (playerState.getPhysioLevel() + playerState.getSkiingCoachLevel() + playerState.getShootingCoachLevel() < 1) {
            // The tactic branch never reads the event, so null is enough here.
            playListener.l(null, 0.0F, 0.0F);
        }
    }

    /**
     * The hand fades in beside the energy bar, rocks diagonally four times over 2 s, then
     * hideEnergyHand gives it w0(false).
     */
    private void showEnergyHint() {
        tutorialHand.p();
        tutorialHand.o0(stage.q0() / 2.0F + 40.0F, 400.0F);
        tutorialHand.w0(true);
        tutorialHand.k(Actions.sequence(Actions.alpha(0.0F), Actions.alpha(1.0F, 0.5F), Actions.moveBy(-20.0F, 20.0F, 0.5F),
                Actions.moveBy(20.0F, -20.0F, 0.5F), Actions.moveBy(-20.0F, 20.0F, 0.5F), Actions.moveBy(20.0F, -20.0F, 0.5F),
                Actions.run(() -> hideEnergyHand())));
    }

    /**
     * The hand blinks at three heights 160 apart, starting at -120, each time 0.2 s in, 0.5 s held
     * and 0.2 s out, moving up between blinks.
     */
    private void showSkillHint() {
        tutorialHand.p();
        tutorialHand.o0(stage.q0() / 2.0F + 20.0F, -120.0F);
        tutorialHand.w0(true);
        tutorialHand.k(Actions.sequence(Actions.alpha(0.0F), Actions.alpha(1.0F, 0.2F), Actions.delay(0.5F), Actions.alpha(0.0F, 0.2F),
                Actions.moveBy(0.0F, 160.0F), Actions.alpha(1.0F, 0.2F), Actions.delay(0.5F), Actions.alpha(0.0F, 0.2F),
                Actions.moveBy(0.0F, 160.0F), Actions.alpha(1.0F, 0.2F), Actions.delay(0.5F), Actions.alpha(0.0F, 0.2F),
                Actions.run(() -> hideSkillHand())));
    }

    /** Places skiers, scenery and camera for a round type: -1 finish, 0 skiing, 1 prone, 2 standing, else start. */
    private void setupScene(int roundType) {
        // skiing becomes true only for round type 0, and only then does updateStage() scroll the
        // scenery.
        skiing = false;
        // Every skier is reset before the branch below plays new animations.
        for (int i = 0; i < athletes.size; i++) {
            athletes.get(i).reset();
        }
        // Near, left, right, ground and all trees are parked at y -200 first, and each branch
        // moves back only the pieces it uses, so the rest stay parked. The prone branch, for
        // example, never moves terrainNear, terrainLeft, terrainRight or trees 3 to 9.
        terrainNear.transform.setToTranslation(0.0F, -200.0F, 0.0F);
        terrainLeft.transform.setToTranslation(0.0F, -200.0F, 0.0F);
        terrainRight.transform.setToTranslation(0.0F, -200.0F, 0.0F);
        terrainGround.transform.setToTranslation(0.0F, -200.0F, 0.0F);
        for (int i = 0; i < trees.size; i++) {
            trees.get(i).transform.setToTranslation(0.0F, -200.0F, 0.0F);
        }
        // getSorted is read once here, for the outfit window and for the skiing layout.
        List<Competitor> sorted = standings.getSorted();
        int skierCount = athletes.size;
        if (skierCount > 1) {
            // the other skiers wear the outfits of the racers around the player
            int first = racePosition - skierCount / 2;
            if (first < 0) {
                first = 0;
            }
            if (racePosition + skierCount > sorted.size()) {
                first = sorted.size() - athletes.size;
            }
            for (int i = 1; i < athletes.size; i++) {
                if (first == racePosition) {
                    first++;
                }
                assets.buildNumberImage(i, trackLayout.outfitFor(sorted.get(first).country), 22);
                first++;
            }
        }
        // Finish: ranked races choose the animation by place, challenge races by playerWon.
        if (roundType == -1) {
            SkeletonActor.SkierAnimation animation = SkeletonActor.SkierAnimation.neutral;
            SkiingConstants.UnlockSource type = raceType;
            float speed;
            if (type != SkiingConstants.UnlockSource.CHALLENGE10KM && type != SkiingConstants.UnlockSource.CHALLENGE15KM
                    && type != SkiingConstants.UnlockSource.CHALLENGE20KM
                    && type != SkiingConstants.UnlockSource.SHOOTINGCHALLENGE
                    && type != SkiingConstants.UnlockSource.LEGENDCHALLENGE) {
                // Place 1 wins and places 2 and 3 celebrate. From place 41 on the skier loses, and
                // places 4 to 40 keep the neutral animation at quarter speed. The daily challenge
                // is not in the list above, so it follows these place rules.
                if (racePosition == 0) {
                    animation = SkeletonActor.SkierAnimation.winning;
                    speed = 1.0F;
                } else if (racePosition == 1 || racePosition == 2) {
                    animation = SkeletonActor.SkierAnimation.happy;
                    speed = 1.0F;
                } else if (racePosition > 39) {
                    animation = SkeletonActor.SkierAnimation.losing;
                    speed = 1.0F;
                } else {
                    speed = 0.25F;
                }
            } else {
                if (!playerWon) {
                    animation = SkeletonActor.SkierAnimation.losing;
                } else {
                    animation = SkeletonActor.SkierAnimation.winning;
                }
                speed = 1.0F;
            }
            athletes.get(0).playAnimation(animation, random.nextInt(50), speed, -1);
            athletes.get(0).setRotation(0.0F, 1.0F, 0.0F, -45.0F);
            if (athletes.size > 1) {
                for (int i = 1; i < athletes.size; i++) {
                    // Other skiers are moved to z 128 for the finish view.
                    athletes.get(i).setPosition(0.0F, 0.0F, 128.0F);
                }
            }
            terrainFar.transform.setToTranslation(30.0F, 0.0F, -10.0F);
            terrainMid.transform.setToTranslation(30.0F, 0.0F, 281.5F);
            terrainNear.transform.setToTranslation(-24.0F, 0.0F, 15.0F);
            trees.get(0).transform.setToTranslation(28.0F, 0.0F, -21.0F);
            trees.get(1).transform.setToTranslation(37.0F, 0.0F, -19.0F);
            trees.get(2).transform.setToTranslation(120.0F, 0.0F, -31.0F);
            trees.get(3).transform.setToTranslation(148.0F, 0.0F, 11.0F);
            setCameraUp(0.49679017F, 0.8633345F, -0.08861868F);
            setCameraPosition(-29.54328F, 9.221282F, 5.7003636F);
            cameraLookAt(-14.0F, 0.0F, 3.0F);
        } else if (roundType == 0) {
            skiing = true;
            athletes.get(0).playAnimation(SkeletonActor.SkierAnimation.skiing, random.nextInt(32), 1.0F, -1);
            int count = athletes.size;
            if (count > 1) {
                int z = (count / 2 + 1) * 6;
                if (racePosition < count / 2) {
                    z -= (count / 2 - racePosition) * 6;
                }
                int behind = sorted.size() - racePosition;
                if (behind <= athletes.size / 2) {
                    z += (athletes.size / 2 + 1 - (sorted.size() - racePosition)) * 6;
                }
                int x = 8;
                for (int i = 1; i < athletes.size; i++) {
                    // keep clear of the player's own spot
                    if (z == 0 || z == 6) {
                        z = -12;
                    }
                    athletes.get(i).playAnimation(SkeletonActor.SkierAnimation.skiing, random.nextInt(32), 1.0F, -1);
                    athletes.get(i).setPosition(x, 0.0F, z);
                    if (x > 0) {
                        x = -8;
                    } else {
                        x = 8;
                    }
                    z -= 6;
                }
            }
            terrainFar.transform.setToTranslation(0.0F, 0.0F, -10.0F);
            terrainMid.transform.setToTranslation(0.0F, 0.0F, 281.5F);
            trees.get(0).transform.setToTranslation(56.0F, 0.0F, treeOffsets[0]);
            trees.get(1).transform.setToTranslation(98.0F, 0.0F, treeOffsets[1]);
            trees.get(2).transform.setToTranslation(65.0F, 0.0F, treeOffsets[2]);
            trees.get(3).transform.setToTranslation(98.0F, 0.0F, treeOffsets[3]);
            trees.get(4).transform.setToTranslation(100.0F, 0.0F, treeOffsets[4]);
            trees.get(5).transform.setToTranslation(54.0F, 0.0F, treeOffsets[5]);
            trees.get(6).transform.setToTranslation(87.0F, 0.0F, treeOffsets[6]);
            trees.get(7).transform.setToTranslation(103.0F, 0.0F, treeOffsets[7]);
            trees.get(8).transform.setToTranslation(118.0F, 0.0F, treeOffsets[8]);
            trees.get(9).transform.setToTranslation(48.0F, 0.0F, treeOffsets[9]);
            terrainLeft.transform.setToTranslation(0.0F, 0.0F, -10.0F);
            terrainRight.transform.setToTranslation(0.0F, 0.0F, 281.5F);
            terrainGround.transform.setToTranslation(69.0F, 0.0F, 233.0F);
            setCameraUp(0.5543311F, 0.8303181F, -0.057349104F);
            setCameraPosition(-55.48086F, 19.588823F, 6.809872F);
            cameraLookAt(-23.0F, 0.0F, 1.5F);
        } else if (roundType == 1) {
            athletes.get(0).playAnimation(SkeletonActor.SkierAnimation.skiingToShootingProne, 0.0F, 1.0F, 1);
            athletes.get(0).queueAnimation(SkeletonActor.SkierAnimation.shootingProne, 1.0F, -1);
            int count = athletes.size;
            if (count > 1) {
                int x;
                if (count == 2) {
                    x = -14;
                } else {
                    x = 28;
                }
                if (count == 3) {
                    x = 14;
                }
                for (int i = 1; i < athletes.size; i++) {
                    athletes.get(i).playAnimation(SkeletonActor.SkierAnimation.shootingProne, random.nextInt(32), 1.0F, -1);
                    athletes.get(i).setPosition(x, 0.0F, 0.0F);
                    x -= 14;
                    if (x == 0) {
                        x = -14;
                    }
                }
            }
            terrainFar.transform.setToTranslation(77.0F, 0.0F, -20.0F);
            // Far and mid scenery are turned about Y after translation; the setToTranslation at
            // the next call clears this turn again.
            Matrix4 farTransform = terrainFar.transform;
            Vector3 axis = Vector3.Y;
            farTransform.rotate(axis, -56.999702F);
            terrainMid.transform.setToTranslation(-52.0F, -2.0F, 120.0F);
            terrainMid.transform.rotate(axis, -89.49921F);
            terrainGround.transform.setToTranslation(0.0F, 0.0F, 0.0F);
            trees.get(0).transform.setToTranslation(111.0F, 0.0F, 169.0F);
            trees.get(1).transform.setToTranslation(69.0F, 0.0F, 195.0F);
            trees.get(2).transform.setToTranslation(80.0F, 0.0F, 96.0F);
            setCameraUp(0.1723627F, 0.9022608F, 0.39524242F);
            setCameraPosition(-18.215094F, 7.899447F, -33.939106F);
            cameraLookAt(10.5F, -24.5F, 27.5F);
        } else if (roundType == 2) {
            athletes.get(0).playAnimation(SkeletonActor.SkierAnimation.skiingToShooting, 0.0F, 1.0F, 1);
            athletes.get(0).queueAnimation(SkeletonActor.SkierAnimation.shooting, 1.0F, -1);
            int count = athletes.size;
            if (count > 1) {
                int x;
                if (count == 2) {
                    x = -14;
                } else {
                    x = 28;
                }
                if (count == 3) {
                    x = 14;
                }
                for (int i = 1; i < athletes.size; i++) {
                    athletes.get(i).playAnimation(SkeletonActor.SkierAnimation.shooting, random.nextInt(50), 1.0F, -1);
                    athletes.get(i).setPosition(x, 0.0F, 0.0F);
                    x -= 14;
                    if (x == 0) {
                        x = -14;
                    }
                }
            }
            terrainFar.transform.setToTranslation(251.0F, 0.0F, 120.0F);
            Matrix4 farTransform = terrainFar.transform;
            Vector3 axis = Vector3.Y;
            farTransform.rotate(axis, -104.09898F);
            terrainMid.transform.setToTranslation(12.0F, 0.0F, 32.0F);
            terrainMid.transform.rotate(axis, -112.39886F);
            terrainGround.transform.setToTranslation(0.0F, 0.0F, 0.0F);
            trees.get(0).transform.setToTranslation(84.0F, 0.0F, 146.0F);
            trees.get(1).transform.setToTranslation(84.0F, 0.0F, 213.0F);
            trees.get(2).transform.setToTranslation(42.0F, 0.0F, 242.0F);
            trees.get(3).transform.setToTranslation(-15.0F, 0.0F, 131.0F);
            trees.get(4).transform.setToTranslation(100.0F, 0.0F, 140.0F);
            setCameraUp(0.108680144F, 0.8684184F, 0.48377493F);
            setCameraPosition(-11.946025F, 12.511409F, -41.145252F);
            cameraLookAt(12.5F, -36.5F, 42.0F);
        } else {
            // Start: the player plays the start animation once, then the idle. Opponents form a
            // zigzag at x 8 and -8 with z -6, -12 and so on, with idle speeds from 0.15 to 0.29 so
            // they do not move in step.
            athletes.get(0).playAnimation(SkeletonActor.SkierAnimation.skiingStart, 0.0F, 1.0F, 1);
            athletes.get(0).queueAnimation(SkeletonActor.SkierAnimation.skiingStartIdle, 0.25F, -1);
            if (athletes.size > 1) {
                int z = -6;
                int x = 8;
                for (int i = 1; i < athletes.size; i++) {
                    float idleSpeed = Math.max(random.nextInt(30), 15) / 100.0F;
                    athletes.get(i).playAnimation(SkeletonActor.SkierAnimation.skiingStart, 0.0F, 0.8F, 1);
                    athletes.get(i).queueAnimation(SkeletonActor.SkierAnimation.skiingStartIdle, idleSpeed, -1);
                    athletes.get(i).setPosition(x, 0.0F, z);
                    if (x > 0) {
                        x = -8;
                    } else {
                        x = 8;
                    }
                    z -= 6;
                }
            }
            terrainFar.transform.setToTranslation(30.0F, 0.0F, -280.0F);
            terrainMid.transform.setToTranslation(30.0F, 0.0F, -10.0F);
            terrainNear.transform.setToTranslation(-20.0F, 0.0F, 0.0F);
            terrainLeft.transform.setToTranslation(0.0F, 0.0F, -10.0F);
            trees.get(0).transform.setToTranslation(106.0F, 0.0F, -290.0F);
            trees.get(1).transform.setToTranslation(100.0F, 0.0F, -73.0F);
            trees.get(2).transform.setToTranslation(56.0F, 0.0F, -69.0F);
            trees.get(3).transform.setToTranslation(47.0F, 0.0F, -21.0F);
            trees.get(4).transform.setToTranslation(142.0F, 0.0F, -31.0F);
            trees.get(5).transform.setToTranslation(76.0F, 0.0F, 15.0F);
            trees.get(6).transform.setToTranslation(84.0F, 0.0F, -107.0F);
            trees.get(7).transform.setToTranslation(116.0F, 0.0F, -171.0F);
            trees.get(8).transform.setToTranslation(61.0F, 0.0F, -143.0F);
            trees.get(9).transform.setToTranslation(60.0F, 0.0F, 37.0F);
            setCameraUp(0.47823206F, 0.8534192F, -0.20729198F);
            setCameraPosition(-34.689774F, 13.5831175F, 21.43939F);
            cameraLookAt(2.0F, -14.0F, 0.0F);
        }
        // Tree i is turned by i * 30 degrees after being placed; every branch sets its
        // translations with setToTranslation first, so the turn does not build up over calls.
        for (int tree = 0; tree < trees.size; tree++) {
            trees.get(tree).transform.rotate(Vector3.Y, tree * 30);
        }
    }

    /**
     * Refreshes every HUD value from simulation and standings. skillUsed true means a card was
     * just played, so the target rows are left alone and no new row is created.
     */
    private void updateHud(boolean skillUsed) {
        timeLabel.Q0(TimeUtils.format(simulation.time));
        int racerCount = standings.size();
        String plus = "+";
        if (racerCount > 1) {
            List<Competitor> sorted = standings.getSorted();
            int ownTime;
            Competitor rival;
            // the leader is compared with the runner-up
            if (simulation.time == sorted.get(0).time.intValue()) {
                ownTime = simulation.time;
                rival = sorted.get(1);
            } else {
                ownTime = simulation.time;
                rival = sorted.get(0);
            }
            int gap = ownTime - rival.time.intValue();
            String sign = gap >= 0 ? "+" : "-";
            int minutes = (int) Math.floor(Math.abs(gap) / 60.0);
            int seconds = Math.round(Math.abs(gap) - minutes * 60);
            rankLabel.R0(racePosition + 1);
            rankDelta.Q0("(" + sign + String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                    Integer.valueOf(seconds)) + ")");
        }
        // Only after a played round: the finished round's targets get their hits, every earlier
        // row in targetGroup gets N() + 50 passed to z0, and the new row joins targetGroup. This
        // must run before the shooting branch below replaces closedTargets.
        if (!skillUsed) {
            e_2 targets = closedTargets;
            if (targets != null) {
                markHits(targets, this.hitResults);
                if (targetGroup.Q0().size != 0) {
                    Iterator iterator = targetGroup.Q0().iterator();
                    while (iterator.hasNext()) {
                        c3.b_2 previous = (c3.b_2) iterator.next();
                        previous.z0(previous.N() + 50.0F);
                    }
                }
                closedTargets.y0((stage.q0() / 3.0F - 178.0F) / 2.0F);
                targetGroup.F0(closedTargets);
                closedTargets = null;
            }
        }
        if (simulation.getRoundType() == 0) {
            speedCell.e();
            speedCell.C(speedIcon);
            speedCell.H(60.0F);
            speedCell.n(39.0F);
            // Zone bar children 1 and 2 get round-type values through x0: 130.5 and 123.25 here,
            // 108.75 and 72.5 for shooting.
            heartRateHud.P0(1).x0(130.5F);
            heartRateHud.P0(2).x0(123.25001F);
            // The end kilometer adds the leg distance (whole kilometres), so kilometer 4 with
            // distance 2 reads 4 to 6.
            prepareLabel.Q0(bundle.e("skiingRound", simulation.getSkiingRound() + 1, simulation.kilometer,
                    simulation.kilometer + (int) raceConfig.distance));
            Locale locale = Locale.US;
            // Speed includes the current skill bonus (skiingScore). The bracketed bonus appears
            // only when nonzero, so 1.5 prints (+ followed by the speed text for 1.50 and a
            // closing bracket.
            speedValue.Q0(bundle.e("speed", String.format(locale, "%.2f",
                    simulation.calculateSpeed(player.getSpeed0to5(), player.getSpeed5to10(), player.getSpeed10to20(),
                            simulation.kilometer, raceConfig.distance, simulation.skiingScore))));
            double speedBonus = simulation.skiingScore;
            String bonusText = speedBonus != 0.0
                    ? "(" + (speedBonus >= 0.0 ? plus : "")
                    + bundle.e("speed", String.format(locale, "%.2f", Double.valueOf(simulation.skiingScore))) + ")"
                    : "";
            accuracyValue.Q0(bonusText);
            accuracyValue.k(Actions.repeat(2, Actions.sequence(Actions.delay(0.4F), Actions.alpha(0.0F, 0.8F), Actions.alpha(1.0F, 0.8F))));
            double equipmentBonus = skiingEquipment.get(player.getSkiingEquipmentLevel()).bonus;
            // Heart-rate and weather effects each get a row only when nonzero, so a race in
            // neutral conditions shows neither.
            double heartPenalty = simulation.calculateSkiingPenalty(simulation.position, equipmentBonus);
            double weatherDelta = simulation.windSpeedEffect(speedVariance, equipmentBonus)
                    + simulation.temperatureSpeedEffect(this.temperature, equipmentBonus)
                    + simulation.snowSpeedEffect(snowing, equipmentBonus);
            heartIcon.w0(false);
            heartBonusLabel.Q0("");
            heartCell.n(0.0F);
            if (heartPenalty != 0.0) {
                heartIcon.w0(true);
                heartBonusLabel.Q0(String.format(locale, "%.2f", Double.valueOf(heartPenalty)) + bundle.f("kmh"));
                heartCell.n(35.0F);
            }
            statCell.e();
            statValue.Q0("");
            if (weatherDelta != 0.0) {
                statCell.C(speedStat);
                statValue.Q0(String.format(locale, "%.2f", Double.valueOf(weatherDelta)) + bundle.f("kmh"));
            }
            guaranteedHitsLabel.Q0("");
            guaranteedCell.n(0.0F);
        } else if (simulation.getRoundType() > 0) {
            speedCell.e();
            speedCell.C(accuracyIcon);
            speedCell.H(60.0F);
            speedCell.n(60.0F);
            heartRateHud.P0(1).x0(108.75F);
            heartRateHud.P0(2).x0(72.5F);
            // Round type 2 is standing and any other positive type prone, for both the label and
            // the accuracy stat.
            String roundKey = simulation.getRoundType() == 2 ? "shootingRoundStand" : "shootingRoundProne";
            prepareLabel.Q0(bundle.e(roundKey, simulation.getShootingRound() + 1));
            int accuracy = simulation.getRoundType() == 2 ? player.getAccuracyStanding() : player.getAccuracyProne();
            Locale locale = Locale.US;
            speedValue.Q0(bundle.e("accuracy", String.format(locale, "%.1f",
                    simulation.calculateShootingProbability(accuracy, simulation.getRoundType(), simulation.shootingScore))));
            double accuracyBonus = simulation.shootingScore;
            String bonusText = accuracyBonus != 0.0
                    ? "(" + (accuracyBonus >= 0.0 ? plus : "")
                    + bundle.e("accuracy", String.format(locale, "%.1f", Double.valueOf(simulation.shootingScore)))
                    + ")" : "";
            accuracyValue.Q0(bonusText);
            accuracyValue.k(Actions.repeat(2, Actions.sequence(Actions.delay(0.4F), Actions.alpha(0.0F, 0.8F), Actions.alpha(1.0F, 0.8F))));
            double equipmentBonus = shootingEquipment.get(player.getShootingEquipmentLevel()).bonus;
            double heartPenalty = simulation.calculateShootingPenalty(simulation.position, equipmentBonus);
            double weatherDelta = simulation.windAccuracyEffect(speedVariance, equipmentBonus)
                    + simulation.snowAccuracyEffect(snowing, equipmentBonus)
                    + simulation.temperatureAccuracyEffect(this.temperature, equipmentBonus);
            heartIcon.w0(false);
            heartBonusLabel.Q0("");
            heartCell.n(0.0F);
            if (heartPenalty != 0.0) {
                heartIcon.w0(true);
                heartBonusLabel.Q0(String.format(locale, "%.1f", Double.valueOf(heartPenalty)) + "%");
                heartCell.n(35.0F);
            }
            statCell.e();
            statValue.Q0("");
            if (weatherDelta != 0.0) {
                statCell.C(accuracyStat);
                statValue.Q0(String.format(locale, "%.1f", Double.valueOf(weatherDelta)) + "%");
            }
            guaranteedHitsLabel.Q0("");
            guaranteedCell.n(0.0F);
            // The guaranteed-hits text appears only for a positive count, and it blinks twice.
            int guaranteed = simulation.guaranteedHits;
            if (guaranteed > 0) {
                guaranteedHitsLabel.Q0(bundle.e("guaranteedHits", guaranteed));
                guaranteedHitsLabel.k(Actions.repeat(2, Actions.sequence(Actions.delay(0.4F), Actions.alpha(0.0F, 0.8F),
                        Actions.alpha(1.0F, 0.8F))));
                guaranteedCell.n(35.0F);
            }
            // A fresh target row is prepared for this shooting round; playListener finds it and
            // plays the target animations after the round.
            if (!skillUsed) {
                closedTargets = createRoundTargets();
            }
        } else {
            prepareLabel.Q0(bundle.f("raceFinish"));
            switch (raceType) {
                case CHALLENGE10KM:
                case CHALLENGE15KM:
                case CHALLENGE20KM:
                case DAILYCHALLENGE:
                    {
                        finishValue.N0(1.0F);
                        int time = simulation.time;
                        int hours;
                        // Challenge times above 3600 s print with hours: 3725 s gives 1:02:05,
                        // while 2700 s gives 45:00.
                        if (time > 3600) {
                            hours = 1;
                        } else {
                            hours = 0;
                        }
                        int hourSeconds = hours * 3600;
                        int minutes = (int) Math.floor(Math.abs(time - hourSeconds) / 60.0);
                        int seconds = Math.round(Math.abs(simulation.time) - minutes * 60 - hourSeconds);
                        finishLabel.Q0(bundle.f("finishTime"));
                        if (hours > 0) {
                            finishValue.Q0(String.format(Locale.US, "%01d:%02d:%02d", Integer.valueOf(hours),
                                    Integer.valueOf(minutes), Integer.valueOf(seconds)));
                        } else {
                            finishValue.Q0(String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                    Integer.valueOf(seconds)));
                        }
                        break;
                    }
                case SHOOTINGCHALLENGE:
                    finishLabel.Q0(bundle.f("finishShooting"));
                    finishValue.R0(20 - simulation.misses);
                    break;
                default:
                    finishLabel.Q0(bundle.f("finishPosition"));
                    finishValue.R0(racePosition + 1);
                    break;
            }
            rewardsLabel.Q0(bundle.f("rewards"));
            SeasonTable.Season level = SeasonTable.get(player.getLevel());
            // Race efficiency is round((extraSpeed * 38.6 + extraAccuracy * 1.8) / rounds).
            // extraSpeed 2 and extraAccuracy 10 over 6 rounds give round(95.2 / 6) = 16, stored
            // only when above the best so far.
            long bestEfficiency = player.getMaxEfficiencyReached();
            if (bestEfficiency < Math.round((simulation.extraSpeed * 3.86 * 10.0 + simulation.extraAccuracy * 1.8)
                    / (simulation.getSkiingRound() + simulation.getShootingRound()))) {
                player.setMaxEfficiencyReached((int) Math.round((simulation.extraSpeed * 3.86 * 10.0
                        + simulation.extraAccuracy * 1.8) / (simulation.getSkiingRound() + simulation.getShootingRound())));
            }
            int experience;
            switch (raceType) {
                case CHALLENGE10KM:
                    {
                        // The threshold prints as mm:ss, so 1530 s shows as 25:30.
                        int minutes = (int) Math.floor(Math.abs(tenKmTable.getLevel(player.getTenKmLevel()).threshold) / 60.0);
                        int seconds = Math.round(Math.abs(tenKmTable.getLevel(player.getTenKmLevel()).threshold) - minutes * 60);
                        // Same test as the reward grant in playListener, so the message matches
                        // the payout. From level 26 on the player counts as winning, but
                        // pointsLabel keeps its previous text.
                        if ((tenKmTable.getLevel(player.getTenKmLevel()).threshold >= simulation.time)
                                & (player.getTenKmLevel() < 26)) {
                            playerWon = true;
                            pointsLabel.Q0(bundle.e("finish10kmPointsWin", player.getTenKmLevel(),
                                    String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                    Integer.valueOf(seconds))));
                        } else if (player.getTenKmLevel() >= 26) {
                            playerWon = true;
                        } else {
                            pointsLabel.Q0(bundle.e("finish10kmPointsLose", player.getTenKmLevel(),
                                    String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                    Integer.valueOf(seconds))));
                        }
                        // A stored best of 0 means no time yet, so the first result is always
                        // saved.
                        if (player.getBestTimeChallenge10km4shooting() > simulation.time || player.getBestTimeChallenge10km4shooting() == 0) {
                            player.setBestTimeChallenge10km4shooting(simulation.time);
                        }
                        experience = player.getLevel() + 9;
                        break;
                    }
                case CHALLENGE15KM:
                    {
                        int minutes = (int) Math.floor(Math.abs(fifteenKmTable.getEntry(player.getFifteenKmLevel()).target) / 60.0);
                        int seconds = Math.round(Math.abs(fifteenKmTable.getEntry(player.getFifteenKmLevel()).target) - minutes * 60);
                        if ((fifteenKmTable.getEntry(player.getFifteenKmLevel()).target >= simulation.time)
                                & (player.getFifteenKmLevel() < 26)) {
                            playerWon = true;
                            pointsLabel.Q0(bundle.e("finish15kmPointsWin", player.getFifteenKmLevel(),
                                    String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                    Integer.valueOf(seconds))));
                        } else if (player.getFifteenKmLevel() >= 26) {
                            playerWon = true;
                        } else {
                            pointsLabel.Q0(bundle.e("finish15kmPointsLose", player.getFifteenKmLevel(),
                                    String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                    Integer.valueOf(seconds))));
                        }
                        if (player.getBestTimeChallenge15km4shooting() > simulation.time || player.getBestTimeChallenge15km4shooting() == 0) {
                            player.setBestTimeChallenge15km4shooting(simulation.time);
                        }
                        experience = player.getLevel() + 9;
                        break;
                    }
                case CHALLENGE20KM:
                    {
                        int hours;
                        // 20 km targets above 3600 s print with hours, like the finish time does.
                        if (twentyKmTable.getEntry(player.getTwentyKmLevel()).target > 3600) {
                            hours = 1;
                        } else {
                            hours = 0;
                        }
                        int target = twentyKmTable.getEntry(player.getTwentyKmLevel()).target;
                        int hourSeconds = hours * 3600;
                        int minutes = (int) Math.floor(Math.abs(target - hourSeconds) / 60.0);
                        int seconds = Math.round(Math.abs(twentyKmTable.getEntry(player.getTwentyKmLevel()).target)
                                - minutes * 60 - hourSeconds);
                        if ((twentyKmTable.getEntry(player.getTwentyKmLevel()).target >= simulation.time)
                                & (player.getTwentyKmLevel() < 26)) {
                            playerWon = true;
                            if (hours <= 0) {
                                pointsLabel.Q0(bundle.e("finish20kmPointsWin", player.getTwentyKmLevel(),
                                        String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                        Integer.valueOf(seconds))));
                            } else {
                                pointsLabel.Q0(bundle.e("finish20kmPointsWin", player.getTwentyKmLevel(),
                                        String.format(Locale.US, "%01d:%02d:%02d", Integer.valueOf(hours),
                                        Integer.valueOf(minutes), Integer.valueOf(seconds))));
                            }
                        } else if (player.getTwentyKmLevel() >= 26) {
                            playerWon = true;
                        } else if (hours <= 0) {
                            pointsLabel.Q0(bundle.e("finish20kmPointsLose", player.getTwentyKmLevel(),
                                    String.format(Locale.US, "%02d:%02d", Integer.valueOf(minutes),
                                    Integer.valueOf(seconds))));
                        } else {
                            pointsLabel.Q0(bundle.e("finish20kmPointsLose", player.getTwentyKmLevel(),
                                    String.format(Locale.US, "%01d:%02d:%02d", Integer.valueOf(hours),
                                    Integer.valueOf(minutes), Integer.valueOf(seconds))));
                        }
                        if (player.getBestTimeChallenge20km() > simulation.time || player.getBestTimeChallenge20km() == 0) {
                            player.setBestTimeChallenge20km(simulation.time);
                        }
                        experience = player.getLevel() + 9;
                        break;
                    }
                case SHOOTINGCHALLENGE:
                    // Same hit test as the reward in playListener: 20 - misses against the row's
                    // threshold.
                    if (20 - simulation.misses >= shootingTable.getRow(player.getShootingChallenge()).threshold) {
                        playerWon = true;
                        pointsLabel.Q0(bundle.e("finishShootingPointsWin", player.getShootingChallenge(),
                                shootingTable.getRow(player.getShootingChallenge()).threshold));
                        experience = player.getLevel() + 9;
                        break;
                    }
                    pointsLabel.Q0(bundle.e("finishShootingPointsLose", player.getShootingChallenge(),
                            shootingTable.getRow(player.getShootingChallenge()).threshold));
                    experience = player.getLevel() + 9;
                    break;
                case DAILYCHALLENGE:
                    pointsLabel.Q0(bundle.f("dailyIndividualChallenge2"));
                    player.setLastTimeDailyChallengeIndividual(simulation.time);
                    experience = player.getLevel() + 9;
                    break;
                case LEGENDCHALLENGE:
                    // Legend: only first place wins; the text names the legend through the index
                    // stored in its table row.
                    if (racePosition + 1 == 1) {
                        playerWon = true;
                        pointsLabel.Q0(bundle.e("finishLegendaryPoints",
                                bundle.f("name" + legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).index)));
                        experience = player.getLevel() + 9;
                        break;
                    }
                    pointsLabel.Q0(bundle.e("finishLegendaryPoints1",
                            bundle.f("name" + legendTable.getLegendaryChallenge(player.getLegendaryChallenge()).index)));
                    experience = player.getLevel() + 9;
                    break;
                case EUROPEAN:
                    pointsLabel.Q0(bundle.e("championshipEuropePoints", SkiingConstants.getSkillBonus(racePosition + 1)));
                    experience = player.getLevel() + 9;
                    break;
                case WORLDCUP:
                    pointsLabel.Q0(bundle.e("championshipWorldPoints", SkiingConstants.getSkillBonus(racePosition + 1)));
                    experience = player.getLevel() + 9;
                    break;
                case WINTERGAMES:
                    pointsLabel.Q0(bundle.e("championshipWinterPoints", SkiingConstants.getSkillBonus(racePosition + 1)));
                    experience = player.getLevel() + 9;
                    break;
                case SEASON:
                    {
                        int base = level.rangeStart;
                        // This must match the two SEASON money grants in playListener, or the
                        // shown and granted amounts differ.
                        experience = base + (int) Math.round((double) (base * 2)
                                * SkiingConstants.getSkillBonus(racePosition + 1) / 60.0);
                        pointsLabel.Q0(bundle.e("finishSeasonPoints", SkiingConstants.getSkillBonus(racePosition + 1)));
                        break;
                    }
                case ARENASPRINT:
                    pointsLabel.Q0(bundle.e("finishArenaSprintPoints", SkiingConstants.arenaPoints(racePosition + 1)));
                    experience = player.getLevel() + 9;
                    break;
                case ARENAINDIVIDUAL:
                    pointsLabel.Q0(bundle.e("finishArenaIndividualPoints", SkiingConstants.arenaPoints(racePosition + 1)));
                    experience = player.getLevel() + 9;
                    break;
                // Unknown race types show no reward amount.
                default:
                    experience = 0;
                    break;
            }
            // experience is the amount medalRow shows; for most types it is level + 9, and for
            // SEASON the season money.
            medalRow.showCoinsAndFame(experience, 0);
        }
        // simulation.position is shown as the heart-rate number, and the group gets (position -
        // 75) * 110 / 125 + 25 through y0: 75 gives 25, 140 gives 82.2 and 200 gives 135.
        heartRateLabel.R0(simulation.position);
        heartRateGroup.y0((simulation.position - 75) * 110.0F / 125.0F + 25.0F);
        inspiredButton.w0(simulation.skiingFlag);
        inspiredButton.k(Actions.repeat(1, Actions.sequence(Actions.delay(0.4F), Actions.alpha(0.0F, 0.8F), Actions.alpha(1.0F, 0.8F))));
        concentratedButton.w0(simulation.shootingFlag);
        concentratedButton.k(Actions.repeat(1, Actions.sequence(Actions.delay(0.4F), Actions.alpha(0.0F, 0.8F), Actions.alpha(1.0F, 0.8F))));
        // The happiness bonus is paid on the first updateHud after the roll and then cleared. This
        // happens before the energy slots below are drawn, so the extra energy shows at once.
        if (this.happinessInfluence) {
            simulation.addEnergy(1);
            this.happinessInfluence = false;
        }
        // Slot i's off image gets w0(true) when i >= energy, so with 3 energy only slot 3 shows as
        // off.
        for (int i = 0; i < 4; i++) {
            energyGroup.P0(i * 2 + 1).w0(i >= simulation.getEnergy());
        }
        // Full ranking list: the player's row gets primaryColor and the others secondaryColor; the
        // time cell prints the penalty count, spaces and the time.
        if (standings.size() > 1) {
            List<Competitor> sorted = standings.getSorted();
            b_2 rows = rankingList.Q0();
            for (int i = 0; i < rows.size; i++) {
                e_2 row = (e_2) rows.get(i);
                g2.b_2 rowColor = sorted.get(i).id.intValue() == sorted.size() - 1 ? SkiingConstants.primaryColor
                        : SkiingConstants.secondaryColor;
                row.P0(1).h0(rowColor);
                int country = sorted.get(i).id.intValue() == sorted.size() - 1 ? player.getCountry()
                        : sorted.get(i).country;
                ((e3.f_2) row.P0(3)).I0(new f3.l_2(assets.getRegion("mainGui", SkiingConstants.countryCodes[country])));
                ((e3.i_2) row.P0(4)).Q0(sorted.get(i).name);
                ((e3.i_2) row.P0(5)).Q0(sorted.get(i).penalties + "      " + TimeUtils.format(sorted.get(i).time));
            }
        }
        // Tutorial races re-check progression on every HUD refresh, which is how the steps that
        // wait for energy or a round number advance.
        if (tutorialMode != 0) {
            y1.i_2.a.a("DEBUG", "Introduction step: " + player.getIntroductionStep());
            progressTutorial();
        }
    }

    /**
     * Cards show the skills in list order; resultPanels must hold at least as many cards as there
     * are skills, which holds because addSkillCards built them from the same list.
     */
    private void refreshSkills() {
        List<Card> skills = simulation.getSkills();
        for (int i = 0; i < skills.size(); i++) {
            resultPanels.get(i).showResult(skills.get(i));
        }
    }

    /** Advances every other racer by one round of skiing or shooting. */
    private void simulateOpponents() {
        // A new Random on each call, separate from the random field used for animations.
        Random roll = new Random();
        // Weather protection for opponents grows with player level: 0 below level 3, level *
        // 0.0357 - 0.0714 up to level 16 (level 10 gives 0.2856), then 0.52. It is passed where
        // the player's equipment bonus goes.
        double protection;
        if (player.getLevel() < 3) {
            protection = 0.0;
        } else if (player.getLevel() < 17) {
            protection = player.getLevel() * 0.0357 - 0.0714;
        } else {
            protection = 0.52;
        }
        List<Competitor> competitors = standings.getCompetitors();
        for (int i = 0; i < competitors.size(); i++) {
            Competitor competitor = competitors.get(i);
            // Skiing: the opponent's time grows by distance * 3600 / speed, so distance 2.5 at
            // speed 25 adds 360.
            if (simulation.getRoundType() == 0) {
                double speed = simulation.calculateSpeed(Math.round(competitor.stamina), Math.round(competitor.power),
                        Math.round(competitor.technique), simulation.kilometer, raceConfig.distance,
                        standings.bonusPoints(player.getLevel(), player.getChampionshipType()))
                        + simulation.temperatureSpeedEffect(temperature, protection)
                        + simulation.snowSpeedEffect(snowing, protection)
                        + simulation.windSpeedEffect(speedVariance, protection);
                competitor.time = competitor.time.intValue() + (int) Math.round(raceConfig.distance * 3600.0 / speed);
            } else {
                // Shooting: five rolls in [1, 101), and a shot hits when hitChance is above the
                // roll, so a chance of 80 hits on rolls below 80.
                int accuracy = simulation.getRoundType() == 1 ? competitor.proneAccuracy : competitor.standingAccuracy;
                double hitChance = simulation.calculateShootingProbability(Math.round(accuracy), simulation.getRoundType(),
                        standings.bonusWeight(player.getLevel(), player.getChampionshipType()))
                        + simulation.temperatureAccuracyEffect(temperature, protection)
                        + simulation.snowAccuracyEffect(snowing, protection)
                        + simulation.windAccuracyEffect(speedVariance, protection);
                competitor.hits = 0;
                double[] rolls = new double[5];
                for (int shot = 0; shot < 5; shot++) {
                    if (hitChance > (rolls[shot] = roll.nextDouble() * 100.0 + 1.0)) {
                        competitor.hits = competitor.hits + 1;
                    }
                }
                // keep the result within what the hit chance and the player's level allow
                if (player.getLevel() != 0 || competitor.hits < 4) {
                    // Cases in order: level 0 with 4 or more hits drops to 3; level 1 caps a clean
                    // 5 at 4; a chance above 90 lifts 0 to 2 hits to 3; above 75 lifts 0 or 1 to
                    // 2; above 50 lifts 0 to 1.
                    if (player.getLevel() == 1 && competitor.hits == 5) {
                        competitor.hits = 4;
                    } else if (!(hitChance > 90.0) || competitor.hits > 2) {
                        if (hitChance > 75.0 && competitor.hits <= 1) {
                            competitor.hits = 2;
                        } else if (hitChance > 50.0 && competitor.hits == 0) {
                            competitor.hits = 1;
                        }
                    } else {
                        competitor.hits = 3;
                    }
                } else {
                    competitor.hits = 3;
                }
                SkiingConstants.UnlockSource type = raceType;
                SkiingConstants.UnlockSource legend = SkiingConstants.UnlockSource.LEGENDCHALLENGE;
                // Legendary opponents never go below 3 hits, and never below 4 once the legendary
                // challenge level is above 7.
                if (type == legend && competitor.hits < 3) {
                    y1.i_2.a.a("DEBUG", "LEGEND CORRECTION FOR SHOOTING: " + competitor.hits);
                    competitor.hits = 3;
                }
                if (raceType == legend && ((competitor.hits < 4) & (player.getLegendaryChallenge() > 7))) {
                    competitor.hits = 4;
                }
                // Standing shooting adds 1 to the opponent's per-shot time.
                double shootingTime;
                if (simulation.getRoundType() == 1) {
                    shootingTime = competitor.shootingTime;
                } else {
                    shootingTime = competitor.shootingTime + 1.0;
                }
                // Individual rules: each miss costs 60 s. A shootingTime of 6 with 3 hits adds 30
                // + 120 = 150.
                if (raceConfig.type == 1) {
                    competitor.time = (int) Math.round(competitor.time.intValue() + shootingTime * 5.0
                            + (5 - competitor.hits) * 60);
                } else {
                    // Other race types charge a 0.15 distance penalty loop per miss at the
                    // opponent's current speed; at speed 25 each miss costs 21.6 s.
                    double speed = simulation.calculateSpeed(competitor.stamina, competitor.power, competitor.technique,
                            simulation.kilometer, raceConfig.distance,
                            standings.bonusPoints(player.getLevel(), player.getChampionshipType()))
                            + simulation.temperatureSpeedEffect(temperature, protection)
                            + simulation.snowSpeedEffect(snowing, protection)
                            + simulation.windSpeedEffect(speedVariance, protection);
                    competitor.time = (int) Math.round(competitor.time.intValue() + shootingTime * 5.0
                            + (5 - competitor.hits) * 0.15 * 3600.0 / speed);
                }
                // Misses accumulate into penalties, which the ranking list prints next to the
                // time.
                competitor.penalties = competitor.penalties + (5 - competitor.hits);
            }
        }
    }

    /**
     * Builds a background and five open/closed pairs. Slot x is i * spacing + margin: 20, 94, 168,
     * 242 and 316 for big targets; 10, 41, 72, 103 and 134 for small ones.
     */
    private e_2 createTargets(boolean big) {
        e_2 group = new e_2();
        String suffix;
        float width;
        float height;
        float spacing;
        float margin;
        if (big) {
            suffix = "Big";
            width = 400.0F;
            height = 100.0F;
            spacing = 74.0F;
            margin = 20.0F;
        } else {
            suffix = "";
            width = 165.0F;
            height = 40.0F;
            spacing = 31.0F;
            margin = 10.0F;
        }
        c3.b_2 background = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "targets")));
        background.x0(width);
        background.j0(height);
        background.h0(g2.b_2.e);
        group.F0(background);
        for (int i = 0; i < 5; i++) {
            c3.b_2 open = new e3.f_2(assets.getRegion("mainGui", "targetOpen" + suffix));
            float x = i * spacing + margin;
            open.o0(x, margin);
            group.F0(open);
            c3.b_2 closed = new e3.f_2(assets.getRegion("mainGui", "targetClosed" + suffix));
            closed.o0(x, margin);
            group.F0(closed);
        }
        return group;
    }

    /**
     * Pressed and checked states share the down box, and the colour passed as fontColor is used
     * only for checkedFontColor.
     */
    private e3.s_2 createButton(String text, h2.b_2 font, g2.b_2 upColor, g2.b_2 downColor, g2.b_2 fontColor) {
        e3.s_2.a_2 style = new e3.s_2.a_2();
        style.font = font;
        f3.i_2 up = new f3.i_2(assets.getNinePatch("mainGui", "box"));
        up.q().r(upColor);
        style.up = up;
        f3.i_2 down = new f3.i_2(assets.getNinePatch("mainGui", "box"));
        down.q().r(downColor);
        style.checked = down;
        style.down = down;
        style.checkedFontColor = fontColor;
        e3.s_2 button = new e3.s_2(text, style);
        button.Q1(true);
        return button;
    }

    /**
     * Tactic ids 5 to 8, each shown only when the shooting coach level reaches its requirement.
     * Buttons the player cannot pay for get Q1(true) and alpha 0.6. Each button gets its id as a
     * string through k0, and playListener parses an id from B() of the selected button.
     */
    private e3.l_2 createShootingTactics() {
        e3.r_2 table = new e3.r_2();
        table.o1().x(10.0F).w(10.0F).H(260.0F).n(120.0F);
        shootingTactics.e(1);
        shootingTactics.f(0);
        shootingTactics.g(true);
        for (int id = 5; id <= 8; id++) {
            TacticTable.TacticEntry tactic = tactics.getTactic(id);
            if (player.getShootingCoachLevel() >= tactic.shootingCoachLevel) {
                a_2 button = createTacticButton(bundle.f("tacticTreatment" + tactic.nameId), tactic.cost, 120.0F);
                button.k0(Integer.toString(id));
                if (player.getMoney() < tactic.cost) {
                    button.Q1(true);
                    button.k(Actions.alpha(0.6F));
                }
                shootingTactics.a(button);
                table.g1(button);
            }
        }
        e3.l_2 scroll = new e3.l_2(table);
        scroll.x0(stage.q0());
        scroll.j0(120.0F);
        scroll.I1(false, true);
        return scroll;
    }

    /**
     * Small row with open targets only, at children 1 to 5, which markHits swaps for closed
     * images.
     */
    private e_2 createRoundTargets() {
        e_2 group = new e_2();
        c3.b_2 background = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "targets")));
        background.x0(165.0F);
        background.j0(40.0F);
        background.h0(g2.b_2.e);
        group.F0(background);
        for (int i = 0; i < 5; i++) {
            c3.b_2 open = new e3.f_2(assets.getRegion("mainGui", "targetOpen"));
            open.o0(i * 31 + 10.0F, 10.0F);
            group.F0(open);
        }
        group.o0(10.0F, 14.0F);
        return group;
    }

    /**
     * Ids 1 to 4, gated by the skiing coach level; id 3 is left out of 20 km challenges.
     */
    private e3.l_2 createSkiingTactics() {
        e3.r_2 table = new e3.r_2();
        table.o1().x(10.0F).w(10.0F).H(260.0F).n(120.0F);
        skiingTactics.e(1);
        skiingTactics.f(0);
        skiingTactics.g(true);
        for (int id = 1; id <= 4; id++) {
            TacticTable.TacticEntry tactic = tactics.getTactic(id);
            if (player.getSkiingCoachLevel() >= tactic.skiingCoachLevel
                    && (id != 3 || raceType != SkiingConstants.UnlockSource.CHALLENGE20KM)) {
                a_2 button = createTacticButton(bundle.f("tacticTreatment" + tactic.nameId), tactic.cost, 120.0F);
                button.k0(Integer.toString(id));
                if (player.getMoney() < tactic.cost) {
                    button.Q1(true);
                    button.k(Actions.alpha(0.6F));
                }
                skiingTactics.a(button);
                table.g1(button);
            }
        }
        e3.l_2 scroll = new e3.l_2(table);
        scroll.x0(stage.q0());
        scroll.j0(120.0F);
        scroll.I1(false, true);
        return scroll;
    }

    private void addSkillCards() {
        for (Card skill : simulation.getSkills()) {
            y1.i_2.a.a("DEBUG", "add Skill");
            RoundResultPanel card = new RoundResultPanel(assets, skill);
            card.m(skillListener);
            resultPanels.add(card);
            skillPanel.F0(card);
        }
    }

    /**
     * Ids 10 to 12, gated by physio level; these buttons are 200 high instead of 120.
     */
    private e3.l_2 createTreatments() {
        e3.r_2 table = new e3.r_2();
        table.o1().x(10.0F).w(10.0F).H(260.0F).n(200.0F);
        treatmentTactics.e(1);
        treatmentTactics.f(0);
        treatmentTactics.g(true);
        for (int id = 10; id <= 12; id++) {
            TacticTable.TacticEntry tactic = tactics.getTactic(id);
            if (player.getPhysioLevel() >= tactic.medicalLevel) {
                a_2 button = createTacticButton(bundle.f("tacticTreatment" + tactic.nameId), tactic.cost, 200.0F);
                button.k0(Integer.toString(id));
                if (player.getMoney() < tactic.cost) {
                    button.Q1(true);
                    button.k(Actions.alpha(0.6F));
                }
                treatmentTactics.a(button);
                table.g1(button);
            }
        }
        e3.l_2 scroll = new e3.l_2(table);
        scroll.x0(stage.q0());
        scroll.j0(200.0F);
        scroll.I1(false, true);
        return scroll;
    }

    private void hideIntermission() {
        intermissionGroup.w0(false);
    }

    /**
     * Runs at full skipPanel alpha. updateHud must come before setupScene so playerWon is set for
     * the finish view; at the finish, raceLayout and skillPanel make way for resultLayout.
     */
    private void showIntermissionContent() {
        refreshSkills();
        updateHud(false);
        setupScene(simulation.getRoundType());
        if (standings.size() > 1) {
            rankButton.w0(true);
        }
        if (simulation.getRoundType() == -1) {
            raceLayout.w0(false);
            skillPanel.w0(false);
            resultLayout.w0(true);
        }
        skipIntermissionAllowed = true;
        y1.i_2.a.a("DEBUG", "Allow skip intermission");
    }

    private void disallowSkipIntermission() {
        skipIntermissionAllowed = false;
        y1.i_2.a.a("DEBUG", "Do NOT allow skip intermission");
    }

    /**
     * Undoes the fades and the card collapse that playListener started for the round, with the
     * same 0.2 s and i / 8 s timings.
     */
    private void restoreHud() {
        c3.b_2 overlay = skipPanel;
        int i = 0;
        overlay.w0(false);
        playButton.k(Actions.alpha(1.0F, 0.2F));
        speedRow.k(Actions.alpha(1.0F, 0.2F));
        targetGroup.k(Actions.alpha(1.0F, 0.2F));
        heartRateHud.k(Actions.alpha(1.0F, 0.2F));
        for (; i < skillPanel.Q0().size; i++) {
            skillPanel.P0(i).k(Actions.sequence(Actions.delay(i / 8.0F), Actions.scaleTo(1.0F, 1.0F, 0.15F)));
        }
    }

    private void hideBigTargetsAfterSkip() {
        bigTargetGroup.w0(false);
        showIntermission();
    }

    /**
     * After a skip, every row's small targets are reset to their start state.
     */
    private void hideRankingRowsAfterSkip() {
        rankingRows.w0(false);
        for (int row = 0; row < rowCount; row++) {
            resetTargets((e_2) rankingRows.P0(row * 5 + 6), false);
        }
    }

    private void hideIntermissionAfterSkip() {
        intermissionGroup.w0(false);
    }

    private void restoreHudAfterSkip() {
        c3.b_2 overlay = skipPanel;
        int i = 0;
        overlay.w0(false);
        playButton.k(Actions.alpha(1.0F, 0.2F));
        speedRow.k(Actions.alpha(1.0F, 0.2F));
        targetGroup.k(Actions.alpha(1.0F, 0.2F));
        heartRateHud.k(Actions.alpha(1.0F, 0.2F));
        for (; i < skillPanel.Q0().size; i++) {
            skillPanel.P0(i).k(Actions.sequence(Actions.delay(i / 8.0F), Actions.scaleTo(1.0F, 1.0F, 0.15F)));
        }
    }

    private void enableTutorialClose() {
        fadeOverlay.m(tutorialListener);
    }

    private void hideEnergyHand() {
        tutorialHand.w0(false);
    }

    private void hideSkillHand() {
        tutorialHand.w0(false);
    }

    /**
     * With a cost, the button is split at height / 2 by a divider: the name sits above it, and the
     * cost and its icon sit at 30 and 24. A height of 120 puts the divider at 60. Without a cost,
     * the name takes the whole height.
     */
    private a_2 createTacticButton(String text, Integer cost, Float height) {
        a_2.b_2 style = new a_2.b_2();
        f3.i_2 up = new f3.i_2(assets.getNinePatch("mainGui", "box"));
        up.q().r(SkiingConstants.primaryColor);
        style.up = up;
        f3.i_2 down = new f3.i_2(assets.getNinePatch("mainGui", "box"));
        down.q().r(SkiingConstants.secondaryColor);
        style.checked = down;
        style.down = down;
        f3.i_2 disabled = new f3.i_2(assets.getNinePatch("mainGui", "box"));
        disabled.q().r(SkiingConstants.BUTTON_DISABLED_COLOR);
        style.disabled = disabled;
        e3.i_2 label = new e3.i_2(text, buttonLabelStyle);
        label.x0(200.0F);
        label.y0(30.0F);
        label.L0(1);
        a_2 button = new a_2(style);
        button.j0(height);
        if (cost.intValue() > 0) {
            c3.b_2 costLabel = new e3.i_2(Integer.toString(cost.intValue()), numberLabelStyle);
            costLabel.o0((200.0F - costLabel.K()) / 2.0F + 55.0F, 30.0F);
            c3.b_2 bmIcon = new e3.f_2(assets.getRegion("mainGui", "bmIcon"));
            bmIcon.o0(costLabel.L() - 55.0F, 24.0F);
            c3.b_2 divider = new e3.f_2(assets.getRegion("mainGui", "dividerSmall"));
            divider.t0(200.0F, 2.0F);
            divider.o0(30.0F, height / 2.0F);
            label.j0(height / 2.0F);
            label.z0(height / 2.0F);
            button.F0(label);
            button.F0(bmIcon);
            button.F0(costLabel);
            button.F0(divider);
        } else {
            label.j0(height);
            button.F0(label);
        }
        return button;
    }

    /**
     * Puts the closed targets back into their slots, then gives them x scale 0 and moves them out
     * by 3 * margin (60 big, 30 small), the offset that the reveal animations move back. The big
     * flag must match the way the group was built.
     */
    private void resetTargets(e_2 group, boolean big) {
        b_2 children = group.Q0();
        int i = 0;
        c3.b_2 background = (e3.f_2) children.get(0);
        background.p();
        background.k(Actions.color(g2.b_2.e));
        float spacing;
        float margin;
        if (big) {
            spacing = 74.0F;
            margin = 20.0F;
        } else {
            spacing = 31.0F;
            margin = 10.0F;
        }
        for (; i < 5; i++) {
            c3.b_2 target = (e3.f_2) children.get(i * 2 + 2);
            target.p();
            target.o0(i * spacing + margin, margin);
            target.k(Actions.scaleTo(0.0F, 1.0F));
            target.k(Actions.moveBy(3.0F * margin, 0.0F));
        }
    }

    /**
     * setupScene sets up, position and look target in that order through these three helpers.
     */
    private void setCameraUp(float x, float y, float z) {
        com.badlogic.gdx.math.Vector3 up = camera.up;
        up.x = x;
        up.y = y;
        up.z = z;
    }

    private void cameraLookAt(float x, float y, float z) {
        camera.a(x, y, z);
    }

    private void setCameraPosition(float x, float y, float z) {
        camera.position.set(x, y, z);
    }

    /**
     * Ranks the player on the new time, then shows the place change: a better place shows the up
     * arrow only, a worse place the down arrow only, and an unchanged place both. At the finish
     * the position card is skipped and the pause is 0.2 s.
     */
    private void showIntermission() {
        int previousPosition = racePosition;
        standings.setPlayerTime(simulation.time);
        racePosition = standings.getPlayerPosition();
        float pause;
        if (simulation.getRoundType() != -1) {
            if (standings.size() > 1) {
                int currentPosition = racePosition;
                if (previousPosition > currentPosition) {
                    positionUp.w0(true);
                    positionDown.w0(false);
                } else {
                    if (previousPosition < currentPosition) {
                        positionUp.w0(false);
                    } else {
                        positionUp.w0(true);
                    }
                    positionDown.w0(true);
                }
                positionValue.R0(racePosition + 1);
            } else {
                positionUp.w0(false);
                positionValue.w0(false);
                positionDown.w0(false);
            }
            intermissionGroup.k(Actions.alpha(0.0F));
            intermissionGroup.w0(true);
            pause = 0.6F;
            intermissionGroup.k(Actions.sequence(Actions.alpha(1.0F, 0.3F), Actions.delay(0.6F), Actions.alpha(0.0F, 0.3F),
                    Actions.run(() -> hideIntermission())));
        } else {
            pause = 0.2F;
        }
        // skipPanel sequence: fade in over 0.3 s, showIntermissionContent at full alpha, pause,
        // close the skip window, fade out over 0.3 s, then restoreHud. That is 1.2 s between
        // rounds or 0.8 s at the finish, unless skipped.
        skipPanel.k(Actions.sequence(Actions.alpha(1.0F, 0.3F), Actions.run(() -> showIntermissionContent()), Actions.delay(pause),
                Actions.run(() -> disallowSkipIntermission()), Actions.alpha(0.0F, 0.3F), Actions.run(() -> restoreHud())));
    }

    /**
     * Each skip flag is cleared as soon as it is used, so a second tap does nothing. The target
     * skip puts every closed target in its end state at once: hits back in their slot at full
     * scale, misses at zero x scale 60 to the right.
     */
    private void skipAnimations() {
        if (skipTargetAllowed) {
            y1.i_2.a.a("DEBUG", "Skip target animation");
            skipTargetAllowed = false;
            bigTargetGroup.p();
            bigTargetBackground.p();
            bigTargetBackground.k(Actions.color(g2.b_2.e));
            for (int i = 0; i < 5; i++) {
                c3.b_2 target = (e3.f_2) bigTargetChildren.get(i * 2 + 2);
                target.p();
                target.o0(i * 74 + 20.0F, 20.0F);
                target.k(Actions.scaleTo(0.0F, 1.0F));
                target.k(Actions.moveBy(60.0F, 0.0F));
                if (hitResults.get(i).booleanValue()) {
                    target.k(Actions.scaleTo(1.0F, 1.0F));
                    target.k(Actions.moveBy(-60.0F, 0.0F));
                }
            }
            bigTargetGroup.k(Actions.sequence(Actions.delay(0.2F), Actions.alpha(0.0F, 0.2F), Actions.run(() -> hideBigTargetsAfterSkip())));
            if (standings.size() > 1) {
                rankingRows.p();
                rankingRows.k(Actions.sequence(Actions.delay(0.2F), Actions.alpha(0.0F, 0.2F),
                        Actions.run(() -> hideRankingRowsAfterSkip())));
            }
        }
        if (skipIntermissionAllowed) {
            y1.i_2.a.a("DEBUG", "Skip intermission animation");
            skipIntermissionAllowed = false;
            if (intermissionGroup.x().size != 0) {
                intermissionGroup.p();
                intermissionGroup.k(Actions.sequence(Actions.alpha(1.0F), Actions.alpha(0.0F, 0.3F),
                        Actions.run(() -> hideIntermissionAfterSkip())));
            }
            skipPanel.p();
            skipPanel.k(Actions.sequence(Actions.alpha(1.0F), Actions.alpha(0.0F, 0.3F), Actions.run(() -> restoreHudAfterSkip())));
        }
    }

    /**
     * Steps 0, 4, 5 and 6 wait 0.5 s longer: at step 0 the box starts fading in after 0.75 s and
     * the hand after 1.0 s. fadeOverlay gets tutorialListener only after 1 s, so taps in the first
     * second do not close the hint.
     */
    private void showTutorial(String text, c3.b_2 target, float handX, float handY, boolean keepDim) {
        tutorialText.Q0(text);
        this.tutorialRightSide = keepDim;
        dimOverlay.w0(true);
        int step = this.tutorialStep;
        float extraDelay;
        if (step != 0 && step != 4 && step != 5 && step != 6) {
            extraDelay = 0.0F;
        } else {
            extraDelay = 0.5F;
        }
        tutorialBox.p();
        tutorialBox.w0(true);
        tutorialBox.k(Actions.sequence(Actions.alpha(0.0F), Actions.delay(0.25F + extraDelay), Actions.alpha(1.0F, 0.5F)));
        tutorialHand.p();
        tutorialHand.o0(handX, handY);
        tutorialHand.w0(true);
        tutorialHand.k(Actions.sequence(Actions.alpha(0.0F), Actions.delay(extraDelay + 0.5F), Actions.alpha(1.0F, 0.5F),
                Actions.moveBy(-20.0F, 20.0F, 0.5F), Actions.moveBy(20.0F, -20.0F, 0.5F), Actions.moveBy(-20.0F, 20.0F, 0.5F),
                Actions.moveBy(20.0F, -20.0F, 0.5F)));
        // bring the explained widget above the overlay, restored when the tutorial closes
        this.tutorialTarget = target;
        tutorialIndex = Math.max(0, target.P());
        target.E0();
        fadeOverlay.p();
        fadeOverlay.q();
        fadeOverlay.w0(true);
        fadeOverlay.E0();
        fadeOverlay.k(Actions.sequence(Actions.delay(1.0F), Actions.run(() -> enableTutorialClose())));
    }

    /**
     * Mode 1 is a step machine over several rounds: most steps show one hint, set the next step
     * and return, while step 0 falls through to the tutorialStep = 1 at the end. Steps 3, 6 and 7
     * wait for zero energy or a round number and return unchanged otherwise.
     */
    private void progressTutorial() {
        y1.i_2.a.a("DEBUG", "tutorialProgression step: " + tutorialStep);
        int mode = this.tutorialMode;
        if (mode == 1) {
            switch (tutorialStep) {
                case 0:
                    showTutorial(bundle.f("tutorialEnergy"), energyGroup, stage.q0() / 2.0F + 40.0F, 240.0F, true);
                    break;
                case 1:
                    showTutorial(bundle.f("tutorialSpeed"), speedRow, 220.0F, 430.0F, true);
                    tutorialStep = 2;
                    return;
                case 2:
                    showTutorial(bundle.f("tutorialSkills"), skillPanel, stage.q0() / 2.0F + 20.0F, 20.0F, true);
                    tutorialStep = 3;
                    return;
                case 3:
                    if (simulation.getEnergy() == 0) {
                        tutorialStep = 4;
                    }
                    return;
                case 4:
                    // Step 4 shows the accuracy hint in round 1; in any other round it calls
                    // playListener itself.
                    if (simulation.getRoundNumber() == 1) {
                        showTutorial(bundle.f("tutorialAccuracy"), speedRow, 220.0F, 430.0F, false);
                        tutorialStep = 5;
                        return;
                    }
                    playListener.l(null, 0.0F, 0.0F);
                    return;
                case 5:
                    showTutorial(bundle.f("intro5"), skillPanel, stage.q0() / 2.0F + 20.0F, 20.0F, true);
                    tutorialStep = 6;
                    return;
                case 6:
                    if (simulation.getRoundNumber() == 2) {
                        showTutorial(bundle.f("tutorialResults"), targetGroup, stage.q0() - 150.0F, 340.0F, false);
                        tutorialStep = 7;
                        return;
                    }
                    return;
                case 7:
                    if (simulation.getRoundNumber() == 3) {
                        showTutorial(bundle.f("tutorialHeartRate"), heartRateHud, 120.0F, 340.0F, true);
                        tutorialStep = 8;
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            String text;
            c3.b_2 target;
            float handX;
            float handY;
            // Modes 2 to 5 show one hint at step 0 and then set step 1, so later calls return
            // without showing anything.
            if (mode == 2 && tutorialStep == 0) {
                tutorialBox.z0(650.0F);
                text = bundle.f("tutorialWeather");
                target = weatherRow;
                handX = stage.q0() - 150.0F;
                handY = stage.m0() - 400.0F;
            } else {
                String key;
                if (mode == 3 && tutorialStep == 0) {
                    // The three race-type hints move the box and change its children 0 to 2
                    // through j0 in the same way, and all point at rankLabel.
                    tutorialBox.z0(450.0F);
                    tutorialBox.P0(0).j0(450.0F);
                    tutorialBox.P0(1).j0(402.0F);
                    tutorialBox.P0(2).j0(100.0F);
                    key = "tutorialIndividualRace";
                } else if (mode == 4 && tutorialStep == 0) {
                    tutorialBox.z0(450.0F);
                    tutorialBox.P0(0).j0(450.0F);
                    tutorialBox.P0(1).j0(402.0F);
                    tutorialBox.P0(2).j0(100.0F);
                    key = "tutorialPursuitRace";
                } else {
                    if (mode != 5 || tutorialStep != 0) {
                        return;
                    }
                    tutorialBox.z0(450.0F);
                    tutorialBox.P0(0).j0(450.0F);
                    tutorialBox.P0(1).j0(402.0F);
                    tutorialBox.P0(2).j0(100.0F);
                    key = "tutorialMassStartRace";
                }
                text = bundle.f(key);
                target = rankLabel;
                handX = 0.0F;
                handY = -600.0F;
            }
            showTutorial(text, target, handX, handY, false);
        }
        tutorialStep = 1;
    }

    /**
     * Expects a group from createRoundTargets, whose children 1 to 5 are the open targets; a true
     * at hits[i - 1] swaps child i to the closed image, so hits needs at least five entries.
     */
    public void markHits(e_2 targets, List<Boolean> hits) {
        b_2 children = targets.Q0();
        for (int i = 1; i < 6; i++) {
            if (hits.get(i - 1).booleanValue()) {
                ((e3.f_2) children.get(i)).I0(new f3.l_2(assets.getRegion("mainGui", "targetClosed")));
            }
        }
    }

    @Override
    public void updateStage() {
        camera.f();
        // The scenery moves 0.2 per frame, not per second. Far and mid wrap from -301.5 back to
        // 281.5, a span of 583 or 2915 frames. terrainLeft follows far's z and terrainRight
        // follows mid's, each at y -0.1.
        if (skiing) {
            // scroll the scenery past the skiers and wrap it around
            Vector3 farPosition = new Vector3();
            terrainFar.transform.getTranslation(farPosition);
            if (farPosition.z <= -301.5F) {
                farPosition.z = 281.5F;
            }
            terrainFar.transform.setToTranslation(farPosition.x, farPosition.y, farPosition.z - 0.2F);
            terrainLeft.transform.setToTranslation(0.0F, -0.1F, farPosition.z - 0.2F);
            for (int i = 0; i < trees.size; i++) {
                Vector3 treePosition = new Vector3();
                trees.get(i).transform.getTranslation(treePosition);
                float z = treePosition.z;
                float offset = treeOffsets[i];
                if (z <= offset + -301.5F) {
                    treePosition.z = offset + 281.5F;
                }
                trees.get(i).transform.setToTranslation(treePosition.x, treePosition.y, treePosition.z - 0.2F);
            }
            Vector3 midPosition = new Vector3();
            terrainMid.transform.getTranslation(midPosition);
            Vector3 groundPosition = new Vector3();
            terrainGround.transform.getTranslation(groundPosition);
            // The ground restarts at 233 together with mid, which keeps their z gap at 48.5.
            if (midPosition.z <= -301.5F) {
                midPosition.z = 281.5F;
                groundPosition.z = 233.0F;
            }
            terrainGround.transform.setToTranslation(groundPosition.x, groundPosition.y, groundPosition.z - 0.2F);
            terrainMid.transform.setToTranslation(midPosition.x, midPosition.y, midPosition.z - 0.2F);
            terrainRight.transform.setToTranslation(0.0F, -0.1F, midPosition.z - 0.2F);
        }
        // Every skier's animation advances by delta on each frame, whatever the round type.
        Iterator iterator = athletes.iterator();
        while (iterator.hasNext()) {
            ((SkeletonActor) iterator.next()).updateAnimation(delta);
        }
        super.updateStage();
    }

    @Override
    public void dispose() {
        // Releases the model batch, and the shadow batch only when it was set; both actor lists
        // are cleared before the base dispose.
        modelBatch.h();
        if (assets.hasShadows()) {
            shaderModelBatch.h();
        }
        athletes.clear();
        renderables.clear();
        super.dispose();
    }

    @Override
    public void drawStage() {
        // With shadows, a pass over all renderables with the shadow light's camera comes first.
        // The main pass follows with the environment, then the weather particles between j0().f()
        // and j0().c(), and finally the base stage.
        if (assets.hasShadows()) {
            shadowView.begin(Vector3.Zero, camera.direction);
            shaderModelBatch.j(shadowView.getCamera());
            shaderModelBatch.q(renderables);
            shaderModelBatch.c();
            shadowView.end();
        }
        modelBatch.j(camera);
        modelBatch.r(renderables, environment);
        modelBatch.c();
        stage.j0().f();
        weatherEffect.draw(stage.j0(), delta);
        stage.j0().c();
        super.drawStage();
    }
}
