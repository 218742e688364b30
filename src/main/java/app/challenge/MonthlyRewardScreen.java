/*
 * Builds a scrolling list of monthly reward days from day 31 down to day 1. Each row has a day
 * icon and title, and for the current and later days it also shows the coin, fame and medal
 * amounts plus any skill the player does not yet own. The player's monthly reward step picks the
 * highlighted row. That row shows either three task lines with markers for the ones met, or a
 * single current-reward label. Rows go into the inherited content column one at a time; once the
 * highlighted row is in, the column is laid out to get a scroll offset, which is applied to the
 * scroll pane after the loop.
 */
package app.challenge;

import e3.r_2;

import app.catalog.Card;
import app.catalog.DailyRewardTable;
import app.catalog.SkiingConstants;
import app.catalog.PlayerState;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;

import app.avatar.WorldScreen;
import app.ui.MedalRow;
import app.ui.RoundResultPanel;
import brilenex.core.GameAssets;
import billing.ads.AdsService;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Game;

/**
 * Lists the monthly rewards day by day and scrolls to the current day, embedded in the shared list/action screen.
 */
public class MonthlyRewardScreen extends RaceSelectionScreen {
    @Override
    protected void initColors() {
        menuColor = SkiingConstants.secondaryColor;
        highlightColor = SkiingConstants.accentColor;
        labelColor = SkiingConstants.primaryColor;
    }

