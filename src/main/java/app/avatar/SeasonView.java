package app.avatar;

import app.catalog.PlayerState;
import app.catalog.SeasonTable;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.catalog.TournamentTable;

import app.ui.ChallengeList;
import app.ui.MedalRow;
import app.ui.RaceDialog;

import billing.ads.AdsService;

import brilenex.core.GameAssets;
import brilenex.core.TimeUtils;

import e3.e_2;
import e3.i_2;
import e3.r_2;

import g2.k_2;

import g3.b_2;
import com.badlogic.gdx.utils.Timer;

import i2.f_2;
import i2.g_2;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The championship and new season view.
 */
public class SeasonView extends BaseScreen {

    /**
     * The current rank in the season.
     */
    private int currentRank;

    /**
     * All the models that appear in the scene.
     */
    private final b_2<g_2> models = new b_2<>();

    /**
     * 3D camera
     */

    private final k_2 camera;

    /**
     * The environment the models are rendered with.
     */
    private final Environment environment;

    /**
     * Draws the models.
     */
    private final f_2 modelBatch;

    /**
     * Draws the shadow pass of the models.
     */
    private f_2 shadowBatch;
    /**
     * The light that casts the shadows.
     */
    private DirectionalShadowLight shadowLight;
    /**
     * The cup, which floats and turns after a top-10 season.
     */
    private final g_2 cup;

    /**
     * When zero the player stays in the same season. When 1 the player reached a new
     * higher season. When 2 the player reached a higher season that he already reached
     * before. When 3 the player was relegated to the previous season. When 4 the player
     * reached the highest possible season and got fame points.
     */
    private int outcome = 0;

    /**
     * The rotation angle increasing over time.
     */
    private float angle;

    /**
     * Whether the cup is moving down in the y-axis.
     */
    private boolean sinking;

    /**
     * Semi-random number generator.
     */
    private final Random random = new Random();

    private final SkillFactory2 skiingTable = new SkillFactory2();

    private final SkillFactory shootingTable = new SkillFactory();

    /**
     * Label that display season name.
     */
    private final i_2 titleLabel;

    /**
     * Style of the regular labels.
     */
    private final i_2.a_2 labelStyle;

