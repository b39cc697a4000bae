/*
 * Links an email credential. The constructor keeps the credential and requires that its v and w
 * are non-null. run creates the user from the context and request code, passes the response and
 * that user to the callback, and then sets a zzr wrapping the same user as the result.
 */
package app.auth.api;

import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import call.AuthClient;
import check.Checks;
import session.TokenCallback;

public final class LinkEmailCredentialTask2 extends AuthOperation<Object, TokenCallback> {
    public final EmailAuthCredential emailCredential;

    public LinkEmailCredentialTask2(EmailAuthCredential emailAuthCredential) {
        super(2);
        this.emailCredential = emailAuthCredential;
        // The field is assigned before these checks, so a null credential fails here with a
        // NullPointerException, not with the check message.
        Checks.checkNotNull(emailAuthCredential.v, "email cannot be null");
        Checks.checkNotNull(emailAuthCredential.w, "password cannot be null");
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final AuthClient<AuthServiceClient, Object> buildApiCall() {
        AuthClient.Builder builder = AuthClient.builder();
        builder.remoteCall = new com.google.android.gms.internal.firebase_auth_api.d_2(this, 10);
        return builder.build();
    }

    @Override
    public final void run() {
        // The user is created once and shared by the callback and the result.
        zzx user = ApiCallHelper.createTask(this.context, this.requestCode);
        this.callback.onTokenUpdated(this.response, user);
        setResult(new zzr(user));
    }
}
