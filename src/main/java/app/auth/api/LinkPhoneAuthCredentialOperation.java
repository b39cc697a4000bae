/*
 * Operation reported as linkPhoneAuthCredential: buildApiCall supplies the runner for the remote
 * call, and execute then builds a user from the inherited app and account info, reports it to the
 * listener and completes with that user wrapped in zzr.
 */
package app.auth.api;

import cc.RemoteTask;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import tf.UserUpdateListener;

public final class LinkPhoneAuthCredentialOperation extends AuthOperation<Object, UserUpdateListener> {

    public final PhoneAuthCredential phoneCredential;

    public LinkPhoneAuthCredentialOperation(PhoneAuthCredential phoneCredential) {
        super(2);
        this.phoneCredential = phoneCredential;
    }

    @Override
    public final void execute() {
        zzx user = ApiCallHelper.createUser(app, accountInfo);
        // The listener sees the new user before setResult completes the task.
        callback.onUserUpdated(response, user);
        setResult(new zzr(user));
    }

    @Override
    public final String getMethodName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final RemoteTask<AuthApiClient, Object> buildApiCall() {
        RemoteTask.Builder builder = RemoteTask.builder();
        builder.runner = new com.google.android.gms.internal.firebase_auth_api.d_2(this, 11);
        return builder.build();
    }
}
