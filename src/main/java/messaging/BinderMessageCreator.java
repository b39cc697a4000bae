/*
 * Rebuilds a zza from a Parcel by reading one strong binder and passing it to the constructor.
 */
package messaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zza;

public final class BinderMessageCreator implements Parcelable.Creator<zza> {
    @Override // android.os.Parcelable.Creator
    public final zza createFromParcel(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        return new zza(readStrongBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final zza[] newArray(int i) {
        // Array slots start as null; no objects are created.
        return new zza[i];
    }
}
