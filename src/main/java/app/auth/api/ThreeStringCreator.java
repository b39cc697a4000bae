/*
 * Builds a zzlu from a Parcel by reading field headers up to the bound from SafeParcelReader.t,
 * keeping the strings from fields 1, 2 and 3 and passing them in that order to the zzlu
 * constructor.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzlu;

public final class ThreeStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String third = null;
        int end = SafeParcelReader.t(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char takes its low 16 bits as the field id; for example, a
            // header whose low half is 3 fills third.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.d(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.d(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.s(parcel, header);
            } else {
                third = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzlu(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzlu[size];
    }
}
