/*
 * Carries a date-of-birth selection and its validation error as a value object with final fields.
 * Because LocalDate compares by date, two results built from separate LocalDate objects for the
 * same day are equal when their errors are the same instance.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a date-of-birth selection with its validation error. Both may be null.
 */
public final class BirthdateResult {

    public final LocalDate value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    public BirthdateResult(LocalDate value, PersonalInfoUiState.PersonalInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirthdateResult)) {
            return false;
        }
        BirthdateResult birthdateResult = (BirthdateResult) obj;
        // A null date matches only another null date; two non-null dates compare with
        // LocalDate.equals.
        if (!Intrinsics.areEqual(this.value, birthdateResult.value)) {
            return false;
        }
        // Errors are compared by reference with ==.
        return this.error == birthdateResult.error;
    }

    @Override
    public final int hashCode() {
        // Only the date's hash is multiplied by 31 before the error's hash is added.
        int hashCode = (this.value == null ? 0 : this.value.hashCode()) * 31;
        PersonalInfoUiState.PersonalInfoValidationError error = this.error;
        // A null error contributes 0 to the hash.
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "BirthdateResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
