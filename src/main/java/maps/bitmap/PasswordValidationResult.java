/*
 * Pairs a password string with the validation error found for it, or null when there is none. It
 * is a value type with field-by-field equality.
 */
package maps.bitmap;

import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError;

public final class PasswordValidationResult {

    public final  String                     password;

    public final  UpdatePasswordValidationError error;

    public PasswordValidationResult(String password, UpdatePasswordValidationError error) {
        super();
        // Rejects a null password at construction, which lets hashCode() call password.hashCode()
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
        this.error = error;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (! (o instanceof PasswordValidationResult)) {
            return false;
        }
        else {
            PasswordValidationResult other = (PasswordValidationResult) o;
            if (! kotlin.jvm.internal.Intrinsics.areEqual(this.password, other.password)) {
                return false;
            }
            else
            {
                return this.error == other.error;
            }
        }
    }

    public int hashCode() {
        int result = this.password.hashCode() * 31;
        UpdatePasswordValidationError passwordValidationError = this.error;
        // A null error hashes as 0, so a password with hash h and no error gives h * 31.
        int errorHash = (passwordValidationError == null ? 0 : passwordValidationError.hashCode());
        return (result + errorHash);
    }

    public String toString() {
        return "PasswordValidationResult(password=" + this.password + ", error=" + this.error + ")";
    }
}
