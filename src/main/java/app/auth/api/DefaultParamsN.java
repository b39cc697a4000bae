/*
 * Builder started from the message returned by n_2.t(). The ClientParam constructor discards its
 * argument.
 */
package app.auth.api;

public final class DefaultParamsN extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.n_2, DefaultParamsN> {
    public DefaultParamsN() {
        super(com.google.android.gms.internal.firebase_auth_api.n_2.t());
    }
    public DefaultParamsN(ClientParam clientParam) {
        this();
    }
}
