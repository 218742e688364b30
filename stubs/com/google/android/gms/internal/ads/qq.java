// Stands in for the Google Mobile Ads SDK's binder stub base: a Binder under a descriptor that hands its calls to S5.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class qq extends Binder implements IInterface {
    protected qq(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return S5(code, data, reply, flags);
    }

    /** Handles one call; false reports the code as unhandled. */
    protected abstract boolean S5(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
