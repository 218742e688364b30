/*
 * A one-method callback, so a list's add can serve as a method reference.
 */
package events;

import ads.AdEvent;

/**
 * Receives the ad events that an AdListenerAdapter hands on.
 */
public interface AdEventCallback {
    void onAdEvent(AdEvent event);
}
