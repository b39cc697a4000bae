/*
 * Gives a typed builder for s_2 messages; both constructors start ProtoBuilderBase from the
 * instance returned by s_2.t(), whether or not a token is passed.
 */
package app.auth.api;

public final class SecretKeyBuilder
        extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.s_2, SecretKeyBuilder> {
    public SecretKeyBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.s_2.t());
    }

    public SecretKeyBuilder(BuilderToken token) {
        super(com.google.android.gms.internal.firebase_auth_api.s_2.t());
    }
}
