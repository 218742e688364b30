/*
 * Builds the arena sprint race selection screen as a scrolling list of experience levels from 25
 * down to 1, derived from the player's sprint rating. Each row shows the arena icon and the sprint
 * rating needed. Rows at or above the highest level reached also show medal rewards and any skill
 * the level would unlock. The current row has no alpha action and adds the race distance, the gold
 * count and the current sprint rating, and the list scrolls to it. RaceSelectionScreen supplies
 * the column, scroll pane, fonts and buttons, and calls the overridden initColors before any of
 * them exist.
 */
package app.challenge;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import app.catalog.Card;
import app.catalog.ExperienceLevelData;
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Game;

public class ArenaSprintScreen extends RaceSelectionScreen {
    public ArenaSprintScreen(PlayerState playerState, GameAssets gameAssets, AdsService adsService) {
        super(playerState, gameAssets, adsService);

        // Each level's threshold, medal counts and skillIndex come from here. getLevel(level) is
        // looked up again for every field.
        ExperienceLevelData experienceLevelData = new ExperienceLevelData();
        SkillFactory2 skiingSkillFactory = new SkillFactory2();
        SkillFactory skillFactory = new SkillFactory();
        // A row gets a section header when its level matches the parity of the current sprint
        // level. For example, current level 11 gives phase 1, so headers go on 25, 23, ..., 11,
        // ..., 1.
        int currentPhase = SkiingConstants.getExperienceLevel(playerState.getEloSprint()) % 2 == 0 ? 0 : 1;
        // The offset remains 0 when the current level is outside 1..25, leaving the list at its
        // start.
        float scrollOffset = 0f;

        // The same spec is used for the distance label and for the RaceScreen launched by start.
        RaceDistances.DistanceSpec distanceSpec = RaceDistances.get(1);
        Card newCard;
        String typeString;

        int currentLevel = SkiingConstants.getExperienceLevel(playerState.getEloSprint());
        // Levels below the highest one reached show neither medals nor unlock details.
        int maxLevel = SkiingConstants.getExperienceLevel(playerState.getEloSprintMaxReached());

        int[] skiingSkills = playerState.getSkiingSkills();
        int[] shootingSkills = playerState.getShootingSkills();

        g2.b_2 lightEven = new g2.b_2(-224);
        g2.b_2 lightOdd = new g2.b_2(-176);

        // Rows are added from 25 downward, so level 1 is the last row and the place where the
        // buttons are wired.
        for (int level = 25; level > 0; level--) {
            r_2 row = new r_2();
            boolean atCurrentLevel = currentLevel == level;
            if (!atCurrentLevel) {
                // Non-current rows get an alpha action of 0.6, and the current row gets none.
                row.k(Actions.alpha(0.6f));
            }

            float spacerHeight = 80f;


            // The header tint is lightOdd on the current level and lightEven otherwise. After the
            // 80 spacer, the closing spacer becomes 160.
            if (level % 2 == currentPhase) {
                addSectionHeader(row, atCurrentLevel ? lightOdd : lightEven);
                row.f1().n(spacerHeight).i();
                row.F1();
                if (!atCurrentLevel) {
                    // Header rows that are not current get a further alpha action of 0.8.
                    row.k(Actions.alpha(0.8f));
                }
                spacerHeight += 80f;
            }

            boolean newSkillUnlocked = false;

            // skillIndex -1 means no unlock, and values below 100 index skiingSkills. Unlock text
            // appears only when that entry is still -1.
            if (experienceLevelData.getLevel(level).skillIndex < 100 && experienceLevelData.getLevel(level).skillIndex != -1) {
                if (skiingSkills[experienceLevelData.getLevel(level).skillIndex] == -1) {
                    newSkillUnlocked = true;
                    newCard = skiingSkillFactory.getCard(experienceLevelData.getLevel(level).skillIndex, 0);
                    // For example, card type 0 yields the key "skillunlocked1".
                    typeString = "skillunlocked" + (newCard.type + 1);
                } else {
                    newCard = null;
                    typeString = "";
                }
            } else {
                // skill indices from 100 on refer to shooting skills
                if (experienceLevelData.getLevel(level).skillIndex != -1 && shootingSkills[experienceLevelData.getLevel(level).skillIndex - 100] == -1) {
                    // The default-only switch sends every shooting index here. For example, 107
                    // checks shootingSkills[7] and builds SkillFactory card 7.
                    switch (experienceLevelData.getLevel(level).skillIndex - 100) {
                        default:
                            newSkillUnlocked = true;
                            newCard = skillFactory.getCard(experienceLevelData.getLevel(level).skillIndex - 100, 0);
                            // Shooting keys add a "1" before the type, so type 1 gives
                            // "skillunlocked12".
                            typeString = "skillunlocked1" + (newCard.type + 1);
                            break;
                    }
                } else {
                    newCard = null;
                    typeString = "";
                }
            }

            // The level's threshold is placed into the localised sprint heading.
            i_2 ratingLabel = new i_2(strings.e("ratingNeededSprint", experienceLevelData.getLevel(level).threshold), headingFont);



            row.g1(makeCircleIcon(130f, "arena"));
            row.F1();

            row.g1(ratingLabel).y(10f).v(20f);
            row.F1();

            // Levels from maxLevel upward show their medal rewards and the needed rating.
            if (maxLevel <= level) {
                int newGold = experienceLevelData.getLevel(level).gold;
                int newSilver = experienceLevelData.getLevel(level).silver;
                int newBronze = experienceLevelData.getLevel(level).bronze;
                int newForth = experienceLevelData.getLevel(level).fourth;
                int newFifth = experienceLevelData.getLevel(level).fifth;

                MedalRow medalRow = new MedalRow(gameAssets, g2.b_2.e);
                medalRow.showMedalRow(newGold, newSilver, newBronze, newForth, newFifth);

                row.g1(medalRow).z(528f).v(20f);
                row.F1();
                i_2 ratingNeededLabel = new i_2(strings.e("ratingNeededSprint1", experienceLevelData.getLevel(level).threshold), boldFont);
                ratingNeededLabel.L0(1);
                row.g1(ratingNeededLabel);
                row.F1();
            }
            // Both operands of & are evaluated. newCard comes from the same branch that set
            // newSkillUnlocked, so the panel receives that card.
            if (newSkillUnlocked & maxLevel <= level) {
                row.g1(new i_2(strings.f(typeString), mediumFont)).y(10f).v(5f);
                row.F1();
                row.g1(new RoundResultPanel(gameAssets, newCard));
                row.F1();
            }
            // The block appears on the current row, or on row 25 once the sprint experience level
            // is 26 or more.
            if (atCurrentLevel | (((SkiingConstants.getExperienceLevel(playerState.getEloSprint()) >= 26) & (level == 25)))) {
                i_2 ratingNow = new i_2(strings.f("distance" + distanceSpec.distanceKey), headingFont);
                ratingNow.L0(1);
                row.g1(ratingNow).y(40f);
                row.F1();

                MedalRow medalRow = new MedalRow(gameAssets, g2.b_2.e);
                // The first argument, normalizeLevel() + 9, is the gold count; the other four
                // counts are zero.
                medalRow.showMedalRow(playerState.normalizeLevel()+9, 0, 0, 0, 0);

                row.g1(medalRow).z(528f).y(20f);
                row.F1();

                // With the spacer at zero, the current row ends directly after its rating label.
                spacerHeight = 0f;
                row.g1(new i_2(strings.f("ratingCurrentSprint").toUpperCase(), boldFont)).v(10f).y(40f);
                row.F1();

                row.g1(new i_2(playerState.getEloSprint() + " " + strings.f("points"), largeFont)).v(140f);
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
                    // Nine competitors are generated from the player's sprint rating, name and
                    // country, under the "SPRINT" label.
                    Standings standingsSprint = new Standings(competitorGenerator.createRandomCompetitors(9, playerState.getEloSprint(), playerState.getName(), "SPRINT", playerState.getCountry()));
                    // The screen is disposed before setScreen switches to the race.
                    dispose();
                    ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.ARENASPRINT, distanceSpec, standingsSprint, playerState, gameAssets, adsService));
                }
            });
            }

            // The closing spacer is 80, 160 after a header, or 0 on the current row.
            row.f1().n(spacerHeight).i();
            contentColumn.g1(row).H(Layouts.q0());
            contentColumn.F1();

            if (atCurrentLevel) {
                contentColumn.d1();
                // This is measured right after the current row is added, then reduced by
                // Layouts.m0() + 40 and clamped at 0. For example, 1500 - 1320 gives an offset of
                // 180.
                scrollOffset = contentColumn.A() - (Layouts.m0() + 40f);
                if (scrollOffset < 0f) {
                    scrollOffset = 0f;
                }
            }
        }

        // scrollPane.c1 runs after the full column is built, and then G1 applies the stored
        // offset.
        scrollPane.c1();
        scrollPane.G1(scrollOffset);
    }

    @Override
    protected void initColors() {
        // These arena colours are in place before the base constructor builds the bars and button
        // styles.
        menuColor = SkiingConstants.ARENA_MENU_COLOR;
        highlightColor = SkiingConstants.ARENA_HIGHLIGHT_COLOR;
        labelColor = SkiingConstants.ARENA_LABEL_COLOR;
    }
}
