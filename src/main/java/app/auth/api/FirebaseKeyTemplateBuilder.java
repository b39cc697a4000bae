/*
 * Binds the shared proto builder base to message type q_2; both constructors start the builder
 * from the value returned by q_2.t().
 */
package app.auth.api;

public final class FirebaseKeyTemplateBuilder extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.q_2, FirebaseKeyTemplateBuilder> {

    public FirebaseKeyTemplateBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.q_2.t());
    }

    public FirebaseKeyTemplateBuilder(ProtoMarker marker) {
        super(com.google.android.gms.internal.firebase_auth_api.q_2.t());
    }
}
