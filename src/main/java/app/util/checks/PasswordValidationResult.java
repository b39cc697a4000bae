package app.util.checks;

import app.charge.Checks;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordValidationError;

/**
 * Result of validating one password. password is never null; error may be null.
 */
public final class PasswordValidationResult {
    public final ChangePasswordValidationError error;
    public final String password;

    public PasswordValidationResult(String password, ChangePasswordValidationError changePasswordValidationError) {
        Checks.checkParameterNotNull(password, "password");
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
        // error is compared by reference.
        return Checks.areEqual(this.password, passwordValidationResult.password) && this.error == passwordValidationResult.error;
    }

    @Override
    public int hashCode() {
        // With a null error the hash is password.hashCode() * 31.
        int hashCode = this.password.hashCode() * 31;
        ChangePasswordValidationError changePasswordValidationError = this.error;
        return hashCode + (changePasswordValidationError == null ? 0 : changePasswordValidationError.hashCode());
    }
}
