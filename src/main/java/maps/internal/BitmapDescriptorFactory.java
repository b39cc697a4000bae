/*
 * Binder interface that turns a Bitmap into an object wrapper handle; remote calls can throw
 * RemoteException.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactory extends IInterface {
    IObjectWrapper toBitmapDescriptor(Bitmap bitmap) throws RemoteException;
}
