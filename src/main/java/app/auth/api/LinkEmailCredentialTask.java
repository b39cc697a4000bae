/*
 * Runs the linking of an email credential as a named auth operation: createOperation wraps the
 * remote step in a RemoteCall, and execute turns the stored app and user info into a user, reports
 * it to the listener and completes with that user wrapped in zzr.
 */
package app.auth.api;

import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import calls.RemoteCall;
import listeners.AuthListener;

public final class LinkEmailCredentialTask extends AuthOperation<Object, AuthListener> {
    public final EmailAuthCredential credential;

    @Override
    public final RemoteCall<AuthApiClient, Object> createOperation() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.call = new PrimitiveFactoryImpl(this, 6);
        return builder.build();
    }

    public LinkEmailCredentialTask(EmailAuthCredential emailAuthCredential) {
        super(2);
        this.credential = emailAuthCredential;
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void execute() {
        // The listener is told before complete is called, so it already has the new user when the
        // operation finishes.
        zzx user = ApiCallHelper.createUser(this.app, this.userInfo);
        this.listener.onUserChanged(this.response, user);
        complete(new zzr(user));
    }
}
