/*
 * Same shape as the card field result, used for the pinno field, with its own type, so the two
 * never compare equal.
 */
package app.cardlogin;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.auth.cardlogin.CardLoginUIState;

/**
 * Result of individual field validation (PINNO only)
 *
 * @param value Input value
 * @param error Validation error
 */
public final class PinnoValidationResult {
    public final String value;
    public final CardLoginUIState.CardLoginValidationError error;

    /**
     * A null value throws NullPointerException through Intrinsics; a null error is accepted.
     */
    public PinnoValidationResult(String value, CardLoginUIState.CardLoginValidationError error) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinnoValidationResult)) {
            return false;
        }
        PinnoValidationResult result = (PinnoValidationResult) other;
        if (!Intrinsics.areEqual(value, result.value)) {
            return false;
        }
        // Reference comparison, so a null error equals only another null error.
        return error == result.error;
    }

    @Override
    public final int hashCode() {
        // Worked example: value "1" (hash 49) with no error gives 49 × 31 + 0 = 1519.
        int valueHash = value.hashCode() * 31;
        CardLoginUIState.CardLoginValidationError error = this.error;
        return valueHash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "PinnoValidationResult(value=" + value + ", error=" + error + ")";
    }
}
