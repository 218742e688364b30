// Stands in for the ad and billing services on the desktop: no ad shows, a rewarded video counts as watched, purchases stay unpaid.
package billing.ads;

import app.avatar.StoreScreen;
import com.badlogic.gdx.Gdx;
import java.util.Locale;
import java.util.Map;

public class DesktopAdsService implements AdsService {
    private static final Map<String, String> PRICES = Map.of("fame125", "$0.99", "fame450", "$2.99", "fame1300", "$7.99",
            "fame3700", "$19.99", "premium_pack1", "$4.99", "premium_pack2", "$9.99", "premium_pack3", "$14.99");
    private StoreScreen store;
    private boolean paid;

    /** Only tests call this: with paid set, a purchase completes. */
    public void setPaid(boolean paid) { this.paid = paid; }

    @Override public void init() { }
    @Override public String getLanguage2() { return Locale.getDefault().getLanguage(); }
    @Override public boolean prepareVideoAd() { return true; }
    @Override public boolean showVideoAd() { return true; }
    @Override public void loadInterstitial() { }
    @Override public void showInterstitial() { }
    @Override public void openUrl(String url) { Gdx.net.openURI(url); }
    @Override public String getPlatform() { return "desktop"; }
    @Override public String getPrice(String productId) { return PRICES.get(productId); }

    /** The store's answer comes on the next frame, as a real store's would come later. */
    @Override public void consumeProduct(String productId) {
        StoreScreen target = store;
        Gdx.app.postRunnable(() -> { if (paid) target.completePurchase(productId, false); else target.showStoreError(); });
    }

    @Override public void restorePurchases() {
        StoreScreen target = store;
        Gdx.app.postRunnable(target::showRestoreResult);
    }

    @Override public void setupBilling(StoreScreen store) {
        this.store = store;
        Gdx.app.postRunnable(() -> store.refreshPrices(null));
    }
}
