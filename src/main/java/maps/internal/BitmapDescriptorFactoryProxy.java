/*
 * Proxy for the bitmap descriptor factory: it sends a bitmap over the binder and wraps the
 * returned binder as an IObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends BaseProxy implements BitmapDescriptorFactory {
    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final IObjectWrapper toBitmapDescriptor(Bitmap bitmap) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeParcelable(newParcelWithToken, bitmap);
        // Transaction code 6; the reply holds one strong binder, which is read before the reply is
        // recycled.
        Parcel transactAndReadException = transactAndReadException(6, newParcelWithToken);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return wrapper;
    }
}
