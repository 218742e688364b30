/*
 * Opens the ranking screen with chosen player scores and reads the player's row from each of its
 * eight tabs. standings writes the season, championship, arena and best-time values onto a fresh
 * game and opens tab 0. It then finds the tab table and the scroll pane on the stage, taps each
 * tab in turn, and scans the rows for the player's name. Each tab is reported as "position/rows",
 * where the position counts from 0 and -1 means no row. The tests compare these strings against
 * the fixed 25-row ladders and the 50-row season table.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.player;
import static testsupport.Play.screen;
import static testsupport.Play.start;
import static testsupport.Play.tab;
import static testsupport.Play.tap;

import app.catalog.SkiingConstants.StatType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The rankings, opened by their tab: eight standings, each with the player's row where the player ranks. */
public class RankingScreenTest {
    /**
     * The player's scores set (season, European, World Cup, Winter Games, sprint and individual arena,
     * best 10 and 15 km times), then each of the eight tabs tapped in turn: for each, the position
     * (from 0) of the row with the player's name, or -1, and the number of rows.
     */
    private static List<String> standings(int european, int world, int winter, int sprint, int individual, int time10, int time15) throws Exception {
        // Starts a new game on each call, so the scores below apply to a fresh player.
        start();
        GlApp.run(() -> {
            // Each value is added as the difference from the current one, so the stored score ends
            // up exactly equal to the argument.
            player.addAchievementAmount(StatType.EUROPEAN, european - player.getAchievement(StatType.EUROPEAN));
            player.addAchievementAmount(StatType.WORLDCUP, world - player.getAchievement(StatType.WORLDCUP));
            player.addAchievementAmount(StatType.WINTERGAMES, winter - player.getAchievement(StatType.WINTERGAMES));
            player.addEloSprint(sprint - player.getEloSprint());
            player.addEloIndividual(individual - player.getEloIndividual());
            player.setBestTimeChallenge10km4shooting(time10);
            player.setBestTimeChallenge15km4shooting(time15);
            tab(0);
        });
        return GlApp.run(() -> {
            BaseScreen ranking = screen();
            List<String> found = new ArrayList<>();
            Table tabs = null;
            ScrollPane pane = null;
            // Only two kinds of stage actors matter here: the ScrollPane holding the rows, and the
            // Table holding the title and the tabs.
            for (Actor actor : ranking.getStage().getActors()) {
                if (actor instanceof ScrollPane) pane = (ScrollPane) actor;
                else if (actor instanceof Table) tabs = (Table) actor;
            }
            // The title, then the eight tabs.
            for (int tab = 1; tab <= 8; tab++) {
                tap(tabs.getChildren().get(tab));
                int row = -1;
                Group rows = (Group) pane.getActor();
                for (int i = 0; i < rows.getChildren().size; i++) {
                    // A row matches when any of its labels shows the player's name; the last
                    // matching row wins.
                    for (Actor cell : ((Group) rows.getChildren().get(i)).getChildren()) {
                        if (cell instanceof Label && ((Label) cell).getText().toString().equals(ranking.game.getName())) row = i;
                    }
                }
                found.add(row + "/" + rows.getChildren().size);
            }
            return found;
        });
    }

    @Test
    public void eachOfTheEightTabsListsItsStandingsWithThePlayersRow() throws Exception {
        // Each score beats the third entry of its fixed ladder and not the second.
        List<String> found = standings(460, 1200, 2500, 3100, 3100, 1370, 2017);
        // The season tab lists 50 rows, and the player's place there is not fixed by these scores,
        // so only the row count is checked.
        assertTrue(found.get(0), found.get(0).matches("\\d+/50"));
        // Index 2 is the third row, so each score sits just above the ladder's third entry.
        assertEquals("[2/25, 2/25, 2/25, 2/25, 2/25, 2/25, 2/25]", found.subList(1, 8).toString());
    }

    @Test
    public void aTieRanksBelowAndNoScoreOrNoTimeGivesNoRow() throws Exception {
        // European 453 ties the third entry; a sprint rating that beats no one; no 10 km time yet.
        List<String> found = standings(453, 1200, 2500, 0, 3100, 0, 2017);
        // A score equal to the third entry ranks after it, at index 3.
        assertEquals("3/25", found.get(1));
        assertEquals("-1/25", found.get(4));
        // A best time of 0 counts as no time, so the 10 km tab has no player row.
        assertEquals("-1/25", found.get(6));
    }

    @After
    public void forget() throws Exception {
        // Resets the game started by standings so the next test begins clean.
        GlApp.run(Play::forget);
    }
}
