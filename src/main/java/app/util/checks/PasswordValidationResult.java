/*
 * Pairs a password string with an optional validation error; equality and hashing use both.
 */
package app.util.checks;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordValidationError;

public final class PasswordValidationResult {
    public final ChangePasswordValidationError error;
    public final String password;

    /**
     * The password must be non-null, while the error may be null.
     */
    public PasswordValidationResult(String password, ChangePasswordValidationError changePasswordValidationError) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
        this.error = changePasswordValidationError;
    }

    @Override
    public String toString() {
        return "PasswordValidationResult(password=" + this.password + ", error=" + this.error + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordValidationResult)) {
            return false;
        }
        PasswordValidationResult passwordValidationResult = (PasswordValidationResult) obj;
        // The error is compared by reference rather than through equals.
        return Intrinsics.areEqual(this.password, passwordValidationResult.password) && this.error == passwordValidationResult.error;
    }

    @Override
    public int hashCode() {
        // Example: the password "a" hashes to 97, so a result with no error hashes to 97 * 31 + 0
        // = 3007.
        int hashCode = this.password.hashCode() * 31;
        ChangePasswordValidationError changePasswordValidationError = this.error;
        return hashCode + (changePasswordValidationError == null ? 0 : changePasswordValidationError.hashCode());
    }
}
