/*
 * Pairs a LocalDate with a validation error, either of which may be null, as an immutable value
 * with field-wise equality.
 */
package app.birthdate;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdateResult {

    public final java.time.LocalDate date;
    public final com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateUiState.SelectBirthDateValidationError error;

    public BirthdateResult(java.time.LocalDate value,
                           com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateUiState.SelectBirthDateValidationError error) {
        super();
        this.date = value;
        this.error = error;
    }

    @Override
    public final boolean equals(java.lang.Object p) {
        if (this == p) return true;
        if (p == null || getClass() != p.getClass()) return false;

        BirthdateResult that = (BirthdateResult) p;

        if (!Intrinsics.areEqual(this.date, that.date)) return false;

        // The error is compared by reference, so two results match only when they hold the same
        // error instance or both hold null.
        return this.error == that.error;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combine, with each null field counting as 0; a result
        // holding two nulls gives 31*0+0 and then 31*0+0, which is 0.
        int result = 0;
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public final java.lang.String toString() {
        return "BirthdateResult(value=" + this.date + ", error=" + this.error + ")";
    }

}
