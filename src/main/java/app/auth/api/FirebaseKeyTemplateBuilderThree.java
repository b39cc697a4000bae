/*
 * Binds the shared proto builder base to message type r0_2; both constructors start the builder
 * from the value returned by r0_2.t().
 */
package app.auth.api;

public final class FirebaseKeyTemplateBuilderThree extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.r0_2, FirebaseKeyTemplateBuilderThree> {

    public FirebaseKeyTemplateBuilderThree() {
        super(com.google.android.gms.internal.firebase_auth_api.r0_2.t());
    }

    public FirebaseKeyTemplateBuilderThree(ProtoMarker marker) {
        super(com.google.android.gms.internal.firebase_auth_api.r0_2.t());
    }
}
