/*
 * Holds a password together with its validation error, where a null error means the password has
 * none. equals, hashCode and toString cover both fields.
 */
package password.state;

import com.torronor.majica.features.account.password.AccountPasswordValidationError;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidationResult {
    public final String password;
    public final AccountPasswordValidationError error;

    public PasswordValidationResult(String str, AccountPasswordValidationError accountPasswordValidationError) {
        // Throws at once, naming the parameter, if password is null. error may be null.
        Intrinsics.checkNotNullParameter(str, "password");
        this.password = str;
        this.error = accountPasswordValidationError;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PasswordValidationResult) || !Intrinsics.areEqual(this.password, ((PasswordValidationResult) other).password)) {
                return false;
            }
            PasswordValidationResult passwordValidationResult = (PasswordValidationResult) other;
            // The errors are compared by reference with !=, not with equals.
            if (this.error != passwordValidationResult.error) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The hash is password.hashCode() * 31 plus the error's hash, or 0 for a null error. For
        // example, "a" with no error gives 97 * 31 = 3007.
        int passwordHash = this.password.hashCode() * 31;
        AccountPasswordValidationError accountPasswordValidationError = this.error;
        return passwordHash + (accountPasswordValidationError == null ? 0 : accountPasswordValidationError.hashCode());
    }

    public String toString() {
        return "PasswordValidationResult(password=" + this.password + ", error=" + this.error + ")";
    }
}
