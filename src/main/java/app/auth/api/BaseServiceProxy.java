/*
 * Base for Binder client proxies that keeps the remote IBinder and its interface descriptor.
 * Callers get a parcel headed by the descriptor token, write their arguments, then pass it to one
 * of the transact methods, which take ownership and recycle it, so the parcel must not be touched
 * afterwards.
 */
package app.auth.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseServiceProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BaseServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactAndCheck(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so a failed call
            // surfaces here as an exception.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    // Flag 1 makes the call one-way, so no reply parcel is read
    public final void transactOneway(int code, Parcel parcel) throws RemoteException {
        try {
            binder.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
