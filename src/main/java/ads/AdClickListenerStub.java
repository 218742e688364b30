/*
 * Handles incoming transactions under the click-listener interface descriptor passed to the
 * superclass. Transaction code 1 runs onAdClicked, which subclasses supply, and then writes an
 * empty no-exception reply.
 */
package ads;

import android.os.Parcel;

import com.google.android.gms.internal.ads.qq;

public abstract class AdClickListenerStub extends qq implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    protected final boolean S5(int code, Parcel data, Parcel reply, int flags) {
        // Returning false reports every other transaction code as not handled here.
        if (code != 1) {
            return false;
        }
        onAdClicked();
        reply.writeNoException();
        return true;
    }
}
