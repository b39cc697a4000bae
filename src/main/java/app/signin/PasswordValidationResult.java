/*
 * Holds a password string together with an optional sign-in validation error, and compares, hashes
 * and prints itself by those two values.
 */
package app.signin;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.features.auth.signin.SignInUIState;

public final class PasswordValidationResult {
    public final String password;
    public final SignInUIState.SignInValidationError error;

    public PasswordValidationResult(String password, SignInUIState.SignInValidationError error) {
        // A null password is rejected with an exception here, but error may be null, which
        // hashCode maps to 0.
        Intrinsics.checkNotNullParameter(password,"password");
        this.password = password;
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        // Two results are equal when the passwords are equal by value and the errors are the same
        // reference.
        return this == object ? true : (!(object instanceof PasswordValidationResult) ? false : (!Intrinsics.areEqual(this.password, ((PasswordValidationResult)object).password) ? false : this.error == ((PasswordValidationResult)object).error));
    }

    @Override
    public final int hashCode() {
        int result = this.password.hashCode();
        // Combines the two hashes as 31 * passwordHash + errorHash, so a null error adds nothing.
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PasswordValidationResult(password=" + this.password + ", error=" + this.error + ')';
    }
}
