/*
 * Rebuilds a zznm from a safe-parcelable parcel by reading tagged fields until the end position
 * given by SafeParcelReader.t, then passing all nine values to the zznm constructor in field-id
 * order.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zznm;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class PhoneAuthInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        // Fields missing from the parcel keep these defaults, false, null and 0L, so a parcel
        // carrying only some fields still yields a zznm.
        boolean field5 = false;
        boolean field6 = false;
        boolean field9 = false;
        PhoneMultiFactorInfo phoneMultiFactorInfo = null;
        String field2 = null;
        String field3 = null;
        String field7 = null;
        String field8 = null;
        long field4 = 0L;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id; for example
            // 0x00080002 becomes 2 and fills field2. A repeated id overwrites the earlier value.
            switch ((char) readInt) {
                case 1:
                    phoneMultiFactorInfo = SafeParcelReader.c(parcel, readInt, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    field2 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.p(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.i(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.i(parcel, readInt);
                    break;
                case 7:
                    field7 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 9:
                    field9 = SafeParcelReader.i(parcel, readInt);
                    break;
                default:
                    // Ids outside 1..9 go to SafeParcelReader.s with their header and set no
                    // value.
                    SafeParcelReader.s(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop with the same end position, before the object is built.
        SafeParcelReader.h(parcel, end);
        return new zznm(phoneMultiFactorInfo, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized for Parcelable array reads; every slot starts null.
        return new zznm[i];
    }
}
