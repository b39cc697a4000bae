/*
 * Rebuilds a CloudMessage from a Parcel, keeping the last Intent found in it, or null if there is
 * none.
 */
package messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator<CloudMessage> {
    @Override // android.os.Parcelable.Creator
    public final CloudMessage createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.t(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, so a header of 65537 (0x10001) reads as 1 and
            // takes the Intent branch; any other value is handed to SafeParcelReader.s.
            if (((char) readInt) != 1) {
                SafeParcelReader.s(parcel, readInt);
            } else {
                intent = SafeParcelReader.c(parcel, readInt, Intent.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, t);
        return new CloudMessage(intent);
    }

    @Override // android.os.Parcelable.Creator
    public final CloudMessage[] newArray(int i) {
        return new CloudMessage[i];
    }
}