    /**
     * Creates new season view.
     * @param playerState The player state.
     * @param gameAssets The game assets.
     * @param adsService The ads service.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public SeasonView(final PlayerState playerState, final GameAssets gameAssets, final AdsService adsService) {
        super(playerState, gameAssets, adsService);
        clearColor.i(0x76BEF1FF);

        final h2.b_2 font22 = gameAssets.loadFont("font-medium-22");
        final h2.b_2 font26 = gameAssets.loadFont("font-black-26");
        labelStyle = new i_2.a_2(font26, g2.b_2.i);

        final h2.b_2 font30 = gameAssets.loadFont("font-black-30");
        final h2.b_2 font36 = gameAssets.loadFont("font-black-36");
        final i_2.a_2 labelStyle36 = new i_2.a_2(font36, g2.b_2.i);
        final h2.b_2 font100 = gameAssets.loadFont("font-black-100");
        final i_2.a_2 labelStyle100 = new i_2.a_2(font100, g2.b_2.i);

        // Configure the 3D camera.
        camera = new k_2(67, Layouts.q0(), Layouts.m0());
        camera.position.set(0, 0, 0);
        camera.a(0, 0, 0);
        camera.near = 1;
        camera.far = 440;


        // Initialize the 3D assets.
        environment = gameAssets.getEnvironment();
        modelBatch = gameAssets.getModelBatch();
        if (gameAssets.hasShadows()) {
            shadowBatch = gameAssets.getShadowBatch();
            shadowLight = gameAssets.getShadowLight();
        }
        final g_2 trackTerrain = gameAssets.getScenery(0);
        models.e(trackTerrain);
        final g_2 midTerrain = gameAssets.getScenery(1);
        models.e(midTerrain);
        final g_2 groundTerrain = gameAssets.getScenery(2);
        models.e(groundTerrain);
        final b_2<g_2> bushes = new b_2<>();
        // Exactly four trees are loaded, matching bushes indices 0 to 3 below.
        for (int i = 0; i < 4; ++i) {
            final g_2 bush = gameAssets.getTree(i);
            models.e(bush);
            bushes.e(bush);
        }

        // Added last so that it is drawn and updated with the scene. The four bushes above are
        // kept separately only for positioning.
        cup = gameAssets.getScenery(6);
        models.e(cup);

        trackTerrain.transform.setToTranslation(30, 0, -90);
        midTerrain.transform.setToTranslation(30, 0,  200);
        groundTerrain.transform.setToTranslation(-24, 0, 15);
        bushes.get(0).transform.setToTranslation(28, 0, -21);
        bushes.get(1).transform.setToTranslation(37, 0, -19);
        bushes.get(2).transform.setToTranslation(120, 0, -31);
        bushes.get(3).transform.setToTranslation(148, 0, 11);

        camera.up.x = 0.52547145F;
        camera.up.y = 0.8456379F;
        camera.up.z = -0.09368315F;
        camera.position.set(-44.003376F, 9.221282F, 8.212549F);
        camera.a(-14, -10, 3);

        // Create the collect button.
        final e3.s_2.a_2 buttonStyle = new e3.s_2.a_2();
        buttonStyle.up = createBox(new g2.b_2(0x2BA25DFF));
        buttonStyle.down = createBox(new g2.b_2(0x14502DFF));
        buttonStyle.font = font30;
        final e3.s_2 collectButton = new e3.s_2(strings.f("collectRewards"), buttonStyle);

        // Create the title and rank labels.
        titleLabel = new i_2("", labelStyle);
        final i_2 seasonLabel = new i_2("", labelStyle36);
        final i_2 positionLabel = new i_2("", labelStyle);
        final i_2 rankLabel = new i_2("", labelStyle100);
        final i_2 pointsLabel = new i_2("", labelStyle);

        //second layout
        final r_2 subLayout = new r_2();

        // Align the components.
        final r_2 layout = new r_2();
        layout.e1(true);
        layout.g1(titleLabel).y(300).v(10);
        layout.F1();
        layout.g1(seasonLabel);
        layout.F1();
        layout.g1(positionLabel).y(60);
        layout.F1();
        layout.g1(rankLabel);
        layout.F1();
        layout.g1(pointsLabel);
        layout.F1();
        layout.f1().h();
        layout.F1();
        layout.g1(subLayout).v(15);
        layout.F1();
        layout.g1(collectButton).v(30).c();
        Layouts.V(layout);

        //dialog
        final RaceDialog raceDialog = new RaceDialog(gameAssets, Layouts.q0(), Layouts.m0());
        Layouts.V(raceDialog);

        collectButton.m(new f3.d_2() {
            @Override
            @SuppressWarnings("checkstyle:MagicNumber")
            public void l(c3.f_2 event, float x, float y) {
                //show tournaments
                final SeasonTable.Season season = SeasonTable.get(playerState.normalizeLevel());

                r_2 raceLayout = raceDialog.getMessagePanel();
                for (int i = 0; i < season.tournaments.size(); ++i) {
                    final TournamentTable.Spec spec = TournamentTable.forNumber(season.tournaments.get(i));
                    final i_2.a_2 resultStyle = new i_2.a_2(font22, g2.b_2.e);
                    final e3.f_2 icon = new e3.f_2(gameAssets.getRegion("mainGui",
                            SkiingConstants.countryCodes[spec.offset]));
                    final i_2 label = new i_2(strings.f("race" + spec.size), resultStyle);

                    raceLayout.g1(icon).p().x(10).v(20);
                    raceLayout.g1(label).p().v(20);
                    raceLayout.F1();
                }

                raceDialog.setIcon("cups");
                raceDialog.setTitle(strings.f("season" + season.number));
                raceDialog.setCancelText("");
                raceDialog.setButtonText(strings.f("startNewSeason"));
                raceDialog.setButtonListener(new f3.d_2() {
                    @Override
                    public void l(c3.f_2 event, float x, float y) {
                        // This view is disposed before the screen switch.
                        SeasonView.this.dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(playerState, gameAssets, adsService));
                    }
                });
                raceDialog.show();
            }
        });


        // Check if the game was shut down unexpectedly.
        final SkiingConstants.UnlockSource activeRace = SkiingConstants.UnlockSource.valueOf(playerState.getActiveRace());
        // Penalties apply only after the introduction has started, meaning the introduction step
        // is not 0.
        if (activeRace != SkiingConstants.UnlockSource.NONE && playerState.getIntroductionStep() != 0) {
            y1.i_2.a.a("DEBUG", "Unclean shutdown detected, activeRaceType: " + activeRace);

            // Cancel the race that is in progress.
            switch (activeRace) {
                case EUROPEAN:
                case WORLDCUP:
                case WINTERGAMES:
                    playerState.addChampionshipStage(1);
                    break;
                case SEASON:
                    playerState.addRace(1);
                    //only subtract points if player is at least level 2
                    if (playerState.normalizeLevel() > 1) {
                        // The score and the last-race value drop only above level 1. A level-1
                        // player gets the race counted with no loss.
                        playerState.addSeasonScore(-10);
                        playerState.setLastRace(-10);
                    }
                    break;
                case DAILYCHALLENGE:
                    playerState.setDailyChallengeIndividualDoneToday(true);
                    playerState.setLastTimeDailyChallengeIndividual(0);
                    break;
                case ARENASPRINT:
                    playerState.addEloSprint(-30);
                    break;
                case ARENAINDIVIDUAL:
                    playerState.addEloIndividual(-30);
                    break;
                default:
            }
        }
        // The active race is always cleared, even when no penalty was applied, so an interrupted
        // race is recovered at most once.
        playerState.setActiveRace(SkiingConstants.UnlockSource.NONE);

        // Find a season for our level.
        final SeasonTable.Season season = SeasonTable.get(playerState.normalizeLevel());

        //engine for leader and player ranking
        Standings seasonEngine = playerState.getSeasonOpponents();
        // The rank is zero-based: the label shows rank1 + 1, and the checks below compare rank1 +
        // 1 against 10 and 40. It is taken from the season score before that score is reset
        // further down.
        final int rank1 = seasonEngine.setLeaderPointsAndRank(playerState.getSeasonScore());

        // Find a championship tournament.
        TournamentTable.Spec tournament;
        // An out-of-range index falls back to the last tournament instead of throwing.
        if (playerState.getTournament() < season.tournaments.size()) {
            tournament = TournamentTable.forNumber(season.tournaments.get(playerState.getTournament()));
        } else {
            //set at the last tournament
            tournament = TournamentTable.forNumber(season.tournaments
                    .get(season.tournaments.size() - 1));
            y1.i_2.a.a("DEBUG", "Tournament is out of bounds, POSSIBLE BUG!");
        }

        //get update day
        final int previewDay = TimeUtils.getCurrentDay();

        // Advance to the next tournament if all races of the current one are done.
        // Set race to 0 and increase current tournament by 1
        if (playerState.getRace() >= tournament.pairings.size()) {
            playerState.setRace(0);
            playerState.addTournament(1);
            playerState.setVideoWatched(false);
        }

        // Advance to the next season if all tournaments of the current one are done:
        // reset races and tournaments, increase the season counter and add the season reward
        boolean seasonFinished = false;
        // This runs after the tournament advance above, so finishing the last race of the last
        // tournament ends the season in the same pass.
        if (playerState.getTournament() >= season.tournaments.size()) {
            playerState.setRace(0);
            playerState.setTournament(0);
            playerState.setLastRace(0);
            playerState.setSeasonFlag(false); //reset season flag
            playerState.addSeasonCount(1);

            // The monthly reward flag is set only for players who have reached at least level 3.
            if (!playerState.isMonthlyRewardStepDone() && !playerState.isMonthlyRewardSeasonFinished() && playerState.getMaxLevelReached() >= 3) {
                playerState.setMonthlyRewardSeasonFinished(true);
            }
            //correction factor for players that are below their highest season
            double correction;
            // Example with max level 9: level 5 gives 5+3 < 9, so 0.25; level 7 gives 7+1 < 9, so
            // 0.5; level 8 gives 1. A player who is not replaying a season far below their best
            // gets the full reward.
            if (playerState.normalizeLevel() + 3 < playerState.getMaxLevelReached()) {
                correction = 0.25;
            } else if (playerState.normalizeLevel() + 1 < playerState.getMaxLevelReached()) {
                correction = 0.5;
            } else {
                correction = 1;
            }
            playerState.addMoney((int) Math.round(season.points * correction));
            final int point = seasonEngine.setLeaderPointsAndRank(Integer.valueOf(playerState.getSeasonScore()));
            // Rank bonus, scaled by the same correction as the base amount. Example: season.points
            // 200, point 9, correction 0.5 gives base round(100) = 100 and bonus round(41/50 * 200
            // * 0.5) = 82, so 182 in total.
            playerState.addMoney((int) Math.round(((50 - point) / 50.0) * (season.points) * correction));
            playerState.setSeasonFlag(false); //reset season flag
            seasonFinished = true;
        }

        //work out rewards and show season rewards
        //the reward was already added before
        if (seasonFinished & playerState.getTournament() == 0 & playerState.getRace() == 0
                & !playerState.isSeasonFlag() & playerState.getIntroductionStep() > 0) {
            // if the player qualifies for the dailyQuest step

            if (rank1 + 1 <= 40 && playerState.normalizeLevel() > 1) { //not relegated
                // A finish in the top 40 above level 1 marks the daily quest with today's day
                // number.
                playerState.setDayQuestDone1(previewDay);
            }
            // The counter is raised for every finished season. It is reset to 0 below only when a
            // new highest season is reached.
            playerState.setLevelRepeated(playerState.getLevelRepeated() + 1);
            // Top 10 promotes, except at level 19, which is handled as outcome 4 without a level
            // change. Ranks 11 to 40, and anything at level 1, leave outcome at 0.
            if (rank1 + 1 <= 10 && playerState.normalizeLevel() < 19) { //increase season, but not the last
                //increase player level by 1
                playerState.addLevel(1);
                // addLevel(1) has already run, so from here on normalizeLevel() is the new season
                // and every "normalizeLevel() - 1" lookup below reads the season that was just
                // finished, whose rewards are being granted.
                if (playerState.getMaxLevelReached() < playerState.normalizeLevel()) { //NEW HIGHER SEASON
                    outcome = 1;
                    playerState.addMaxLevelReached(1);
                    playerState.setLevelRepeated(0);
                    //add new fame
                    playerState.addFame(SeasonTable.get(playerState.normalizeLevel() - 1).fame);
                    //add exp to each discipline and spec
                    playerState.addExpBronze(SeasonTable.get(playerState.normalizeLevel() - 1).expBronze);
                    playerState.addExpSilver(SeasonTable.get(playerState.normalizeLevel() - 1).expSilver);
                    playerState.addExpGold(SeasonTable.get(playerState.normalizeLevel() - 1).expGold);
                    //unlock the season's skill if it has one (-1 = none), ids from 100 on are shooting skills
                    if (SeasonTable.get(playerState.normalizeLevel() - 1).skill != -1
                            & SeasonTable.get(playerState.normalizeLevel() - 1).skill < 100) { //skiing skill
                        // Skill ids below 100 are skiing skills, costed with skiingTable. Ids of
                        // 100 and above are shooting skills, shifted down by 100 and costed with
                        // shootingTable. -1 unlocks nothing.
                        final int pieces = playerState.getSkillUpgradeCost(
                                SeasonTable.get(playerState.normalizeLevel() - 1).skill, skiingTable);
                        playerState.setSkiingSkill(
                                SeasonTable.get(playerState.normalizeLevel() - 1).skill, pieces);
                    } else if (SeasonTable.get(playerState.normalizeLevel() - 1).skill != -1
                            & SeasonTable.get(playerState.normalizeLevel() - 1).skill >= 100) { //shooting skill
                        final int pieces = playerState.getSkillUpgradeCost(
                                SeasonTable.get(playerState.normalizeLevel() - 1).skill - 100, shootingTable);
                        playerState.setShootingSkill(
                                SeasonTable.get(playerState.normalizeLevel() - 1).skill - 100, pieces);
                    }
                    // These fixed skills depend on the level after promotion. They are set in
                    // addition to the season's own skill.
                    if (playerState.normalizeLevel() == 1) {
                        playerState.setShootingSkill(21, 0);
                    }
                    if (playerState.normalizeLevel() == 2) {
                        playerState.setSkiingSkill(32, 0);
                    }
                    if (playerState.normalizeLevel() == 3) {
                        playerState.setSkiingSkill(31, 0);
                    }
                    if (playerState.normalizeLevel() == 4) {
                        playerState.setShootingSkill(27, 0);
                    }
                } else { //already have been here, start season earning
                    outcome = 2;

                }
            } else if (rank1 + 1 > 40 && playerState.normalizeLevel() > 1) { //lost season but not at the lowest level
                //show lost season screen
                outcome = 3;
                // Relegation needs a rank worse than 40th and a level above 1, so a level-1 player
                // is never moved down.
                playerState.addLevel(-1);
                cup.transform.setTranslation(-59, 28, -72);
            } else if (rank1 + 1 <= 10 && playerState.normalizeLevel() == 19) {
                // At level 19 a top-10 finish adds only the fame of the current season. The level
                // stays unchanged.
                outcome = 4;
                playerState.addFame(SeasonTable.get(playerState.normalizeLevel()).fame); //add only the season's fame
                playerState.addCorrectionFactorSeason(1);
            }


            // The level here is the one after any promotion or relegation. Legendary picks start
            // above level 2, rare picks above level 1.
            if (playerState.normalizeLevel() > 2) {
                //get random skill available for upgrade
                final int skill1 = pickSkill(playerState.getSkiingSkills(),
                        playerState.getShootingSkills(), 2);
                y1.i_2.a.a("DEBUG", "Legendary skill to unlock by fame: " + skill1);
                playerState.setSkillForFameToShow(skill1);
            }
            if (playerState.normalizeLevel() > 1) {
                //get random skill available for upgrade
                final int skill1 = pickSkill(playerState.getSkiingSkills(),
                        playerState.getShootingSkills(), 1);
                y1.i_2.a.a("DEBUG", "Rare skill to unlock by fame: " + skill1);
                playerState.setSkillForFameToShowRare(skill1);
            }

            // Prepare new season opponents with new elo rankings.
            playerState.setSeasonFlag(false); //reset season flag
            // The rank and score are kept in fields and locals before the score is reset and new
            // opponents are generated. showSeasonResult and the labels need the finished season's
            // values.
            currentRank = rank1;
            final int points = playerState.getSeasonScore();
            playerState.setSeasonScore(0);
            playerState.generateSeasonOpponents(); //prepare next season opponents
            // Show the end of season results.
            if (playerState.getSeasonCount() > 0) {
                y1.i_2.a.a("DEBUG", "Show finished season");
                seasonLabel.Q0(strings.f("seasonFinished"));
                positionLabel.Q0(strings.f("position").toUpperCase());
                rankLabel.Q0(Integer.toString(currentRank + 1));
                pointsLabel.Q0(points + " " + strings.f("points"));
                showSeasonResult(subLayout);
                playerState.setViewScale(1600);
                // Returning here skips the timed switch below, so the result stays on screen until
                // the collect button and then the dialog button are pressed.
                return;
            }
        }
        // When no result is shown, the view disposes itself and moves to WorldScreen after a 0.01
        // delay through the Timer.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                SeasonView.this.dispose();
                ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(playerState, gameAssets, adsService));
            }
        }, 0.01F);
    }

    /**
     * Show the end of season result.
     * @param layout The layout the result is added to.
     */
    private void showSeasonResult(final r_2 layout) {
        // Show the reward.
        final MedalRow medalRow = new MedalRow(assets, g2.b_2.i);
        layout.g1(medalRow).z(528).y(10).v(10);
        layout.F1();
        y1.i_2.a.a("DEBUG", "MAX LEVEL REACHED: "+game.getMaxLevelReached());
        y1.i_2.a.a("DEBUG", "CURRENT LEVEL: "+game.normalizeLevel());
        // Show the finished season.
        final e3.a0_2 content;
        switch (outcome) {
            case 1: // reached a new higher season show one time reward
                y1.i_2.a.a("DEBUG", "reached a new higher season show one time reward");
                final SeasonTable.Season season = SeasonTable.get(game.normalizeLevel() - 1);
                titleLabel.Q0(strings.f("season" + season.number));
                final int fame = season.fame;
                // currentRank is zero-based. Example: points 300 and rank index 4 give 300 +
                // round(46/50 * 300) = 576.
                final int points = season.points + (int) Math.round((50 - currentRank) / 50.0 * season.points);
                medalRow.showMedalRow(points, fame, season.expBronze, season.expSilver, season.expGold);
                content = new ChallengeList(game.normalizeLevel() - 1, game.getMaxLevelReached() - 1, strings, assets, labelStyle, true);
                break;
            case 2://reached a higher season (that the player already reached before)
                y1.i_2.a.a("DEBUG", "reached a higher season (that the player already reached before)");
                final SeasonTable.Season season2 = SeasonTable.get(game.normalizeLevel() - 1);
                final double correctionHigh;
                // normalizeLevel() is read after the promotion, so these thresholds are one lower
                // than the ones used when the money was added (+2 here is +3 there, +0 is +1). The
                // coins shown then match the coins granted.
                if (game.normalizeLevel() + 2 < game.getMaxLevelReached()) {
                    correctionHigh = 0.25;
                } else if (game.normalizeLevel() < game.getMaxLevelReached()) {
                    correctionHigh = 0.5;
                } else {
                    correctionHigh = 1;
                }
                titleLabel.Q0(strings.f("season" + season2.number));
                medalRow.showCoins((int) Math.round((season2.points + (50 - currentRank) / 50.0 * season2.points) * correctionHigh));

                e_2 layout2 = new e_2();
                layout2.j1(10);
                layout2.F0(new e3.f_2(assets.getRegion("mainGui", "upIcon")));
                layout2.F0(new i_2(strings.e("reachedTop10",
                        strings.f("season" + SeasonTable.get(game.normalizeLevel()).number)), labelStyle));
                content = layout2;
                break;

            case 3: // relegation to previous season
                y1.i_2.a.a("DEBUG", "relegation to previous season");
                final SeasonTable.Season season3 = SeasonTable.get(game.normalizeLevel() + 1);
                //correction factor for players that are below their highest season
                final double correctionLow;
                // normalizeLevel() is read after the relegation, so these thresholds are one
                // higher than the ones used when the money was added (+4 here is +3 there, +2 is
                // +1). The coins shown then match the coins granted.
                if (game.normalizeLevel() + 4 < game.getMaxLevelReached()) {
                    correctionLow = 0.25;
                } else if (game.normalizeLevel() + 2 < game.getMaxLevelReached()) {
                    correctionLow = 0.5;
                } else {
                    correctionLow = 1;
                }
                titleLabel.Q0(strings.f("season" + season3.number));
                medalRow.showCoins((int) Math.round((season3.points + (50 - currentRank) / 50.0 * season3.points) * correctionLow));

                e_2 layout3 = new e_2();
                layout3.j1(10);
                layout3.F0(new e3.f_2(assets.getRegion("mainGui", "downIcon")));
                layout3.F0(new i_2(strings.e("demotion", strings.f("season" + SeasonTable.get(game.normalizeLevel()).number)), labelStyle));
                content = layout3;
                break;

            case 4: // reached the highest possible season; show rewarded fame
                y1.i_2.a.a("DEBUG", "reached the highest possible season; show rewarded fame");
                // Outcomes 4 and default return before content is added, so only the medal row is
                // shown.
                final SeasonTable.Season season4 = SeasonTable.get(game.normalizeLevel());
                titleLabel.Q0(strings.f("season" + season4.number));
                final int points2 = season4.points + (int) Math.round((50 - currentRank) / 50.0 * season4.points);
                medalRow.showCoinsAndFame(points2, season4.fame);
                return;

            default: // player stays at the same season
                y1.i_2.a.a("DEBUG", "player stays at the same season");
                final SeasonTable.Season season5 = SeasonTable.get(game.normalizeLevel());
                final double correctionS;
                if (game.normalizeLevel() + 3 < game.getMaxLevelReached()) {
                    correctionS = 0.25;
                } else if (game.normalizeLevel() + 1 < game.getMaxLevelReached()) {
                    correctionS = 0.5;
                } else {
                    correctionS = 1;
                }

                titleLabel.Q0(strings.f("season" + season5.number));
                medalRow.showCoins((int) Math.round((season5.points + (50 - currentRank) / (double) 50 * season5.points) * correctionS));
                return;
        }

        layout.g1(content);
        layout.F1();
    }

