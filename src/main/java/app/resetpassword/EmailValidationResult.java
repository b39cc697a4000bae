/*
 * Value object that pairs an entered email string with the validation error recorded for it, or
 * null. Equality, hashing and text form combine both fields.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmailValidationResult {

    @NotNull
    public final String value;
    @Nullable
    public final ResetPasswordByEmailValidationError error;

    public EmailValidationResult(
            @NotNull String value,
            @Nullable ResetPasswordByEmailValidationError error
    ) {
        // A null value is rejected here, before any field is assigned.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EmailValidationResult)) {
            return false;
        } else {
            EmailValidationResult other = (EmailValidationResult) o;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else if (this.error != other.error) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.value.hashCode();
        ResetPasswordByEmailValidationError error = this.error;
        // Example: a value with hash h and a null error gives h*31, because a null error adds 0.
        result = result * 31 + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "EmailValidationResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
