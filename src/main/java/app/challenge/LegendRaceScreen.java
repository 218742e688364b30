/*
 * Builds the scrolling list of 21 legendary challenge rows, using LegendaryChallengeTable for each
 * row's opponent, rewards and distance, and PlayerState for the current legendary level. Rows are
 * built from level 21 down to 1. Only the row equal to the player's level is undimmed and gets the
 * race details, and its position sets the final scroll offset. Listeners attached on the last pass
 * either return to WorldScreen or start a RaceScreen against the legend for the current level,
 * which is looked up again when the button is tapped.
 */
package app.challenge;

import e3.i_2;
import e3.r_2;

import billing.ads.AdsService;
import app.catalog.LegendaryChallengeTable;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.Card;
import app.catalog.SkiingConstants;
import app.catalog.Standings;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import brilenex.core.CompetitorGenerator;
import brilenex.core.GameAssets;
import app.ui.MedalRow;
import app.ui.RoundResultPanel;

import app.avatar.RaceScreen;
import app.avatar.WorldScreen;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Game;

public class LegendRaceScreen extends RaceSelectionScreen {
    public LegendRaceScreen(final PlayerState player, final GameAssets assets, final AdsService ads) {
        super(player,assets,ads);

        // One table instance serves every row and is also captured by the start listener below.
        LegendaryChallengeTable RaceData = new LegendaryChallengeTable();
        SkillFactory2 SkillsReward = new SkillFactory2();
        SkillFactory SkillsReward2 = new SkillFactory();

        // Rows whose index has this parity get a section header, so the selectable row always has
        // one. With level 7, evenodd is 1 and rows 21, 19, …, 7, …, 1 get headers.
        int evenodd = (player.getLegendaryChallenge() % 2 == 0) ? 0 : 1;
        // selectableLevel and reachedLevel hold the same value but drive different checks: one
        // picks the single undimmed row, the other decides which rows list medals and opponent.
        int selectableLevel = player.getLegendaryChallenge();
        int reachedLevel = player.getLegendaryChallenge();
        int[] skiingSkillsLevel = player.getSkiingSkills();
        int[] shootingSkillsLevel = player.getShootingSkills();


        // Header fill colours: the lighter one goes to the selectable row, the darker one to
        // dimmed rows.
        g2.b_2 colorLightSolid = new g2.b_2(0xFFFFFF50);
        g2.b_2 colorDarkSolid = new g2.b_2(0xFFFFFF20);
        // Scroll offset is recorded only at the selectable row. It stays 0 when no row matches,
        // for example at level 22 once all 21 are done.
        float pos = 0;
        final  int numRaces = 21;
        // Counting down puts level 21 first and level 1 last, so the i == 1 pass below is the
        // final one.
        for (int i = numRaces; i > 0; i--) {
            r_2 des = new r_2();
            final boolean disable = selectableLevel != i; // every row but the selectable one is dimmed
            if (disable)
                des.k(Actions.alpha(0.6f));
            // Space under the row: 80 normally, 160 on header rows, and 0 on the selectable row,
            // because that branch runs last and overrides the others.
            float bottomPadding = 80;
            if (i % 2 == evenodd)
                addSectionHeader(des, disable?colorDarkSolid:colorLightSolid);
            if (i % 2 == evenodd)  {
                des.f1().n(80).i();
                des.F1();

                // A dimmed header row gets a second alpha action of 0.8 after the 0.6 one above.
                if (disable)
                    des.k(Actions.alpha(0.8f));
                bottomPadding = 160;
            }
            Card Skills = null;
            String SkillsD = "";
            // rewardSkill codes: -1 means no reward, below 100 is an index into skiing skills, 100
            // and above is a shooting-skill index after subtracting 100. For example, 103 checks
            // shootingSkillsLevel[3] and builds card 3 from SkillsReward2.
            if(RaceData.getLegendaryChallenge(i).rewardSkill < 100 && RaceData.getLegendaryChallenge(i).rewardSkill != -1) {
                // A card is built only when the player's entry for that skill is -1; otherwise
                // Skills stays null and no unlock block is added.
                if (skiingSkillsLevel[RaceData.getLegendaryChallenge(i).rewardSkill] == -1) {
                    Skills = SkillsReward.getCard(RaceData.getLegendaryChallenge(i).rewardSkill, 0);
                    // The key gets the card type plus one, so type 0 yields "skillunlocked1".
                    SkillsD = "skillunlocked" + (Skills.type + 1);
                }
            }
            else
            if(RaceData.getLegendaryChallenge(i).rewardSkill != -1) {
                if (shootingSkillsLevel[RaceData.getLegendaryChallenge(i).rewardSkill - 100] == -1) {
                    Skills = SkillsReward2.getCard(RaceData.getLegendaryChallenge(i).rewardSkill - 100, 0);
                    SkillsD = "skillunlocked1" + (Skills.type + 1);
                }
            }

            // Each legendary level has its own distance, chosen by the entry's rewardType. It is
            // read for every row but used only in the selectable one.
            RaceDistances.DistanceSpec currentDistance = RaceDistances.get(RaceData.getLegendaryChallenge(i).rewardType);

            // The heading is filled with the opponent's localized name (key "name" plus index) and
            // the entry's count value.
            i_2 rnk = new i_2(strings.e("ratingNeededLegendary", strings.f("name" + RaceData.getLegendaryChallenge(i).index), RaceData.getLegendaryChallenge(i).count), headingFont);
            rnk.L0(1);
            des.g1(makeCircleIcon(130,"laurel"));
            des.F1();
            des.g1(rnk).y(10).v(20);
            des.F1();

            // Medals and the opponent line appear only for the player's current level and higher
            // ones; lower rows show just the icon and heading.
            if (reachedLevel <= i) {
                // The five table fields fill the five showMedalRow arguments in this order; the
                // local names give the slot each one feeds.
                int coins = RaceData.getLegendaryChallenge(i).points;
                int fame = RaceData.getLegendaryChallenge(i).repeatable;
                int bronze = RaceData.getLegendaryChallenge(i).locked;
                int silver = RaceData.getLegendaryChallenge(i).weekly;
                int gold = RaceData.getLegendaryChallenge(i).cooldown ;
                MedalRow awards = new MedalRow(assets, g2.b_2.e);
                awards.showMedalRow(coins, fame, bronze, silver, gold);

                i_2 opponent = new i_2(strings.e("ratingNeededLegendary1", strings.f("name" + RaceData.getLegendaryChallenge(i).index)), boldFont);

                des.g1(awards).z(16*33).v(20);
                des.F1();
                opponent.L0(1);
                des.g1(opponent);
                des.F1();
            }

            // Uses the same level condition as the medal block, so an unlock card never appears on
            // a lower row.
            if (Skills != null & reachedLevel <= i) {
                //unlock
                des.g1(new i_2(strings.f(SkillsD), mediumFont)).y(10).v(5);
                des.F1();
                des.g1(new RoundResultPanel(assets, Skills));
                des.F1();
            }


            // Only the selectable row lists the race distance, format and the level-based value
            // below.
            if (!disable)   {
                // -------------------------
                //      Add Race Proofs
                //--------------------------
                i_2 race = new i_2(strings.f("distance" + currentDistance.distanceKey), headingFont);
                race.L0(1);
                des.g1(race).y(40);
                des.F1();

                // Types 1, 2 and 3 each add a format label; any other type adds none.
                if(currentDistance.type == 1)
                {
                    i_2 individual = new i_2(strings.f("distanceIndividual"), headingFont);
                    des.g1(individual);
                    des.F1();
                }
                if(currentDistance.type == 2)
                {
                    i_2 pursuit = new i_2(strings.f("distancePursuit"), headingFont);
                    des.g1(pursuit);
                    des.F1();
                }
                if(currentDistance.type == 3)
                {
                    i_2 mass = new i_2(strings.f("distanceMassStart"), headingFont);
                    des.g1(mass);
                    des.F1();
                }

                MedalRow proof = new MedalRow(assets, g2.b_2.e);

                // Only the first slot is used, holding the player's normalized level plus 9; the
                // other four are zero.
                proof.showMedalRow( player.normalizeLevel()+9,0,0,0,0);
                des.g1(proof).z(16*33).y(20).v(140);
                des.F1();

                bottomPadding = 0;
            }

            // Labels and listeners are set once, with the last row, so that a tap switches screens once.
            if (i == 1) {
            cancelButton.W1(strings.f("cancel"));

                // Cancel disposes this screen before handing the game a new WorldScreen.
                cancelButton.m(new f3.d_2() {
                    @Override
                    public void l(c3.f_2 event, float x, float y) {
                        dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(player, assets, ads));
                    }
                });

            // numRaces + 1 is 22, reached once every legend is beaten: cancel is relabelled "back"
            // and start is switched off and gets no listener.
            if (player.getLegendaryChallenge() >= numRaces+1) {
                    cancelButton.W1(strings.f("back"));
                    cancelButton.x0(40 * 14);
                    cancelContainer.H(40 * 14);
                startButton.w0(false);
                startButton.x0(0);
                startContainer.H(0);
            } else {
                startButton.W1(strings.f("startRace"));
                startButton.m(new f3.d_2() {
                    public void l(c3.f_2 event, float x, float y) {
                        CompetitorGenerator competitors = new CompetitorGenerator();
                        // The level is read at tap time. Competitors are generated for that level,
                        // with the legend's name and typeId taken from the same table entry, and
                        // the race below uses that entry's distance.
                        Standings standings = new Standings(competitors.createCompetitorsByLevel(1, player.getLegendaryChallenge(), player.getName(),
                                strings.f("name" + RaceData.getLegendaryChallenge(player.getLegendaryChallenge()).index),
                                RaceData.getLegendaryChallenge(player.getLegendaryChallenge()).typeId, player.getCountry()));

                        // This screen is disposed before the RaceScreen replaces it.
                        dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.LEGENDCHALLENGE,
                                RaceDistances.get(RaceData.getLegendaryChallenge(player.getLegendaryChallenge()).rewardType), standings, player, assets, ads));
                    }
                });
            }
            }


            // The padding chosen above closes the row.
            des.f1().n(bottomPadding).i();


            contentColumn.g1(des).H(stage.q0());
            contentColumn.F1();

            // Right after the selectable row is added, the offset is contentColumn.A() minus
            // stage.m0() plus a 40 margin, clamped at zero. For example, 900 − (600 + 40) gives
            // 260.
            if (!disable) {
                contentColumn.d1();
                pos = contentColumn.A() - (stage.m0() + 40);
                if (pos < 0)
                    pos = 0;
            }
        }
        // The offset is applied once, after every row exists.
        scrollPane.c1();
        scrollPane.G1(pos);

    }

    @Override
    protected void initColors() {
        // Fills the inherited menu, highlight and label colours with the tier-3 accent, main and
        // highlight constants.
        menuColor = SkiingConstants.TIER3_ACCENT;
        highlightColor = SkiingConstants.TIER3_MAIN;
        labelColor = SkiingConstants.TIER3_HIGHLIGHT;
    }
}
