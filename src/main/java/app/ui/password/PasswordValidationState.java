/*
 * Password state that carries a function producing the current set of validation errors instead of
 * the set itself. Equality and hashing apply to the function object, and none of these methods
 * invokes it.
 */
package app.ui.password;

import com.torronor.majica.features.account.password.AccountPasswordValidationError;

import java.util.Objects;
import java.util.Set;

public final class PasswordValidationState implements app.ui.password.PasswordState {
	/**
	 * Not called in this class; callers invoke it to get the error set.
	 */
	public final kotlin.jvm.functions.Function0<Set<AccountPasswordValidationError>> validationErrors;

	/**
	 * The raw-typed parameter accepts any kotlin.jvm.functions.Function0 without a type check on its contents. It must be
	 * non-null for hashCode.
	 */
	public PasswordValidationState(kotlin.jvm.functions.Function0 validationErrors) {
		this.validationErrors = validationErrors;
	}

	@Override
	public String toString() {
		// Prints the function object itself, not the errors it would return.
		return "Password(validationErrors=" + this.validationErrors + ")";
	}

	@Override
	public int hashCode() {
		return this.validationErrors.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (!(o instanceof app.ui.password.PasswordValidationState)) { return false; }
		var other = (app.ui.password.PasswordValidationState) o;
		// Compares the function objects with their own equals, never the sets they return.
		return Objects.equals(this.validationErrors, other.validationErrors);
	}
}
