/*
 * Binder interface for one map marker: remove it, get or set its position, set its icon from a
 * wrapped descriptor, read its index, and compare it with another marker over IPC.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void remove() throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    boolean equalsRemote(MarkerDelegate markerDelegate) throws RemoteException;

    void setIcon(IObjectWrapper iObjectWrapper) throws RemoteException;

    int getIndex() throws RemoteException;
}
