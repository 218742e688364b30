/*
 * Robolectric tests for the ad binder stubs and the listener adapter. The click stub receives real
 * Binder transactions built by transact. The metadata stub sends into a local Binder that records
 * the codes it gets. The adapter is checked to pass events on to its callback unchanged.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {
    @Test
    public void clickTransactionRunsOnAdClickedAndOtherCodesAreUnhandled() throws RemoteException {
        List<String> clicks = new ArrayList<>();
        AdClickListenerStub stub = new AdClickListenerStub() {
            @Override
            public void onAdClicked() {
                clicks.add("click");
            }
        };
        // Code 1 under the click listener's descriptor is handled and runs onAdClicked. Code 2
        // makes transact return false and records no second click.
        assertTrue(transact(stub, 1, "com.google.android.gms.ads.internal.client.IAdClickListener"));
        assertFalse(transact(stub, 2, "com.google.android.gms.ads.internal.client.IAdClickListener"));
        assertEquals(List.of("click"), clicks);
    }

    @Test
    public void metadataChangeSendsTransactionOneUnderItsDescriptor() {
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the stub wrote another interface token, so a wrong
                // descriptor fails the test instead of only recording a code.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
                codes.add(code);
                // Writes the empty exception header that the caller's readException expects to
                // find.
                reply.writeNoException();
                return true;
            }
        };
        new AdMetadataListenerStub(remote).onAdMetadataChanged();
        assertEquals(List.of(1), codes);
    }

    @Test
    public void adapterHandsEventsToItsCallback() {
        List<AdEvent> received = new ArrayList<>();
        AdListener listener = new AdListenerAdapter(received::add);
        AdEvent event = new AdEvent();
        listener.onAdEvent(event);
        assertEquals(List.of(event), received);
    }

    private static boolean transact(IBinder binder, int code, String descriptor) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            boolean handled = binder.transact(code, data, reply, 0);
            // Rewinds the reply so readException reads from its start and rethrows any exception
            // the stub wrote into it.
            reply.setDataPosition(0);
            reply.readException();
            return handled;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
