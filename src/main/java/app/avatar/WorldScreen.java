/*
 * Builds the world-map hub: a 3D avatar, a drifting sea, a scrolling map with event pointers, and
 * popups for purchases, rewards and the tutorial. The constructor runs in a fixed order. It
 * resolves the current tournament and race, resets per-day and championship state when the saved
 * day differs from today, then builds the scene and places pointers through createEventPointers.
 * After that it shows tutorial and rate popups and pays out each pending reward flag into the
 * shared coachPopup dialog. Each pointer's handler either disposes this screen and installs
 * another, or fills coachPopup with a purchase offer. A successful purchase rebuilds that one
 * pointer type. Each frame, updateStage keeps indicators in step with the map view and drawStage
 * renders the avatar after the stage.
 */
package app.avatar;

import c3.f_2;

import g3.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brilenex.core.GameAssets;
import brilenex.core.TimeUtils;

import app.catalog.Card;
import app.catalog.DailyChallengeData;
import app.catalog.DailyRewardData;
import app.catalog.DailyRewardTable;
import app.catalog.HappinessData;
import app.catalog.IndividualShootingChallengeData;
import app.catalog.ItemCatalog;
import app.catalog.LegendaryChallengeTable;
import app.data.PhysioData;
import app.catalog.PlayerState;
import app.catalog.RaceDistances;
import app.catalog.SeasonTable;
import app.catalog.Challenge10kmLevelData;
import app.catalog.ExperienceLevelData;
import app.catalog.ShootingChallengeData;
import app.catalog.ShootingChallengeTable;
import app.catalog.ShootingCoachData;
import app.catalog.ShootingEquipmentData;
import app.catalog.SkiingCoachData;
import app.catalog.SkiingConstants;
import app.catalog.SkiingEquipmentData;
import app.catalog.SkillFactory;
import app.catalog.SkillFactory2;
import app.catalog.Standings;
import app.catalog.TournamentTable;
import app.catalog.TrainingLevelData;

import billing.ads.AdsService;

import app.challenge.ArenaIndividualScreen;
import app.challenge.ArenaSprintScreen;
import app.challenge.Challenge10kmScreen;
import app.challenge.ChampionshipPage;
import app.challenge.DailyChallengePage;
import app.challenge.DailyRewardPage;
import app.challenge.LegendRaceScreen;
import app.challenge.MonthlyRewardScreen;
import app.challenge.Race15kmScreen;
import app.challenge.Race20kmScreen;
import app.challenge.SeasonOverviewScreen;
import app.challenge.ShootingPage;

import app.ui.ColoredPanel;
import app.ui.Indicator;
import app.ui.MainMenu;
import app.ui.Pointer;
import app.ui.RaceDialog;
import app.ui.RoundResultPanel;
import app.ui.ScoreboardPanel;
import app.ui.SettingsScreen;
import app.ui.SkeletonActor;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import y1.i_2;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Uses the members inherited from BaseScreen: game, assets, profile, strings, stage, delta and
 * clearColor. The constructor's gameInit, assetsInit and adsInit are passed to super and also used
 * directly while the constructor runs.
 */
public class WorldScreen extends BaseScreen {

    /**
     * Assigned only in showNicknamePopup, so it stays null until that popup is built. Its confirm
     * handler accepts the entry only when firstname.W0() has at least 3 characters.
     */
    private e3.t_2 firstname;
    /**
     * Holds only the avatar. updateStage advances it each frame, drawStage hands it to modelBatch,
     * and dispose clears it.
     */
    private final b_2<SkeletonActor> skeletons;
    /**
     * Holds the boolean returned by the last profile.showVideoAd call. Only the video reward
     * confirm handler reads it, to decide whether to credit coins.
     */
    private boolean videoWatched = false;
    /**
     * Gets one Indicator per pointer that createEventPointers places. Purchase handlers remove the
     * clicked pointer's indicator from this list before rebuilding that type, and
     * updateEventPositions walks the list each time it runs.
     */
    final List<Indicator> eventButtons;
    /**
     * Source of every map event, read in list order. createEventPointers filters its items by type
     * and player progress, and showChampionshipPopup uses items.get(0) for the tutorial pointer.
     */
    private final ItemCatalog pointerEvents;

