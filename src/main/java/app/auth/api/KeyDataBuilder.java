/*
 * Gives a typed builder for u0 messages; both constructors start ProtoBuilderBase from the
 * instance returned by u0.t(), whether or not a token is passed.
 */
package app.auth.api;

public final class KeyDataBuilder
        extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.u0, KeyDataBuilder> {
    public KeyDataBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.u0.t());
    }

    public KeyDataBuilder(BuilderToken token) {
        super(com.google.android.gms.internal.firebase_auth_api.u0.t());
    }
}
