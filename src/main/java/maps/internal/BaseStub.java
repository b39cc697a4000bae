/*
 * Server side of a binder interface: the constructor registers the object as its own local
 * interface, and onTransact checks the descriptor token on user calls before passing them to
 * dispatchTransaction.
 */
package maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
    public BaseStub(String str) {
        // Lets queryLocalInterface return this object in the same process, so asInterface can skip
        // the proxy.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction code are system transactions handled by Binder
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2);
    }
}
