/*
 * Client-side proxy for the remote Firebase Auth service interface named in the constructor. Every
 * request method follows the same steps: obtain a parcel headed by the interface token, write the
 * request parcelable, write the callback as a strong binder interface, then make a synchronous
 * transaction with a method-specific code through transactAndCheck, which recycles the parcel and
 * rethrows remote exceptions. Results arrive later through the callback, not as return values.
 */
package app.auth.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.zzme;
import com.google.android.gms.internal.firebase_auth_api.zzmi;
import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzmm;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zzna;
import com.google.android.gms.internal.firebase_auth_api.zzne;
import com.google.android.gms.internal.firebase_auth_api.zzng;
import com.google.android.gms.internal.firebase_auth_api.zzni;

public final class FirebaseAuthServiceProxy extends BaseServiceProxy implements AuthCallbackService {

    public FirebaseAuthServiceProxy(IBinder binder) {
        // This string is written as the interface token at the start of every request parcel.
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public final void handleRequestNe(zzne request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        // Parcels are read sequentially, so the request-then-callback order is part of the wire
        // format for each code.
        ParcelHelper.writeParcelable(capture, request);
        // Passing the callback as a binder lets the service answer asynchronously rather than
        // through the transaction reply.
        ParcelHelper.writeStrongInterface(capture, callback);
        // The transaction code selects which remote method handles the parcel, so each request
        // type must keep its own code.
        transactAndCheck(108, capture);
    }

    @Override
    public final void handleRequestMe(zzme request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        transactAndCheck(101, capture);
    }

    @Override
    public final void handleRequestMi(zzmi request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        transactAndCheck(111, capture);
    }

    @Override
    public final void handleRequestNa(zzna request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        transactAndCheck(103, capture);
    }

    @Override
    public final void handleRequestMm(zzmm request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        // Codes are not in sequence with method order; each is tied to the request type written
        // just before it.
        transactAndCheck(124, capture);
    }

    @Override
    public final void handleRequestMy(zzmy request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        transactAndCheck(116, capture);
    }

    @Override
    public final void handleRequestMk(zzmk request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        transactAndCheck(112, capture);
    }

    @Override
    public final void handleRequestNg(zzng request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        transactAndCheck(129, capture);
    }

    @Override
    public final void handleRequestNi(zzni request, AuthCallback callback) throws RemoteException {
        Parcel capture = obtainRequestParcel();
        ParcelHelper.writeParcelable(capture, request);
        ParcelHelper.writeStrongInterface(capture, callback);
        // As in every method here, transactAndCheck consumes the parcel, so it cannot be reused
        // for a retry.
        transactAndCheck(123, capture);
    }
}
