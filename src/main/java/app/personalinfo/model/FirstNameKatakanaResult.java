/*
 * Holds a first-name katakana value together with an optional validation error, and compares,
 * hashes and prints the two fields as one value.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class FirstNameKatakanaResult {

    public final String value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    public FirstNameKatakanaResult(String value, PersonalInfoUiState.PersonalInfoValidationError error) {
        // A null value throws here, while error may be null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstNameKatakanaResult)) {
            return false;
        }
        FirstNameKatakanaResult firstNameKatakanaResult = (FirstNameKatakanaResult) obj;
        // Strings must match by content, and errors must be the same reference under ==.
        if (!Intrinsics.areEqual(this.value, firstNameKatakanaResult.value)) {
            return false;
        }
        return this.error == firstNameKatakanaResult.error;
    }

    @Override
    public final int hashCode() {
        // Worked example: value "A" hashes to 65, and 65 * 31 gives 2015; a null error adds 0, so
        // the hash is 2015, while a non-null error adds its own hash.
        int hashCode = this.value.hashCode() * 31;
        PersonalInfoUiState.PersonalInfoValidationError personalInfoValidationError = this.error;
        return hashCode + (personalInfoValidationError == null ? 0 : personalInfoValidationError.hashCode());
    }

    @Override
    public final String toString() {
        return "FirstNameKatakanaResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
