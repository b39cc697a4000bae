/*
 * Builder started from the message returned by l0_2.w(). The ClientParam constructor ignores its
 * argument and delegates to the no-arg one.
 */
package app.auth.api;

public final class DefaultParamsL extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.l0_2, DefaultParamsL> {
    public DefaultParamsL() {
        super(com.google.android.gms.internal.firebase_auth_api.l0_2.w());
    }
    public DefaultParamsL(ClientParam clientParam) {
        this();
    }
}
