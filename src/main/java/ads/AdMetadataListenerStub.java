/*
 * Wraps an IBinder under the metadata-changed listener descriptor. onAdMetadataChanged's only
 * action is calling H0 with code 1 and the result of s0().
 */
package ads;

import android.os.IBinder;

import com.google.android.gms.internal.ads.pq;

public final class AdMetadataListenerStub extends pq implements AdMetadataListener {
    AdMetadataListenerStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        H0(1, s0());
    }
}
