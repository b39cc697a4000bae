/*
 * Immutable pairing of an email string with the validation error found for it, with equals,
 * hashCode and toString based on both fields.
 */
package app.auth.signinemail;

import com.torronor.majica.features.auth.siginemail.SignInEmailUIState;

public final class EmailValidationResult {

    public final String value;
    /**
     * Nullable. equals compares it with ==, so two results match only when they hold the same
     * error instance or both hold null.
     */
    public final SignInEmailUIState.SignInEmailValidationError error;

    public EmailValidationResult(String value, SignInEmailUIState.SignInEmailValidationError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailValidationResult)) return false;
        EmailValidationResult other = (EmailValidationResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, other.value)) return false;
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        // For value "a" with no error, the hash is 97 * 31 = 3007, plus 0 for the null error,
        // giving 3007.
        int i = value.hashCode() * 31;
        SignInEmailUIState.SignInEmailValidationError error = this.error;
        return i + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "EmailValidationResult(value="+ value +", error="+ error +")";
    }
}