    /**
     * Picks a random skiing or shooting skill of the given rarity that can be unlocked by fame.
     * @param skiingSkills list representing skiing skills
     * @param shootingSkills list representing shooting skills
     * @param rarity 1 = rare skill, 2 = legendary skill
     * @return a skill that can be unlocked by fame, shooting skills offset by 100, or -1 if there is none
     */
    private int pickSkill(final int[] skiingSkills, final int[] shootingSkills, final int rarity) {
        // Returns -1 when nothing qualifies. A shooting id is returned with +100, matching the
        // SeasonTable skill encoding.
        int skillId = -1;
        final List<Integer> skillList = new ArrayList<>();
        // Loops over 40 skiing and 39 shooting entries, so the arrays passed in must be at least
        // that long.
        for (int i = 0; i < 40; ++i) {
            //only skills that are not unlocked yet and are available at the current level
            if (skiingSkills[i] <= -1 && skiingTable.getCard(i, 8).levelToUnlock <= game.normalizeLevel()
                    && skiingTable.getCard(i, 8).levelToUnlock != 0 && skiingTable.getCard(i, 8).type == rarity) {
                skillList.add(i);
            }
        }
        for (int i = 0; i < 39; ++i) {
            //only skills that are not unlocked yet and are available at the current level
            if (shootingSkills[i] <= -1 && shootingTable.getCard(i, 8).levelToUnlock <= game.normalizeLevel()
                    && shootingTable.getCard(i, 8).levelToUnlock != 0 && shootingTable.getCard(i, 8).type == rarity) {
                skillList.add(i + 100);
            }
        }
        if (skillList.size() > 0) {
            // Every candidate in the list is equally likely to be chosen.
            skillId = skillList.get(random.nextInt(skillList.size()));
        }
        y1.i_2.a.a("DEBUG", "skills: " + skillList);
        return skillId;
    }


