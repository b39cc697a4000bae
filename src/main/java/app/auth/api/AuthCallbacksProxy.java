/*
 * Sends auth callbacks across a binder to the remote IFirebaseAuthCallbacks interface. Each method
 * obtains a request parcel, writes its arguments in a fixed order, and issues a one-way
 * transaction, so the caller does not wait for a reply. The transaction code picks the callback on
 * the receiving side. Each code from 1 to 15 is used by exactly one method, and the receiver must
 * read the arguments in the same order they are written here.
 */
package app.auth.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import com.google.android.gms.internal.firebase_auth_api.zzoa;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzxb;
import com.google.firebase.auth.PhoneAuthCredential;

public final class AuthCallbacksProxy extends BaseServiceProxy implements AuthCallback {
    /**
     * The descriptor string passed up must match the interface the remote binder implements, or
     * the receiving side will not accept the transactions.
     */
    public AuthCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    /**
     * Sent under code 3 with one parcelable. Codes are not in method order, so a new callback
     * needs an unused code agreed with the receiver.
     */
    @Override
    public final void onSetAccountInfo(zzvv response) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, response);
        transactOneway(3, obtainRequestParcel);
    }

    @Override
    public final void onStatus(Status status) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, status);
        transactOneway(5, obtainRequestParcel);
    }

    @Override
    public final void onLinkResponse(zzxb response) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, response);
        transactOneway(4, obtainRequestParcel);
    }

    @Override
    public final void onGetTokenResponse(zzwq tokenResponse) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, tokenResponse);
        transactOneway(1, obtainRequestParcel);
    }

    /**
     * Strings go through Parcel.writeString directly, while objects go through
     * ParcelHelper.writeParcelable.
     */
    @Override
    public final void onCodeSent(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        transactOneway(9, obtainRequestParcel);
    }

    @Override
    public final void onPhoneNumberSent(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        transactOneway(11, obtainRequestParcel);
    }

    /**
     * No arguments, so the parcel is sent as obtained, under code 7.
     */
    @Override
    public final void onSignOut() throws RemoteException {
        transactOneway(7, obtainRequestParcel());
    }

    @Override
    public final void onPhoneCredential(PhoneAuthCredential phoneAuthCredential) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, phoneAuthCredential);
        transactOneway(10, obtainRequestParcel);
    }

    /**
     * The token response is written before the user info, and the receiver must read both in that
     * order under code 2. Swapping the writes would make it read the wrong types.
     */
    @Override
    public final void onTokenAndUser(zzwq tokenResponse, zzwj userInfo) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, tokenResponse);
        ParcelHelper.writeParcelable(obtainRequestParcel, userInfo);
        transactOneway(2, obtainRequestParcel);
    }

    /**
     * Sent under code 13 with an empty payload, like the other argument-free callbacks.
     */
    @Override
    public final void onUserDeleted() throws RemoteException {
        transactOneway(13, obtainRequestParcel());
    }

    @Override
    public final void onProviderData(zzny providerData) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, providerData);
        transactOneway(14, obtainRequestParcel);
    }

    @Override
    public final void onSignInComplete() throws RemoteException {
        transactOneway(6, obtainRequestParcel());
    }

    @Override
    public final void onEmailChanged(String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        transactOneway(8, obtainRequestParcel);
    }

    /**
     * The status comes first and the credential second, both under code 12. This differs from
     * onStatus (code 5), which carries only the status.
     */
    @Override
    public final void onPhoneVerificationResult(Status status, PhoneAuthCredential phoneAuthCredential) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, status);
        ParcelHelper.writeParcelable(obtainRequestParcel, phoneAuthCredential);
        transactOneway(12, obtainRequestParcel);
    }

    /**
     * Code 15 is the highest code this proxy uses.
     */
    @Override
    public final void onRecaptchaResponse(zzoa response) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, response);
        transactOneway(15, obtainRequestParcel);
    }
}
