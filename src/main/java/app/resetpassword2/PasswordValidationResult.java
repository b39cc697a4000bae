/*
 * Immutable pair of a password and the validation error found for it, compared field by field, so
 * two results with the same password and error are equal.
 */
package app.resetpassword2;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordPasswordValidationError;

public final class PasswordValidationResult {

    public final String password;

    /**
     * May be null, which hashCode counts as 0; equals compares it by reference with ==.
     */
    public final ResetPasswordPasswordValidationError error;

    public PasswordValidationResult(String password, ResetPasswordPasswordValidationError error) {
        this.password = password;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordValidationResult)) {
            return false;
        }
        PasswordValidationResult other = (PasswordValidationResult) o;
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        // password is dereferenced here, so hashCode needs it non-null even though equals compares
        // it null-safely; a result with a null error hashes to password.hashCode() * 31.
        int result = password.hashCode() * 31;
        ResetPasswordPasswordValidationError error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "PasswordValidationResult(password=" + password + ", error=" + error + ")";
    }
}