    @Override
    public void updateStage() {
        switch (outcome) {
            case 1: //reached a new higher season
            case 2: //reached higher season already before
            case 4: //reached the highest season
                final Vector3 pos = new Vector3();
                cup.transform.getTranslation(pos);
                final float yOffset;
                // When sinking is true the height falls by 0.03 per frame, otherwise it rises. The
                // direction flips once the height leaves 0..2, so it can overshoot a bound by up
                // to one step.
                if (sinking) {
                    yOffset = pos.y - 0.03F;
                } else {
                    yOffset = pos.y + 0.03F;
                }
                cup.transform.setToTranslation(pos.x, yOffset, pos.z);
                if (yOffset <= 0.0f || yOffset >= 2.0f) {
                    sinking = !sinking;
                }
                cup.transform.rotate(Vector3.Y, angle);
                angle += 1f;
                // angle grows by exactly 1 from 0, so it reaches 360 exactly and the equality
                // check wraps it.
                if (angle == 360f) {
                    angle = 0f;
                }
                break;
            default:
                break;
        }

        camera.f();
        super.updateStage();
    }

    @Override
    public void dispose() {
        modelBatch.h();
        // shadowBatch exists only when shadows were enabled at construction, so this check must still
        // give the same answer here.
        if (assets.hasShadows()) {
            shadowBatch.h();
        }
        // The models come from gameAssets and are not disposed. Only this view's list of them is
        // cleared.
        models.clear();

        super.dispose();
    }

    @Override
    public void drawStage() {
        // The shadow pass runs before the main pass. shadowLight is only set when shadows are
        // enabled.
        if (assets.hasShadows()) {
            shadowLight.begin(Vector3.Zero, camera.direction);
            shadowBatch.j(shadowLight.getCamera());
            shadowBatch.q(models);
            shadowBatch.c();
            shadowLight.end();
        }
        modelBatch.j(camera);
        modelBatch.r(models, environment);
        modelBatch.c();

        super.drawStage();
    }
}
