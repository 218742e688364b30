/*
 * Declares an event callback and an enabled check for ad listeners.
 */
package ads;

/**
 * Receives the events of an ad while it is enabled.
 */
public abstract class AdListener {
    public abstract void onAdEvent(AdEvent event);

    public abstract boolean isEnabled();
}
