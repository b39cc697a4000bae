/*
 * Pairs a card number string with an optional validation error and gives the pair value-based
 * equality. The constructor rejects a null value, while error may be null.
 */
package app.calveren;

import com.torronor.majica.features.integrate.majica.card.CardAuthenticationUIState;

public final class CardNoValidationResult {
    public final String value;
    public final CardAuthenticationUIState.AuthenticationValidateError error;

    public CardNoValidationResult(
        String value,
        CardAuthenticationUIState.AuthenticationValidateError validationError
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = validationError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CardNoValidationResult)) return false;
        CardNoValidationResult that = (CardNoValidationResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, that.value)) return false;
        // Compares error with ==, that is by reference, while value is compared with areEqual.
        return error == that.error;
    }

    @Override
    public int hashCode() {
        // The hash is value.hashCode()*31 plus the error's hash, or plus 0 when error is null; for
        // example, value "" with a null error hashes to 0.
        int result = value.hashCode() * 31;
        result += (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String sb = "CardNoValidationResult(" +
            "value=" + value +
            ", error=" + error +
            ")";
        return sb;
    }
}
