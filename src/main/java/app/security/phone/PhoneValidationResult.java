/*
 * Pairs a phone value string with an optional validation error, which is null when there is none.
 * Equality and hashing use both parts.
 */
package app.security.phone;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberUIState;

public final class PhoneValidationResult {

    public final String value;
     public final ChangePhoneNumberUIState.ChangePhoneNumberValidationError error;

    public PhoneValidationResult(String value,   ChangePhoneNumberUIState.ChangePhoneNumberValidationError error) {
        super();
        // value must be non-null, while error may be null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public boolean equals( Object other) {
        if (this != other) {
            if (other instanceof PhoneValidationResult) {
                PhoneValidationResult that = (PhoneValidationResult)other;
                // error is compared by reference with ==, while value goes through
                // Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.value, that.value) && this.error == that.error) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int valueHash = this.value.hashCode();
        ChangePhoneNumberUIState.ChangePhoneNumberValidationError error = this.error;
        // A null error adds 0, so value "a" (hash 97) with no error hashes to 97 * 31 = 3007.
        return valueHash * 31 + (error == null ? 0 : error.hashCode());
    }

    public String toString() {
        return "PhoneValidationResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
