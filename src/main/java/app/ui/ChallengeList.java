/*
 * Builds a two-part summary for one season. An inner table has one icon and text row for each goal
 * or unlock tied to the next season (index season + 1): promotion target, named challenges, race
 * distance and gear unlock. The outer table stacks that block over an optional deck notice and,
 * when season is at least seasonFrom, reward card panels. Most choices are fixed comparisons on
 * the season index plus lookups in SeasonTable, RaceDistances and CardIdTable. The skill code of
 * the season's SeasonTable entry picks which of two card factories supplies the final card.
 */
package app.ui;

import app.catalog.Card;
import app.catalog.CardIdTable;
import app.catalog.RaceDistances;
import app.catalog.SeasonTable;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import scene.ActorGroup;
import brilenex.core.GameAssets;
import com.badlogic.gdx.utils.I18NBundle;
import e3.Table;
import widgets.Icon;
import e3.Label;

public class ChallengeList extends Table {

    /**
     * Everything is built here. season is a zero-based index, so each test on season + 1 refers to
     * the season being unlocked. timetrial only matters for the padding of the skill card.
     */
    public ChallengeList(int season, int seasonFrom, final I18NBundle strings, GameAssets assets, Label.LabelStyle skLabelStyle, boolean timetrial) {
        SeasonTable.Season si = SeasonTable.get(season);

        float size = 45;
        Table columns = new Table();

        // goal for moving up to the next season
        if (season<19){
            // The label fills "reachTop10" with the next season's name, whose key is built from
            // that season's number field, e.g. number 5 gives "season5".
            Icon challengeIcon = new Icon(assets.getRegion("mainGui", "upIcon"));
            Label l = new Label(strings.format("reachTop10", strings.get("season" + SeasonTable.get(season + 1).number)), skLabelStyle);

            columns.add(challengeIcon).height(size).width(size).padLeft(10).padTop(5).padBottom(5).left();
            columns.add(l).padTop(5).padBottom(5).left();
            columns.row();

        }

        // Only these next-season values get a challenge row; the key uses the same value, e.g.
        // season 4 reads "nameChallenge5".
        if (season + 1 == 1 || season + 1 == 2 || season + 1 == 3 || season + 1 == 5
                || season + 1 == 6 || season + 1 == 7 || season + 1 == 11 || season + 1 == 4){
            Icon challengeIcon = new Icon(assets.getRegion("mainGui", "eventIcon"));
            Label l = new Label(strings.get("nameChallenge" + (season+1)), skLabelStyle);

            columns.add(challengeIcon).height(size).width(size).padLeft(10).padTop(10).padBottom(10).left();
            columns.add(l).padTop(10).padBottom(10).left();
            columns.row();

        }

        // Next season 17 gets three challenge rows, for keys nameChallenge17, 18 and 19, because
        // the loop bound 20 is exclusive.
        if (season + 1 == 17){
            for (int i = 17; i < 20; i++) {
                Icon challengeIcon = new Icon(assets.getRegion("mainGui", "eventIcon"));
                Label l = new Label(strings.get("nameChallenge" + i), skLabelStyle);

                columns.add(challengeIcon).height(size).width(size).padLeft(10).padTop(10).padBottom(10).left();
                columns.add(l).padTop(10).padBottom(10).left();
                columns.row();

            }
        }

        // A distanceId of -1 means the season has no race row. Types 1, 2 and 3 add a second line
        // naming the format, and any other type shows the distance name alone.
        if (si.distanceId != -1) {
            Icon raceIcon = new Icon(assets.getRegion("mainGui", "raceIcon"));
            Label l = new Label(strings.get("distance" + si.distanceId), skLabelStyle);
            if (RaceDistances.get(si.distanceId).type == 1) {
                l.setText(l.getText() + "\n" + strings.get("distanceIndividual"));
            }
            if (RaceDistances.get(si.distanceId).type == 2) {
                l.setText(l.getText() + "\n" + strings.get("distancePursuit"));
            }
            if (RaceDistances.get(si.distanceId).type == 3) {
                l.setText(l.getText() + "\n" + strings.get("distanceMassStart"));
            }
            columns.add(raceIcon).height(size).width(size).padLeft(10).padTop(10).padBottom(10).left();
            columns.add(l).padTop(10).padBottom(10).left();
            columns.row();
        }

        // The gear row appears when the next season's value is present in a fresh CardIdTable.
        if (new CardIdTable().containsCode(season+ 1)) {
            Icon skiIcon = new Icon(assets.getRegion("mainGui", "gearIcon"));
            Label skiStat = new Label(strings.get("gearUnlock"), skLabelStyle);

            columns.add(skiIcon).height(size).width(size).padLeft(10).padTop(10).padBottom(10).left();
            columns.add(skiStat).padTop(10).padBottom(10).left();
            columns.row();
        }
        // The goal rows share one cell of the outer table, and row() makes the deck notice and
        // cards stack below it.
        add(columns);
        row();

        if (season+1==3){
            ActorGroup decks = new ActorGroup();
            // The deck notice is positioned by hand inside the group: a 40×40 icon at the origin
            // and the label at x = 50, y = 5. The cell width of label width + 50 spans both.
            Actor image = new Icon(assets.getRegion("mainGui", "deck"));
            image.setSize(40,40);
            decks.addActor(image);
            Actor label = new Label(strings.get("decks"), skLabelStyle);
            label.setPosition(50,5);
            decks.addActor(label);
            add(decks).center().width(label.getWidth() + 50).padTop(50);
            row();
        }

        // Reward panels are built only for seasons at or after seasonFrom, so earlier seasons show
        // goals alone.
        if (season >= seasonFrom) {

        SkillFactory2 sk2 = new SkillFactory2();
        SkillFactory sk = new SkillFactory();

        // Seasons 0 to 3 each get one fixed extra reward card before the season's skill card.
        if (season==0){
            add(new RoundResultPanel(assets, sk.getCard(21,0)));
            row();
        }
        if (season==1){
            add(new RoundResultPanel(assets, sk2.getCard(32,0)));
            row();
        }
        if (season==2){
            add(new RoundResultPanel(assets, sk2.getCard(31,0)));
            row();
        }
        if (season==3){
            add(new RoundResultPanel(assets, sk.getCard(27,0)));
            row();
        }

        // A negative top pad of -100 pulls the skill card up against the fixed card above it. This
        // happens only in time-trial mode for those four seasons.
        float deltax = 0;
        if ((season==0 || season==1 || season==2 || season==3) && timetrial){
            deltax = -100;
        }

        Card card = null;
        // -1 means no card. Codes below 100 go to SkillFactory2 unchanged, and the rest go to
        // SkillFactory minus 100, e.g. 27 gives sk2.getCard(27, 0) and 127 gives sk.getCard(27,
        // 0).
        int cardCode = si.skill;
        if (cardCode<100 && cardCode!=-1){
            card = sk2.getCard(cardCode, 0);
        } else if (cardCode!=-1){
            card = sk.getCard(cardCode - 100, 0);
        }

        if (card!=null) {
            add(new RoundResultPanel(assets, card)).padTop(deltax);
            row();
        }
    }

}

}
