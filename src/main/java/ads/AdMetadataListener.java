/*
 * Declares a single no-argument callback for ad metadata changes.
 */
package ads;

/**
 * Told when an ad's metadata changes.
 */
public interface AdMetadataListener {
    void onAdMetadataChanged();
}
