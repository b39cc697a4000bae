/*
 * Rebuilds a zzlm from a safe-parcel holding two strings. Field 1 fills the first string and field
 * 2 the second; all other ids are skipped and the end position is checked afterwards.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzlm;

public final class StringPairCreator2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzlm[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // The branch order matters: id 1 is tested first, any id other than 2 is skipped next,
            // and id 2 falls to the else. A repeated id overwrites the earlier value, and a
            // missing one stays null.
            if (c == 1) {
                str = SafeParcelReader.d(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.s(parcel, header);
            } else {
                str2 = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzlm(str, str2);
    }
}
