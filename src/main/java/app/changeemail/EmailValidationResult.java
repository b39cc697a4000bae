/*
 * Pairs an entered e-mail value with an optional validation error, where a null error means no
 * error is attached.
 */
package app.changeemail;

import com.torronor.majica.features.security.change_email.ChangeEmailUIState;

public final class EmailValidationResult {
    public final String value;
    public final ChangeEmailUIState.ChangeEmailValidationError error;

    public EmailValidationResult(String value, ChangeEmailUIState.ChangeEmailValidationError error) {
        // value must be non-null and throws here if it is null. error may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailValidationResult)) {
            return false;
        }
        EmailValidationResult that = (EmailValidationResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        // The error is compared with ==, so equal results need the very same error object.
        return error == that.error;
    }

    @Override
    public final int hashCode() {
        // With value hash v and a null error, the hash is v*31. With an error whose hash is h, the
        // hash is v*31 + h.
        int i = value.hashCode() * 31;
        ChangeEmailUIState.ChangeEmailValidationError error = this.error;
        return i + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "EmailValidationResult(value=" + value + ", error=" + error + ")";
    }
}
