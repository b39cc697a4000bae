/*
 * Reauthenticates with a credential as a named auth operation. The constructor turns the
 * credential and extra data into a request body, with E set to false, and keeps it as a zzna.
 * execute completes with the returned user only when the current user's M() equals that user's
 * w.v, ignoring case, and otherwise fails with status 17024.
 */
package app.auth.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzna;
import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import calls.RemoteCall;
import checks.Validation;
import credentials.CredentialRequests;
import listeners.AuthListener;

public final class ReauthenticateCredentialTask extends AuthOperation<Object, AuthListener> {
    public final zzna request;

    public ReauthenticateCredentialTask(AuthCredential authCredential, String data) {
        super(2);
        // A null credential is rejected before conversion; data is passed to
        // CredentialRequests.toRequest as given.
        Validation.requireNonNull(authCredential, "credential cannot be null");
        zzxq requestBody = CredentialRequests.toRequest(authCredential, data);
        requestBody.E = false;
        this.request = new zzna(requestBody);
    }

    @Override
    public final RemoteCall<AuthApiClient, Object> createOperation() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new com.google.android.gms.internal.firebase_auth_api.d_2(this, 12);
        return builder.build();
    }

    @Override
    public final void execute() {
        zzx user = ApiCallHelper.createUser(this.app, this.userInfo);
        // On a mismatch the listener is not told, and the task fails instead of completing.
        if (this.currentUser.M().equalsIgnoreCase(user.w.v)) {
            this.listener.onUserChanged(this.response, user);
            complete(new zzr(user));
            return;
        }
        fail(new Status(17024, null));
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }
}
