package app.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.catalog.PlayerState;
import billing.ads.DesktopAdsService;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.AfterClass;
import org.junit.Test;

import testsupport.GlApp;

/** The shop, opened by its tab, with the desktop billing stand-in (unpaid unless a test sets it paid). */
public class StoreScreenTest {
    /** The shop as the Shop tab opens it, for a player of this level who owns no premium pack and has the day's deal to collect. */
    private static StoreScreen shop(int level) throws Exception {
        BaseScreen shown = Play.screen();
        GlApp.run(() -> {
            ((DesktopAdsService) shown.ads).setPaid(false);
            PlayerState player = shown.game;
            player.setLevel(level);
            player.setRewardCollected(false);
            player.setPremiumPack1bought(false);
            player.setPremiumPack2bought(false);
            player.setPremiumPack3bought(false);
        });
        // The stand-in's prices arrive on the frame after the shop was built, before this returns.
        return (StoreScreen) Play.tab(Play.SHOP);
    }

    private static int[] wallet(PlayerState player) {
        return new int[] {player.getMoney(), player.getFame(), player.getExpBronze(), player.getExpSilver(), player.getExpGold()};
    }

    /** Settles the dialogs' 0.2 s animations. */
    private static void settle(Stage stage) {
        for (int i = 0; i < 5; i++) stage.act(0.25f);
    }

    @Test
    public void theShopShowsThePremiumAndFamePacksWithTheirPrices() throws Exception {
        StoreScreen store = shop(13);
        GlApp.run(() -> {
            for (String price : new String[] {"$4.99", "$9.99", "$14.99", "$0.99", "$2.99", "$7.99", "$19.99"}) {
                assertNotNull(price, Play.label(store.getStage(), price));
            }
        });
    }

    @Test
    public void anUnpaidPurchaseGrantsNothingAndShowsTheStoreError() throws Exception {
        StoreScreen store = shop(13);
        int[] before = GlApp.run(() -> {
            Play.tap(Play.label(store.getStage(), "$4.99"));
            return wallet(store.game);
        });
        GlApp.run(() -> {
            assertNotNull(Play.label(store.getStage(), store.strings.f("storeErrorPurchase")));
            assertFalse(store.game.isPremiumPack1bought());
            assertArrayEquals(before, wallet(store.game));
        });
    }

    @Test
    public void aPaidPurchaseGrantsThePackThroughCompletePurchase() throws Exception {
        StoreScreen store = shop(13);
        int[] before = GlApp.run(() -> {
            ((DesktopAdsService) store.ads).setPaid(true);
            Play.tap(Play.label(store.getStage(), "$4.99"));
            return wallet(store.game);
        });
        GlApp.run(() -> {
            ((DesktopAdsService) store.ads).setPaid(false);
            assertTrue(store.game.isPremiumPack1bought());
            assertArrayEquals(new int[] {before[0] + 10000, before[1] + 100, before[2] + 15, before[3] + 10, before[4] + 5}, wallet(store.game));
            assertNotNull(Play.label(store.getStage(), store.strings.f("purchasedPremiumPack") + store.strings.f("premiumPack1Title")));
            // The bought pack's card has left the shop.
            assertNull(Play.label(store.getStage(), "$4.99"));
        });
    }

    @Test
    public void theFreeDailyDealIsCollectedOnceADay() throws Exception {
        StoreScreen store = shop(13);
        GlApp.run(() -> {
            int fame = store.game.getFame();
            Play.tap(Play.label(store.getStage(), store.strings.f("storeDailyPrice")));
            assertEquals(fame + 2, store.game.getFame());
            assertTrue(store.game.isRewardCollected());
        });
        StoreScreen again = (StoreScreen) Play.tab(Play.SHOP);
        GlApp.run(() -> assertNull(Play.label(again.getStage(), again.strings.f("storeDailyPrice"))));
    }

    @Test
    public void fameIsExchangedForMoneyOrExperienceAndNotEnoughFameIsRefused() throws Exception {
        StoreScreen store = shop(1);
        GlApp.run(() -> {
            Stage stage = store.getStage();
            PlayerState player = store.game;
            player.addFame(30 - player.getFame());
            int[] before = wallet(player);
            // 10 fame for 900 money, then 20 fame for 10 bronze experience: an exact balance is enough.
            for (String card : new String[] {"900", "20"}) {
                Play.tap(Play.label(stage, card));
                settle(stage);
                Play.tap(Play.label(stage, store.strings.f("buy")));
                settle(stage);
            }
            assertArrayEquals(new int[] {before[0] + 900, 0, before[2] + 10, before[3], before[4]}, wallet(player));
            Play.tap(Play.label(stage, "900"));
            settle(stage);
            Play.tap(Play.label(stage, store.strings.f("buy")));
            settle(stage);
            assertNotNull(Play.label(stage, store.strings.f("noFame")));
            assertEquals(before[0] + 900, player.getMoney());
        });
    }

    @Test
    public void restorePurchasesReportsItsResult() throws Exception {
        StoreScreen store = shop(13);
        GlApp.run(() -> Play.tap(Play.label(store.getStage(), store.strings.f("storeRestore"))));
        GlApp.run(() -> assertNotNull(Play.label(store.getStage(), store.strings.f("storeNoRestore"))));
    }

    @Test
    public void paidDeliveriesGrantFamePacksEachTimeAndPremiumPacksOnceAndPackOneDoublesTheDeal() throws Exception {
        StoreScreen store = shop(13);
        DesktopAdsService billing = (DesktopAdsService) store.ads;
        int[] before = GlApp.run(() -> {
            billing.setPaid(true);
            // Both ids of a premium pack grant it, once; an unknown id grants nothing.
            for (String product : new String[] {"fame125", "fame125", "premium_pack3", "bm22_premium_pack3", "bm22_premium_pack2", "premium_pack1", "no_such_product"}) {
                billing.consumeProduct(product);
            }
            return wallet(store.game);
        });
        GlApp.run(() -> {
            billing.setPaid(false);
            assertEquals(before[1] + 250 + 1000 + 400 + 100, store.game.getFame());
            assertEquals(before[0] + 100000 + 40000 + 10000, store.game.getMoney());
            assertTrue(store.game.isPremiumPack2bought() && store.game.isPremiumPack3bought());
        });
        StoreScreen premium = (StoreScreen) Play.tab(Play.SHOP);
        GlApp.run(() -> {
            int fame = premium.game.getFame();
            Play.tap(Play.label(premium.getStage(), premium.strings.f("storeDailyPrice")));
            assertEquals(fame + 4, premium.game.getFame());
        });
    }

    @AfterClass
    public static void deletePreferences() throws Exception {
        new StartPathTest().deletePreferences();
    }
}
