/*
 * Declares a single callback that runs for each ad click.
 */
package ads;

/**
 * Told when the user clicks an ad.
 */
public interface AdClickListener {
    void onAdClicked();
}
