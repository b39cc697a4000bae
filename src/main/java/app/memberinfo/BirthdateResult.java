/*
 * Pairs a LocalDate birth date with its validation error, as a value type in which both fields may
 * be null.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdateResult {
    public final LocalDate value;
    public final MemberInfoUiState.MemberInfoValidationError error;

    public BirthdateResult(LocalDate value, MemberInfoUiState.MemberInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return "BirthdateResult(value=" + this.value + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        LocalDate value = this.value;
        // Nulls hash as 0, so a result with neither a date nor an error hashes to 0. Otherwise the
        // date's hash is multiplied by 31 before the error's hash is added.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        MemberInfoUiState.MemberInfoValidationError error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BirthdateResult)) {
            return false;
        } else {
            BirthdateResult birthdateResult = (BirthdateResult) other;
            // Dates are compared with equals through Intrinsics.areEqual, so two distinct
            // LocalDate objects for the same day match. The errors must be the same reference.
            if (!(Intrinsics.areEqual(this.value, birthdateResult.value)))
                return false;
            return this.error == birthdateResult.error;
        }
    }
}
