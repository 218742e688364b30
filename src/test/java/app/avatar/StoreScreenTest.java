/*
 * Drives the shop screen through taps on its labels and checks the player's wallet and flags
 * afterwards. Purchases are unpaid by default; a test makes them succeed with ads.setPaid(true)
 * and resets it afterwards. A granted purchase shows up only in the next GlApp.run, so each test
 * taps in one run and asserts in a later one. wallet returns five counts: money, fame, then three
 * experience counts, the first of them bronze.
 */
package app.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.ads;
import static testsupport.Play.button;
import static testsupport.Play.label;
import static testsupport.Play.screen;
import static testsupport.Play.start;
import static testsupport.Play.tab;
import static testsupport.Play.tap;
import static testsupport.Play.wallet;

import app.catalog.PlayerState;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The shop, opened by its tab, with the desktop billing stand-in (unpaid unless a test sets it paid). */
public class StoreScreenTest {
    /** A new shop as the Shop tab opens it from the world map; the stand-in's prices arrive on the frame after it was built, before this returns. */
    private static StoreScreen shop() throws Exception {
        GlApp.run(() -> {
            // From any screen other than the world map, tab 2 is tapped first, so tab 4 is always
            // tapped from the map.
            if (!(screen() instanceof WorldScreen)) tab(2);
            tab(4);
        });
        // The screen is fetched in a second run call; by this helper's contract the prices are in
        // place by the time it returns.
        return GlApp.run(() -> (StoreScreen) screen());
    }

    @Test
    public void theShopShowsThePremiumAndFamePacksWithTheirPrices() throws Exception {
        start("level", 13);
        shop();
        GlApp.run(() -> {
            // The price is passed as the failure message, so a missing label names the price that
            // was not shown.
            for (String price : new String[] {"$4.99", "$9.99", "$14.99", "$0.99", "$2.99", "$7.99", "$19.99"}) assertNotNull(price, label(price));
        });
    }

    @Test
    public void anUnpaidPurchaseGrantsNothingAndShowsTheStoreError() throws Exception {
        start("level", 13);
        StoreScreen store = shop();
        // The wallet is read right after the tap, in the same run, and serves as the unchanged
        // baseline.
        int[] before = GlApp.run(() -> {
            tap(label("$4.99"));
            return wallet(store.game);
        });
        GlApp.run(() -> {
            // The error is checked in a later run, because the purchase result is handled after
            // the tap's run has ended.
            assertNotNull(label(store.strings.f("storeErrorPurchase")));
            assertFalse(store.game.isPremiumPack1bought());
            assertArrayEquals(before, wallet(store.game));
        });
    }

    @Test
    public void aPaidPurchaseGrantsThePackThroughCompletePurchase() throws Exception {
        start("level", 13);
        StoreScreen store = shop();
        // The wallet is read in the same run as the paid tap, yet still without the pack, since
        // the grant is expected on top of it in the next run.
        int[] before = GlApp.run(() -> {
            ads.setPaid(true);
            tap(label("$4.99"));
            return wallet(store.game);
        });
        GlApp.run(() -> {
            // Reset first, so no later step in this test or the next one is paid.
            ads.setPaid(false);
            assertTrue(store.game.isPremiumPack1bought());
            // Pack 1 adds 10000 money, 100 fame and 15, 10 and 5 to the three experience counts.
            assertArrayEquals(new int[] {before[0] + 10000, before[1] + 100, before[2] + 15, before[3] + 10, before[4] + 5}, wallet(store.game));
            assertNotNull(label(store.strings.f("purchasedPremiumPack") + store.strings.f("premiumPack1Title")));
            // The bought pack's card has left the shop.
            assertNull(label("$4.99"));
        });
    }

