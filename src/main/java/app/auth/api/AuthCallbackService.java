/*
 * Declares a Binder-facing service contract in which each method takes one request object of its
 * own type plus an AuthCallback, and may throw RemoteException when the call crosses a process
 * boundary.
 */
package app.auth.api;

import android.os.IInterface;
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

/**
 * Extending IInterface lets an implementation be handed out as a Binder interface; all nine
 * methods return void, so callers get their results only through the AuthCallback argument.
 */
public interface AuthCallbackService extends IInterface {
    void handleRequestMk(zzmk request, AuthCallback authCallback) throws RemoteException;

    void handleRequestMe(zzme request, AuthCallback authCallback) throws RemoteException;

    void handleRequestMi(zzmi request, AuthCallback authCallback) throws RemoteException;

    void handleRequestMm(zzmm request, AuthCallback authCallback) throws RemoteException;

    void handleRequestMy(zzmy request, AuthCallback authCallback) throws RemoteException;

    void handleRequestNa(zzna request, AuthCallback authCallback) throws RemoteException;

    void handleRequestNe(zzne request, AuthCallback authCallback) throws RemoteException;

    void handleRequestNg(zzng request, AuthCallback authCallback) throws RemoteException;

    void handleRequestNi(zzni request, AuthCallback authCallback) throws RemoteException;
}
