/*
 * Builds the arena individual race selection screen as a scrolling list of training levels from 25
 * down to 1. Each row shows an icon and the rating needed for that level. Rows at or above the
 * highest level reached also show the medal rewards and any skill the level would unlock. The row
 * for the player's current level has no alpha action and adds the race distance, the gold count
 * and the current individual rating, and the list is scrolled so that row is in view. The
 * RaceSelectionScreen constructor runs first: it calls the overridden initColors and builds the
 * fonts, column, scroll pane and buttons used here.
 */
package app.challenge;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.Card;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SkillFactory2;
import app.catalog.SkillFactory;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.catalog.TrainingLevelData;
import app.ui.MedalRow;
import app.ui.RoundResultPanel;
import brilenex.core.CompetitorGenerator;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import e3.i_2;
import e3.r_2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Game;

public class ArenaIndividualScreen extends RaceSelectionScreen {
    public ArenaIndividualScreen(PlayerState playerState, GameAssets gameAssets, AdsService adsService) {
        super(playerState, gameAssets, adsService);

        // Thresholds, medal counts and skill indices come from this object. The loop calls
        // getLevel(level) several times for the same level.
        TrainingLevelData trainingLevelData = new TrainingLevelData();



        SkillFactory2 skiingSkillFactory = new SkillFactory2();
        SkillFactory skillFactory = new SkillFactory();
        // This is the parity of the current training level. A row gets a section header when its
        // level has the same parity, so headers fall on every second row and always on the current
        // one. For example, current level 8 gives phase 0, so headers go on 24, 22, ..., 8, ...,
        // 2.
        int currentPhase = SkiingConstants.getTrainingLevel(playerState.getEloIndividual()) % 2 == 0 ? 0 : 1;

        int currentLevel = SkiingConstants.getTrainingLevel(playerState.getEloIndividual());

        // Rows whose level is below this value skip the medal, target and unlock blocks.
        int maxLevel = SkiingConstants.getTrainingLevel(playerState.getEloIndividualMaxReached());
        // This stays 0 unless the current level is one of 25..1. After the loop it is handed to
        // scrollPane.G1.
        float scrollOffset = 0f;

        // The same distance spec feeds the distance label on the current row and the RaceScreen
        // the start button opens.
        RaceDistances.DistanceSpec distanceSpec = RaceDistances.get(3);

        Card newCard;
        String typeString;
        int[] skiingSkills = playerState.getSkiingSkills();
        int[] shootingSkills = playerState.getShootingSkills();

        g2.b_2 lightEven = new g2.b_2(-224);
        g2.b_2 lightOdd = new g2.b_2(-176);

        // Counting down adds level 25 to contentColumn first and level 1 last, which is why the
        // button set-up waits for level 1.
        for (int level = 25; level > 0; level--) {
            r_2 row = new r_2();
            boolean atCurrentLevel = currentLevel == level;
            if (!atCurrentLevel) {
                // Every row except the current one gets an alpha action of 0.6.
                row.k(Actions.alpha(0.6f));
            }

            float spacerHeight = 80f;

            // On header rows the header is tinted lightOdd on the current level and lightEven
            // elsewhere. An 80 spacer follows, and the closing spacer then grows from 80 to 160.
            if (level % 2 == currentPhase) {
                addSectionHeader(row, atCurrentLevel ? lightOdd : lightEven);
                row.f1().n(spacerHeight).i();
                row.F1();
                if (!atCurrentLevel) {
                    row.k(Actions.alpha(0.8f));
                }
                spacerHeight += 80f;
            }

            boolean newSkillUnlocked = false;

            // skillIndex -1 means the level unlocks nothing, and 0 to 99 index skiingSkills
            // directly. A card is built only when the player's entry is -1, so a skill already
            // held produces no unlock text.
            if (trainingLevelData.getLevel(level).skillIndex < 100 && trainingLevelData.getLevel(level).skillIndex != -1) {
                if (skiingSkills[trainingLevelData.getLevel(level).skillIndex] == -1) {
                    newSkillUnlocked = true;
                    newCard = skiingSkillFactory.getCard(trainingLevelData.getLevel(level).skillIndex, 0);
                    // The key comes from the card type; for example, type 2 gives
                    // "skillunlocked3".
                    typeString = "skillunlocked" + (newCard.type + 1);
                } else {
                    newCard = null;
                    typeString = "";
                }
            } else {
                // skill indices from 100 on refer to shooting skills
                if (trainingLevelData.getLevel(level).skillIndex != -1 && shootingSkills[trainingLevelData.getLevel(level).skillIndex - 100] == -1) {
                    // The switch has only a default branch, so every shooting index takes it. For
                    // example, skillIndex 104 reads shootingSkills[4] and asks SkillFactory for
                    // card 4.
                    switch (trainingLevelData.getLevel(level).skillIndex - 100) {
                        default:
                            newSkillUnlocked = true;
                            newCard = skillFactory.getCard(trainingLevelData.getLevel(level).skillIndex - 100, 0);
                            // Shooting keys carry an extra "1", so type 0 gives "skillunlocked11".
                            typeString = "skillunlocked1" + (newCard.type + 1);
                            break;
                    }
                } else {
                    newCard = null;
                    typeString = "";
                }
            }

            i_2 ratingLabel = new i_2(strings.e("ratingNeededIndividual", trainingLevelData.getLevel(level).threshold), headingFont);


            row.g1(makeCircleIcon(130f, "arenaperson"));
            row.F1();

            row.g1(ratingLabel).y(10f).v(20f);
            row.F1();

            if (maxLevel <= level) {
                int gold = trainingLevelData.getLevel(level).gold;
                int silver = trainingLevelData.getLevel(level).silver;
                int bronze = trainingLevelData.getLevel(level).bronze;
                int forth = trainingLevelData.getLevel(level).fourth;
                int fifth = trainingLevelData.getLevel(level).fifth;

                MedalRow medalRow = new MedalRow(gameAssets, g2.b_2.e);
                // The five counts are passed in placing order, gold through fifth.
                medalRow.showMedalRow(gold, silver, bronze, forth, fifth);

                i_2 ratingNeededLabel = new i_2(strings.e("ratingNeededIndividual1", trainingLevelData.getLevel(level).threshold), boldFont);

                row.g1(medalRow).z(528f).v(20f);
                row.F1();
                ratingNeededLabel.L0(1);
                row.g1(ratingNeededLabel);
                row.F1();
            }
            // The non-short-circuit & evaluates both sides. newCard is set in the same branch that
            // sets newSkillUnlocked, so this panel always gets the card chosen above.
            if (newSkillUnlocked & maxLevel <= level) {
                row.g1(new i_2(strings.f(typeString), mediumFont)).y(10f).v(5f);
                row.F1();
                row.g1(new RoundResultPanel(gameAssets, newCard));
                row.F1();
            }
            // The block appears on the current row. It also appears on row 25 when
            // getExperienceLevel of the individual rating is 26 or more, a level the loop never
            // reaches.
            if (atCurrentLevel | (((SkiingConstants.getExperienceLevel(playerState.getEloIndividual()) >= 26) & (level == 25)))) {
                i_2 ratingNow = new i_2(strings.f("distance" + distanceSpec.distanceKey), headingFont);
                ratingNow.L0(1);
                row.g1(ratingNow).y(40f);
                row.F1();

                row.g1(new i_2(strings.f("distanceIndividual"), headingFont));
                row.F1();

                MedalRow medalRow = new MedalRow(gameAssets, g2.b_2.e);
                // normalizeLevel() + 9 is passed as the gold count, with the other four counts
                // zero.
                medalRow.showMedalRow(playerState.normalizeLevel()+9, 0, 0, 0, 0);

                row.g1(medalRow).z(528f).y(20f);
                row.F1();

                // Zeroing the spacer drops the closing gap below the current row's block.
                spacerHeight = 0f;
                row.g1(new i_2(strings.f("ratingCurrentIndividual").toUpperCase(), boldFont)).v(10f).y(40f);
                row.F1();

                row.g1(new i_2(playerState.getEloIndividual() + " " + strings.f("points"), largeFont)).v(140f);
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

            startButton.W1(strings.f("startRace"));
            startButton.m(new f3.d_2() {
                @Override
                public void l(c3.f_2 event, float x, float y) {
                    CompetitorGenerator competitorGenerator = new CompetitorGenerator();
                    // Nine competitors are generated from the player's current individual rating,
                    // name and country, under the label "INDIVIDUAL".
                    Standings standingsIndividual = new Standings(competitorGenerator.createRandomCompetitors(9, playerState.getEloIndividual(), playerState.getName(), "INDIVIDUAL", playerState.getCountry()));

                    // dispose runs before setScreen, so this screen is released before the race
                    // screen replaces it.
                    dispose();
                    ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.ARENAINDIVIDUAL, distanceSpec, standingsIndividual, playerState, gameAssets, adsService));
                }
            });
            }

            // The closing spacer is 80 on plain rows, 160 after a header and 0 on the current row.
            row.f1().n(spacerHeight).i();
            contentColumn.g1(row).H(Layouts.q0());
            contentColumn.F1();

            if (atCurrentLevel) {
                contentColumn.d1();
                // This is read right after the current row is added, so rows below it do not
                // count. The result is clamped at 0; for example, 900 - (1280 + 40) = -420 becomes
                // 0.
                scrollOffset = contentColumn.A() - (Layouts.m0() + 40f);
                if (scrollOffset < 0f) {
                    scrollOffset = 0f;
                }
            }
        }

        // This runs once, after all 25 rows are in the column, before G1 receives the offset taken
        // at the current row.
        scrollPane.c1();
        scrollPane.G1(scrollOffset);
    }

    @Override
    protected void initColors() {
        // The base constructor calls this before building anything, so the arena colours are
        // already set when the clear colour, bars and button styles are made.
        menuColor = SkiingConstants.ARENA_MENU_COLOR;
        highlightColor = SkiingConstants.ARENA_HIGHLIGHT_COLOR;
        labelColor = SkiingConstants.ARENA_LABEL_COLOR;
    }
}
