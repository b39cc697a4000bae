/*
 * Requests an access token from a refresh token. The constructor wraps the token in a zzme
 * request, and buildApiCall creates the remote call through PrimitiveFactoryImpl with this task.
 * run executes after the response arrives: it may fill in the response's v, then hands the
 * response to the callback before setting the result.
 */
package app.auth.api;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzme;
import com.google.android.gms.internal.firebase_auth_api.zzwq;

import java.util.Objects;

import call.AuthClient;
import check.Checks;
import result.AuthResult;
import session.TokenCallback;
import session.TokenResults;

public final class GetAccessTokenTask extends AuthOperation<AuthResult, TokenCallback> {
    public final zzme refreshTokenRequest;

    public GetAccessTokenTask(String refreshToken) {
        super(1);
        // A null token fails here, before any request object exists.
        Checks.checkNotNull(refreshToken, "refresh token cannot be null");
        this.refreshTokenRequest = new zzme(refreshToken);
    }

    @Override
    public final String getOperationName() {
        return "getAccessToken";
    }

    @Override
    public final AuthClient<AuthServiceClient, AuthResult> buildApiCall() {
        AuthClient.Builder builder = AuthClient.builder();
        builder.remoteCall = new PrimitiveFactoryImpl(this, 4);
        return builder.build();
    }

    @Override
    public final void run() {
        // TextUtils.isEmpty treats both null and "" as empty, so the response's v is filled from
        // the request's v in either case. checkNotEmpty then fails if the request's v is itself
        // empty.
        if (TextUtils.isEmpty(this.response.v)) {
            zzwq tokenResponse = this.response;
            String str = this.refreshTokenRequest.v;
            Objects.requireNonNull(tokenResponse);
            Checks.checkNotEmpty(str);
            tokenResponse.v = str;
        }
        // The callback sees the response after the fill-in above, and before the result is set.
        this.callback.onTokenUpdated(this.response, this.listener);
        setResult(TokenResults.fromAccessToken(this.response.w));
    }
}
