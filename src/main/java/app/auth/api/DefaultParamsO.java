/*
 * Builder started from the message returned by o_2.t(). The ClientConfig constructor ignores its
 * argument and delegates to the no-arg one.
 */
package app.auth.api;

public final class DefaultParamsO extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.o_2, DefaultParamsO> {
    public DefaultParamsO() {
        super(com.google.android.gms.internal.firebase_auth_api.o_2.t());
    }
    public DefaultParamsO(ClientConfig clientConfig) {
        this();
    }
}
