package app.changeemail;

import com.torronor.majica.features.security.change_email.ChangeEmailUIState;

import java.util.Set;

import app.util.TextHelpers;

/**
 * Result holding the validation errors for the entered e-mail. Equality and hash depend only on
 * validationErrors.
 */
public final class EmailValidation implements EmailChangeResult {
    public final kk.a_2<Set<ChangeEmailUIState.ChangeEmailValidationError>> validationErrors;

    public EmailValidation(kk.a_2 validationErrors) {
        this.validationErrors = validationErrors;
    }

    @Override
    public final boolean equals(Object other) {
        kk.a_2<Set<ChangeEmailUIState.ChangeEmailValidationError>> validationErrors = this.validationErrors;
        return other instanceof EmailValidation && d6.c.a(validationErrors, ((EmailValidation) other).validationErrors);
    }

    @Override
    public final String toString() {
        // The label reads "Email(" rather than the class name.
        return TextHelpers.surround("Email(validationErrors=", validationErrors, ")");
    }

    @Override
    public final int hashCode() {
        return validationErrors.hashCode();
    }
}
