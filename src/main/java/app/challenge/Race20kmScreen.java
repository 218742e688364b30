/*
 * Builds the list of 25 rows for the 20 km challenge. IndividualShootingChallengeData supplies
 * each row's medal values, skill reward and time target, and PlayerState supplies the current
 * challenge level and best time. Rows run from level 25 down to 1. Only the row at the player's
 * level is undimmed and shows the distance and best time, and its position sets the scroll offset.
 * Times can pass an hour, so they are printed as h:mm:ss when above 3600 seconds. The last row's
 * pass wires cancel back to WorldScreen and start to a RaceScreen on a fixed distance; start is
 * switched off from level 26.
 */
package app.challenge;

import e3.i_2;
import e3.r_2;

import java.util.Locale;

import billing.ads.AdsService;
import app.catalog.IndividualShootingChallengeData;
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

public class Race20kmScreen extends RaceSelectionScreen {
    public Race20kmScreen(final PlayerState player, final GameAssets assets, final AdsService ads) {
        super(player,assets,ads);

        // One data instance feeds all 25 rows.
        IndividualShootingChallengeData RaceData = new IndividualShootingChallengeData();
        SkillFactory2 SkillsReward = new SkillFactory2();
        SkillFactory SkillsReward2 = new SkillFactory();

        // Rows with this parity get a section header, so the selectable row always carries one.
        // Level 9 gives evenodd 1 and headers on 25, 23, …, 9, …, 1.
        int evenodd = (player.getChallenge20km() % 2 == 0) ? 0 : 1;
        // Same value as reachedLevel, but this one selects the single undimmed row, while
        // reachedLevel decides which rows show medals and the time limit.
        int selectableLevel = player.getChallenge20km();
        int reachedLevel = player.getChallenge20km();
        // A single distance entry is shared by every row and by the start listener, which captures
        // it.
        final RaceDistances.DistanceSpec currentDistance = RaceDistances.get(12);
        int[] skiingSkillsLevel = player.getSkiingSkills();
        int[] shootingSkillsLevel = player.getShootingSkills();


        g2.b_2 colorLightSolid = new g2.b_2(0xFFFFFF50);
        g2.b_2 colorDarkSolid = new g2.b_2(0xFFFFFF20);
        // Remains 0 when no row matches, for example at level 26.
        float pos = 0;
        // Descending order makes i == 1 the final pass, where the buttons are set up.
        for (int i = 25; i > 0; i--) {
            r_2 des = new r_2();
            final boolean disable = selectableLevel != i; // every row but the selectable one is dimmed
            if (disable)
                des.k(Actions.alpha(0.6f));
            // 80 by default, 160 for header rows, 0 for the selectable row.
            float bottomPadding = 80;
            if (i % 2 == evenodd)
                addSectionHeader(des, disable?colorDarkSolid:colorLightSolid);
            if (i % 2 == evenodd)  {
                des.f1().n(80).i();
                des.F1();

                // A dimmed header row gets a further 0.8 alpha action after the 0.6 one.
                if (disable)
                    des.k(Actions.alpha(0.8f));
                bottomPadding = 160;
            }
            Card Skills = null;
            String SkillsD = "";
            // -1 is no reward. Codes below 100 index skiing skills; codes of 100 or more index
            // shooting skills after subtracting 100, so 101 checks shootingSkillsLevel[1].
            if(RaceData.getEntry(i).rewardSkill < 100 && RaceData.getEntry(i).rewardSkill != -1) {
                // A card and its message key are produced only if the player's entry for that
                // skill is -1.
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
            i_2 rnk = new i_2(strings.e("ratingNeeded20km", i), headingFont);

            // The icon and the heading show the level number i.
            des.g1(makeCircleIcon(130,"skiingstopwatch"));
            des.F1();
            des.g1(rnk).y(10).v(20);
            des.F1();
                // Only the current and higher levels list medals and a time limit.
                if (reachedLevel <= i) {
                    int coins = RaceData.getEntry(i).points;
                    int fame = RaceData.getEntry(i).misses;
                    int bronze = RaceData.getEntry(i).bonus;
                    int silver = RaceData.getEntry(i).flag ;
                    int gold = RaceData.getEntry(i).rank ;
                    MedalRow awards = new MedalRow(assets, g2.b_2.e);
                    awards.showMedalRow(coins, fame, bronze, silver, gold);


                    // At most one hour is split off, and only for targets above 3600 seconds. For
                    // example, 3725 gives hours 1, minutes 2, sec 5, shown as "1:02:05", while
                    // 2735 gives "45:35".
                    int seconds = RaceData.getEntry(i).target;
                    int hours =  (RaceData.getEntry(i).target > 3600) ?  1: 0;
                    int hourst = hours*3600;

                    int minutes = (int) Math.floor(Math.abs(seconds - hourst) / 60.0);
                    int sec = Math.round(Math.abs(RaceData.getEntry(i).target) - minutes * 60 - hourst);
                    i_2 timeLimit;
                    // The hour field appears only when an hour was split off.
                    if(hours > 0)
                        timeLimit = new i_2(strings.e("ratingNeeded20km1", String.format(Locale.US, "%01d:%02d:%02d", hours, minutes, sec)), boldFont);
                    else
                        timeLimit = new i_2(strings.e("ratingNeeded20km1", String.format(Locale.US, "%02d:%02d", minutes, sec)), boldFont);

                    des.g1(awards).z(16*33).v(20);
                    des.F1();
                    timeLimit.L0(1);
                    des.g1(timeLimit);
                    des.F1();
                }

                // Uses the same level test as the medal block.
                if (Skills != null & reachedLevel <= i) {
                    //unlock
                    des.g1(new i_2(strings.f(SkillsD), mediumFont)).y(10).v(5);
                    des.F1();
                    des.g1(new RoundResultPanel(assets, Skills));
                    des.F1();
                }


            // Runs for the selectable row, and for row 25 once the level reaches 26, so the best
            // time remains visible after the final race.
            if (!disable || (player.getChallenge20km()>= 26 && i == 25) )   {
                // -------------------------
                //      Add Race Proofs
                //--------------------------
                i_2 race = new i_2(strings.f("distance" + currentDistance.distanceKey), headingFont);
                race.L0(1);
                des.g1(race).y(40);
                des.F1();
                MedalRow proof = new MedalRow(assets, g2.b_2.e);
                final float w1 = 16 * 33;

                // Only the first slot is filled, with the normalized level plus 9.
                proof.showMedalRow( player.normalizeLevel()+9,0,0,0,0);
                des.g1(proof).z(w1).y(20);
                des.F1();

                des.g1(new i_2(strings.f("bestTimeText").toUpperCase(), boldFont)).v(10).y(40);
                des.F1();
                // The best time is split like the target: 3900 gives hours 1, minutes 5, sec 0,
                // shown as "1:05:00".
                int hours =  (player.getBestTimeChallenge20km() > 3600) ?  1: 0;
                int seconds = player.getBestTimeChallenge20km();
                int hourst = hours*3600;
                int minutes = (int) Math.floor(Math.abs(seconds - hourst) / 60.0);
                int sec = Math.round(Math.abs(player.getBestTimeChallenge20km()) - minutes * 60 - hourst);

                des.g1(hours > 0 ? new i_2(String.format(Locale.US, "%01d:%02d:%02d", hours, minutes, sec), largeFont):
                        new i_2(String.format(Locale.US, "%02d:%02d", minutes, sec), largeFont)).v(140);
                des.F1();




                // Zero overrides the header padding on the detailed row.
                bottomPadding = 0;
            }

            // Labels and listeners are set once, with the last row, so that a tap switches screens once.
            if (i == 1) {
            cancelButton.W1(strings.f("cancel"));

            // Cancel disposes this screen, then switches the game to WorldScreen.
            cancelButton.m(new f3.d_2() {
                @Override
                public void l(c3.f_2 event, float x, float y) {
                    dispose();
                    ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(player, assets, ads));
                }
            });

            // At level 26 (all 25 done) cancel is relabelled "back" and start gets no listener.
            if (player.getChallenge20km() >= 26) {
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
                        // Competitors are random with fixed arguments, independent of the level;
                        // the race uses the CHALLENGE20KM source and the shared distance.
                        Standings standings = new Standings(competitors.createRandomCompetitors(0, 0, player.getName(), "SPRINT", player.getCountry()));

                        // Disposal happens before RaceScreen takes over.
                        dispose();
                        ((Game) y1.i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.CHALLENGE20KM, currentDistance, standings, player, assets, ads));
                    }
                });
            }
            }


            des.f1().n(bottomPadding).i();


            contentColumn.g1(des).H(stage.q0());
            contentColumn.F1();

            // The offset is taken right after the selectable row is added: contentColumn.A() minus
            // stage.m0() plus 40, clamped at zero.
            if (!disable) {
                contentColumn.d1();
                pos = contentColumn.A() - (stage.m0() + 40);
                if (pos < 0)
                    pos = 0;
            }
        }
        // Applied after all rows are added.
        scrollPane.c1();
        scrollPane.G1(pos);

    }

    @Override
    protected void initColors() {
        // Uses the challenge menu, highlight and label colours from SkiingConstants.
        menuColor = app.catalog.SkiingConstants.challengeMenuColor;
        highlightColor = app.catalog.SkiingConstants.challengeHighlightColor;
        labelColor = app.catalog.SkiingConstants.challengeLabelColor;
    }
}
