package ads;

import events.AdEventCallback;

public final class AdListenerAdapter extends AdListener {
    public AdListenerAdapter(AdEventCallback callback) {}
    @Override
    public final void onAdEvent(AdEvent event) {}
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
