/*
 * Client side of a binder interface: a call takes a parcel from newParcelWithToken, writes its
 * arguments, then passes it to a transact helper, which sends it synchronously and recycles it, so
 * it must not be reused.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final String descriptor;

    public final IBinder binder;
    
    public BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Returns the reply for the caller to read and then recycle; readException rethrows any error
     * the remote side wrote.
     */
    public final Parcel transactAndReadException(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            IBinder binder = this.binder;
            binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The descriptor token lets the receiving stub's enforceInterface check the call.
     */
    public final Parcel newParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactAndRecycle(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            IBinder binder = this.binder;
            binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
