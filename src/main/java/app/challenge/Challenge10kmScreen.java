/*
 * Builds the 10 km challenge selection screen as a scrolling list of challenge levels from 25 down
 * to 1. A single progress value from PlayerState serves as both the current and the highest level.
 * Each row shows a stopwatch icon and a heading with the level number. Rows at or above the
 * progress level also show medal rewards, the target time as mm:ss and any skill they would
 * unlock. The current row adds the distance, the gold count and the player's best time, and the
 * list scrolls to it. Once progress reaches 26, the start button is hidden and the cancel button
 * becomes a wide back button.
 */
package app.challenge;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.Card;
import app.catalog.Challenge10kmLevelData;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SkillFactory2;
import app.catalog.SkillFactory;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.ui.MedalRow;
import app.ui.RoundResultPanel;
import brilenex.core.CompetitorGenerator;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import e3.i_2;
import e3.r_2;

import java.util.Locale;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Game;

public class Challenge10kmScreen extends RaceSelectionScreen {
    public Challenge10kmScreen(PlayerState playerState, GameAssets gameAssets, AdsService adsService) {
        super(playerState, gameAssets, adsService);

        Challenge10kmLevelData challenge10kmLevelData = new Challenge10kmLevelData();

        SkillFactory2 skiingSkillFactory = new SkillFactory2();
        SkillFactory skillFactory = new SkillFactory();

        // A header goes on each row whose level has the same parity as the progress value. For
        // example, progress 4 puts headers on 24, 22, ..., 4, 2.
        int currentPhase = playerState.getChallenge10km4shooting() % 2 == 0 ? 0 : 1;

        int currentLevel = playerState.getChallenge10km4shooting();

        // This is the same value as currentLevel, so every row from the current level up shows
        // rewards and the target time, and rows below show only the icon and heading.
        int maxLevel = playerState.getChallenge10km4shooting();

        // The distance spec is used for both the distance label and the RaceScreen started from
        // this screen.
        RaceDistances.DistanceSpec distanceSpec = RaceDistances.get(9);
        float scrollOffset = 0f;

        Card newCard;
        String typeString;
        int[] skiingSkills = playerState.getSkiingSkills();
        int[] shootingSkills = playerState.getShootingSkills();

        g2.b_2 lightEven = new g2.b_2(-224);
        g2.b_2 lightOdd = new g2.b_2(-176);

        // Level 25 is added first and level 1 last, so the button wiring sits in the level 1 pass.
        for (int level = 25; level > 0; level--) {
            r_2 row = new r_2();
            boolean atCurrentLevel = currentLevel == level;
            if (!atCurrentLevel) {
                // Rows other than the current one get an alpha action of 0.6.
                row.k(Actions.alpha(0.6f));
            }

            float spacerHeight = 80f;

            // The header is tinted lightOdd on the current level and lightEven elsewhere, and the
            // closing spacer then doubles to 160.
            if (level % 2 == currentPhase) {
                addSectionHeader(row, atCurrentLevel ? lightOdd : lightEven);
                row.f1().n(spacerHeight).i();
                row.F1();
                if (!atCurrentLevel) {
                    // Non-current header rows also get an alpha action of 0.8.
                    row.k(Actions.alpha(0.8f));
                }
                spacerHeight += 80f;
            }

            boolean newSkillUnlocked = false;

            // skillIndex -1 means nothing is unlocked, and 0 to 99 index skiingSkills. Only a
            // skill whose entry is -1 is shown as newly unlocked.
            if (challenge10kmLevelData.getLevel(level).skillIndex < 100 && challenge10kmLevelData.getLevel(level).skillIndex != -1) {
                if (skiingSkills[challenge10kmLevelData.getLevel(level).skillIndex] == -1) {
                    newSkillUnlocked = true;
                    newCard = skiingSkillFactory.getCard(challenge10kmLevelData.getLevel(level).skillIndex, 0);
                    // For example, card type 1 gives the key "skillunlocked2".
                    typeString = "skillunlocked" + (newCard.type + 1);
                } else {
                    newCard = null;
                    typeString = "";
                }
            } else {
                // skill indices from 100 on refer to shooting skills
                if (challenge10kmLevelData.getLevel(level).skillIndex != -1 && shootingSkills[challenge10kmLevelData.getLevel(level).skillIndex - 100] == -1) {
                    // Only the default branch exists, so every shooting index lands here. For
                    // example, 102 reads shootingSkills[2] and builds SkillFactory card 2.
                    switch (challenge10kmLevelData.getLevel(level).skillIndex - 100) {
                        default:
                            newSkillUnlocked = true;
                            newCard = skillFactory.getCard(challenge10kmLevelData.getLevel(level).skillIndex - 100, 0);
                            // Shooting keys include an extra "1", for example "skillunlocked11"
                            // for type 0.
                            typeString = "skillunlocked1" + (newCard.type + 1);
                            break;
                    }
                } else {
                    newCard = null;
                    typeString = "";
                }
            }

            // Unlike the arena screens, the heading takes the level number instead of the
            // threshold.
            i_2 ratingLabel = new i_2(strings.e("ratingNeeded10km", level), headingFont);



            row.g1(makeCircleIcon(130f, "stopwatch"));
            row.F1();

            row.g1(ratingLabel).y(10f).v(20f);
            row.F1();

            if (maxLevel <= level) {
                int gold = challenge10kmLevelData.getLevel(level).gold;
                int silver = challenge10kmLevelData.getLevel(level).silver;
                int bronze = challenge10kmLevelData.getLevel(level).bronze;
                int forth = challenge10kmLevelData.getLevel(level).fourth;
                int fifth = challenge10kmLevelData.getLevel(level).fifth;

                MedalRow medalRow = new MedalRow(gameAssets, g2.b_2.e);
                medalRow.showMedalRow(gold, silver, bronze, forth, fifth);
                // the required time is given in seconds and shown as mm:ss
                int minutes = (int) Math.floor(Math.abs(challenge10kmLevelData.getLevel(level).threshold) / 60.0);
                int seconds = Math.round(Math.abs(challenge10kmLevelData.getLevel(level).threshold) - minutes * 60);
                i_2 ratingNeededLabel = new i_2(strings.e("ratingNeeded10km1", String.format(Locale.US, "%02d:%02d", minutes, seconds)), boldFont);

                row.g1(medalRow).z(528f).v(20f);
                row.F1();
                ratingNeededLabel.L0(1);
                row.g1(ratingNeededLabel);
                row.F1();
            }
            // & evaluates both sides. newCard was assigned wherever newSkillUnlocked became true.
            if (newSkillUnlocked & maxLevel <= level) {
                row.g1(new i_2(strings.f(typeString), mediumFont)).y(10f).v(5f);
                row.F1();
                row.g1(new RoundResultPanel(gameAssets, newCard));
                row.F1();
            }
            // The block appears on the current row, and on row 25 once progress is 26 or more.
            if (atCurrentLevel | (playerState.getChallenge10km4shooting() >= 26 & (level == 25))) {
                i_2 ratingNow = new i_2(strings.f("distance" + distanceSpec.distanceKey), headingFont);
                ratingNow.L0(1);
                row.g1(ratingNow).y(40f);
                row.F1();

                MedalRow medalRow = new MedalRow(gameAssets, g2.b_2.e);
                // normalizeLevel() + 9 is the gold count passed with four zero counts.
                medalRow.showMedalRow(playerState.normalizeLevel()+9, 0, 0, 0, 0);

                row.g1(medalRow).z(528f).y(20f);
                row.F1();

                // A zero spacer removes the closing gap below the best-time label.
                spacerHeight = 0f;
                row.g1(new i_2(strings.f("bestTimeText").toUpperCase(), boldFont)).v(10f).y(40f);
                row.F1();
                // The best time is converted the same way; for example, 605 becomes "10:05".
                int minutes = (int) Math.floor(Math.abs(playerState.getBestTimeChallenge10km4shooting()) / 60.0);
                int seconds = Math.round(Math.abs(playerState.getBestTimeChallenge10km4shooting()) - minutes * 60);

                row.g1(new i_2(String.format(Locale.US, "%02d:%02d", minutes, seconds), largeFont)).v(140f);
                row.F1();
            }

            // Labels and listeners are set once, with the last row, so that a tap switches screens once.
            if (level == 1) {
            cancelButton.W1(strings.f("cancel"));
            cancelButton.m(new f3.d_2() {
                @Override
                public void l(c3.f_2 event, float x, float y) {
                    dispose();
                    ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(playerState, gameAssets, adsService));
                }
            });

            // all levels completed: only a wide back button is left
            if (playerState.getChallenge10km4shooting() >= 26) {
                // The back label replaces "cancel", and both the button and its container go from
                // the base width of 280 to 560.
                cancelButton.W1(strings.f("back"));
                cancelButton.x0(560f);
                cancelContainer.H(560f);

                // The start button gets w0(false) and zero sizes, and no start listener is
                // attached on this path.
                startButton.w0(false);
                startButton.x0(0f);
                startContainer.H(0f);
            } else {
                startButton.W1(strings.f("startRace"));
                startButton.m(new f3.d_2() {
                    @Override
                    public void l(c3.f_2 event, float x, float y) {
                        CompetitorGenerator competitorGenerator = new CompetitorGenerator();
                        // The first two arguments are 0 and 0, where the arena screens pass 9 and
                        // the player's rating. The label is "SPRINT".
                        Standings standingsSprint = new Standings(competitorGenerator.createRandomCompetitors(0, 0, playerState.getName(), "SPRINT", playerState.getCountry()));
                        // dispose runs before setScreen switches to the race.
                        dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.CHALLENGE10KM, distanceSpec, standingsSprint, playerState, gameAssets, adsService));
                    }
                });
            }
            }

            // The closing spacer is 80, 160 after a header, or 0 on the current row.
            row.f1().n(spacerHeight).i();
            contentColumn.g1(row).H(Layouts.q0());
            contentColumn.F1();

            if (atCurrentLevel) {
                contentColumn.d1();
                // This is taken right after the current row is added and clamped at 0. For
                // example, 600 - 1320 gives 0.
                scrollOffset = contentColumn.A() - (Layouts.m0() + 40f);
                if (scrollOffset < 0f) {
                    scrollOffset = 0f;
                }
            }
        }

        // This runs once after all rows exist, and then G1 applies the stored offset.
        scrollPane.c1();
        scrollPane.G1(scrollOffset);
    }

    @Override
    protected void initColors() {
        // The challenge colours are assigned during the base constructor, before the bars and
        // button styles use them.
        menuColor = SkiingConstants.challengeMenuColor;
        highlightColor = SkiingConstants.challengeHighlightColor;
        labelColor = SkiingConstants.challengeLabelColor;
    }
}
