/*
 * Binds the shared proto builder base to message type p0_2; both constructors start the builder
 * from the value returned by p0_2.t().
 */
package app.auth.api;

public final class FirebaseKeyTemplateBuilderAlt extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.p0_2, FirebaseKeyTemplateBuilderAlt> {

    public FirebaseKeyTemplateBuilderAlt() {
        super(com.google.android.gms.internal.firebase_auth_api.p0_2.t());
    }

    public FirebaseKeyTemplateBuilderAlt(KeyMarker marker) {
        super(com.google.android.gms.internal.firebase_auth_api.p0_2.t());
    }
}
