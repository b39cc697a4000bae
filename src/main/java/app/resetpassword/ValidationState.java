/*
 * An AuthResult that carries a producer of validation errors instead of a ready-made set. The set
 * is built only when the Function0 is invoked. Equality, hashing and the text form all use the
 * function object itself, never the set it returns.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ValidationState implements AuthResult {
    public final Function0<Set<ResetPasswordByEmailValidationError>> validationErrors;

    public ValidationState(Function0<Set<ResetPasswordByEmailValidationError>> validationErrors) {
        this.validationErrors = validationErrors;
    }

    @Override
    public final boolean equals(Object o) {
        Function0<Set<ResetPasswordByEmailValidationError>> validationErrors = this.validationErrors;
        // Equality goes entirely to the Function0's own equals.
        return o instanceof ValidationState && Intrinsics.areEqual(validationErrors, ((ValidationState) o).validationErrors);
    }

    @Override
    public final int hashCode() {
        // Uses the same function object as equals, so hash and equality stay consistent.
        return this.validationErrors.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the function object rather than the error set, under the label Email.
        return "Email(validationErrors=" + this.validationErrors + ")";
    }
}
