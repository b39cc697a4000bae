package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzxo;

import java.util.ArrayList;

public final class EmailSignInParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String secondText = null;
        String firstText = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        zzxo info = null;
        ArrayList<String> list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    firstText = SafeParcelReader.d(parcel, header);
                    break;
                case '\u0003':
                    firstFlag = SafeParcelReader.i(parcel, header);
                    break;
                case '\u0004':
                    secondText = SafeParcelReader.d(parcel, header);
                    break;
                case '\u0005':
                    secondFlag = SafeParcelReader.i(parcel, header);
                    break;
                case '\u0006':
                    info = SafeParcelReader.c(parcel, header, zzxo.CREATOR);
                    break;
                case '\u0007':
                    list = SafeParcelReader.e(parcel, header);
                    break;
                default:
                    SafeParcelReader.s(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzvv(firstText, firstFlag, secondText, secondFlag, info, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzvv[size];
    }
}