    @Test
    public void theFreeDailyDealIsCollectedOnceADay() throws Exception {
        start("level", 13);
        StoreScreen store = shop();
        GlApp.run(() -> {
            int fame = store.game.getFame();
            tap(label(store.strings.f("storeDailyPrice")));
            // The free deal adds 2 fame, or 4 once pack 1 is owned, as the last test shows.
            assertEquals(fame + 2, store.game.getFame());
            assertTrue(store.game.isRewardCollected());
            // Dismisses the reward dialog so the shop can be reopened through its tab.
            tap(button(store.strings.f("ok")));
        });
        StoreScreen again = shop();
        // A fresh StoreScreen instance, so the missing deal label comes from the collected flag
        // and not from stale widgets.
        assertNotSame(store, again);
        GlApp.run(() -> assertNull(label(again.strings.f("storeDailyPrice"))));
    }

    @Test
    public void fameIsExchangedForMoneyOrExperienceAndNotEnoughFameIsRefused() throws Exception {
        // 30 fame is exactly 10 + 20, so both exchanges must pass and the third must be refused.
        start("level", 1, "fame", 30);
        StoreScreen store = shop();
        GlApp.run(() -> {
            PlayerState player = store.game;
            int[] before = wallet(player);
            // 10 fame for 900 money, then 20 fame for 10 bronze experience: an exact balance is enough.
            for (String card : new String[] {"900", "20"}) {
                tap(label(card));
                tap(label(store.strings.f("buy")));
            }
            // Fame is 30 - 10 - 20 = 0, money rises by 900, bronze rises by 10, and the last two
            // counts are untouched.
            assertArrayEquals(new int[] {before[0] + 900, 0, before[2] + 10, before[3], before[4]}, wallet(player));
            tap(label("900"));
            tap(label(store.strings.f("buy")));
            assertNotNull(label(store.strings.f("noFame")));
            // The refused exchange leaves money where the two successful ones put it.
            assertEquals(before[0] + 900, player.getMoney());
        });
    }

    @Test
    public void restorePurchasesReportsItsResult() throws Exception {
        start("level", 13);
        StoreScreen store = shop();
        GlApp.run(() -> tap(label(store.strings.f("storeRestore"))));
        // The restore result is only checked in the next run, after the tap's run has ended.
        GlApp.run(() -> assertNotNull(label(store.strings.f("storeNoRestore"))));
    }

    @Test
    public void paidDeliveriesGrantFamePacksEachTimeAndPremiumPacksOnceAndPackOneDoublesTheDeal() throws Exception {
        start("level", 13);
        StoreScreen store = shop();
        int[] before = GlApp.run(() -> {
            ads.setPaid(true);
            // Both ids of a premium pack grant it, once; an unknown id grants nothing.
            for (String product : new String[] {"fame125", "fame125", "premium_pack3", "bm22_premium_pack3", "bm22_premium_pack2", "premium_pack1", "no_such_product"}) {
                ads.consumeProduct(product);
            }
            return wallet(store.game);
        });
        GlApp.run(() -> {
            ads.setPaid(false);
            // Fame: 2 x 125 from fame125, 1000 from pack 3, 400 from pack 2 and 100 from pack 1;
            // pack 3 counts once despite being delivered under two ids.
            assertEquals(before[1] + 250 + 1000 + 400 + 100, store.game.getFame());
            // Money: 100000 from pack 3, 40000 from pack 2 and 10000 from pack 1.
            assertEquals(before[0] + 100000 + 40000 + 10000, store.game.getMoney());
            assertTrue(store.game.isPremiumPack2bought() && store.game.isPremiumPack3bought());
            // Closes the delivery dialog so the shop can be reopened through its tab.
            tap(button(store.strings.f("ok")));
        });
        StoreScreen premium = shop();
        GlApp.run(() -> {
            int fame = premium.game.getFame();
            tap(label(premium.strings.f("storeDailyPrice")));
            // Owning pack 1 doubles the daily deal from 2 fame to 4.
            assertEquals(fame + 4, premium.game.getFame());
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
