/*
 * Wraps a deferred producer of validation errors as another EmailChangeResult variant. The error
 * set is produced only when the function is invoked, not when this result is built.
 */
package app.changeemail;

import com.torronor.majica.features.security.change_email.ChangeEmailUIState;

import java.util.Set;


public final class EmailValidation implements EmailChangeResult {
    public final kotlin.jvm.functions.Function0<Set<ChangeEmailUIState.ChangeEmailValidationError>> validationErrors;

    public EmailValidation(kotlin.jvm.functions.Function0 validationErrors) {
        this.validationErrors = validationErrors;
    }

    @Override
    public final boolean equals(Object other) {
        kotlin.jvm.functions.Function0<Set<ChangeEmailUIState.ChangeEmailValidationError>> validationErrors = this.validationErrors;
        // Equality compares the function objects themselves. Two results built from different
        // lambdas are unequal even if both would yield the same error set.
        return other instanceof EmailValidation && kotlin.jvm.internal.Intrinsics.areEqual(validationErrors, ((EmailValidation) other).validationErrors);
    }

    @Override
    public final String toString() {
        return "Email(validationErrors=" + validationErrors + ")";
    }

    @Override
    public final int hashCode() {
        return validationErrors.hashCode();
    }
}
