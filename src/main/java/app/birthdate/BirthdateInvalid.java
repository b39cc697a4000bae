/*
 * State for birth-date input that failed validation. It holds a function that produces the set of
 * validation errors when called, rather than the set itself.
 */
package app.birthdate;

import com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateUiState;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class BirthdateInvalid implements BirthdateState {

    public final Function0<Set<SelectBirthDateUiState.SelectBirthDateValidationError>> validationErrors;

    public BirthdateInvalid(
            Function0<Set<SelectBirthDateUiState.SelectBirthDateValidationError>> validationErrors) {
        super();
        this.validationErrors = validationErrors;
    }

    @Override
    public final boolean equals(java.lang.Object p) {
        Function0<Set<SelectBirthDateUiState.SelectBirthDateValidationError>> value = this.validationErrors;
        // Equality and hashCode use the function object itself, and the error set is never
        // computed here; two states match only when their function objects are equal.
        return p instanceof BirthdateInvalid && Intrinsics.areEqual(value, ((BirthdateInvalid) p).validationErrors);
    }

    @Override
    public final int hashCode() {
        return this.validationErrors.hashCode();
    }

    @Override
    public final String toString() {
        return "BirthDate(validationErrors=" + validationErrors + ")";
    }

}
