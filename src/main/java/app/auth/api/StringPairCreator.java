/*
 * Rebuilds a zzlq from a safe-parcelable parcel holding two string fields, reading tagged entries
 * until the end position from SafeParcelReader.t.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzlq;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id: 1 fills first, 2 fills second, other
            // ids go to SafeParcelReader.s, and a repeated id overwrites.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                first = SafeParcelReader.d(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.s(parcel, readInt);
            } else {
                second = SafeParcelReader.d(parcel, readInt);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzlq(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzlq[i];
    }
}
