/*
 * Builds a ranking view with eight tab buttons, a title label and one scroll pane that shows
 * whichever ranking table was last selected. The season table comes from the player's current
 * standings. The other seven come from fixed score or time arrays in SkiingConstants, with the
 * player inserted at the first row they beat. Only the season table is built in the constructor;
 * each tab listener rebuilds its table when R0() returns false on it, then calls showTable. Each
 * builder records the player's row in an index field, which showTable turns into the value it
 * passes to G1.
 */
package app.avatar;

import c3.Actor;
import c3.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import e3.Button;
import e3.ButtonGroup;
import e3.Image;
import e3.Label;
import e3.ScrollPane;
import e3.Table;

import f3.ClickListener;
import f3.i_2;

import g2.Color;

import h2.BitmapFont;

import java.util.List;
import java.util.Locale;

import billing.ads.AdsService;

import app.catalog.Competitor;
import app.catalog.PlayerState;
import app.catalog.SeasonTable;
import app.catalog.SkiingConstants;
import app.catalog.SkiingConstants.StatType;
import app.catalog.Standings;

import app.ui.MainMenu;

import brilenex.core.GameAssets;

public class RankingScreen extends BaseScreen {
    // The name this screen reads the player state by.
    private final PlayerState gameState = game;

    /**
     * Shared by the rank, name and score labels of every row that createRow builds; the title uses
     * its own style with the larger font.
     */
    private final Label.LabelStyle textStyle;

    /**
     * One table per tab; the season table is built in the constructor, and the other seven start
     * as empty Tables until their listener rebuilds them.
     */
    private Table seasonTable;
    private Table europeTable;
    private Table worldTable;
    private Table winterTable;
    private Table challenge2Table;
    private Table challenge5Table;
    private Table challenge3Table;
    private Table challenge7Table;

    private final ScrollPane scrollPane;
    private final Label titleLabel;

    /**
     * Holds Layouts.q0() minus 60 and is set once in the constructor; buildSeasonTable and
     * createRow read it, while the other builders recompute the same expression inline.
     */
    private final float contentWidth;

    /**
     * Row of the player in each table, written by the matching builder and passed to showTable to
     * place the scroll; it is 0 when the player has no row.
     */
    private int seasonIndex;
    private int winterIndex;
    private int worldIndex;
    private int europeIndex;
    private int challenge2Index;
    private int challenge5Index;
    private int challenge3Index;
    private int challenge7Index;

