/*
 * Holds a Pinno field value together with an optional CardAuthValidationError, where null means
 * none, and gives the pair value equality. It matches CardValidationResult field for field, but
 * equals checks the exact type, so the two classes never compare equal.
 */
package app.auth.cardauth;

import com.torronor.majica.features.auth.cardauth.CardAuthUIState;

public final class PinnoValidationResult {
    public final String value;
    public final CardAuthUIState.CardAuthValidationError error;

    /**
     * A null value is rejected by checkNotNullParameter; the error may be null.
     */
    public PinnoValidationResult(String value, CardAuthUIState.CardAuthValidationError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinnoValidationResult)) {
            return false;
        }
        PinnoValidationResult ncvres = (PinnoValidationResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ncvres.value)) {
            return false;
        }

        // Errors are compared by identity, so two results are equal only when they share the same
        // error instance or both have none.
        return this.error == ncvres.error;
    }

    public int hashCode() {
        // Same scheme as the card result: value hash times 31 plus the error hash, or plus 0 when
        // error is null. For example, a value hashing to 2 with an error hashing to 7 gives 2*31 +
        // 7 = 69.
        int i = this.value.hashCode() * 31;
        CardAuthUIState.CardAuthValidationError ncAuthValidationError = this.error;
        return i + (ncAuthValidationError == null ? 0 : ncAuthValidationError.hashCode());
    }

    public String toString() {
        return "PinnoValidationResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
