/*
 * Builds a zznq from a Parcel, keeping the string found in field 1 and handing every other field
 * to SafeParcelReader.s until the bound from SafeParcelReader.t is reached.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznq;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field; if field 1 is absent the value stays
            // null, and if it repeats, the last one read is kept.
            if (((char) header) != 1) {
                SafeParcelReader.s(parcel, header);
            } else {
                value = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zznq(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zznq[size];
    }
}
