/*
 * Declares the platform services a screen calls: video and interstitial ads, link opening,
 * language and platform queries, and store billing, whose results arrive through the registered
 * StoreScreen.
 */
package billing.ads;

import app.avatar.StoreScreen;

/**
 * The platform's ad, billing, link and language services, handed to every screen. Billing answers
 * through the StoreScreen given to setupBilling: refreshPrices, completePurchase, showStoreError and
 * showRestoreResult.
 */
public interface AdsService {
   /** Called once, after the assets and the player state are loaded. */
   void init();

   /** The device's language code, used when no locale is stored yet. */
   String getLanguage2();

   /** Prepares a rewarded video; true when one is ready to show. */
   boolean prepareVideoAd();

   /** Shows the rewarded video; true when it was watched to the end. */
   boolean showVideoAd();

   void loadInterstitial();

   void showInterstitial();

   void openUrl(String url);

   /** "ios" picks the iOS product ids. */
   String getPlatform();

   /** The localized price of a product, or null when the store does not list it. */
   String getPrice(String productId);

   /** Starts the purchase of a product. */
   void consumeProduct(String productId);

   /**
    * Its result comes back through the StoreScreen registered with setupBilling, so that
    * registration has to happen first.
    */
   void restorePurchases();

   /** Registers the store screen that receives the billing callbacks, and then its prices. */
   void setupBilling(StoreScreen store);
}
