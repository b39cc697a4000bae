/*
 * Holds, as a ChangePhoneResult value, a function that produces the set of change-phone validation
 * errors. The function is stored, not called, by this class.
 */
package app.security.phone;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberUIState;

import java.util.Set;

public final class PhoneState implements ChangePhoneResult {
    public final kotlin.jvm.functions.Function0<Set<ChangePhoneNumberUIState.ChangePhoneNumberValidationError>> validationErrors;

    public PhoneState(kotlin.jvm.functions.Function0 validationErrors) {
        super();
        this.validationErrors = validationErrors;
    }

    public boolean equals( Object other) {
        if (this != other) {
            // Compares the two function objects with Intrinsics.areEqual, so equality follows the
            // function object's own equals, not the error sets it would return.
            return other instanceof PhoneState && Intrinsics.areEqual(this.validationErrors, ((PhoneState)other).validationErrors);
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.validationErrors.hashCode();
    }

    public String toString() {
        return "Phone(validationErrors=" + this.validationErrors + ")";
    }
}