    public MonthlyRewardScreen(final PlayerState player, final GameAssets assets, final AdsService ads) {
        super(player, assets, ads);
        final DailyRewardTable dailyRewardTable = new DailyRewardTable();
        final SkillFactory2 skillFactory2 = new SkillFactory2();
        final SkillFactory skillFactory = new SkillFactory();
        // Section headers go on rows whose day has the same parity as the current step, so the
        // highlighted row always gets one; for step 4, days 30, 28, ..., 4 and 2 get headers and
        // odd days do not.
        final int odd = (player.getMonthlyRewardStep() % 2 == 0) ? 0 : 1;
        final int selectedReward = player.getMonthlyRewardStep();
        // Offset handed to the scroll pane at the end; it stays 0 when no day from 1 to 31 equals
        // the step.
        float scrollY = 0.0f;
        final int challengeCount = player.getMonthlyRewardStep();
        final int[] playerSkiingSkills = player.getSkiingSkills();
        final int[] playerShootingSkills = player.getShootingSkills();
        final g2.b_2 dim = new g2.b_2(0xFFFFFF00 | 0xFFFFFF20);
        final g2.b_2 bright = new g2.b_2(0xFFFFFF00 | 0xFFFFFF50);
        // Days run from 31 down to 1, so later days are added first and day 1 ends up last in the
        // column.
        for (int index = 31; index > 0; --index) {
            final r_2 row = new r_2();
            final boolean selected = selectedReward == index;
            if (!selected) {
                row.k(Actions.alpha(0.6f));
            }
            // Space below the row is 80 normally, 160 on rows with a section header, and 0 on the
            // current day.
            float spacerHeight = 80.0f;
            if (index % 2 == odd) {
                this.addSectionHeader(row, selected ? bright : dim);
                row.f1().n(80.0f).i();
                row.F1();
                if (!selected) {
                    row.k(Actions.alpha(0.8f));
                }
                spacerHeight = 160.0f;
            }
            // The card stays null and the label empty when the day grants no skill (id -1) or the
            // player's slot for that skill holds anything other than -1.
            Card skillCard = null;
            String skillLabel = "";
            // skill ids from 100 on refer to shooting skills
            if (dailyRewardTable.getReward(index).skillId < 100 && dailyRewardTable.getReward(index).skillId != -1) {
                // For a day granting skiing skill 5, the card is built only when
                // playerSkiingSkills[5] is -1, and its label key is skillunlocked followed by type
                // plus one.
                if (playerSkiingSkills[dailyRewardTable.getReward(index).skillId] == -1) {
                    skillCard = skillFactory2.create(dailyRewardTable.getReward(index).skillId, 0);
                    skillLabel = "skillunlocked" + (skillCard.type + 1);
                }
            } else if (dailyRewardTable.getReward(index).skillId != -1 && playerShootingSkills[dailyRewardTable.getReward(index).skillId - 100] == -1) {
                skillCard = skillFactory.create(dailyRewardTable.getReward(index).skillId - 100, 0);
                skillLabel = "skillunlocked1" + (skillCard.type + 1);
            }
            final e3.i_2 label = new e3.i_2(Strings.format("ratingNeededMonthlyReward", index), this.headingFont);
            row.g1(this.makeCircleIcon(130.0f, "day"));
            row.F1();
            row.g1(label).y(10.0f).v(20.0f);
            row.F1();
            // Reward amounts appear only for the current step and later days; days already passed
            // show just the icon and title.
            if (challengeCount <= index) {
                final int coins = dailyRewardTable.getReward(index).reward;
                final int fame = dailyRewardTable.getReward(index).type;
                final int bronze = dailyRewardTable.getReward(index).subtype;
                final int silver = dailyRewardTable.getReward(index).flag;
                final int gold = dailyRewardTable.getReward(index).duration;
                final MedalRow medalRow = new MedalRow(assets, g2.b_2.e);
                medalRow.showMedalRow(coins, fame, bronze, silver, gold);
                row.g1(medalRow).z(528.0f).v(20.0f);
                row.F1();
            }
            // The skill name and card follow the same rule: only for a skill still missing, and
            // only on a current or future day.
            if (skillCard != null & challengeCount <= index) {
                final e3.i_2 skillNameLabel = new e3.i_2(Strings.get(skillLabel), this.mediumFont);
                row.g1(skillNameLabel).y(10.0f).v(5.0f);
                row.F1();
                row.g1(new RoundResultPanel(assets, skillCard));
                row.F1();
            }
            if (selected) {
                // Until the step is done, three task lines are listed. Each background gets a
                // small divider image laid over its text when the matching player check holds:
                // season finished, skill upgraded, or parameter improved.
                if (!player.isMonthlyRewardStepDone()) {
                    final c3.b_2 labelText1 = new e3.i_2(Strings.get("ratingNeededMonthlyReward1"), this.boldFont);
                    final c3.e_2 background1 = new c3.e_2();
                    background1.x0(labelText1.K());
                    background1.F0(labelText1);
                    row.g1(background1).y(30.0f);
                    row.F1();
                    if (player.isMonthlyRewardSeasonFinished()) {
                        final c3.b_2 icon2 = new e3.f_2(assets.getRegion("mainGui", "dividerSmall"));
                        icon2.t0(labelText1.K(), 5.0f);
                        icon2.z0(10.0f);
                        background1.F0(icon2);
                    }
                    final c3.b_2 labelText2 = new e3.i_2(Strings.get("ratingNeededMonthlyReward2"), this.boldFont);
                    final c3.e_2 background2 = new c3.e_2();
                    background2.x0(labelText2.K());
                    background2.F0(labelText2);
                    row.g1(background2).y(30.0f);
                    row.F1();
                    if (player.isMonthlyRewardSkillUpgraded()) {
                        final c3.b_2 icon3 = new e3.f_2(assets.getRegion("mainGui", "dividerSmall"));
                        icon3.t0(labelText2.K(), 5.0f);
                        icon3.z0(10.0f);
                        background2.F0(icon3);
                    }
                    final c3.b_2 labelText3 = new e3.i_2(Strings.get("ratingNeededMonthlyReward3"), this.boldFont);
                    final c3.e_2 background3 = new c3.e_2();
                    background3.x0(labelText3.K());
                    background3.F0(labelText3);
                    row.g1(background3).y(30.0f).v(140.0f);
                    row.F1();
                    if (player.isMonthlyRewardParameterImproved()) {
                        final c3.b_2 icon4 = new e3.f_2(assets.getRegion("mainGui", "dividerSmall"));
                        icon4.t0(labelText3.K(), 5.0f);
                        icon4.z0(10.0f);
                        background3.F0(icon4);
                    }
                }
                else {
                    // Once the step is done, a single label takes the place of the three task
                    // lines.
                    final e3.i_2 labelText4 = new e3.i_2(Strings.get("ratingCurrentMonthlyReward"), this.boldFont);
                    labelText4.L0(1);
                    row.g1(labelText4).y(5.0f).v(140.0f);
                }
                row.F1();
                spacerHeight = 0.0f;
            }
            row.f1().n(spacerHeight).i();
            this.contentColumn.g1(row).H(this.stage.q0());
            this.contentColumn.F1();
            // After the current row is added, the column is laid out and the offset is taken as
            // contentColumn.A() less stage.m0() plus a 40 margin, clamped at 0 so it never goes
            // negative; rows added later do not change it.
            if (selected) {
                this.contentColumn.d1();
                scrollY = this.contentColumn.A() - (this.stage.m0() + 40.0f);
                if (scrollY < 0.0f) {
                    scrollY = 0.0f;
                }
            }
        }
        this.cancelButton.W1(Strings.get("cancel"));
        // The listener disposes this screen first, then builds a new world screen for the same
        // player, assets and ads and sets it on the running Game.
        this.cancelButton.m(new f3.d_2() {
            @Override
            public void l(final c3.f_2 event, final float x, final float y) {
                MonthlyRewardScreen.this.dispose();
                ((Game) y1.i_2.a.m()).setScreen(new WorldScreen(player, assets, ads));
            }
        });
        // This label replaces the one set above, so the button ends up with the back text.
        this.cancelButton.W1(Strings.get("back"));
        this.cancelButton.x0(560.0f);
        this.cancelContainer.H(560.0f);
        // The cancel button and its container get 560 while the start button and its container get
        // false and 0, leaving this screen with one action.
        this.startButton.w0(false);
        this.startButton.x0(0.0f);
        this.startContainer.H(0.0f);
        // The scroll is applied last, after all 31 rows exist.
        this.scrollPane.c1();
        this.scrollPane.G1(scrollY);
    }
}
