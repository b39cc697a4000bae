/*
 * Abstract server base for markers, plus asInterface, which maps a binder to a MarkerDelegate.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends BaseStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        // A same-process stub is returned as is, avoiding IPC; any other binder gets a new
        // MarkerProxy, and null gives null.
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }
        return new MarkerProxy(iBinder);
    }

    protected MarkerStub() {
        super(null);
    }
}
