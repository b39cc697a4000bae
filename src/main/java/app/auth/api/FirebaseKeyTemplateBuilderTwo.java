/*
 * Binds the shared proto builder base to message type r_2; both constructors start the builder
 * from the value returned by r_2.t().
 */
package app.auth.api;

public final class FirebaseKeyTemplateBuilderTwo extends ProtoBuilderBase<com.google.android.gms.internal.firebase_auth_api.r_2, FirebaseKeyTemplateBuilderTwo> {

    public FirebaseKeyTemplateBuilderTwo() {
        super(com.google.android.gms.internal.firebase_auth_api.r_2.t());
    }

    public FirebaseKeyTemplateBuilderTwo(KeyMarker marker) {
        super(com.google.android.gms.internal.firebase_auth_api.r_2.t());
    }
}
