/*
 * Builder started from the message returned by o0_2.t(). The ClientConfig constructor ignores its
 * argument and delegates to the no-arg one.
 */
package app.auth.api;

public final class DefaultParamsO0 extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.o0_2, DefaultParamsO0> {
    public DefaultParamsO0() {
        super(com.google.android.gms.internal.firebase_auth_api.o0_2.t());
    }
    public DefaultParamsO0(ClientConfig clientConfig) {
        this();
    }
}
