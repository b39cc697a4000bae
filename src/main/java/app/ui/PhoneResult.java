/*
 * A reset-password result variant that holds a function supplying validation errors; equality,
 * hashing and text form all use that function object.
 */
package app.ui;

import com.torronor.majica.features.auth.password.reset.ResetPasswordUIState;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class PhoneResult implements ResetPasswordResult {
    public final Function0<Set<ResetPasswordUIState.ResetPasswordValidationError>> validationErrors;


    public PhoneResult(Function0<Set<ResetPasswordUIState.ResetPasswordValidationError>> validationErrors) {
        this.validationErrors = validationErrors;
    }


    @Override
    public final boolean equals(Object obj) {
        // Compares the function objects with their own equals, not the sets they would return, so
        // results holding different function instances are unequal even if both yield the same
        // errors.
        return (obj instanceof PhoneResult) && Intrinsics.areEqual(this.validationErrors, ((PhoneResult) obj).validationErrors);
    }

    @Override
    public final int hashCode() {
        return this.validationErrors.hashCode();
    }

    @Override
    public final String toString() {
        return "Phone(validationErrors=" + this.validationErrors + ")";
    }
}
