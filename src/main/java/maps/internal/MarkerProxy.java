/*
 * Client proxy for a remote marker. Each method builds a token-stamped request, writes any
 * argument and sends it under its own transaction code; getters use transactAndReadException and
 * recycle the reply after reading, while setters use transactAndRecycle, which drops the reply
 * after the exception check.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerProxy extends BaseProxy implements MarkerDelegate {
    public MarkerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        // Code 4; the reply carries the position as a LatLng parcelable.
        Parcel transactAndReadException = transactAndReadException(4, newParcelWithToken());
        LatLng latLng = ParcelHelper.createParcelable(transactAndReadException, LatLng.CREATOR);
        transactAndReadException.recycle();
        return latLng;
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeParcelable(newParcelWithToken, latLng);
        transactAndRecycle(3, newParcelWithToken);
    }

    @Override
    public final void remove() throws RemoteException {
        // Code 1, with nothing written beyond the descriptor token.
        transactAndRecycle(1, newParcelWithToken());
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The other marker travels as a strong binder reference rather than as field values.
        ParcelHelper.writeStrongInterface(newParcelWithToken, markerDelegate);
        Parcel transactAndReadException = transactAndReadException(16, newParcelWithToken);
        // Any nonzero int, such as 1 or -1, counts as true; only 0 is false.
        boolean z = transactAndReadException.readInt() != 0;
        transactAndReadException.recycle();
        return z;
    }

    @Override
    public final void setIcon(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeStrongInterface(newParcelWithToken, iObjectWrapper);
        transactAndRecycle(18, newParcelWithToken);
    }

    @Override
    public final int getIndex() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(17, newParcelWithToken());
        // Code 17; the index is a single int read before the reply is recycled.
        int readInt = transactAndReadException.readInt();
        transactAndReadException.recycle();
        return readInt;
    }
}
