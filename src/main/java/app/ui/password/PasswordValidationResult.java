/*
 * Pairs a password with an optional validation error. Its equals and hashCode cover both fields,
 * and a null error is allowed.
 */
package app.ui.password;

import com.torronor.majica.features.account.password.AccountPasswordValidationError;

import java.util.Objects;

public final class PasswordValidationResult {
  public final String password;
  public final AccountPasswordValidationError error;

  public PasswordValidationResult(String password, AccountPasswordValidationError error) {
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
    if (!Objects.equals(password, other.password)) {
      return false;
    }
    // The error is compared by identity (==), not with equals.
    return error == other.error;
  }

  @Override
  public final int hashCode() {
    // password must be non-null, while error may be null. For example, a password hash of 7 with a
    // null error gives 7 * 31 + 0 = 217.
    int result = password.hashCode() * 31;
    AccountPasswordValidationError error = this.error;
    return result + (error == null ? 0 : error.hashCode());
  }

  @Override
  public final String toString() {
    return "PasswordValidationResult(password=" + password + ", error=" + error + ")";
  }
}
