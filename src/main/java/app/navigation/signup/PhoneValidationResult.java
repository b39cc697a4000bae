/*
 * An immutable pairing of a phone number string with an optional SignUpValidationError. The value
 * must not be null, while a null error is allowed.
 */
package app.navigation.signup;

import com.torronor.majica.features.auth.signup.SignUpUiState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneValidationResult {

    public final String value;
    public final SignUpUiState.SignUpValidationError error;

    public PhoneValidationResult(@NotNull String value, @Nullable SignUpUiState.SignUpValidationError error) {
        // A null value throws here, which lets hashCode and toString use value without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        this.value = value;
        this.error = error;
    }

    public int hashCode() {
        return value.hashCode() * 31 + (error == null ? 0 : error.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneValidationResult)) {
            return false;
        }

        PhoneValidationResult otherStateResult = (PhoneValidationResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, otherStateResult.value)) {
            return false;
        }
        // The error is compared by reference, so both sides must hold the same error instance or
        // both hold null.
        return error == otherStateResult.error;
    }

    public String toString() {
        return "PhoneValidationResult(value=" + value + ", error=" + error + ")";
    }
}