    public RankingScreen(
            final PlayerState gameState,
            final GameAssets assets,
            final AdsService ads) {
        super(gameState, assets, ads);

        clearColor.i(0x164450FF);

        Actor backdrop = new Image(assets.getRegion("mainGui", "backdrop"));
        backdrop.x0(Layouts.q0());
        backdrop.y0(
                -1 * ((backdrop.K() - Layouts.q0()) / 2.0F));

        Layouts.V(backdrop);

        // font26 serves the row labels through textStyle; font30 is used only for the title.
        BitmapFont font26 = assets.getFont("font-black-26"),
                font30 = assets.getFont("font-black-30");

        textStyle = new Label.LabelStyle(
                font26, Color.e);

        // The title key is "season" plus the number of the SeasonTable entry for the normalized
        // level, so number 3 gives the key "season3".
        final ClickListener seasonListener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                // The table is rebuilt only when R0() returns false on it; the rebuild also
                // refreshes seasonIndex before showTable reads it, which is why the build comes
                // first.
                if (!seasonTable.R0())
                    seasonTable = buildSeasonTable();

                showTable(seasonTable,
                        seasonIndex,
                        strings.f("season" +
                                SeasonTable.get(gameState.normalizeLevel()).number));
            }
        };

        final ClickListener championListener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                // Same pattern as the season tab but with a fixed title key; the remaining
                // listeners differ only in their table, index field and key.
                if (!europeTable.R0())
                    europeTable = buildEuropeTable();

                showTable(europeTable,
                        europeIndex,
                        strings.f("championshipEurope"));
            }
        };

        final ClickListener worldListener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                if (!worldTable.R0())
                    worldTable = buildWorldTable();

                showTable(worldTable,
                        worldIndex,
                        strings.f("championshipWorld"));
            }
        };

        final ClickListener winterListener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                if (!winterTable.R0())
                    winterTable = buildWinterTable();

                showTable(winterTable,
                        winterIndex,
                        strings.f("championshipWinter"));
            }
        };

        final ClickListener challenge2Listener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                if (!challenge2Table.R0())
                    challenge2Table = buildChallenge2Table();

                showTable(challenge2Table,
                        challenge2Index,
                        strings.f("nameChallenge2"));
            }
        };

        final ClickListener challenge5Listener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                if (!challenge5Table.R0())
                    challenge5Table = buildChallenge5Table();

                showTable(challenge5Table,
                        challenge5Index,
                        strings.f("nameChallenge5"));
            }
        };

        final ClickListener challenge3Listener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                if (!challenge3Table.R0())
                    challenge3Table = buildChallenge3Table();

                showTable(challenge3Table,
                        challenge3Index,
                        strings.f("nameChallenge3"));
            }
        };

        final ClickListener challenge7Listener = new ClickListener() {
            @Override
            public void l(
                    InputEvent event,
                    float x, float y) {
                if (!challenge7Table.R0())
                    challenge7Table = buildChallenge7Table();

                showTable(challenge7Table,
                        challenge7Index,
                        strings.f("nameChallenge7"));
            }
        };

        // The icon key chosen here also selects the icon size in createTabButton.
        Button season = createTabButton("cups", seasonListener);
        Button europe = createTabButton("europe", championListener);
        Button world = createTabButton("globe", worldListener);
        Button winter = createTabButton("flake", winterListener);
        Button challenge2 = createTabButton("arena", challenge2Listener);
        Button challenge5 = createTabButton("arenaperson", challenge5Listener);
        Button challenge3 = createTabButton("stopwatch", challenge3Listener);
        Button challenge7 = createTabButton("stopwatchperson", challenge7Listener);

        ButtonGroup rankTabGroup = new ButtonGroup<>();
        rankTabGroup.e(1);
        rankTabGroup.f(1);
        rankTabGroup.g(true);
        rankTabGroup.b(season, europe, world, winter, challenge2, challenge5,
                challenge3, challenge7);

        // The literal "title" is shown until showTable passes a tab title to Q0.
        titleLabel = new Label("title", new Label.LabelStyle(font30, Color.e));

        // Layout order: the title, then two runs of four buttons separated by F1() calls, then a
        // final f1() cell.
        Table rankTabs = new Table();
        rankTabs.e1(true);
        rankTabs
                .g1(titleLabel)
                .f(4)
                .y(20);

        rankTabs.F1();
        rankTabs
                .g1(season)
                .l().w(30)
                .y(20)
                .n(80.0f);
        rankTabs
                .g1(europe)
                .l()
                .y(20)
                .w(30)
                .n(80.0f);
        rankTabs
                .g1(world)
                .l()
                .y(20)
                .w(30)
                .n(80.0f);
        rankTabs
                .g1(winter)
                .l()
                .w(20)
                .x(30)
                .y(20)
                .n(80.0f);
        rankTabs.F1();
        rankTabs
                .g1(challenge2)
                .l().w(30)
                .y(20)
                .n(80.0f);
        rankTabs
                .g1(challenge5)
                .l()
                .y(20)
                .w(30)
                .n(80.0f);
        rankTabs
                .g1(challenge3)
                .l()
                .y(20)
                .w(30)
                .n(80.0f);
        rankTabs
                .g1(challenge7)
                .l()
                .w(30)
                .x(30)
                .y(20)
                .n(80.0f);
        rankTabs.F1();
        rankTabs
                .f1()
                .h()
                .f(4);

        Layouts.V(rankTabs);

        // This must be computed before buildSeasonTable runs below, because that builder and
        // createRow read it; if it were moved later, they would read 0 for it.
        contentWidth = Layouts.q0() - 60.0f;

        seasonTable = buildSeasonTable();
        // These are empty placeholders only; their listeners decide through R0() whether to build
        // the real content.
        europeTable = new Table();
        worldTable = new Table();
        winterTable = new Table();
        challenge2Table = new Table();
        challenge5Table = new Table();
        challenge3Table = new Table();
        challenge7Table = new Table();

        // Created around an empty Group; showTable at the end of the constructor hands it the
        // season table.
        scrollPane = new ScrollPane(new Group());
        scrollPane.x0(Layouts.q0());
        scrollPane.j0(Layouts.m0() - 405.0f);
        scrollPane.z0(130);
        scrollPane.I1(true, false);

        Layouts.V(scrollPane);

        // Shows the season table first, with the same arguments that seasonListener uses.
        showTable(seasonTable, seasonIndex,
                strings.f("season" +
                        SeasonTable.get(gameState.normalizeLevel()).number));

        MainMenu mainMenu = new MainMenu(gameState, assets, ads, this, 0);
        Layouts.V(mainMenu);
    }

    /**
     * Builds the season standings table from live state. Unlike the other builders, it has as many
     * rows as the standings list and passes true, so createRow applies the season colors.
     */
    private Table buildSeasonTable() {
        // The leader's season points and place are set from the saved state before logStandings is
        // called.
        final Standings standings = gameState.getSeasonOpponents();
        standings.setLeaderSeasonPoints(gameState.getSeasonScore());
        standings.setLeaderPlace(gameState.getLastRace());

        // Row i of the table is the i-th competitor in this list, so the list order sets the shown
        // ranks.
        final List<Competitor> opponents = standings.logStandings();

        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(contentWidth)
                .n(80.0f);

        // Reset before the loop so an earlier build's value is not kept; it stays 0 if no
        // competitor has the player's id.
        seasonIndex = 0;

        Color topColor, btmColor;

        for (int i = 0; i < opponents.size(); i++) {
            // With 50 entries, the player is the competitor whose id is 49, wherever that entry
            // sits in the list.
            int country;

            // the player is the competitor with the last id
            if (opponents.get(i).id == opponents.size() - 1) {
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;

                seasonIndex = i;
                // The player's row takes its country from the saved state rather than from the
                // competitor entry.
                country = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;

                country = opponents.get(i).country;
            }

            // Score text shows last-race points only when they are positive: 120 season points
            // with 15 from the last race gives "120 (+15)", while 0 last-race points gives "120".
            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    opponents.get(i).name,
                    opponents.get(i).lastRacePoints > 0
                            ? opponents.get(i).seasonPoints + " (" + '+' + opponents.get(i).lastRacePoints + ")"
                            : String.valueOf(opponents.get(i).seasonPoints),
                    country,
                    true);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * European championship table: 25 rows mixing the player with fixed rivals from
     * SkiingConstants, passing false so createRow skips the season colors.
     */
    private Table buildEuropeTable() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.europeIndex = 0;

        Color topColor, btmColor;
        String name, score;

        // Fills exactly 25 rows. At the first i where the player's score beats europeScores[i],
        // the player takes row i and each later row reads the entry one index back, so entry 24
        // drops out. Example: scores 900, 800, 700 and a player score of 850 give rows 900,
        // player, 800, and europeIndex becomes 1. A tie leaves the entry above the player. If the
        // player beats none, all 25 entries show and europeIndex stays 0, so each array needs at
        // least 25 entries.
        for (i = 0, j = 0; i < 25; i++) {
            if (!append && gameState.getAchievement(StatType.EUROPEAN) > SkiingConstants.europeScores[i]) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                score = Integer.toString(gameState.getAchievement(StatType.EUROPEAN));
                // Recorded only once, at the player's row, because append blocks any later match.
                europeIndex = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                // Name keys shift with the same offset, so after the player row, row 5 uses
                // "nameE4".
                name = strings.f("nameE" + (i - (append ? 1 : 0)));
                score = Integer.toString(SkiingConstants.europeScores[i - (append ? 1 : 0)]);
                j = SkiingConstants.europeCountries[i - (append ? 1 : 0)];
            }

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    score,
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * World cup table, built by the same 25-row insertion as buildEuropeTable.
     */
    private Table buildWorldTable() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.worldIndex = 0;

        Color topColor, btmColor;
        String name, score;

        for (i = 0, j = 0; i < 25; i++) {
            // Rival name keys here use the "nameW" prefix with the shifted index.
            if (!append && gameState.getAchievement(StatType.WORLDCUP) > SkiingConstants.worldScores[i]) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                score = Integer.toString(gameState.getAchievement(StatType.WORLDCUP));
                this.worldIndex = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                name = strings.f("nameW" + (i - (append ? 1 : 0)));
                score = Integer.toString(SkiingConstants.worldScores[i - (append ? 1 : 0)]);
                j = SkiingConstants.worldCountries[i - (append ? 1 : 0)];
            }

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    score,
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * Winter games table, built by the same 25-row insertion and keyed by the WINTERGAMES
     * achievement.
     */
    private Table buildWinterTable() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.winterIndex = 0;

        Color topColor, btmColor;
        String name, score;

        for (i = 0, j = 0; i < 25; i++) {
            if (!append && gameState.getAchievement(StatType.WINTERGAMES) > SkiingConstants.winterScores[i]) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                score = Integer.toString(gameState.getAchievement(StatType.WINTERGAMES));
                winterIndex = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                // Unlike the other tables, the rival name keys use the bare prefix "name".
                name = strings.f("name" + (i - (append ? 1 : 0)));
                score = Integer.toString(SkiingConstants.winterScores[i - (append ? 1 : 0)]);
                j = SkiingConstants.winterCountries[i - (append ? 1 : 0)];
            }

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    score,
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * Sprint challenge table: ranks by the player's sprint Elo against sprintScores, and the
     * player must be strictly greater to move above an entry.
     */
    private Table buildChallenge2Table() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.challenge2Index = 0;

        Color topColor, btmColor;
        String name, score;

        for (i = 0, j = 0; i < 25; i++) {
            if (!append && gameState.getEloSprint() > SkiingConstants.sprintScores[i]) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                score = Integer.toString(gameState.getEloSprint());
                challenge2Index = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                // Rival keys are "nameAS" plus the shifted index.
                name = strings.f("nameAS" + (i - (append ? 1 : 0)));
                score = Integer.toString(SkiingConstants.sprintScores[i - (append ? 1 : 0)]);
                j = SkiingConstants.sprintCountries[i - (append ? 1 : 0)];
            }

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    score,
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * Individual challenge table: the same insertion on the individual Elo, with individualScores
     * and "nameAI" keys.
     */
    private Table buildChallenge5Table() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.challenge5Index = 0;

        Color topColor, btmColor;
        String name, score;

        for (i = 0, j = 0; i < 25; i++) {
            if (!append && gameState.getEloIndividual() > SkiingConstants.individualScores[i]) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                score = Integer.toString(gameState.getEloIndividual());
                challenge5Index = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                name = strings.f("nameAI" + (i - (append ? 1 : 0)));
                score = Integer.toString(SkiingConstants.individualScores[i - (append ? 1 : 0)]);
                j = SkiingConstants.individualCountries[i - (append ? 1 : 0)];
            }

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    score,
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * 10 km challenge table, ranked by best time, where lower is better.
     */
    private Table buildChallenge3Table() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.challenge3Index = 0;

        Color topColor, btmColor;
        String name;
        int val;

        for (i = 0, j = 0; i < 25; i++) {
            // Times rank the other way: the player is inserted at the first row whose constant
            // time is larger than their best time. A best time of 0 never places the player, so
            // the table then shows the 25 constant entries and challenge3Index stays 0.
            if (!append
                    && gameState.getBestTimeChallenge10km4shooting() < SkiingConstants.challenge10kmTimes[i]
                    && gameState.getBestTimeChallenge10km4shooting() != 0) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                val = gameState.getBestTimeChallenge10km4shooting();
                challenge3Index = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                name = strings.f("nameCS" + (i - (append ? 1 : 0)));
                val = SkiingConstants.challenge10kmTimes[i - (append ? 1 : 0)];
                j = SkiingConstants.challenge10kmCountries[i - (append ? 1 : 0)];
            }

            // Converts seconds to mm:ss from the absolute value: 605 gives min 10 and sec 5, shown
            // as "10:05"; 6000 gives "100:00", since minutes are not capped.
            int min = (int) Math.floor(Math.abs(val) / 60.0);
            int sec = Math.round(Math.abs(val) - min * 60);

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    String.format(Locale.US, "%02d:%02d", min, sec),
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * 15 km challenge table, using the same time-based insertion as buildChallenge3Table with its
     * own arrays and "nameCI" keys.
     */
    private Table buildChallenge7Table() {
        final Table table = new Table();
        table.D1(30);
        table.o1()
                .t(0.0f, 30.0f, 10.0f, 30.0f)
                .H(Layouts.q0() - 60.0f)
                .n(80.0f);

        boolean append = false;
        int i, j;
        this.challenge7Index = 0;

        Color topColor, btmColor;
        String name;
        int val;

        for (i = 0, j = 0; i < 25; i++) {
            // As with the 10 km table, a zero best time leaves the player out of the table.
            if (!append
                    && gameState.getBestTimeChallenge15km4shooting() < SkiingConstants.challenge15kmTimes[i]
                    && gameState.getBestTimeChallenge15km4shooting() != 0) {
                append = true;
                topColor = SkiingConstants.accentColor;
                btmColor = SkiingConstants.primaryColor;
                name = gameState.getName();
                val = gameState.getBestTimeChallenge15km4shooting();
                challenge7Index = i;
                j = gameState.getCountry();
            } else {
                topColor = SkiingConstants.primaryColor;
                btmColor = SkiingConstants.secondaryColor;
                name = strings.f("nameCI" + (i - (append ? 1 : 0)));
                val = SkiingConstants.challenge15kmTimes[i - (append ? 1 : 0)];
                j = SkiingConstants.challenge15kmCountries[i - (append ? 1 : 0)];
            }

            int min = (int) Math.floor(Math.abs(val) / 60.0);
            int sec = Math.round(Math.abs(val) - min * 60);

            Group row = createRow(
                    topColor,
                    btmColor,
                    i,
                    name,
                    String.format(Locale.US, "%02d:%02d", min, sec),
                    j,
                    false);

            table.g1(row);
            table.F1();
        }

        return table;
    }

    /**
     * Builds one row from three tinted box patches as backgrounds plus the rank, country image,
     * name and score; seasonTable turns on the extra rank colors used only for season standings.
     */
    private Group createRow(
            Color topColor,
            Color btmColor,
            int position,
            String name,
            String score,
            int country,
            boolean seasonTable) {
        final Group row = new Group();

        i_2 shape = new i_2(
                assets.getPatch("mainGui", "box"));

        i_2 shapeA = new i_2(
                assets.getPatch("mainGui", "box"));

        i_2 shapeB = new i_2(
                assets.getPatch("mainGui", "box"));

        // The shown rank is one-based: position 0 gives "1. ".
        Label rank = new Label(position + 1 + ". ", textStyle);
        rank.L0(1);
        rank.x0(50.0f);
        rank.o0(18, 14);

        // country must be a valid index into countryCodes, for constant rows and the player alike.
        Actor image = new Image(
                assets.getRegion("mainGui", SkiingConstants.countryCodes[country]));
        image.o0(82, 10);

        Actor nameRow = new Label(name, textStyle);
        nameRow.o0(134, 15);

        Label extra = new Label(score, textStyle);
        extra.L0(16);
        // The score label is placed relative to contentWidth, offset by its K() value and 22 more,
        // after L0(16) is applied.
        extra.o0(contentWidth - extra.K() - 22, 14);

        Color rankColor;
        // Positions 0 to 2 get their own fixed colors; all other positions start with accentColor.
        switch (position) {
            case 0:
                rankColor = new Color(0xAA8800FF);
                break;
            case 1:
                rankColor = new Color(0x808080FF);
                break;
            case 2:
                rankColor = new Color(0x806600FF);
                break;
            default:
                rankColor = SkiingConstants.accentColor;
        }

        // Season-only overrides: positions 3 to 9 (shown ranks 4 to 10) get another fixed color,
        // and positions from 40 on (rank 41 and lower) get lowRankColor; position 39 keeps
        // accentColor.
        if (seasonTable) {
            if (position > 2 && position < 10) {
                rankColor = new Color(0x2CA05AFF);
            }

            if (position > 39) {
                rankColor = SkiingConstants.lowRankColor;
            }
        }

        // Three separate i_2 objects are made from the same patch, so each background receives its
        // own color through q().r.
        shape.q().r(rankColor);

        Image rankBack = new Image(shape);
        rankBack.x0(120);
        rankBack.j0(60);

        shapeA.q().r(btmColor);

        Image extraBack = new Image(shapeA);
        extraBack.y0(Layouts.q0() - 260.0f);
        extraBack.x0(200.0f);
        extraBack.j0(60.0f);

        shapeB.q().r(topColor);

        Image nameBack = new Image(shapeB);
        nameBack.x0(Layouts.q0() - 270.0f);
        nameBack.j0(60);
        nameBack.y0(70.0f);

        row.F0(rankBack);
        row.F0(extraBack);
        row.F0(nameBack);

        row.F0(rank);
        row.F0(image);
        row.F0(nameRow);
        row.F0(extra);

        return row;
    }

    private Button createTabButton(String key, ClickListener listener) {
        // normal is tinted with secondaryColor and pressed with accentColor, each on a new i_2
        // from the same box patch.
        Button.ButtonStyle cardButtonStyle = new Button.ButtonStyle();

        i_2 normal = new i_2(
                assets.getPatch("mainGui", "box"));
        normal.q().r(SkiingConstants.secondaryColor);

        cardButtonStyle.up = normal;

        i_2 pressed = new i_2(
                assets.getPatch("mainGui", "box"));
        pressed.q().r(SkiingConstants.accentColor);

        // The pressed patch fills both the checked and down style slots.
        cardButtonStyle.checked = pressed;
        cardButtonStyle.down = pressed;

        final Image icon = new Image(assets.getRegion("mainGui", key));

        final Button button = new Button(cardButtonStyle);

        // Each icon key gets its own size pair through H and n; a key outside these cases never
        // passes the icon to the button, though the listener is still attached.
        switch (key) {
            case "stopwatch":
                button.g1(icon)
                        .H(40.0f)
                        .n(45.0f);
                break;

            case "stopwatchperson":
            case "arenaperson":
                button.g1(icon)
                        .H(70.0f)
                        .n(45.0f);
                break;

            case "arena":
                button.g1(icon)
                        .H(60.0f)
                        .n(45.0f);
                break;

            case "cups":
                button.g1(icon)
                        .H(61.0f)
                        .n(40.0f);
                break;

            case "flake":
                button.g1(icon)
                        .H(41.0f)
                        .n(46.0f);
                break;

            case "europe":
            case "globe":
                button.g1(icon)
                        .H(45.0f)
                        .n(45.0f);
                break;
        }

        // The listener is attached after the icon, so a click runs the tab's build-and-show step.
        button.m(listener);
        return button;
    }

    /**
     * Hands the table to the scroll pane through J0, C1 and c1 in that order. It then passes G1
     * 90.6 per index minus 362.4, which is four such steps: index 0 gives -362.4 and index 10
     * gives 543.6. Finally, it passes the title text to Q0.
     */
    private void showTable(
            Table table,
            int selectedIndex, String titleText) {
        scrollPane.J0();
        scrollPane.C1(table);
        scrollPane.c1();

        scrollPane.G1(90.6f * selectedIndex - 362.4f);
        titleLabel.Q0(titleText);
    }
}
