/*
 * Single-method callback interface whose one hook takes no arguments and returns nothing.
 */
package ads;

public interface AdCallback {
    void onComplete();
}
