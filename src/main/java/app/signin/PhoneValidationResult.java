/*
 * Holds an input value paired with an optional sign-in validation error, and has value-based
 * equality, hashing and text form.
 */
package app.signin;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.features.auth.signin.SignInUIState;

public final class PhoneValidationResult {
    public final String value;
    public final SignInUIState.SignInValidationError error;

    public PhoneValidationResult(String value, SignInUIState.SignInValidationError error) {
        // Value must be non-null and is checked at entry, while error may stay null.
        Intrinsics.checkNotNullParameter(value,"value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal when the values match by value and the errors are the same reference.
        return this == object ? true : (!(object instanceof PhoneValidationResult) ? false : (!Intrinsics.areEqual(this.value, ((PhoneValidationResult)object).value) ? false : this.error == ((PhoneValidationResult)object).error));
    }

    @Override
    public final int hashCode() {
        int result = this.value.hashCode();
        // Null error contributes 0, so the hash is value.hashCode() * 31 in that case.
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PhoneValidationResult(value=" + this.value + ", error=" + this.error + ')';
    }
}
