package app.ui.password;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.SecretToken;

import java.util.Objects;

/**
 * Outcomes the password screen can be in, each an immutable value class. The token-bearing states
 * keep their tokens as plain Strings and delegate toString, hashCode and equals to the static
 * helpers of AuthToken and SecretToken. How a token is rendered or compared is therefore decided
 * by those helpers, not here. FailureState wraps an AppError and compares it with Objects.equals.
 * PasswordValidationState implements this interface in its own file.
 */
public interface PasswordState {

	public static final class AccountPasswordSuccessState implements app.ui.password.PasswordState {
		public final String authToken;

		public AccountPasswordSuccessState(String authToken) {
			this.authToken = authToken;
		}

		@Override
		public String toString() {
			// The rendered token text comes from AuthToken.toString_impl, not from the raw string.
			String stringImpl = AuthToken.toString_impl(this.authToken);
			return "AccountPasswordSuccess(authToken=" + stringImpl + ")";
		}

		@Override
		public int hashCode() {
			// Returns the helper's hash unchanged; equals below uses the matching AuthToken
			// helper, so the two stay consistent.
			int hashCode = AuthToken.hashCode_impl(this.authToken);
			return hashCode;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) { return true; }
			if (!(other instanceof app.ui.password.PasswordState.AccountPasswordSuccessState)) { return false; }
			String authToken = this.authToken;
			String otherAuthToken = ((app.ui.password.PasswordState.AccountPasswordSuccessState) other).authToken;
			// Equality is whatever AuthToken.equals_impl0 decides for the two raw strings.
			boolean textEqualsImpl0 = AuthToken.equals_impl0(authToken, otherAuthToken);
			return textEqualsImpl0;
		}
	}

	public static final class FailureState implements app.ui.password.PasswordState {
		public final AppError error;

		public FailureState(AppError error) {
			this.error = error;
		}

		@Override
		public String toString() {
			return "Failure(error=" + this.error + ")";
		}

		@Override
		public int hashCode() {
			// error must be non-null for hashCode, while equals accepts null through
			// Objects.equals.
			return this.error.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) { return true; }
			if (!(o instanceof app.ui.password.PasswordState.FailureState)) { return false; }
			AppError error = this.error;
			app.ui.password.PasswordState.FailureState other = (app.ui.password.PasswordState.FailureState) o;
			boolean equals = Objects.equals(error, other.error);
			return equals;
		}
	}

	public static final class SetupBiometricSuccessState implements app.ui.password.PasswordState {
		public final String secretToken;
		public final String authToken;

		public SetupBiometricSuccessState(String secretToken, String authToken) {
			// The constructor takes the secret token first, matching the order used in toString,
			// hashCode and equals.
			this.secretToken = secretToken;
			this.authToken = authToken;
		}

		@Override
		public String toString() {
			String stringImpl = SecretToken.toString_impl(this.secretToken);
			String stringImpl2 = AuthToken.toString_impl(this.authToken);
			return "SetupBiometricSuccess(secretToken=" + stringImpl + ", authToken=" + stringImpl2 + ")";
		}

		@Override
		public int hashCode() {
			int hashCode = SecretToken.hashCode_impl(this.secretToken);
			int hashCode2 = AuthToken.hashCode_impl(this.authToken);
			// Combines the two hashes with the usual multiplier of 31. For example, a secret hash
			// of 2 and an auth hash of 5 give 2 * 31 + 5 = 67.
			return (hashCode * 31) + hashCode2;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) { return true; }
			if (!(other instanceof app.ui.password.PasswordState.SetupBiometricSuccessState)) { return false; }
			app.ui.password.PasswordState.SetupBiometricSuccessState otherState = (app.ui.password.PasswordState.SetupBiometricSuccessState) other;
			String secretToken = this.secretToken;
			String otherSecretToken = otherState.secretToken;
			boolean textEqualsImpl0 = SecretToken.equals_impl0(secretToken, otherSecretToken);
			// Returns early on a secret mismatch, so the auth tokens are compared only when the
			// secrets already match.
			if (!textEqualsImpl0) { return false; }
			String authToken = this.authToken;
			String otherAuthToken = otherState.authToken;
			boolean authTokensEqual = AuthToken.equals_impl0(authToken, otherAuthToken);
			return authTokensEqual;
		}
	}

	public static final class ShowBiometricState implements app.ui.password.PasswordState {
		public final String authToken;

		public ShowBiometricState(String authToken) {
			this.authToken = authToken;
		}

		@Override
		public String toString() {
			// Uses the same AuthToken helpers as AccountPasswordSuccessState; only the class name
			// and the instanceof check tell the two states apart.
			String stringImpl = AuthToken.toString_impl(this.authToken);
			return "ShowBiometric(authToken=" + stringImpl + ")";
		}

		@Override
		public int hashCode() {
			int hashCode = AuthToken.hashCode_impl(this.authToken);
			return hashCode;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) { return true; }
			if (!(other instanceof app.ui.password.PasswordState.ShowBiometricState)) { return false; }
			String authToken = this.authToken;
			String otherAuthToken = ((app.ui.password.PasswordState.ShowBiometricState) other).authToken;
			boolean textEqualsImpl0 = AuthToken.equals_impl0(authToken, otherAuthToken);
			return textEqualsImpl0;
		}
	}
}
