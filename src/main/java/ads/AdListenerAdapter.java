/*
 * Passes every ad event unchanged to the AdEventCallback given at construction, and reports itself
 * as enabled in all cases.
 */
package ads;

import events.AdEventCallback;

public final class AdListenerAdapter extends AdListener {
    private final AdEventCallback callback;
    public AdListenerAdapter(AdEventCallback callback) { this.callback = callback; }
    @Override
    public final void onAdEvent(AdEvent event) { callback.onAdEvent(event); }
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
