/*
 * Immutable pairing of a password string with the validation error found for it, with equals,
 * hashCode and toString based on both fields.
 */
package app.auth.signinemail;

import com.torronor.majica.features.auth.siginemail.SignInEmailUIState;

public final class PasswordValidationResult {

    public final String password;
    /**
     * Nullable. equals compares it with ==, so two results match only when they hold the same
     * error instance or both hold null.
     */
    public final SignInEmailUIState.SignInEmailValidationError error;

    public PasswordValidationResult(String password, SignInEmailUIState.SignInEmailValidationError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PasswordValidationResult)) return false;
        PasswordValidationResult other = (PasswordValidationResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(password, other.password)) return false;
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        // For password "a" with no error, the hash is 97 * 31 = 3007, plus 0 for the null error,
        // giving 3007.
        int i = password.hashCode() * 31;
        SignInEmailUIState.SignInEmailValidationError error = this.error;
        return i + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        // The password text is included verbatim in the returned string.
        return "PasswordValidationResult(password="+ password +", error="+ error +")";
    }
}
