/*
 * An immutable value object whose equals, hashCode and toString read only the two public final
 * fields, so results with the same text and the same error compare equal and hash alike.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a first-name kanji input with its validation error. The value must be non-null; the error may be null.
 */
public final class FirstNameKanjiResult {

    public final String value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    public FirstNameKanjiResult(String value, PersonalInfoUiState.PersonalInfoValidationError error) {
        // Rejects a null value at construction, which is why hashCode can call value.hashCode()
        // with no null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstNameKanjiResult)) {
            return false;
        }
        FirstNameKanjiResult firstNameKanjiResult = (FirstNameKanjiResult) obj;
        if (!Intrinsics.areEqual(this.value, firstNameKanjiResult.value)) {
            return false;
        }
        // The errors are compared by identity with ==, so a null error equals only another null.
        return this.error == firstNameKanjiResult.error;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the value's hash plus the error's hash, and a null error adds 0: a
        // value hashing to 5 with no error gives 155.
        int hashCode = this.value.hashCode() * 31;
        PersonalInfoUiState.PersonalInfoValidationError error = this.error;
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "FirstNameKanjiResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