    // events
    private final f3.d_2 seasonListener = new f3.d_2() {
        // Installed on the season pointer by createEventPointers and by showChampionshipPopup.
        @Override
        public void l(final f_2 event, final float x, final float y) {
            // dispose runs before the new screen is installed, which clears skeletons and calls
            // BaseScreen.dispose. The season overview gets the raceResults standings fetched in
            // the constructor.
            dispose();
            ((Game) i_2.a.m()).setScreen(new SeasonOverviewScreen(WorldScreen.this.raceResults, game, assets, profile));
        }
    };
    /**
     * The three championship handlers differ only in the UnlockSource passed to ChampionshipPage:
     * EUROPEAN, WORLDCUP or WINTERGAMES. createEventPointers shows at most one of their pointers
     * at a time, chosen by championship type.
     */
    private final f3.d_2 europeanChampionshipListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            // Like every screen-switching handler here, this screen is disposed first, so nothing
            // after setScreen may touch its stage or popups.
            dispose();
            ((Game) i_2.a.m()).setScreen(new ChampionshipPage(game, assets, profile, SkiingConstants.UnlockSource.EUROPEAN));
        }
    };
    private final f3.d_2 worldCupListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new ChampionshipPage(game, assets, profile, SkiingConstants.UnlockSource.WORLDCUP));
        }
    };
    private final f3.d_2 winterGamesListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new ChampionshipPage(game, assets, profile, SkiingConstants.UnlockSource.WINTERGAMES));
        }
    };
    /**
     * The arena, legend, shooting, distance-challenge, daily and monthly handlers below all use
     * the same dispose-then-setScreen pattern, passing only game, assets and profile.
     */
    private final f3.d_2 arenaSprintListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new ArenaSprintScreen(game, assets, profile));
        }
    };
    private final f3.d_2 arenaIndividualListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new ArenaIndividualScreen(game, assets, profile));
        }
    };
    private final f3.d_2 legendChallengeListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new LegendRaceScreen(game, assets, profile));
        }
    };
    private final f3.d_2 shootingChallengeListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new ShootingPage(game, assets, profile));
        }
    };
    private final f3.d_2 challenge10kmListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new Challenge10kmScreen(game, assets, profile));
        }
    };
    private final f3.d_2 challenge15kmListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new Race15kmScreen(game, assets, profile));
        }
    };
    private final f3.d_2 challenge20kmListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new Race20kmScreen(game, assets, profile));
        }
    };
    private final f3.d_2 dailyChallengeListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new DailyChallengePage(game, assets, profile));
        }
    };
    /**
     * Switches to the daily reward page. Its pointer exists only while kmDailyReward is below 500
     * and the season is not 0.
     */
    private final f3.d_2 dailyQuestListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new DailyRewardPage(game, assets, profile));
        }
    };
    private final f3.d_2 monthlyQuestListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            dispose();
            ((Game) i_2.a.m()).setScreen(new MonthlyRewardScreen(game, assets, profile));
        }
    };
    /**
     * Offers the next skiing coach level in the shared coachPopup. The hire itself happens only in
     * the confirm handler built here.
     */
    private final f3.d_2 skiingCoachListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            // The cast works because createEventPointers registers this handler only on Pointer
            // buttons. The pointer is captured so the confirm step can remove it from the map.
            final Pointer pointer = (Pointer) event.c();
            // Looks up the level after the current one, which is the same row createEventPointers
            // checked for requiredSeason and price before showing the pointer. Example: coach
            // level 2 gives row 3.
            final SkiingCoachData.Row entry = skiingCoaches.getEntry(game.getSkiingCoachLevel() + 1);
            String extraText;
            // Extra text is added only when tacticTreatment is positive. Its key is built by
            // appending the number, so tacticTreatment 2 gives "tacticTreatment2". Zero or
            // negative leaves the text empty.
            if (entry.tacticTreatment > 0) {
                extraText = strings.e("skiingCoachTextExtra", strings.f("tacticTreatment" + entry.tacticTreatment));
            } else {
                extraText = "";
            }
            // coachPopup is shared by every purchase handler, the rate popup and the reward
            // blocks, so icon, title, price, text, button labels and both handlers are all set
            // again each time.
            coachPopup.setIcon("coach");
            // Title key is "hire" plus the row id, e.g. id 3 gives "hire3".
            coachPopup.setTitle(strings.f("hire" + entry.id));
            coachPopup.setPrice(entry.price);
            coachPopup.setText(strings.e("skiingCoachText", extraText, entry.speed, entry.skill));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("hire"));
            coachPopup.setCancelListener(closePopupListener);
            // A new confirm handler is made per click so it captures this click's entry and
            // pointer; a handler left over from a previous offer would charge the wrong price.
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    // Coins are read again when confirming rather than when the offer opened, so
                    // spending elsewhere in between is taken into account.
                    int coins = game.getCoins();
                    int price = entry.price;
                    // An exact match is enough: 300 coins against a price of 300 completes the
                    // hire and leaves 0.
                    if (coins >= price) {
                        // The price is spent before the level goes up, and moneyBar is refreshed
                        // from the stored total rather than computed locally.
                        game.spendCoins(price);
                        moneyBar.setCoins(game.getCoins());
                        // Raising the level makes createEventPointers look for the catalog element
                        // whose level equals the new level plus one.
                        game.setSkiingCoachLevel(game.getSkiingCoachLevel() + 1);
                        // The old pointer must be taken out of eventButtons before rebuilding;
                        // otherwise updateEventPositions would keep managing a stale indicator.
                        eventButtons.remove(pointer.getIndicator());
                        pointer.getIndicator().b0();
                        // The pointer is handed this same handler through c0 before b0 is called
                        // on it; the indicator gets b0 as well.
                        pointer.c0(WorldScreen.this.skiingCoachListener);
                        pointer.b0();
                        // Rebuilds only SKIING_COACH pointers. The next level's pointer appears
                        // only if the catalog has that level and its requiredSeason is no higher
                        // than the current season.
                        createEventPointers("SKIING_COACH");
                        coachPopup.hide();
                    } else {
                        // When coins fall short, coachPopup is marked not open and noCoinsPopup
                        // pops up. Its cancel handler hides both popups, and its confirm goes to
                        // the store.
                        coachPopup.setOpen(false);
                        noCoinsPopup.popUp();
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Same purchase flow as the skiing coach, using the shooting coach table through forLevel and
     * the SHOOTING_COACH pointer type.
     */
    private final f3.d_2 shootingCoachListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            final Pointer pointer = (Pointer) event.c();
            final ShootingCoachData.Row entry = shootingCoaches.forLevel(game.getShootingCoachLevel() + 1);
            String extraText;
            if (entry.tacticTreatment > 0) {
                extraText = strings.e("shootingCoachTextExtra", strings.f("tacticTreatment" + entry.tacticTreatment));
            } else {
                extraText = "";
            }
            coachPopup.setIcon("coach");
            coachPopup.setTitle(strings.f("hire" + entry.id));
            coachPopup.setPrice(entry.price);
            // The offer text shows accuracyBonus and stabilityBonus of the next level, after the
            // optional tactic line.
            coachPopup.setText(strings.e("shootingCoachText", extraText, entry.accuracyBonus, entry.stabilityBonus));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("hire"));
            coachPopup.setCancelListener(closePopupListener);
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    int coins = game.getCoins();
                    int price = entry.price;
                    if (coins >= price) {
                        game.spendCoins(price);
                        moneyBar.setCoins(game.getCoins());
                        // Raises the shooting coach level; the rebuild below then looks for the
                        // element at that level plus one.
                        game.setShootingCoachLevel(game.getShootingCoachLevel() + 1);
                        eventButtons.remove(pointer.getIndicator());
                        pointer.getIndicator().b0();
                        pointer.c0(WorldScreen.this.shootingCoachListener);
                        pointer.b0();
                        createEventPointers("SHOOTING_COACH");
                        coachPopup.hide();
                    } else {
                        coachPopup.setOpen(false);
                        noCoinsPopup.popUp();
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Same purchase flow for the physio, keyed by physio level and the PHYSIO pointer type.
     */
    private final f3.d_2 physioListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            final Pointer pointer = (Pointer) event.c();
            final PhysioData.Row entry = physioStaff.getEntry(game.getPhysioLevel() + 1);
            String extraText;
            if (entry.tacticTreatment > 0) {
                extraText = strings.e("physioTextExtra", strings.f("tacticTreatment" + entry.tacticTreatment));
            } else {
                extraText = "";
            }
            coachPopup.setIcon("physio");
            coachPopup.setTitle(strings.f("hire" + entry.id));
            coachPopup.setPrice(entry.price);
            // recovery comes from a second getEntry call with the same level (physio level plus
            // one) that was used for entry.
            coachPopup.setText(strings.e("physioText", extraText, physioStaff.getEntry(game.getPhysioLevel() + 1).recovery));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("hire"));
            coachPopup.setCancelListener(closePopupListener);
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    int coins = game.getCoins();
                    int price = entry.price;
                    if (coins >= price) {
                        game.spendCoins(price);
                        moneyBar.setCoins(game.getCoins());
                        // The new physio level decides which PHYSIO element createEventPointers
                        // shows next.
                        game.setPhysioLevel(game.getPhysioLevel() + 1);
                        eventButtons.remove(pointer.getIndicator());
                        pointer.getIndicator().b0();
                        pointer.c0(WorldScreen.this.physioListener);
                        pointer.b0();
                        createEventPointers("PHYSIO");
                        coachPopup.hide();
                    } else {
                        coachPopup.setOpen(false);
                        noCoinsPopup.popUp();
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Offers the next skis level; unlike the staff offers it has no tactic-treatment line.
     */
    private final f3.d_2 skisListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            final Pointer pointer = (Pointer) event.c();
            // Row for the level after the current skis level, the same lookup createEventPointers
            // used to decide to show this pointer.
            final SkiingEquipmentData.Equipment entry = skisShop.get(game.getSkisLevel() + 1);
            coachPopup.setIcon("skis");
            coachPopup.setTitle(strings.f("skis" + entry.id));
            coachPopup.setPrice(entry.price);
            // bonus is scaled by 100 for display: a bonus of 0.05 is shown as 5.0.
            coachPopup.setText(strings.e("skisEffect", entry.bonus * 100.0));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("buy"));
            coachPopup.setCancelListener(closePopupListener);
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    int coins = game.getCoins();
                    int price = entry.price;
                    if (coins >= price) {
                        game.spendCoins(price);
                        moneyBar.setCoins(game.getCoins());
                        // Raises the skiing equipment level, then rebuilds SKIING_EQUIP pointers.
                        game.setSkiingEquipLevel(game.getSkiingEquipLevel() + 1);
                        eventButtons.remove(pointer.getIndicator());
                        pointer.getIndicator().b0();
                        pointer.c0(WorldScreen.this.skisListener);
                        pointer.b0();
                        createEventPointers("SKIING_EQUIP");
                        coachPopup.hide();
                    } else {
                        coachPopup.setOpen(false);
                        noCoinsPopup.popUp();
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Offers the next rifle level through the same purchase flow, rebuilding SHOOTING_EQUIP
     * pointers after a purchase.
     */
    private final f3.d_2 rifleListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            final Pointer pointer = (Pointer) event.c();
            final SkiingEquipmentData.Equipment entry = rifleShop.get(game.getRifleLevel() + 1);
            coachPopup.setIcon("gun");
            coachPopup.setTitle(strings.f("rifle" + entry.id));
            coachPopup.setPrice(entry.price);
            // Same percentage scaling as the skis text: bonus 0.1 is shown as 10.0.
            coachPopup.setText(strings.e("rifleEffect", entry.bonus * 100.0));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("buy"));
            coachPopup.setCancelListener(closePopupListener);
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    int coins = game.getCoins();
                    int price = entry.price;
                    if (coins >= price) {
                        game.spendCoins(price);
                        moneyBar.setCoins(game.getCoins());
                        // Raises the shooting equipment level before the SHOOTING_EQUIP rebuild.
                        game.setShootingEquipLevel(game.getShootingEquipLevel() + 1);
                        eventButtons.remove(pointer.getIndicator());
                        pointer.getIndicator().b0();
                        pointer.c0(WorldScreen.this.rifleListener);
                        pointer.b0();
                        createEventPointers("SHOOTING_EQUIP");
                        coachPopup.hide();
                    } else {
                        coachPopup.setOpen(false);
                        noCoinsPopup.popUp();
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Offers coins for watching a video ad. The amount shown and paid is (season - 1) * 5 + 250,
     * e.g. 260 in season 3 and 250 in season 1.
     */
    private final f3.d_2 videoRewardListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            // The pointer is captured so that a successful watch can remove it from the map.
            final Pointer pointer = (Pointer) event.c();
            coachPopup.setIcon("video");
            coachPopup.setTitle(strings.f("videoReward"));
            coachPopup.setPrice((game.getSeason() - 1) * 5 + 250);
            coachPopup.setText(strings.f("videoRewardInfo"));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("watch"));
            coachPopup.setCancelListener(closePopupListener);
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    // Nothing happens if the video was already marked watched, so a second confirm
                    // after success cannot pay twice.
                    if (!game.isVideoWatched()) {
                        // Whatever showVideoAd returns decides payment. On false the popup stays
                        // open with its confirm label changed below, and the player can confirm
                        // again.
                        videoWatched = profile.showVideoAd();
                        i_2.a.a("DEBUG", "Status videoWatched worldScreen: " + videoWatched);
                        // The label changes on every attempt, including ones where the ad was not
                        // watched.
                        coachPopup.setConfirmText(strings.f("get"));
                        if (videoWatched) {
                            // Pays the same formula the offer showed; setVideoWatched(true) then
                            // keeps createEventPointers from placing this pointer again, so no
                            // rebuild call is needed.
                            game.addMoney((game.getSeason() - 1) * 5 + 250);
                            game.setVideoWatched(true);
                            // The ad view count is reset and addCountVideo adds one to the video
                            // total, both on success only.
                            game.setAdViewCount(0);
                            game.addCountVideo(1);
                            moneyBar.setCoins(game.getCoins());
                            eventButtons.remove(pointer.getIndicator());
                            pointer.getIndicator().b0();
                            pointer.c0(WorldScreen.this.videoRewardListener);
                            pointer.b0();
                            // After removing the pointer, coachPopup is reused as a confirmation:
                            // cancel is blanked and confirm now just closes it through
                            // closePopupListener.
                            coachPopup.w0(false);
                            coachPopup.setIcon("bm");
                            coachPopup.setTitle(strings.f("purchasedTitle"));
                            coachPopup.setText(strings.f("videoRewardInfo1"));
                            coachPopup.setPrice((game.getSeason() - 1) * 5 + 250);
                            coachPopup.setCancelText("");
                            coachPopup.setConfirmText(strings.f("ok"));
                            coachPopup.setConfirmListener(closePopupListener);
                            coachPopup.show();
                        }
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Offers the next happiness level. Unlike the other purchases, the level is the HAPPINESS stat
     * rather than a dedicated setter.
     */
    private final f3.d_2 happinessListener = new f3.d_2() {
        @Override
        public void l(final f_2 event, final float x, final float y) {
            final Pointer pointer = (Pointer) event.c();
            // The stat value picks both the current row and the next one, e.g. stat 2 shows rows 2
            // and 3 with their happiness values.
            int happiness = game.getStat(SkiingConstants.StatType.HAPPINESS);
            HappinessData.Row current = happinessLevels.getEntry(happiness);
            final HappinessData.Row next = happinessLevels.getEntry(happiness + 1);
            // The icon name is the pointer's label in lower case, so a label "Happy" would give
            // icon "happy".
            coachPopup.setIcon(pointer.getLabel().toLowerCase());
            coachPopup.setTitle(strings.f("happiness" + next.id));
            coachPopup.setPrice(next.price);
            // The text gets the next level's name plus current and next happiness so the player
            // sees the change.
            coachPopup.setText(strings.e("happinessInfo", strings.f("happiness" + next.id), current.happiness, next.happiness));
            coachPopup.setCancelText(strings.f("cancel"));
            coachPopup.setConfirmText(strings.f("buy"));
            coachPopup.setCancelListener(closePopupListener);
            coachPopup.setConfirmListener(new f3.d_2() {
                @Override
                public void l(final f_2 event, final float x, final float y) {
                    int coins = game.getCoins();
                    int price = next.price;
                    if (coins >= price) {
                        game.spendCoins(price);
                        moneyBar.setCoins(game.getCoins());
                        // addAchievementAmount adds 1 to HAPPINESS, which is the value
                        // createEventPointers compares element.level against minus one.
                        game.addAchievementAmount(SkiingConstants.StatType.HAPPINESS, 1);
                        eventButtons.remove(pointer.getIndicator());
                        pointer.getIndicator().b0();
                        pointer.c0(WorldScreen.this.happinessListener);
                        pointer.b0();
                        // Rebuilds only HAPPINESS pointers, so the next level's pointer appears
                        // once its season requirement is met.
                        createEventPointers("HAPPINESS");
                        coachPopup.hide();
                    } else {
                        coachPopup.setOpen(false);
                        noCoinsPopup.popUp();
                    }
                }
            });
            coachPopup.show();
        }
    };
    /**
     * Field initializers run before the constructor body, so these handlers are created while
     * coachPopup, moneyBar and the other constructor-assigned fields are still null. They must
     * only read those fields when triggered.
     */
    final f3.d_2 rareSkillListener = new UnlockSkillHandler(this);
    final f3.d_2 legendarySkillListener = new UnlockSkill1Handler(this);

    /**
     * Built in the constructor from 67.0f and the stage's q0() and m0(). updateStage calls f() on
     * it, and drawStage passes it to modelBatch.
     */
    private final g2.k_2 camera;
    /**
     * Obtained from assetsInit instead of created here; passed with skeletons to modelBatch in
     * drawStage.
     */
    private final Environment environment;
    /**
     * Comes from assetsInit; drawStage runs j, r and c on it each frame, and dispose calls h on
     * it.
     */
    private final i2.f_2 modelBatch;
    /**
     * The avatar object from assetsInit.getHeadBiathlete(). The popups get it through setSkeleton
     * with 0.2f, and showChampionshipPopup lowers its alpha to 0.2.
     */
    private final SkeletonActor avatar;
    /**
     * 15.8% of the graphics height, truncated: 1920 gives 303 (from 303.36). drawStage passes it
     * as the second argument of i_2.g.l0.
     */
    private final int screenHeight;
    /**
     * Minus half the graphics width plus the projected x of world point (160, 0, 0). Width 1080
     * with projected x 240 gives -540 + 240 = -300. drawStage passes it as the first argument of
     * i_2.g.l0.
     */
    private final int screenOffsetX;
    /**
     * Also used for the nickname text field's style and the championship tutorial message.
     */
    private final h2.b_2 blackFont;
    /**
     * Style for the reward labels added to coachPopup's content in the constructor.
     */
    final e3.i_2.a_2 titleStyle;
    private final e3.i_2.a_2 subtitleStyle;
    /**
     * Read once at construction; day resets, championship checks and championship pointer
     * highlights all compare saved days to this value, so a day change is seen only when a new
     * WorldScreen is built.
     */
    private final int currentDay;

    /**
     * These six tables are shared by createEventPointers, which decides visibility and highlight,
     * and by the purchase handlers, which price the same rows.
     */
    private final SkiingCoachData skiingCoaches;
    private final ShootingCoachData shootingCoaches;
    private final PhysioData physioStaff;
    private final SkiingEquipmentData skisShop;
    private final ShootingEquipmentData rifleShop;
    private final HappinessData happinessLevels;

    /**
     * Standings from gameInit.getSeasonOpponents(); passed to the season overview and to the first
     * tutorial race.
     */
    private final Standings raceResults;
    /**
     * Tournament id for the player's current tournament index, clamped to the season's last
     * tournament. Only the catalog element whose level equals this id gets a SEASON pointer.
     */
    private final int tournamentId;
    /**
     * Distance spec for the current race, clamped to the tournament's last pairing. Used only when
     * the first-race tutorial starts a RaceScreen.
     */
    private final RaceDistances.DistanceSpec raceDistance;

    /**
     * Holds the two sea layers. updateStage gives it y0 from the map view's s1() every frame.
     */
    private final c3.e_2 seaGroup;
    /**
     * Holds both worldmap regions and all Pointer buttons, so pointers sit inside the map content
     * that mapView wraps, while Indicators sit directly on the stage.
     */
    private final c3.e_2 mapGroup;

    /**
     * Wraps mapGroup. Its s1() value sets the sea offset, decides which indicators count as
     * visible, and is saved through setViewScale.
     */
    private final e3.l_2 mapView;

    /* Info popup */
    final RaceDialog coachPopup;

    /**
     * Not private, and shared with the rewards blocks and purchase handlers, which refresh it from
     * the player's stored totals after each change.
     */
    final ScoreboardPanel moneyBar;
    /**
     * Assigned in the constructor after the field-initializer handlers exist; those handlers read
     * it only when triggered, so it is set by then.
     */
    final f3.d_2 closePopupListener;

    /**
     * Used for the first-race and nickname tutorial steps, both of which set its confirm handler.
     */
    private final RaceDialog tutorialPopup;
    /**
     * Used only for the kilometre daily reward; its own local close handler hides it.
     */
    private final RaceDialog dailyRewardPopup;
    /**
     * Configured once by showNoCoinsPopup; the purchase handlers pop it up when coins fall short.
     */
    private final RaceDialog noCoinsPopup;
    /**
     * Configured by showNoFamePopup.
     */
    final RaceDialog noFamePopup;

    /**
     * The order inside matters. Race data is resolved first because showFirstRacePopup uses it,
     * and day and championship state is updated before pointers read it. Popups are created before
     * tutorial and reward code fills them, and reward flags are consumed last.
     */
    public WorldScreen(final PlayerState gameInit, final GameAssets assetsInit, final AdsService adsInit) {
        super(gameInit, assetsInit, adsInit);
        // Background colour given as 0–255 RGB values 3, 79, 105, divided by 255 to get the 0–1
        // range.
        clearColor.h(3f / 255f, 79f / 255f, 105f / 255f, 1);

        // set camera with viewport
        camera = new g2.k_2(67.0f, stage.q0(), stage.m0());
        // The three up-vector components form a unit-length vector: 0.0861 + 0.9068 + 0.0070 ≈ 1.0
        // for the squared parts.
        camera.up.x = 0.29347107f;
        camera.up.y = 0.9522836f;
        camera.up.z = -0.08384887f;

        // The position is set before camera.a is called with (28, -6, -8).
        camera.position.set(-14, 8f, 4f);
        camera.a(28f, -6f, -8f);

        // set the clipping planes
        camera.near = 1f;
        // With near at 1 and far at 440, only geometry in that depth range is kept.
        camera.far = 440f;

        // Environment and model batch come from assetsInit, so this screen does not create them.
        environment = assetsInit.getEnvironment();
        modelBatch = assetsInit.getModelBatch();

        // The same avatar is drawn by drawStage and passed to each popup via setSkeleton.
        avatar = assetsInit.getHeadBiathlete();

        //Play the skeleton animation
        avatar.playAnimation(SkeletonActor.SkierAnimation.neutralface, 0.0f, 0.1f, -1);
        avatar.reset();

        // Rotate the skeleton
        avatar.setRotation(0, 1, 0, -60);
        // Starts fully opaque; showChampionshipPopup later dims it to 0.2.
        avatar.setAlpha(1);

        // Initialize skeleton
        skeletons = new b_2<>();
        // The avatar is the only item given to skeletons; updateStage and drawStage iterate that
        // collection.
        skeletons.e(avatar);

        // The world point (160, 0, 0) is projected with stage.k0() after an update, and only its
        // resulting x is used, for screenOffsetX.
        Vector3 ogScreen = new Vector3();
        ogScreen.set(160f, 0, 0);
        stage.k0().update();
        stage.k0().project(ogScreen);

        screenHeight = (int) ((i_2.b.getHeight() * 0.158));
        screenOffsetX = (int) (-(i_2.b.getWidth() / 2) + ogScreen.x);

        // The medium font feeds titleStyle; the black font feeds subtitleStyle, the nickname field
        // and the championship message. Both styles use colour g2.b_2.e.
        final h2.b_2 monaspaceFont = assetsInit.getFont("font-medium-22");
        blackFont = assetsInit.getFont("font-black-26");
        titleStyle = new e3.i_2.a_2(monaspaceFont, g2.b_2.e);
        subtitleStyle = new e3.i_2.a_2(blackFont, g2.b_2.e);

        // for dealing with time & day events
        currentDay = TimeUtils.getCurrentDay();

        // Tables used after construction are kept in fields; the ones below are locals needed only
        // by the reward blocks in this constructor.
        skiingCoaches = new SkiingCoachData();
        shootingCoaches = new ShootingCoachData();
        physioStaff = new PhysioData();
        skisShop = new SkiingEquipmentData();
        rifleShop = new ShootingEquipmentData();
        happinessLevels = new HappinessData();

        // Sprint rewards come from ExperienceLevelData through the TrainingLevelData type;
        // individual arena rewards use a plain TrainingLevelData.
        TrainingLevelData experienceData = new ExperienceLevelData();
        TrainingLevelData individualData = new TrainingLevelData();
        Challenge10kmLevelData challenge10kmData = new Challenge10kmLevelData();
        ShootingChallengeData challenge15kmData = new ShootingChallengeData();
        IndividualShootingChallengeData challenge20kmData = new IndividualShootingChallengeData();
        ShootingChallengeTable shootingChallengeData = new ShootingChallengeTable();
        LegendaryChallengeTable legendaryData = new LegendaryChallengeTable();
        DailyRewardData dailyReward = new DailyRewardData();
        DailyRewardTable monthlyReward = new DailyRewardTable();
        DailyChallengeData challengeData = new DailyChallengeData();

        // Calls prepareVideoAd when season > 0 with tournament > 0, or when season > 1. Season 1
        // tournament 0 skips it; season 1 tournament 2 and season 2 tournament 0 both call it.
        if ((gameInit.getSeason() > 0 && gameInit.getTournament() > 0) || gameInit.getSeason() > 1) {
            adsInit.prepareVideoAd();
        }

        // Get current race result list
        raceResults = gameInit.getSeasonOpponents();

        //GET CURRENT RACE FROM THE TABLE
        SeasonTable.Season season = SeasonTable.get(gameInit.getSeason());

        // A tournament index past the season's list falls back to the last tournament. With 4
        // tournaments and index 4, the id at index 3 is used.
        if (gameInit.getTournament() < season.tournaments.size()) {
            tournamentId = season.tournaments.get(gameInit.getTournament());
        } else {
            tournamentId = season.tournaments.get(season.tournaments.size() - 1);
            i_2.a.a("DEBUG", "Tournament is out of bounds, POSSIBLE BUG!");
        }

        // Looks up the tournament spec for the resolved id so its pairings can pick the race
        // distance.
        TournamentTable.Spec currentTournament = TournamentTable.forNumber(tournamentId);

        // Same clamp for the race index: with 5 pairings and race 7, pairing 4 gives the distance.
        if (gameInit.getRace() < currentTournament.pairings.size()) {
            raceDistance = RaceDistances.get(currentTournament.pairings.get(gameInit.getRace()));
        } else {
            raceDistance = RaceDistances.get(currentTournament.pairings.get(currentTournament.pairings.size() - 1));
            i_2.a.a("DEBUG", "Race is out of bounds, POSSIBLE BUG!");
        }

        // RESET INFO FOR THE CURRENT DAY
        if (gameInit.getLastPlayedDay() != currentDay && gameInit.getSeason() > 0) {

            //Reset daily goals
            gameInit.setKmDailyReward(0);
            // This block runs only when the saved day differs from currentDay and season > 0.
            // Storing currentDay here makes any later WorldScreen on the same day skip it.
            gameInit.setLastPlayedDay(currentDay);
            // DAYS counts distinct days on which this reset ran.
            gameInit.addAchievementAmount(SkiingConstants.StatType.DAYS, 1);
            // The daily collection, ad count and the four monthly quest flags start again each
            // day, so the monthly check below needs all three quests finished within one day.
            gameInit.setRewardCollected(false);
            gameInit.setAdViewCount(0);
            gameInit.setMonthlyRewardFlag(false);
            gameInit.setMonthlyRewardStepDone(false);
            gameInit.setMonthlyRewardParameterImproved(false);
            gameInit.setMonthlyRewardSeasonFinished(false);
            gameInit.setMonthlyRewardSkillUpgraded(false);

            // A daily challenge finished with a positive time turns into a pending reward on the
            // new day; otherwise the done flag is just cleared.
            if (gameInit.isDailyChallengeDone() && gameInit.getDailyChallengeTime() > 0) {
                gameInit.setDailyChallengeDone(false);
                gameInit.setDailyChallengeRewardPending(true);
            } else {
                gameInit.setDailyChallengeDone(false);
            }

        }

        i_2.a.a("DEBUG", "Championship info: current day/ saved day/ stage/ correction factor " + currentDay + " / " + gameInit.getChampionshipDay() + " / " + gameInit.getChampionshipStage() + " / " + gameInit.getCorrectionFactorChampionships());

        //If the championship is unlocked and no championship day is saved yet
        // give the bonus and reset
        if (gameInit.getChampionshipStage() >= 3 && gameInit.getChampionshipDay() == 0) {
            // Stage 3 or more with no saved day flags a championship reward and records today.
            // Because the day now equals currentDay, the tier check below cannot also run during
            // this construction, so the points are intact when the reward block reads them.
            gameInit.setDailyChampionshipFlag(true);
            gameInit.setChampionshipDay(currentDay);

        }

        // On the first construction of a later day after reaching stage 3, the tier is adjusted by
        // the previous points, then day, stage and points go back to 0.
        if (gameInit.getChampionshipDay() != currentDay && gameInit.getChampionshipStage() >= 3) {
            // 55 points is the tier-up line. Type 1 with 55+ becomes type 2; type 1 below 55 stays
            // 1.
            if (gameInit.getChampionshipType() == 1 && gameInit.getChampionshipPoints() >= 55) {
                gameInit.setChampionshipType(2);
            } else if (gameInit.getChampionshipType() == 2) {
                if (gameInit.getChampionshipPoints() >= 55) {
                    gameInit.setChampionshipType(3);
                } else if (gameInit.getChampionshipPoints() == 0) {
                    gameInit.setChampionshipType(1);
                }
            } else if (gameInit.getChampionshipType() == 3) {
                if (gameInit.getChampionshipPoints() >= 55) {
                    gameInit.addCorrectionFactorChampionships(1);
                } else if (gameInit.getChampionshipPoints() == 0) {
                    gameInit.setChampionshipType(2);
                }
            }
            //Reset all to 0 for this day
            gameInit.setChampionshipDay(0);
            // Resetting stage to 0 makes the SEASON pointer visible again, since it is hidden only
            // while the stage is 1 or 2.
            gameInit.setChampionshipStage(0);
            gameInit.setChampionshipPoints(0);
        }

        //When the daily quests are completed flag the monthly reward
        if (gameInit.isMonthlyRewardSeasonFinished() && gameInit.isMonthlyRewardParameterImproved() && gameInit.isMonthlyRewardSkillUpgraded() && !gameInit.isMonthlyRewardStepDone()) {
            // Needs season finished, a parameter improved and a skill upgraded, with the step not
            // yet counted today. setMonthlyRewardStepDone(true) stops a second step until the
            // daily reset clears it.
            gameInit.setMonthlyRewardFlag(true);
            gameInit.setMonthlyRewardStepDone(true);
            // The new step selects the monthly reward row below as step - 1; e.g. step 5 after
            // this line reads row 4.
            gameInit.setMonthlyRewardStep(gameInit.getMonthlyRewardStep() + 1);
        }

        // Reports display, viewport, stage, day and max-level values with the "DEBUG" tag.
        i_2.a.a("DEBUG", "graphics WIDTH: " + i_2.b.getWidth());
        i_2.a.a("DEBUG", "graphics HEIGHT: " + i_2.b.getHeight());
        i_2.a.a("DEBUG", "viewport WIDTH: " + stage.p0().getScreenWidth());
        i_2.a.a("DEBUG", "viewport HEIGHT: " + stage.p0().getScreenHeight());
        i_2.a.a("DEBUG", "world WIDTH: " + stage.p0().getWorldWidth());
        i_2.a.a("DEBUG", "world HEIGHT: " + stage.p0().getWorldHeight());

        i_2.a.a("DEBUG", "STAGE WIDTH" + stage.q0());
        i_2.a.a("DEBUG", "STAGE HEIGHT: " + stage.m0());

        i_2.a.a("DEBUG", "DAY: " + currentDay);

        i_2.a.a("DEBUG", "MAX LEVEL REACHED: " + gameInit.getMaxLevel());

        // The sea texture repeats in both directions, so a region many times its size tiles it. A
        // 64 px tile becomes a 3712 by 1280 region from the 58 and 20 multipliers.
        Texture seaTexture = assetsInit.getTexture("sea");
        seaTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        TextureRegion seaRegion = new TextureRegion(seaTexture);
        // Increase height to fill the entire screen
        seaRegion.setRegion(0, 0, seaTexture.getWidth() * 58, seaTexture.getHeight() * 20);
        // Both sea layers share one region; the second one gets o0(32, 32) so the tiles of the two
        // layers do not line up.
        c3.b_2 seaBy = new e3.f_2(seaRegion);
        c3.b_2 seaFy = new e3.f_2(seaRegion);
        seaFy.o0(32f, 32f);
        // Libgdx Actions loop each layer back and forth by 16 units: the first over 3 s, a 0.5 s
        // pause, then 3 s back (6.5 s per cycle); the second over 4 s each way (8 s).
        seaBy.k(Actions.forever(Actions.sequence(Actions.moveBy(16f, 0f, 3f), Actions.delay(0.5f), Actions.moveBy(-16f, 0f, 3f))));
        seaFy.k(Actions.forever(Actions.sequence(Actions.moveBy(-16f, 0f, 4f), Actions.moveBy(16, 0f, 4f))));
        seaGroup = new c3.e_2();
        seaGroup.F0(seaBy);
        seaGroup.F0(seaFy);
        // The sea group is added to the stage before the map view, so the map comes after it in
        // the stage's list.
        stage.V(seaGroup);

        // Regions 0 and 1 of the "worldmap" atlas both go into mapGroup. The second one is given
        // the first's K() through y0, and the group gets twice that value through x0.
        c3.b_2 mapCopyA = new e3.f_2(assetsInit.getRegions("worldmap", "worldmap").get(0));
        c3.b_2 mapCopyB = new e3.f_2(assetsInit.getRegions("worldmap", "worldmap").get(1));
        mapCopyB.y0(mapCopyA.K());
        mapGroup = new c3.e_2();
        mapGroup.x0(mapCopyA.K() * 2f);
        mapGroup.j0(stage.m0());
        mapGroup.F0(mapCopyA);
        mapGroup.F0(mapCopyB);

        e3.l_2.d_2 style = new e3.l_2.d_2();
        // mapView wraps mapGroup. Its y1 call uses the saved view scale from gameInit, which
        // updateStage keeps writing, so a new WorldScreen starts from the last saved value.
        mapView = new e3.l_2(mapGroup, style);
        mapView.x0(stage.q0());
        mapView.j0(stage.m0());
        mapView.I1(false, true);
        mapView.y1(gameInit.getViewScale(), 0, stage.q0(), stage.m0());
        // The map view is added after the sea and before the indicators, the menus and the popups.
        stage.V(mapView);

        //init buttons and move viewport
        eventButtons = new ArrayList<>();
        // Pointers are placed here, before coachPopup and moneyBar exist. The handlers attached to
        // them read those fields only when triggered.
        pointerEvents = new ItemCatalog();
        // An empty filter places pointers for every catalog type whose conditions pass.
        createEventPointers("");

        //Make a popup window
        coachPopup = new RaceDialog(assetsInit, stage.q0(), stage.m0());
        // Shared dialog for purchase offers, rewards and the rate popup; it is added to the stage
        // later, after the menus.
        coachPopup.setSkeleton(avatar, 0.2f);

        //Create top menu bar
        moneyBar = new ScoreboardPanel(assetsInit, this, gameInit, adsInit);
        // dialog is the same object as coachPopup, so the reward blocks below and the purchase
        // handlers fill one shared dialog.
        final RaceDialog dialog = coachPopup;
        // The menu bar gets this screen and the value 2.
        MainMenu menuBar = new MainMenu(gameInit, assetsInit, adsInit, this, 2);
        // moneyBar is given z0 of stage.m0() minus its A() value.
        moneyBar.z0(stage.m0() - moneyBar.A());
        stage.V(moneyBar);
        stage.V(menuBar);
        // Icon that opens SkillScreen, placed with o0 at stage.q0() - 110 and stage.m0() - 110.
        c3.b_2 dailyIcon = new e3.f_2(assetsInit.getRegion("mainGui", "achievements"));
        dailyIcon.o0(stage.q0() - 110, stage.m0() - 110);
        dailyIcon.m(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                // Same dispose-then-switch pattern as the map handlers.
                dispose();
                ((Game) i_2.a.m()).setScreen(new SkillScreen(gameInit, assetsInit, adsInit));
            }
        });

        stage.V(dailyIcon);

        // The "newIcon" badge is added only while a new achievement is flagged. It scales between
        // 0.9 and 1 over 1 s each way, forever.
        if (gameInit.isNewAchievementUnlocked()) {
            c3.b_2 newIcon = new e3.f_2(assetsInit.getRegion("mainGui", "newIcon"));
            newIcon.o0(stage.q0() - 54, stage.m0() - 124);
            newIcon.l0(newIcon.K() / 2f, newIcon.A() / 2f);
            newIcon.k(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 1), Actions.scaleTo(1f, 1f, 1f))));
            stage.V(newIcon);
        }

        // Settings button holding the settings icon, given size 78 by 78 through t0.
        final e3.f_2 settingsIcon = new e3.f_2(assetsInit.getRegion("mainGui", "settings"));
        final e3.a_2 settingsButton = new e3.a_2(new e3.a_2.b_2());

        settingsButton.A1(10f);
        settingsButton.H1(settingsIcon);
        settingsButton.t0(78, 78);
        settingsButton.m(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                // The settings screen gets coachPopup, strings and this screen along with the
                // constructor arguments.
                new SettingsScreen(assetsInit, gameInit, adsInit, coachPopup, strings, WorldScreen.this);
            }
        });
        settingsButton.o0(10f, stage.m0() - 200);
        stage.V(settingsButton);

        // The shared dialog is added after the menu bar, settings and icons, so it comes after
        // them in the stage order.
        stage.V(dialog);

        // Shared close handler for coachPopup: the reward blocks, offers and the video
        // confirmation use it.
        closePopupListener = new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                coachPopup.hide();
            }
        };

        // The tutorial popup uses the "gray" scheme and carries the avatar like the other popups.
        tutorialPopup = new RaceDialog(assetsInit, stage.q0(), stage.m0());
        tutorialPopup.setColorScheme("gray");
        tutorialPopup.setSkeleton(avatar, 0.2f);
        stage.V(tutorialPopup);

        // Popup for the kilometre daily reward, with its own close handler below because
        // closePopupListener only hides coachPopup.
        dailyRewardPopup = new RaceDialog(assetsInit, stage.q0(), stage.m0());
        dailyRewardPopup.setColorScheme("gray");
        dailyRewardPopup.setSkeleton(avatar, 0.2f);
        stage.V(dailyRewardPopup);

        final f3.d_2 close = new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                dailyRewardPopup.hide();
            }
        };

        // Both warning popups get the avatar at 0.2f, then the two show methods configure them and
        // add them to the stage.
        noCoinsPopup = new RaceDialog(assetsInit, stage.q0(), stage.m0());
        noFamePopup = new RaceDialog(assetsInit, stage.q0(), stage.m0());

        noCoinsPopup.setSkeleton(avatar, 0.2f);
        noFamePopup.setSkeleton(avatar, 0.2f);

        // Despite their names, these two calls only configure their popups and add them to the
        // stage; neither shows anything.
        showNoCoinsPopup();
        showNoFamePopup();

        // Introduction step 0 shows the first-race popup. The step is not changed here, only a
        // started flag is set.
        if (gameInit.getIntroductionStep() == 0) {
            i_2.a.a("DEBUG", "Show first race popup");
            showFirstRacePopup();
        }
        // Each step is checked on its own. The nickname popup raises the step only on confirm, so
        // no later check fires during this construction.
        if (gameInit.getIntroductionStep() == 1) {
            i_2.a.a("DEBUG", "Show nickname popup");
            showNicknamePopup();
        }
        // Steps 2 and 3 show the championship tutorial only before the player has reached level 1.
        if (gameInit.getMaxLevel() < 1 && (gameInit.getIntroductionStep() == 2 || gameInit.getIntroductionStep() == 3)) {
            showChampionshipPopup();
        }

        // The rate popup uses coachPopup, so any reward block below that fires in the same
        // construction overwrites its title, icon, rewards and confirm handler.
        if (!gameInit.isRatePopupShown() && gameInit.getSeason() >= 2) {
            showRatePopup();
        }

        //Reward the player
        int questBonus = 1;

        // The factories build Cards for reward skills: skillFactory2 for ids below 100,
        // skillFactory for ids 100 and up.
        SkillFactory skillFactory = new SkillFactory();
        SkillFactory2 skillFactory2 = new SkillFactory2();

        // The skill arrays are read once, before any reward block runs. A -1 entry means that
        // skill is not yet owned.
        int skillsReward1[] = gameInit.getSkiingSkills();
        int skillsReward2[] = gameInit.getShootingSkills();

        // Give daily reward
        if (gameInit.isKmDailyRewardFlag()) {
            // The premium pack doubles every daily reward amount: a row with 50 points gives 100.
            if (gameInit.getPremiumPack1bought()) {
                questBonus = 2;
            } else {
                questBonus = 1;
            }

            // The flag is cleared as soon as the reward is counted, so another WorldScreen will
            // not repeat this popup.
            gameInit.addDailyRewardsCollectedTotal(1);
            gameInit.setKmDailyRewardFlag(false);

            // All five amounts come from the row SkiingConstants.getDailyLevel returns for
            // kmDailyReward minus 26, e.g. 126 km passes 100.
            int coins = dailyReward.getReward(SkiingConstants.getDailyLevel(gameInit.getKmDailyReward() - 26)).points * questBonus;
            int fame = dailyReward.getReward(SkiingConstants.getDailyLevel(gameInit.getKmDailyReward() - 26)).type * questBonus;
            int gems = dailyReward.getReward(SkiingConstants.getDailyLevel(gameInit.getKmDailyReward() - 26)).amount * questBonus;
            int tokens = dailyReward.getReward(SkiingConstants.getDailyLevel(gameInit.getKmDailyReward() - 26)).bonusAmount * questBonus;
            int tickets = dailyReward.getReward(SkiingConstants.getDailyLevel(gameInit.getKmDailyReward() - 26)).extra * questBonus;

            // The daily reward uses its own popup, so it can show alongside the coachPopup-based
            // rewards below.
            dailyRewardPopup.setIcon("daily");
            dailyRewardPopup.setRewards(coins, fame, gems, tokens, tickets);
            // The title takes the row's threshold; the text takes the raw kmDailyReward value.
            dailyRewardPopup.setTitle(strings.e("ratingNeededDailyReward", dailyReward.getReward(SkiingConstants.getDailyLevel(gameInit.getKmDailyReward() - 26)).threshold));
            dailyRewardPopup.setText(strings.e("ratingCurrentDailyReward1", gameInit.getKmDailyReward()));
            dailyRewardPopup.setCancelText("");
            dailyRewardPopup.setConfirmText(strings.f("ok"));
            dailyRewardPopup.setConfirmListener(close);
            dailyRewardPopup.show();
        }

        // Give monthly reward
        if (gameInit.isMonthlyRewardFlag()) {
            // The monthly row index is step - 1, the step that was just reached: step 5 reads row
            // 4.
            int coins = monthlyReward.getReward(gameInit.getMonthlyRewardStep() - 1).reward;
            int fame = monthlyReward.getReward(gameInit.getMonthlyRewardStep() - 1).type;
            int gems = monthlyReward.getReward(gameInit.getMonthlyRewardStep() - 1).subtype;
            int tokens = monthlyReward.getReward(gameInit.getMonthlyRewardStep() - 1).flag;
            int tickets = monthlyReward.getReward(gameInit.getMonthlyRewardStep() - 1).duration;
            // Cleared before the popup is built, so the reward is granted only once even if the
            // dialog is dismissed.
            gameInit.setMonthlyRewardFlag(false);

            dialog.setIcon("day");
            dialog.setTitle(strings.e("ratingNeededMonthlyReward", gameInit.getMonthlyRewardStep() - 1));
            dialog.setRewards(coins, fame, gems, tokens, tickets);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            // The label and any skill panel go into the dialog's content table through g1.
            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2(strings.f("ratingCurrentMonthlyReward"), titleStyle);
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);

            // Unlike the daily popup, the monthly amounts are added to the player here: fame,
            // money and the three experience tiers.
            gameInit.addFame(fame);
            gameInit.addMoney(coins);
            gameInit.addExpBronze(gems);
            gameInit.addExpSilver(tokens);
            gameInit.addExpGold(tickets);

            moneyBar.setFameScore(gameInit.getFame());
            moneyBar.setCoins(gameInit.getCoins());
            moneyBar.setBronzeScore(gameInit.getExpBronze());
            moneyBar.setSilverScore(gameInit.getExpSilver());
            moneyBar.setGoldScore(gameInit.getExpGold());

            // skillId -1 means no skill. Ids 0–99 are skiing skills, and ids 100 and up are
            // shooting skills at id - 100, so 104 is shooting skill 4.
            int skillReward = monthlyReward.getReward(gameInit.getMonthlyRewardStep() - 1).skillId;
            if (skillReward != -1 && skillReward < 100) {
                // The skill is granted only when the player's array holds -1 at that index.
                // Already owned skills give no card and no level change.
                if (skillsReward1[skillReward] == -1) {

                    // A card at level 0 is built for the panel, while the stored level comes from
                    // rollSkillLevel.
                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    // gameInit.rollSkillLevel with skillFactory2 decides the stored level, which
                    // setSkillLevel saves for that skill index.
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    // F1 is called on the content table before the skill panel is added with g1.
                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }

            // The step wraps after 31: step 32 becomes 1, so the next cycle starts with row 0.
            if (gameInit.getMonthlyRewardStep() > 31) {
                gameInit.setMonthlyRewardStep(1);
            }
            // The dialog is shown once all content is added; a later reward block in this
            // constructor may still change its settings.
            dialog.show();
        }

        // Give sprint reward
        if (gameInit.isArenaSprintFlag()) {
            // Sprint rows are chosen by SkiingConstants.getExperienceLevel(eloSprint - 30), e.g.
            // elo 1230 passes 1200.
            int points = experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).gold;
            int bronze = experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).silver;
            // The popup receives the row's gold, silver, bronze, fourth and fifth fields in that
            // order, stored in locals named points, bronze, silver, gold and reputation.
            int silver = experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).bronze;
            int gold = experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).fourth;
            int reputation = experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).fifth;

            // Cleared before display so the sprint reward is announced once; this block adds
            // nothing to the player's totals.
            gameInit.setArenaSprintFlag(false);

            dialog.setIcon("arena");
            dialog.setTitle(strings.e("ratingNeededSprint", experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).threshold));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2(strings.e("ratingCurrentSprint2", experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).threshold, gameInit.getEloSprint()), titleStyle);
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);

            // Same skill-grant rule as the monthly block, using the sprint row's skillIndex.
            int skillReward = experienceData.getLevel(SkiingConstants.getExperienceLevel(gameInit.getEloSprint() - 30)).skillIndex;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }

            dialog.show();
        }

        // Give individual reward
        if (gameInit.isArenaIndividualFlag()) {
            // The individual arena uses SkiingConstants.getTrainingLevel(eloIndividual - 30) and
            // the individualData table, with otherwise the same layout as the sprint block.
            int points = individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).gold;
            int bronze = individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).silver;
            int silver = individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).bronze;
            int gold = individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).fourth;
            int reputation = individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).fifth;

            // Cleared before the dialog is filled, like the other reward flags.
            gameInit.setArenaIndividualFlag(false);

            dialog.setIcon("arenaperson");
            dialog.setTitle(strings.e("ratingNeededIndividual", individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).threshold));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2(strings.e("ratingCurrentIndividual2", individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).threshold, gameInit.getEloIndividual()), titleStyle);
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);

            int skillReward = individualData.getLevel(SkiingConstants.getTrainingLevel(gameInit.getEloIndividual() - 30)).skillIndex;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }
            dialog.show();
        }

        // Give 10 km reward
        if (gameInit.isChallenge10kmFlag()) {
            // The 10 km row is level - 1, the level just passed: level 4 reads row 3.
            int points = challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).gold;
            int bronze = challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).silver;
            int silver = challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).bronze;
            int gold = challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).fourth;
            int reputation = challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).fifth;
            // The threshold is treated as seconds and made positive: 1625 gives min 27 (floor of
            // 27.08).
            int min = (int) Math.floor((double) Math.abs(challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).threshold) / 60);
            // Seconds are whatever remains after whole minutes: 1625 - 27 * 60 = 5, shown as
            // "27:05" by the format below.
            int sec = Math.round(Math.abs(challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).threshold) - min * 60);

            // Cleared before the dialog is built so the 10 km reward is announced once.
            gameInit.setChallenge10kmFlag(false);

            dialog.setIcon("stopwatch");
            dialog.setTitle(strings.e("ratingNeeded10km", gameInit.getChallenge10kmLevel() - 1));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2("", titleStyle);
            // Locale.US keeps the digits of the mm:ss text in the same form whatever the device
            // locale.
            rewardLabel.Q0(strings.e("finish10kmPointsWin", gameInit.getChallenge10kmLevel() - 1, String.format(Locale.US, "%02d:%02d", min, sec)));
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);

            int skillReward = challenge10kmData.getLevel(gameInit.getChallenge10kmLevel() - 1).skillIndex;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }
            dialog.show();
        }

        // Give 15 km reward
        if (gameInit.isChallenge15kmFlag()) {
            // The 15 km row is level - 1. Its points, misses, bonus, flag and rank fields become
            // the five popup amounts in that order.
            int points = challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).points;
            int bronze = challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).misses;
            int silver = challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).bonus;
            int gold = challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).flag;
            int reputation = challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).rank;
            // Same mm:ss conversion as the 10 km block, using the row's target.
            int min = (int) Math.floor((double) Math.abs(challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).target) / 60);
            int sec = Math.round(Math.abs(challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).target) - min * 60);

            gameInit.setChallenge15kmFlag(false);

            dialog.setIcon("stopwatchperson");
            dialog.setTitle(strings.e("ratingNeeded15km", gameInit.getChallenge15kmLevel() - 1));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2("", titleStyle);
            rewardLabel.Q0(strings.e("finish15kmPointsWin", gameInit.getChallenge15kmLevel() - 1, String.format(Locale.US, "%02d:%02d", min, sec)));
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);
            // Skill reward uses rewardSkill with the same id ranges: below 100 skiing, 100 and up
            // shooting.
            int skillReward = challenge15kmData.getEntry(gameInit.getChallenge15kmLevel() - 1).rewardSkill;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }
            dialog.show();
        }

        // Give 20 km reward
        if (gameInit.isChallenge20kmFlag()) {
            // The 20 km row is level - 1, with the same field order as the 15 km block.
            int points = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).points;
            int bronze = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).misses;
            int silver = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).bonus;
            int gold = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).flag;
            int reputation = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).rank;

            gameInit.setChallenge20kmFlag(false);

            dialog.setIcon("stopwatchperson");
            dialog.setTitle(strings.e("ratingNeeded20km", gameInit.getChallenge20kmLevel() - 1));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2("", titleStyle);
            // Targets up to 3600 s are shown as mm:ss; longer ones get an hour digit. Only 0 or 1
            // is possible for hour.
            int hour;
            // 3600 itself is not over the limit, so it gives hour 0 and min 60, shown as "60:00".
            if (challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).target > 3600) {
                hour = 1;
            } else {
                hour = 0;
            }
            int time = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).target;
            int hourSeconds = hour * 3600;
            // Minutes come from what is left after the hour: 4000 s gives 4000 - 3600 = 400, so
            // min 6.
            int min = (int) Math.floor((double) Math.abs(time - hourSeconds) / 60);
            // Seconds are the remainder: 4000 - 360 - 3600 = 40, shown as "1:06:40".
            int sec = Math.round(Math.abs(challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).target) - min * 60 - hourSeconds);
            if (hour > 0) {
                rewardLabel.Q0(strings.e("finish20kmPointsWin", gameInit.getChallenge20kmLevel() - 1, String.format(Locale.US, "%01d:%02d:%02d", hour, min, sec)));
            } else {
                rewardLabel.Q0(strings.e("finish20kmPointsWin", gameInit.getChallenge20kmLevel() - 1, String.format(Locale.US, "%02d:%02d", min, sec)));
            }
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);
            int skillReward = challenge20kmData.getEntry(gameInit.getChallenge20kmLevel() - 1).rewardSkill;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }
            dialog.show();
        }

        // Give shooting challenge reward
        if (gameInit.isShootingChallengeFlag()) {
            // The shooting row is challenge - 1; the popup receives gold, silver, bronze, fourth
            // and fifth in that order, like the arena blocks.
            int points = shootingChallengeData.getRow(gameInit.getShootingChallenge() - 1).gold;
            int bronze = shootingChallengeData.getRow(gameInit.getShootingChallenge() - 1).silver;
            int silver = shootingChallengeData.getRow(gameInit.getShootingChallenge() - 1).bronze;
            int gold = shootingChallengeData.getRow(gameInit.getShootingChallenge() - 1).fourth;
            int reputation = shootingChallengeData.getRow(gameInit.getShootingChallenge() - 1).fifth;

            // Cleared before the dialog is filled, so the shooting reward appears once.
            gameInit.setShootingChallengeFlag(false);
            dialog.setIcon("target");
            dialog.setTitle(strings.e("ratingNeededShooting", gameInit.getShootingChallenge() - 1));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2("", titleStyle);
            rewardLabel.Q0(strings.e("finishShootingPointsWin", gameInit.getShootingChallenge() - 1, shootingChallengeData.getRow(gameInit.getShootingChallenge()).threshold - 1));
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);
            // Skill reward uses the row's skillIndex with the shared below/above-100 rule.
            int skillReward = shootingChallengeData.getRow(gameInit.getShootingChallenge() - 1).skillIndex;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }
            dialog.show();
        }

        //Give daily challenge reward
        if (gameInit.isDailyChallengeIndividualFlag()) {
            // The daily challenge table row is 1–7. A saved challenge day wins, and otherwise
            // today's weekday is used.
            int index;
            if (gameInit.getDailyChallengeDay() > 0) {
                index = gameInit.getDailyChallengeDay();
            } else {
                // Calendar numbers Sunday as 1 and Saturday as 7. This shifts the week to start on
                // Monday: Sunday 1 → 7, Monday 2 → 1, Saturday 7 → 6.
                index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                if (index <= 1) {
                    index = 7;
                } else if (index < 8) {
                    index = index - 1;
                } else {
                    index = 1;
                }
            }
            // Any index outside 1–7, such as a saved day of 9, falls back to 6.
            if (index < 1 || index > 7) {
                index = 6;
            }

            int points;
            double multiplier;

            // Lower points are better. A time at or under bestTime gets the top score of 26 with
            // the smallest divisor 5, which gives the largest rewards.
            if (gameInit.getDailyChallengeTime() <= challengeData.getChallenge(index).bestTime) {
                points = 26;
                multiplier = 5;
            } else {
                // Other times scale linearly from 26 up toward 2000. With best 600, worst 1200 and
                // time 900 the ratio is 300 / 600 = 0.5, giving 26 + 0.5 * 1974 = 1013.
                points = (int) (Math.round(26 + (1 - ((double) (challengeData.getChallenge(index).worstTime - gameInit.getDailyChallengeTime()) / (double) (challengeData.getChallenge(index).worstTime - challengeData.getChallenge(index).bestTime))) * 1974));
                // The divisor grows with points. Bounds are 100, 299, 699, 1099 and 1504 after
                // rounding, so 1013 gets 9.5 and anything from 1504 gets 12.
                if (points < Math.round(100.000000d)) {
                    multiplier = 6.5;
                } else if (points < Math.round(298.507463d)) {
                    multiplier = 7.5;
                } else if (points < Math.round(699.300699d)) {
                    multiplier = 8.5;
                } else if (points < Math.round(1098.901099d)) {
                    multiplier = 9.5;
                } else if (points < Math.round(1503.759398d)) {
                    multiplier = 11;
                } else {
                    multiplier = 12;
                }
            }

            // Times slower than worstTime give more than 1974. Time 1300 in the example gives 26 +
            // 1.1667 * 1974 ≈ 2329, capped to 1974.
            if (points > 1974) {
                points = 1974;
            }

            // The stored best rank keeps the lowest points seen; 0 counts as no rank yet.
            if (gameInit.getBestRankDailyChallengeIndividual() == 0 || gameInit.getBestRankDailyChallengeIndividual() > points) {
                gameInit.setBestRankDailyChallengeIndividual(points);
            }

            int bronze = 0;
            if (challengeData.getChallenge(index).money > 0) {
                // Scale (1974 - points) / 1948 runs from 1 at 26 points to 0 at 1974. For money
                // 5000, points 1013 and divisor 9.5: 0.4933 * 5000 / 9.5 ≈ 260.
                bronze = (int) Math.round(((1974d - points) / 1948.0) * (double) challengeData.getChallenge(index).money / multiplier);
                // The floor applies only when the row has money, so even a capped 1974 result pays
                // 100 coins. Rows without money pay 0.
                if (bronze < 100) bronze = 100;
            }

            int gold = 0;
            // Fame, bronze and silver use the same scale with a floor of 1 when the row's value is
            // positive.
            if (challengeData.getChallenge(index).bonusA > 0) {
                gold = (int) Math.round(((1974d - points) / 1948.0) * (double) challengeData.getChallenge(index).bonusA / multiplier);
                if (gold < 1) gold = 1;
            }

            int silver = 0;
            if (challengeData.getChallenge(index).bonusB > 0) {
                silver = (int) Math.round(((1974d - points) / 1948.0) * (double) challengeData.getChallenge(index).bonusB / multiplier);
                if (silver < 1) silver = 1;
            }

            int reputation = 0;
            if (challengeData.getChallenge(index).reward > 0) {
                reputation = (int) Math.round(((1974d - points) / 1948.0) * (double) challengeData.getChallenge(index).reward / multiplier);
                if (reputation < 1) reputation = 1;
            }

            // Fame gets gold and money gets bronze. Experience bronze gets silver and experience
            // silver gets reputation; the gold experience tier gets nothing here.
            gameInit.addFame(gold);
            gameInit.addMoney(bronze);
            gameInit.addExpBronze(silver);
            gameInit.addExpSilver(reputation);

            moneyBar.setFameScore(gameInit.getFame());
            moneyBar.setCoins(gameInit.getCoins());
            moneyBar.setBronzeScore(gameInit.getExpBronze());
            moneyBar.setSilverScore(gameInit.getExpSilver());

            // Same h:mm:ss versus mm:ss split as the 20 km block, applied to the player's own
            // challenge time.
            int hour;
            if (gameInit.getDailyChallengeTime() > 3600) {
                hour = 1;
            } else {
                hour = 0;
            }
            int time = gameInit.getDailyChallengeTime();
            int hourSeconds = hour * 3600;
            int min = (int) Math.floor((double) Math.abs(time - hourSeconds) / 60);
            int sec = Math.round(Math.abs(gameInit.getDailyChallengeTime()) - min * 60 - hourSeconds);

            // Clears the pending flag that the day reset sets.
            gameInit.setDailyChallengeRewardPending(false);

            dialog.setIcon("stopwatchperson");
            dialog.setTitle(strings.f("nameChallenge4"));
            // Popup order is coins, fame, bronze and silver, matching the add calls above, with 0
            // in the last slot.
            dialog.setRewards(bronze, gold, silver, reputation, 0);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2("", titleStyle);
            if (hour > 0) {
                rewardLabel.Q0(strings.e("dailyIndividualChallengeExtra", points, String.format(Locale.US, "%01d:%02d:%02d", hour, min, sec)));
            } else {
                rewardLabel.Q0(strings.e("dailyIndividualChallengeExtra", points, String.format(Locale.US, "%02d:%02d", min, sec)));
            }

            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);
            dialog.show();
        }

        //Give championship reward
        if (gameInit.isDailyChampionshipFlag()) {
            // Fame for the championship depends on tier and the previous day's points, which are
            // still intact because the tier check cannot run in the same construction that sets
            // this flag.
            double points;
            // Default text and title are the European ones; tier 3 with points between 1 and 54 or
            // 55+ keeps this text.
            String rewardstring = strings.e("championshipEuropePoints2", gameInit.getChampionshipPoints());
            String title = strings.f("nameChallenge17");
            dialog.setIcon("europe");

            if (gameInit.getChampionshipType() == 1) {
                if (gameInit.getChampionshipPoints() >= 55) {
                    // Tier 1 with 55+ gives 5 + p * 5 / 180: 90 points gives 7.5, rounded below to
                    // 8.
                    points = 5d + (double) gameInit.getChampionshipPoints() * 5d / 180d;
                    rewardstring = strings.e("championshipPopupText1", gameInit.getChampionshipPoints());
                } else if (gameInit.getChampionshipPoints() > 0) {
                    // Tier 1 with 1–54 points gives 2 + p * 8 / 180: 45 points gives 4.
                    points = 2d + (double) gameInit.getChampionshipPoints() * 8d / 180d;
                    rewardstring = strings.e("championshipPopupText0", gameInit.getChampionshipPoints(), 55);
                } else {
                    // Tier 1 with 0 points still gives 1 fame.
                    points = 1d;
                }
                title = strings.f("nameChallenge17");
            } else if (gameInit.getChampionshipType() == 2) {
                // Tier 2 with 55+ gives 12.5 + p * 12.5 / 180: 180 points gives 25.
                if (gameInit.getChampionshipPoints() >= 55) {
                    rewardstring = strings.e("championshipPopupText2", gameInit.getChampionshipPoints());
                    points = 12.5d + (double) gameInit.getChampionshipPoints() * 12.5d / 180d;
                } else if (gameInit.getChampionshipPoints() > 0) {
                    // Tier 2 with 1–54 points gives 5 + p * 20 / 180: 54 points gives 11. With 0
                    // points the result is 2.5, rounded to 3.
                    points = 5d + (double) gameInit.getChampionshipPoints() * 20d / 180d;
                    rewardstring = strings.e("championshipPopupText1_1", gameInit.getChampionshipPoints(), 55);
                } else {
                    rewardstring = strings.e("championshipPopupText4", gameInit.getChampionshipPoints());
                    points = 2.5d;
                }
                title = strings.f("nameChallenge18");
                dialog.setIcon("globe");
            } else if (gameInit.getChampionshipType() == 3) {
                // Tier 3 with 55+ gives 30 + p * 30 / 180 (180 points gives 60). With 0 or fewer
                // the result is 6; otherwise 12 + p * 48 / 180.
                if (gameInit.getChampionshipPoints() >= 55) {
                    points = 30d + (double) gameInit.getChampionshipPoints() * 30d / 180d;
                } else if (gameInit.getChampionshipPoints() <= 0) {
                    rewardstring = strings.e("championshipPopupText3", gameInit.getChampionshipPoints());
                    points = 6d;
                } else {
                    points = 12d + (double) gameInit.getChampionshipPoints() * 48d / 180d;
                }
                title = strings.f("nameChallenge19");
                dialog.setIcon("flake");
            } else {
                // Any other tier value gives 0 fame, while the default title and icon are kept.
                points = 0;
            }

            // Math.round rounds halves up, so 7.5 becomes 8 and 2.5 becomes 3.
            int reward = (int) Math.round(points);
            gameInit.addFame(reward);
            moneyBar.setFameScore(gameInit.getFame());

            dialog.setTitle(title);
            // Only the fame slot is filled; the other four popup amounts are 0.
            dialog.setRewards(0, reward, 0, 0, 0);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2("", titleStyle);
            rewardLabel.Q0(rewardstring);

            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);
            // The flag is cleared after the fame is added, so the next WorldScreen does not pay
            // again.
            gameInit.setDailyChampionshipFlag(false);
            dialog.show();
        }

        // Give legendary reward
        if (gameInit.isLegendaryChallengeFlag()) {
            // The legendary row is challenge - 1. Its points, repeatable, locked, weekly and
            // cooldown fields fill the five popup amounts in that order.
            int points = legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).points;
            int bronze = legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).repeatable;
            int silver = legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).locked;
            int gold = legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).weekly;
            int reputation = legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).cooldown;

            gameInit.setLegendaryChallengeFlag(false);
            dialog.setIcon("laurel");
            // The title key is "name" plus the row's index, together with the row's count.
            dialog.setTitle(strings.e("ratingNeededLegendary", strings.f("name" + legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).index), legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).count));
            dialog.setRewards(points, bronze, silver, gold, reputation);
            dialog.setCancelText("");
            dialog.setConfirmText(strings.f("ok"));
            dialog.setConfirmListener(closePopupListener);

            final e3.r_2 contentTable = dialog.getContent();
            final e3.i_2 rewardLabel = new e3.i_2(strings.e("finishLegendaryPoints", strings.f("name" + legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).index)), titleStyle);
            rewardLabel.L0(1);
            contentTable.g1(rewardLabel);

            // Skill reward uses rewardSkill with the shared below/above-100 rule.
            int skillReward = legendaryData.getLegendaryChallenge(gameInit.getLegendaryChallenge() - 1).rewardSkill;
            if (skillReward != -1 && skillReward < 100) {
                if (skillsReward1[skillReward] == -1) {

                    final Card card = skillFactory2.create(skillReward, 0);

                    final RoundResultPanel leaderboardPopupWindow = new RoundResultPanel(assetsInit, card);
                    gameInit.setSkillLevel(skillReward, gameInit.rollSkillLevel(skillReward, skillFactory2));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow);
                }
            } else if (skillReward != -1 && skillReward >= 100) {
                int skillIndex = skillReward - 100;
                if (skillsReward2[skillIndex] == -1) {

                    final Card card2 = skillFactory.create(skillIndex, 0);

                    final RoundResultPanel leaderboardPopupWindow2 = new RoundResultPanel(assetsInit, card2);
                    gameInit.setSpecialSkillLevel(skillIndex, gameInit.rollSkillLevel(skillIndex, skillFactory));

                    contentTable.F1();
                    contentTable.g1(leaderboardPopupWindow2);
                }
            }
            dialog.show();
        }
    }

    /**
     * Configures noCoinsPopup and adds it to the stage without showing it; purchase handlers call
     * popUp when the player cannot pay.
     */
    private void showNoCoinsPopup() {

        noCoinsPopup.setColorScheme("orange");
        noCoinsPopup.setTitle((strings.f("noBMCoins")));
        noCoinsPopup.setIcon("bm");
        noCoinsPopup.setText(strings.f("noBMCoinsText"));
        noCoinsPopup.setCancelText(strings.f("cancel"));
        noCoinsPopup.setConfirmText(strings.f("shop"));
        // Cancel hides the offer in coachPopup as well as this popup, so the player goes straight
        // back to the map.
        noCoinsPopup.setCancelListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                //Close the popup window
                coachPopup.hide();
                noCoinsPopup.hide();

            }
        });
        noCoinsPopup.setConfirmListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {

                // Confirm disposes this screen before installing StoreScreen, like the map
                // handlers.
                dispose();

                ((Game) i_2.a.m()).setScreen(new StoreScreen(game, assets, profile));
            }
        });
        stage.V(noCoinsPopup);
    }

    /**
     * Same setup as showNoCoinsPopup, with the fame texts and icon.
     */
    private void showNoFamePopup() {
        noFamePopup.setColorScheme("orange");
        noFamePopup.setTitle((strings.f("noFame")));
        noFamePopup.setIcon("fameIcon");
        noFamePopup.setText(strings.f("noFameText"));
        noFamePopup.setCancelText(strings.f("cancel"));
        noFamePopup.setConfirmText(strings.f("shop"));
        noFamePopup.setCancelListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                //Close the popup window
                coachPopup.hide();
                noFamePopup.hide();

            }
        });
        noFamePopup.setConfirmListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                dispose();
                ((Game) i_2.a.m()).setScreen(new StoreScreen(game, assets, profile));
            }
        });
        stage.V(noFamePopup);
    }

    /**
     * The rate popup is built only when it has not been shown and season is at least 2. Both
     * buttons mark it shown and give 20 fame, so either choice stops it from returning.
     */
    private void showRatePopup() {

        coachPopup.setIcon("bm");
        coachPopup.setTitle(((strings.f("rate0"))));

        // The two-value setRewards shows 0 in the first slot and the 20 fame that both buttons
        // add.
        coachPopup.setRewards(0, 20);

        coachPopup.setText(strings.f("rate1"));
        coachPopup.setCancelText(strings.f("rate3"));
        coachPopup.setConfirmText(strings.f("rate2"));
        coachPopup.setConfirmListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {

                // The flag is set and the fame added before opening the link through
                // profile.openUrl.
                game.setRatePopupShown(true);
                game.addFame(20);
                moneyBar.setFameScore(game.getFame());
                profile.openUrl("https://play.google.com/store/apps/details?id=com.example.game");
                coachPopup.hide();
            }
        });
        // Declining gives the same 20 fame as accepting.
        coachPopup.setCancelListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {

                game.setRatePopupShown(true);
                game.addFame(20);
                moneyBar.setFameScore(game.getFame());
                coachPopup.hide();

            }
        });
        coachPopup.show();
    }

    /**
     * Shown at introduction step 0. Confirming starts a season race with the raceDistance and
     * raceResults the constructor resolved before calling this.
     */
    private void showFirstRacePopup() {
        tutorialPopup.setTitle((""));
        tutorialPopup.getMedalPanel().o();
        tutorialPopup.setIcon("logo");
        tutorialPopup.setText(strings.f("tutorialFirstRace"));
        tutorialPopup.setCancelText("");
        tutorialPopup.setConfirmText(strings.f("startRace"));
        // The first race is marked started as soon as the popup is built, before the player
        // confirms.
        game.setFirstRaceStarted(true);

        tutorialPopup.setConfirmListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                // Disposes this screen, then starts RaceScreen with the SEASON source.
                dispose();
                ((Game) i_2.a.m()).setScreen(new RaceScreen(SkiingConstants.UnlockSource.SEASON, raceDistance, raceResults, game, assets, profile));
            }
        });
        tutorialPopup.show();
    }

    /**
     * Shown at introduction step 1. It builds a name entry in tutorialPopup, and a valid name
     * moves the tutorial to the championship popup.
     */
    private void showNicknamePopup() {
        // The popup is given setOffset(0, 220) and setPrice with the player's coins.
        tutorialPopup.setOffset(0, 220);
        tutorialPopup.setTitle((""));
        tutorialPopup.setPrice(game.getCoins());
        tutorialPopup.setIcon("logo");
        tutorialPopup.getMedalPanel().o();
        // o() is called on the content table before the texts and input are added with g1.
        final e3.r_2 columnLayout = tutorialPopup.getContent();
        columnLayout.o();
        e3.i_2 thirdRank = new e3.i_2(strings.f("tutorialRaceDone"), subtitleStyle);
        thirdRank.L0(1);
        columnLayout.g1(thirdRank).v(30);
        columnLayout.F1();

        e3.i_2 thirdRank2 = new e3.i_2(strings.f("nickname"), subtitleStyle);
        thirdRank2.L0(1);
        columnLayout.g1(thirdRank2).v(30);
        columnLayout.F1();

        // Two nine-patch boxes sit behind the input: 460 by 70 in the secondary colour, and 450 by
        // 60 placed at (5, 5).
        c3.b_2 bm3 = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "box")));
        bm3.x0(460f);
        bm3.j0(70f);
        bm3.h0(SkiingConstants.secondaryColor);
        c3.b_2 bm4 = new e3.f_2(new f3.i_2(assets.getNinePatch("mainGui", "box")));
        bm4.x0(450f);
        bm4.j0(60f);
        bm4.o0(5f, 5f);

        // The input style uses the black font and colour g2.b_2.i, and that colour also fills the
        // cursor texture.
        e3.t_2.f_2 labelButtonStyle = new e3.t_2.f_2();
        labelButtonStyle.font = blackFont;
        labelButtonStyle.fontColor = g2.b_2.i;
        // a plain pixmap texture serves as the text cursor
        Pixmap shap = new Pixmap(2, 40, Pixmap.Format.RGB888);
        // The 2 by 40 Pixmap is filled with the font colour and turned into a libgdx Texture for
        // the style's cursor field. The Pixmap is disposed right away because the Texture already
        // holds its pixel data.
        shap.setColor(labelButtonStyle.fontColor);
        shap.fill();
        labelButtonStyle.cursor = new f3.l_2(new Texture(shap));
        shap.dispose();
        // The field starts empty; the player's entry is read back through W0 on confirm.
        firstname = new e3.t_2("", labelButtonStyle);

        // The field is given i1(20), o0(30, 18) and x0(400), then grouped with the two boxes.
        firstname.i1(20);
        firstname.o0(30, 18);
        firstname.x0(400);

        c3.e_2 inputGroup = new c3.e_2();
        inputGroup.F0(bm3);
        inputGroup.F0(bm4);
        inputGroup.F0(firstname);

        // The input group goes into the content table with H(460), n(50) and v(40).
        columnLayout.g1(inputGroup).H(460).n(50).v(40);
        columnLayout.F1();
        tutorialPopup.setCancelText("");
        tutorialPopup.setConfirmText(strings.f("ok"));
        tutorialPopup.setConfirmListener(new f3.d_2() {
            @Override
            public void l(final f_2 event, final float x, final float y) {
                // Names shorter than 3 characters are ignored and the popup stays open: "Al" does
                // nothing, "Ali" is accepted.
                if (firstname.W0().length() >= 3) {
                    game.setName(firstname.W0());
                    // Raising the introduction step to 2 makes showChampionshipPopup choose the
                    // "tutorialRace2" text.
                    game.addIntroductionStep(1);
                    i_2.a.a("DEBUG", "Introduction step: " + game.getIntroductionStep());
                    firstname.V0().a(false);
                    // saveOpponents runs after the name is stored and before the tutorial moves
                    // on.
                    game.saveOpponents();
                    tutorialPopup.hide();
                    // The championship popup follows right away; the constructor's step-2 check
                    // runs only on the next WorldScreen.
                    showChampionshipPopup();
                }

            }
        });
        // After showing the popup, the field is passed to stage.u0 and its V0() gets a(true).
        tutorialPopup.show();
        stage.u0(firstname);
        firstname.V0().a(true);
    }

    /**
     * Places one Indicator and one Pointer per catalog item that passes its type's conditions. An
     * empty filter handles every type; a type name handles only that type. Purchase handlers use
     * the type filter to rebuild one type after its level changes.
     */
    private void createEventPointers(final String nameFilter) {

        // Items are processed in catalog order. Rejected items are skipped with continue, so only
        // accepted ones reach the creation code at the bottom.
        for (final ItemCatalog.Item element : pointerEvents.items) {

            // With filter "SKIING_COACH", an item of type "PHYSIO" is skipped here before any
            // checks.
            if (!nameFilter.equals("") && !nameFilter.equals(element.type)) {
                continue;
            }
            final PlayerState state = this.game;
            f3.d_2 listener;
            // Defaults when a case sets nothing: scale 0.8 and speed 0. CHALLENGE_15KM at max
            // level 7 and an affordable HAPPINESS level both keep 0.8.
            float highlightScale = 0.8f;
            float highlightSpeed = 0.0f;
            // Staff, equipment and happiness cases show only the catalog item at current level
            // plus one, and only once its requiredSeason is reached. Unlock cases use max level,
            // and championship cases use season and championship type.
            switch (element.type) {
                case "PHYSIO":
                    // With physio level 2, only the item with level 3 passes, and only if row 3's
                    // requiredSeason is no higher than the current season.
                    if (element.level != state.getPhysioLevel() + 1 || physioStaff.getEntry(state.getPhysioLevel() + 1).requiredSeason > state.getSeason()) {
                        continue;
                    }
                    // Affordable offers get a highlight (0.5, 2.0); unaffordable ones get scale 0.
                    if (physioStaff.getEntry(state.getPhysioLevel() + 1).price <= state.getCoins()) {
                        highlightScale = 0.5f;
                        highlightSpeed = 2.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = physioListener;
                    break;
                case "SEASON":
                    // Only the item for the current tournamentId passes, and it is hidden while
                    // the championship stage is 1 or 2.
                    if (element.level != tournamentId || (state.getChampionshipStage() > 0 && state.getChampionshipStage() < 3)) {
                        continue;
                    }
                    listener = seasonListener;
                    highlightScale = 0.0f;
                    highlightSpeed = 3.0f;
                    break;
                case "LEGEND_CHALLENGE":
                    // Max level gates unlock the modes: legend at 11, 10 km and monthly at 3, 20
                    // km at 6, 15 km at 7, individual arena at 5, sprint at 2, daily challenge at
                    // 4 and shooting at 1.
                    if (state.getMaxLevel() < 11) {
                        continue;
                    }
                    // The highlight runs only at exactly the unlock level (11 here), marking a
                    // newly opened mode; higher levels get scale 0.
                    if (state.getMaxLevel() == 11) {
                        highlightScale = 0.5f;
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = legendChallengeListener;
                    break;
                case "CHALLENGE_10KM":
                    // 10 km appears from max level 3, highlighted at exactly 3 with scale 0.7 and
                    // speed 2.5.
                    if (state.getMaxLevel() < 3) {
                        continue;
                    }
                    if (state.getMaxLevel() == 3) {
                        highlightScale = 0.7f;
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                        highlightSpeed = 0.0f;
                    }
                    listener = challenge10kmListener;
                    break;
                case "CHALLENGE_15KM":
                    if (state.getMaxLevel() < 7) {
                        continue;
                    }
                    // Only the speed changes at level 7, so the default scale 0.8 is used.
                    if (state.getMaxLevel() == 7) {
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                        highlightSpeed = 0.0f;
                    }
                    listener = challenge15kmListener;
                    break;
                case "CHALLENGE_20KM":
                    if (state.getMaxLevel() < 6) {
                        continue;
                    }
                    if (state.getMaxLevel() == 6) {
                        highlightScale = 0.9f;
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = challenge20kmListener;
                    break;
                case "CHAMPIONSHIP_EUROPE":
                    // Championships need season 17 or later. Type 1 shows Europe, type 2 shows
                    // World and type 3 shows Winter; for example type 2 hides Europe and Winter.
                    if (state.getSeason() < 17 || state.getChampionshipType() == 2 || state.getChampionshipType() == 3) {
                        continue;
                    }
                    // Highlighted while today's championship is not yet recorded and stage is
                    // below 3.
                    if (state.getChampionshipDay() != currentDay && state.getChampionshipStage() < 3) {
                        highlightScale = 1.0f;
                        highlightSpeed = 1.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = europeanChampionshipListener;
                    break;
                case "DAILY_QUEST":
                    // The daily quest pointer is hidden from 500 km on and in season 0.
                    if (state.getKmDailyReward() >= 500 || state.getSeason() == 0) {
                        continue;
                    }
                    listener = dailyQuestListener;
                    highlightScale = 2.0f;
                    highlightSpeed = 3.0f;
                    break;
                case "CHAMPIONSHIP_WINTER":
                    // Winter games appear for type 3, or any type other than 1 or 2, from season
                    // 17.
                    if (state.getSeason() < 17 || state.getChampionshipType() == 1 || state.getChampionshipType() == 2) {
                        continue;
                    }
                    if (state.getChampionshipDay() != currentDay && state.getChampionshipStage() < 3) {
                        highlightScale = 1.0f;
                        highlightSpeed = 1.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = winterGamesListener;
                    break;
                case "ARENA_INDIVIDUAL":
                    if (state.getMaxLevel() < 5) {
                        continue;
                    }
                    if (state.getMaxLevel() == 5) {
                        highlightScale = 0.4f;
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = arenaIndividualListener;
                    break;
                case "SKILL_FOR_FAME_RARE":
                    // Rare skill offers need a skill to show (not -1) and season 2 or later.
                    if (state.getSkillForFameToShowRare() == -1 || state.getSeason() <= 1) {
                        continue;
                    }
                    listener = rareSkillListener;
                    highlightScale = 2.0f;
                    highlightSpeed = 2.5f;
                    break;
                case "SKIING_COACH":
                    // Same next-level rule as the physio, applied to the skiing coach table.
                    if (element.level != state.getSkiingCoachLevel() + 1 || skiingCoaches.getEntry(state.getSkiingCoachLevel() + 1).requiredSeason > state.getSeason()) {
                        continue;
                    }
                    if (skiingCoaches.getEntry(state.getSkiingCoachLevel() + 1).price <= state.getCoins()) {
                        highlightScale = 0.4f;
                        highlightSpeed = 2.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = skiingCoachListener;
                    break;
                case "SKIING_EQUIP":
                    // Equipment follows the same next-level rule, using skisShop with the skis
                    // level.
                    if (element.level != state.getSkisLevel() + 1 || skisShop.get(state.getSkisLevel() + 1).requiredSeason > state.getSeason()) {
                        continue;
                    }
                    if (skisShop.get(state.getSkisLevel() + 1).price <= state.getCoins()) {
                        highlightScale = 0.6f;
                        highlightSpeed = 2.0f;
                    } else {
                        highlightScale = 0.0f;
                        highlightSpeed = 0.0f;
                    }
                    listener = skisListener;
                    break;
                case "SHOOTING_COACH":
                    // The shooting coach table is read through forLevel, with the same next-level
                    // and season rule.
                    if (element.level != state.getShootingCoachLevel() + 1 || shootingCoaches.forLevel(state.getShootingCoachLevel() + 1).requiredSeason > state.getSeason()) {
                        continue;
                    }
                    if (shootingCoaches.forLevel(state.getShootingCoachLevel() + 1).price <= state.getCoins()) {
                        highlightScale = 0.3f;
                        highlightSpeed = 2.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = shootingCoachListener;
                    break;
                case "SHOOTING_EQUIP":
                    // Rifles use rifleShop with the rifle level and the same next-level rule.
                    if (element.level != state.getRifleLevel() + 1 || rifleShop.get(state.getRifleLevel() + 1).requiredSeason > state.getSeason()) {
                        continue;
                    }
                    if (rifleShop.get(state.getRifleLevel() + 1).price <= state.getCoins()) {
                        highlightScale = 0.7f;
                        highlightSpeed = 2.0f;
                    } else {
                        highlightScale = 0.0f;
                        highlightSpeed = 0.0f;
                    }
                    listener = rifleListener;
                    break;
                case "VIDEO_AD_REWARD":
                    // Once the video is marked watched, the pointer is not placed again by any
                    // rebuild.
                    if (state.isVideoWatched()) {
                        continue;
                    }
                    // No video offer in season 1 tournament 0 or in season 0. The single & gives
                    // the same result as && here because both sides are plain booleans.
                    if (state.getSeason() == 1 & state.getTournament() == 0) {
                        continue;
                    }
                    if (state.getSeason() == 0) {
                        continue;
                    }
                    // Also skipped when profile.prepareVideoAd() returns false, so the pointer
                    // appears only when that call succeeds.
                    if (!profile.prepareVideoAd()) {
                        continue;
                    }
                    listener = videoRewardListener;
                    highlightScale = 1.0f;
                    highlightSpeed = 1.5f;
                    break;
                case "SHOOTING_CHALLENGE":
                    // The shooting challenge is hidden once getShootingChallenge() reaches 12.
                    if (state.getMaxLevel() < 1 || state.getShootingChallenge() == 12) {
                        continue;
                    }
                    if (state.getMaxLevel() == 1) {
                        highlightScale = 0.6f;
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                        highlightSpeed = 0.0f;
                    }
                    listener = shootingChallengeListener;
                    break;
                case "HAPPINESS":
                    // Happiness uses the HAPPINESS stat plus one as the next level and follows the
                    // same requiredSeason rule.
                    if (element.level != state.getStat(SkiingConstants.StatType.HAPPINESS) + 1 || happinessLevels.getEntry(state.getStat(SkiingConstants.StatType.HAPPINESS) + 1).requiredSeason > state.getSeason()) {
                        continue;
                    }
                    // Affordable happiness keeps the default scale 0.8 with speed 2.0; otherwise
                    // both are 0.
                    if (happinessLevels.getEntry(state.getStat(SkiingConstants.StatType.HAPPINESS) + 1).price <= state.getCoins()) {
                        highlightSpeed = 2.0f;
                    } else {
                        highlightScale = 0.0f;
                        highlightSpeed = 0.0f;
                    }
                    listener = happinessListener;
                    break;
                case "MONTHLY_QUEST":
                    // Monthly quest appears from max level 3 with a fixed strong highlight, 1.5 at
                    // speed 3.0.
                    if (state.getMaxLevel() < 3) {
                        continue;
                    }
                    listener = monthlyQuestListener;
                    highlightScale = 1.5f;
                    highlightSpeed = 3.0f;
                    break;
                case "ARENA_SPRINT":
                    if (state.getMaxLevel() < 2) {
                        continue;
                    }
                    if (state.getMaxLevel() == 2) {
                        highlightScale = 0.3f;
                        highlightSpeed = 2.5f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = arenaSprintListener;
                    break;
                case "DAILY_CHALLENGE_INDIVIDUAL":
                    if (state.getMaxLevel() < 4) {
                        continue;
                    }
                    // Highlighted only until today's daily challenge is done.
                    if (!state.isDailyChallengeDone()) {
                        highlightScale = 0.2f;
                        highlightSpeed = 1.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = dailyChallengeListener;
                    break;
                case "SKILL_FOR_FAME_LEGENDARY":
                    // Legendary skill offers need a skill to show and season 3 or later.
                    if (state.getSkillForFameToShow() == -1 || state.getSeason() <= 2) {
                        continue;
                    }
                    listener = legendarySkillListener;
                    highlightScale = 2.0f;
                    highlightSpeed = 2.5f;
                    break;
                case "CHAMPIONSHIP_WORLD":
                    // World cup appears for type 2 (or any type other than 1 and 3) from season
                    // 17.
                    if (state.getSeason() < 17 || state.getChampionshipType() == 1 || state.getChampionshipType() == 3) {
                        continue;
                    }
                    if (state.getChampionshipDay() != currentDay && state.getChampionshipStage() < 3) {
                        highlightScale = 1.0f;
                        highlightSpeed = 1.0f;
                    } else {
                        highlightScale = 0.0f;
                    }
                    listener = worldCupListener;
                    break;
                // An unrecognised type is reported with the "ERROR" tag and skipped, so a new
                // catalog type needs its own case here.
                default:
                    i_2.a.c("ERROR", "unknown pointer event!");
                    continue;
            }
            // The Indicator is built from the item's icon and position, and the Pointer is linked
            // to it so purchase handlers can reach it through getIndicator.
            final Indicator indicator = new Indicator(assets, element.icon, element.x, element.y);

            // Registered so updateEventPositions manages it and handlers can remove it on
            // purchase.
            eventButtons.add(indicator);
            // The chosen scale and speed are passed into the Pointer; scale 0 in the cases above
            // marks items without a highlight.
            final Pointer button = new Pointer(assets, element.icon, element.label, indicator, highlightScale, highlightSpeed);
            button.m(listener);
            button.o0(element.x, element.y);

            // The indicator goes on the stage while the pointer goes into mapGroup inside mapView.
            // The two therefore live in different parents and are kept in step by
            // updateEventPositions.
            stage.V(indicator);
            mapGroup.F0(button);
        }
        // Runs once after placing, so new indicators get their hide state without waiting for the
        // map view to change.
        updateEventPositions();
    }

    /**
     * Public, so code outside this class can also call it.
     */
    public void updateEventPositions() {
        for (Indicator e : eventButtons) {
            boolean hide;
            // Visible window: world X from mapView.s1() - 76 up to s1() + stage.q0(). With s1 1000
            // and q0 1080, X 950 is shown and X 2100 is hidden.
            if (e.getWorldX() >= mapView.s1() - 76 && e.getWorldX() <= mapView.s1() + stage.q0()) {
                hide = false;
            } else {
                // park indicators of off-screen events at the screen edge
                e.y0(e.getWorldX().floatValue() < mapView.s1() ? -19 : stage.q0() - 19);
                // Hidden indicators are given y0 of -19 when left of s1() and q0() - 19 otherwise,
                // plus z0 of their world Y plus 50.
                e.z0(e.getWorldY() + 50);
                hide = true;
            }

            // Visible indicators get false and off-screen ones true.
            e.w0(hide);
        }
    }

    /**
     * Public tutorial overlay. It is shown from the constructor at introduction steps 2–3 before
     * level 1, and from the nickname confirm.
     */
    public void showChampionshipPopup() {
        // A ColoredPanel at 0.7f over the stage size is added first, with w0(true), so it comes
        // before the message, pointer and hand in the stage order.
        c3.b_2 pixel = new ColoredPanel(assets, stage.q0(), stage.m0(), 0.7f);
        pixel.w0(true);
        stage.V(pixel);

        // The avatar is dimmed to 0.2 and is not restored in this method.
        avatar.setAlpha(0.2f);

        final c3.e_2 quickMessageBox = new c3.e_2();
        // The 700 by 350 message box is centred horizontally (q0() / 2 - 350) at 750.
        quickMessageBox.o0(stage.q0() / 2 - 350f, 750);

        c3.b_2 boxShadow = new e3.f_2(assets.getNinePatch("mainGui", "boxShadow"));
        boxShadow.h0(g2.b_2.e);
        boxShadow.t0(700f, 350f);
        quickMessageBox.F0(boxShadow);

        c3.b_2 box = new e3.f_2(assets.getNinePatch("mainGui", "box"));
        box.h0(SkiingConstants.secondaryColor);
        box.t0(652f, 302f);
        box.o0(24f, 24f);
        quickMessageBox.F0(box);

        e3.i_2.a_2 style3 = new e3.i_2.a_2(blackFont, g2.b_2.e);
        // Step 2 uses "tutorialRace2" and any other step uses "tutorialRace3", both filled with
        // the player's name.
        String start = game.getIntroductionStep() == 2 ? strings.e("tutorialRace2", game.getName()) : strings.e("tutorialRace3", game.getName());
        e3.i_2 textInfo2 = new e3.i_2(start, style3);
        textInfo2.L0(1);
        textInfo2.t0(700f, 350f);
        quickMessageBox.F0(textInfo2);
        stage.V(quickMessageBox);

        // Relies on the catalog's first item for the icon, label and position of this tutorial
        // pointer, while seasonListener is attached to it.
        final ItemCatalog.Item element = pointerEvents.items.get(0);
        final Indicator indicator = new Indicator(assets, element.icon, element.x, element.y);
        final Pointer button = new Pointer(assets, element.icon, element.label, indicator, 0.0f, 0.0f);
        button.m(seasonListener);
        // Placed on the stage at the item's x minus 1600, not in mapGroup, so the tutorial pointer
        // is placed by stage coordinates instead of map coordinates.
        button.o0(element.x - 1600, element.y);

        stage.V(button);

        c3.b_2 hand = new e3.f_2(assets.getRegion("mainGui", "hand"));
        // The hand sits 100 to the right of the pointer's x (-1500 against -1600) and 220 below
        // it.
        hand.o0(element.x - 1500, element.y - 220);
        stage.V(hand);

        // Libgdx Actions: the hand starts invisible, fades in over 0.5 s, then moves diagonally by
        // 20 units back and forth twice, 0.5 s per move, and stops.
        hand.k(Actions.sequence(Actions.alpha(0f), Actions.alpha(1f, 0.5f), Actions.moveBy(-20f, 20f, 0.5f), Actions.moveBy(20f, -20f, 0.5f), Actions.moveBy(-20f, 20f, 0.5f), Actions.moveBy(20f, -20f, 0.5f)));

    }

    /**
     * Per frame: camera update, avatar animation, sea offset, then either refreshing indicators or
     * saving the view value, and last the base stage update.
     */
    @Override
    public void updateStage() {
        camera.f();
        // Advances each skeleton by the inherited delta.
        for (SkeletonActor skeleton : skeletons) {
            skeleton.updateAnimation(delta);
        }
        // The sea gets -s1() * 0.8 - 64 through y0: s1 500 gives -464 and s1 0 gives -64.
        seaGroup.y0(-mapView.s1() * 0.8f - 64);

        // Indicators are refreshed whenever x1, v1 or w1 on mapView is true.
        if (mapView.x1() || mapView.v1() || mapView.w1()) {
            this.updateEventPositions();
        } else {
            // When none of them is true, s1() is saved through setViewScale, which the next
            // WorldScreen passes back into mapView.y1 at start-up.
            game.setViewScale(mapView.s1());
        }
        // The base update runs last, after this screen has set its own positions.
        super.updateStage();

    }

    /**
     * Called by every screen-switching handler right before setScreen.
     */
    @Override
    public void dispose() {
        i_2.a.a("DEBUG", "dispose WorldScreen");
        // h() is called on the shared model batch from assets before the skeleton list is cleared.
        modelBatch.h();
        // Clearing skeletons means a drawStage after dispose passes an empty collection to
        // modelBatch.
        skeletons.clear();
        super.dispose();
    }

    /**
     * Draws the stage through super first, then the avatar; the model batch pass comes after the
     * stage.
     */
    @Override
    public void drawStage() {
        super.drawStage();

        // Receives screenOffsetX and screenHeight from the constructor and the full graphics width
        // and height.
        i_2.g.l0(screenOffsetX, screenHeight, i_2.b.getWidth(), i_2.b.getHeight());

        // modelBatch runs j with camera, r with skeletons and environment, and c, in that order.
        modelBatch.j(camera);
        modelBatch.r(skeletons, environment);
        modelBatch.c();
    }
}
