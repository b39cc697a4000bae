/*
 * Rebuilds a zzng from a safe-parcel. It walks the field headers up to the end offset, keeps field
 * 1 as an EmailAuthCredential, skips every other field, then checks the final position before
 * constructing the object.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzng;
import com.google.firebase.auth.EmailAuthCredential;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzng[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        EmailAuthCredential emailAuthCredential = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids other than 1
            // are skipped, so unexpected fields do not stop the read.
            if (((char) header) != 1) {
                SafeParcelReader.s(parcel, header);
            } else {
                emailAuthCredential = SafeParcelReader.c(parcel, header, EmailAuthCredential.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        // If field 1 never appears, zzng is built with a null credential. A repeated field 1
        // overwrites the earlier one.
        return new zzng(emailAuthCredential);
    }
}
