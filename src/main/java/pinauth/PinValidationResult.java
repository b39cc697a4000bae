/*
 * Pairs a validated PIN string with the validation error found for it, or with null when there is
 * none. Equality and hashing cover both fields.
 */
package pinauth;

import com.torronor.majica.features.homepopup.authpin.PinValidationError;

public final class PinValidationResult {

    public final String pin;

    public final PinValidationError error;

    public PinValidationResult(String pin, PinValidationError error) {
        // Rejects a null pin with an exception, which is what lets hashCode call pin.hashCode()
        // without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pin, "pin");
        this.pin = pin;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinValidationResult)) {
            return false;
        }
        PinValidationResult pinValidationResult = (PinValidationResult) other;
        // Errors are compared by reference with ==, not through equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pin, pinValidationResult.pin) && this.error == pinValidationResult.error;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31. A null error adds 0, so the hash is
        // then just pin.hashCode() * 31.
        int hashCode = this.pin.hashCode() * 31;
        PinValidationError pinValidationError = this.error;
        return hashCode + (pinValidationError != null ? pinValidationError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PinValidationResult(pin=" + this.pin + ", error=" + this.error + ")";
    }
}
