/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel encoded Parcel. It reads the object header to
 * learn where this object's bytes end, then loops over field headers and sends each one by field
 * id to a typed reader, storing the value in a local. Ids outside 1 to 12 are skipped rather than
 * rejected, and any field that never appears keeps its default of 0 or null. After the loop the
 * position must sit exactly at the end, and the twelve values go to the GoogleSignInAccount
 * constructor in field-id order.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
	
	@Override
    public final GoogleSignInAccount createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute offset where this object ends, and the loop
        // reads fields only up to that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
		int intValue = 0;
		long longValue = 0;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        Uri uri = null;
        String string7 = null;
        String string9 = null;
        ArrayList<Scope> scopes = null;
        String string11 = null;
        String string12 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\001':
                    intValue = SafeParcelReader.readInt(parcel, header);
					break;
                case '\002':
                   string2 = SafeParcelReader.createString(parcel, header);
                   break;
                case '\003':
                   string3 = SafeParcelReader.createString(parcel, header);
                   break;
                case '\004':
                   string4 = SafeParcelReader.createString(parcel, header);
                   break;
                case '\005':
                   string5 = SafeParcelReader.createString(parcel, header);
                   break;
                case '\006':
                   uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                   break;
                case '\007':
                   string7 = SafeParcelReader.createString(parcel, header);
                   break;
                // The char literals are field ids: '\b' is 8, '\t' 9, '\n' 10, '\013' 11 and '\f'
                // 12.
                case '\b':
                   longValue = SafeParcelReader.readLong(parcel, header);
                   break;
                case '\t':
                   string9 = SafeParcelReader.createString(parcel, header);
                   break;
                case '\n':
                   scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                   break;
                case '\013':
                   string11 = SafeParcelReader.createString(parcel, header);
                   break;
                case '\f':
                   string12 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                   // Skipping uses the size held in the header, so the next readInt lands on the
                   // following field's header.
                   SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        } 

		// This fails if the fields did not consume exactly up to end, for example when a field
		// size overruns the object.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The arguments are in field-id order, 1 through 12, with the int first and the long as
		// the eighth.
		return new GoogleSignInAccount(intValue, string2, string3, string4, string5, uri, string7, longValue, string9, scopes, string11, string12);
	}
	
	@Override
	 public final GoogleSignInAccount[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
