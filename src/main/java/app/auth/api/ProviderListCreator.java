/*
 * Builds a zzxo from a Parcel by looping over field headers until the position reaches the bound
 * from SafeParcelReader.t, keeping an int from field 1 and a string list from field 2 and passing
 * every other header to SafeParcelReader.s.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzxo;

import java.util.ArrayList;

public final class ProviderListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> list = null;
        int end = SafeParcelReader.t(parcel);
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00040002 selects field 2.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.s(parcel, header);
                } else {
                    list = SafeParcelReader.e(parcel, header);
                }
            } else {
                // Absent fields keep their defaults of 0 and null, and if a field appears twice,
                // the last value read wins.
                number = SafeParcelReader.o(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzxo(number, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzxo[size];
    }
}
