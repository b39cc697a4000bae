/*
 * A value object that pairs a non-null password with a nullable validation error, with equality
 * and hashing over both fields.
 */
package app.navigation.signup;

import com.torronor.majica.features.auth.signup.SignUpUiState;

import org.jetbrains.annotations.NotNull;

public final class PasswordValidationResult {

    public final String password;
    public final SignUpUiState.SignUpValidationError error;

    public PasswordValidationResult(final String password, final SignUpUiState.SignUpValidationError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");

        this.password = password;
        this.error = error;
    }

    @Override
    public int hashCode() {
        // The hash is the password's hash times 31 plus the error's hash, using 0 for a null
        // error.
        return password.hashCode() * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordValidationResult)) {
            return false;
        }

        final PasswordValidationResult other = (PasswordValidationResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        // Errors are compared by identity, so two results match only when they hold the same error
        // instance or both hold null.
        return error == other.error;
    }

    @Override
    @NotNull
    public String toString() {
        return "PasswordValidationResult(password=" + password + ", error=" + error + ")";
    }
}
