/*
 * Builds the list of 25 rows for the 15 km challenge. ShootingChallengeData supplies each row's
 * medal values, skill reward and time target, and PlayerState supplies the current challenge level
 * and best time. Rows run from level 25 down to 1. Only the row at the player's level is undimmed
 * and shows the race details and best time, and the scroll offset is taken from it. After the last
 * row, cancel returns to WorldScreen and start opens a RaceScreen on one fixed distance against
 * random competitors. Start is switched off once the level reaches 26.
 */
package app.challenge;

import e3.i_2;
import e3.r_2;

import java.util.Locale;

import billing.ads.AdsService;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.Card;
import app.catalog.ShootingChallengeData;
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

public class Race15kmScreen extends RaceSelectionScreen {
    public Race15kmScreen(final PlayerState player, final GameAssets assets, final AdsService ads) {
        super(player,assets,ads);

        // One data instance serves all 25 rows.
        ShootingChallengeData RaceData = new ShootingChallengeData();
        SkillFactory2 SkillsReward = new SkillFactory2();
        SkillFactory SkillsReward2 = new SkillFactory();
        // Rows with this parity get a section header, so the selectable row always has one. At
        // level 4, rows 24, 22, …, 4, 2 get headers.
        int evenodd = (player.getChallenge15km4shooting() % 2 == 0) ? 0 : 1;

        // Same value as reachedLevel: this one picks the undimmed row, the other decides which
        // rows list medals and time limits.
        int selectableLevel = player.getChallenge15km4shooting();
        int reachedLevel = player.getChallenge15km4shooting();
        // Every row and the race start share this one distance entry. It is final so the start
        // listener can capture it.
        final RaceDistances.DistanceSpec currentDistance = RaceDistances.get(7);
        int[] skiingSkillsLevel = player.getSkiingSkills();
        int[] shootingSkillsLevel = player.getShootingSkills();


        g2.b_2 colorLightSolid = new g2.b_2(0xFFFFFF50);
        g2.b_2 colorDarkSolid = new g2.b_2(0xFFFFFF20);
        // Stays 0 if no row is selectable, as at level 26.
        float pos = 0;
        // Descending, so the i == 1 pass that sets up the buttons comes last.
        for (int i = 25; i > 0; i--) {
            r_2 des = new r_2();
            final boolean disable = selectableLevel != i; // every row but the selectable one is dimmed
            if (disable)
                des.k(Actions.alpha(0.6f));
            // 80 by default, 160 on header rows, 0 on the selectable row.
            float bottomPadding = 80;
            if (i % 2 == evenodd)
                addSectionHeader(des, disable?colorDarkSolid:colorLightSolid);
            if (i % 2 == evenodd)  {
                des.f1().n(80).i();
                des.F1();

                // A dimmed header row stacks a 0.8 alpha action after the 0.6 one.
                if (disable)
                    des.k(Actions.alpha(0.8f));
                bottomPadding = 160;
            }
            Card Skills = null;
            String SkillsD = "";
            // -1 means no skill reward. Values below 100 index skiing skills; values of 100 and
            // above index shooting skills after subtracting 100. For example, 102 checks
            // shootingSkillsLevel[2].
            if(RaceData.getEntry(i).rewardSkill < 100 && RaceData.getEntry(i).rewardSkill != -1) {
                // The card is built only when the player's entry for that skill is -1; otherwise
                // no unlock block is shown.
                if (skiingSkillsLevel[RaceData.getEntry(i).rewardSkill] == -1) {
                    Skills = SkillsReward.getCard(RaceData.getEntry(i).rewardSkill, 0);
                    SkillsD = "skillunlocked" + (Skills.type + 1);
                }
            }
            else
            if(RaceData.getEntry(i).rewardSkill != -1) {
                if (shootingSkillsLevel[RaceData.getEntry(i).rewardSkill - 100] == -1) {
                    Skills = SkillsReward2.getCard(RaceData.getEntry(i).rewardSkill - 100, 0);
                    SkillsD = "skillunlocked1" + (Skills.type + 1);
                }
            }
                //ranking need
                i_2 rnk = new i_2(strings.e("ratingNeeded15km", i), headingFont);

                // The icon and the heading carry the level number i.
                des.g1(makeCircleIcon(130,"stopwatchperson"));
                des.F1();
                des.g1(rnk).y(10).v(20);
                des.F1();

                // Medals and the time limit are listed only for the current and higher levels.
                if (reachedLevel <= i) {
                    int coins = RaceData.getEntry(i).points;
                    int fame = RaceData.getEntry(i).misses;
                    int bronze = RaceData.getEntry(i).bonus;
                    int silver = RaceData.getEntry(i).flag ;
                    int gold = RaceData.getEntry(i).rank ;
                    MedalRow awards = new MedalRow(assets, g2.b_2.e);
                    awards.showMedalRow(coins ,fame,bronze,silver,gold);


                    // The target is in seconds with its sign dropped: 2735 gives minutes 45 and
                    // seconds 35, shown as "45:35".
                    int minutes = (int) Math.floor(Math.abs(RaceData.getEntry(i).target) / 60.0);
                    int seconds = Math.round(Math.abs(RaceData.getEntry(i).target) - minutes * 60);
                    i_2 timeLimit = new i_2(strings.e("ratingNeeded15km1", String.format(Locale.US, "%02d:%02d", minutes, seconds)), boldFont);
                    des.g1(awards).z(16*33).v(20);
                    des.F1();
                    timeLimit.L0(1);
                    des.g1(timeLimit);
                    des.F1();
                }
                // Uses the same level condition as the medal block.
                if (Skills != null & reachedLevel <= i) {
                    //unlock
                    des.g1(new i_2(strings.f(SkillsD), mediumFont)).y(10).v(5);
                    des.F1();
                    des.g1(new RoundResultPanel(assets, Skills));
                    des.F1();
                }


            // Shown for the selectable row, and also for row 25 once the level reaches 26, so the
            // best time stays visible after the final race.
            if (!disable || (player.getChallenge15km4shooting()>= 26 && i == 25) )   {
                // -------------------------
                //      Add Race Proofs
                //--------------------------
                i_2 race = new i_2(strings.f("distance" + currentDistance.distanceKey), headingFont);
                race.L0(1);
                des.g1(race).y(40);
                des.F1();
                i_2 individual = new i_2(strings.f("distanceIndividual"), headingFont);
                des.g1(individual);
                des.F1();
                MedalRow proof = new MedalRow(assets, g2.b_2.e);
                final float w1 = 16 * 33;

                // Only the first slot is used, holding the normalized level plus 9.
                proof.showMedalRow( player.normalizeLevel()+9,0,0,0,0);
                des.g1(proof).z(w1).y(20);
                des.F1();

                des.g1(new i_2(strings.f("bestTimeText").toUpperCase(), boldFont)).v(10).y(40);
                des.F1();
                // The stored best time is split the same way as the target, so 754 becomes
                // "12:34".
                int minutes = (int) Math.floor(Math.abs(player.getBestTimeChallenge15km4shooting()) / 60.0);
                int seconds = Math.round(Math.abs(player.getBestTimeChallenge15km4shooting()) - minutes * 60);

                des.g1(new i_2(String.format(Locale.US, "%02d:%02d", minutes, seconds), largeFont)).v(140);
                des.F1();




                // Zero overrides any header padding on the detailed row.
                bottomPadding = 0;
            }

            // Labels and listeners are set once, with the last row, so that a tap switches screens once.
            if (i == 1) {
            cancelButton.W1(strings.f("cancel"));

                // Cancel disposes this screen before switching to WorldScreen.
                cancelButton.m(new f3.d_2() {
                    @Override
                    public void l(c3.f_2 event, float x, float y) {
                        dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(player, assets, ads));
                    }
                });

            // At level 26 (all 25 done) there is no race left, so cancel is relabelled "back" and
            // start gets no listener.
            if (player.getChallenge15km4shooting() >= 26) {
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
                            // Competitors are random with fixed arguments and do not depend on the
                            // level; the race is tagged CHALLENGE15KM and uses the shared
                            // distance.
                            Standings standings = new Standings(competitors.createRandomCompetitors(0, 0, player.getName(), "SPRINT", player.getCountry()));

                            // This screen is disposed before RaceScreen replaces it.
                            dispose();
                            ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.CHALLENGE15KM, currentDistance, standings, player, assets, ads));
                        }
                    });
                }
            }


            des.f1().n(bottomPadding).i();


            contentColumn.g1(des).H(stage.q0());
            contentColumn.F1();

            // The offset is taken right after the selectable row is added: contentColumn.A() minus
            // stage.m0() and a 40 margin, floored at zero.
            if (!disable) {
                contentColumn.d1();
                pos = contentColumn.A() - (stage.m0() + 40);
                if (pos < 0)
                    pos = 0;
            }
        }
        // Applied once, after all 25 rows are in place.
        scrollPane.c1();
        scrollPane.G1(pos);

    }

    @Override
    protected void initColors() {
        // Uses the challenge colour set from SkiingConstants for menu, highlight and label.
        menuColor = app.catalog.SkiingConstants.challengeMenuColor;
        highlightColor = app.catalog.SkiingConstants.challengeHighlightColor;
        labelColor = app.catalog.SkiingConstants.challengeLabelColor;
    }
}
