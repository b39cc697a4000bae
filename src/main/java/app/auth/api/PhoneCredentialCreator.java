/*
 * Rebuilds a zzni from a safe-parcel. It reads headers until the end offset, takes field 1 as a
 * PhoneAuthCredential and field 2 as a string, skips all other ids, and then checks the final
 * position.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzni[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String str = null;
        PhoneAuthCredential phoneAuthCredential = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                phoneAuthCredential = SafeParcelReader.c(parcel, header, PhoneAuthCredential.CREATOR);
            } else if (c != 2) {
                SafeParcelReader.s(parcel, header);
            } else {
                str = SafeParcelReader.d(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        // Absent fields stay null, so zzni may receive a null credential, a null string, or both.
        // A repeated id keeps the last value read.
        return new zzni(phoneAuthCredential, str);
    }
}
