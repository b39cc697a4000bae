/*
 * Pairs a card field value with an optional CardAuthValidationError, where null means no error is
 * attached. Equality compares the value with areEqual and the error by identity (==).
 */
package app.auth.cardauth;

import com.torronor.majica.features.auth.cardauth.CardAuthUIState;

public final class CardValidationResult {
    public final String value;
    public final CardAuthUIState.CardAuthValidationError error;

    /**
     * A null value makes checkNotNullParameter throw; a null error is accepted.
     */
    public CardValidationResult(String value, CardAuthUIState.CardAuthValidationError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardValidationResult)) {
            return false;
        }
        CardValidationResult ncvres = (CardValidationResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ncvres.value)) {
            return false;
        }
        return this.error == ncvres.error;
    }

    public int hashCode() {
        // A null error adds 0, so a value hashing to 5 with no error gives 5*31 + 0 = 155.
        int i = this.value.hashCode() * 31;
        CardAuthUIState.CardAuthValidationError ncAuthValidationError = this.error;
        return i + (ncAuthValidationError == null ? 0 : ncAuthValidationError.hashCode());
    }

    public String toString() {
        return "CardValidationResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
