/*
 * Keeps a last-name katakana value and its optional validation error as one immutable result that
 * compares, hashes and prints by both fields.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class LastNameKatakanaResult {

    public final String value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    public LastNameKatakanaResult(String value, PersonalInfoUiState.PersonalInfoValidationError error) {
        // value may not be null here, but error may.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastNameKatakanaResult)) {
            return false;
        }
        LastNameKatakanaResult lastNameKatakanaResult = (LastNameKatakanaResult) obj;
        // The identity check returns early; otherwise the strings must be equal and the errors the
        // same reference.
        if (!Intrinsics.areEqual(this.value, lastNameKatakanaResult.value)) {
            return false;
        }
        return this.error == lastNameKatakanaResult.error;
    }

    @Override
    public final int hashCode() {
        // The value hash is multiplied by 31 before the error hash, or 0 when error is null, is
        // added; for example "A" with no error gives 65 * 31 = 2015.
        int hashCode = this.value.hashCode() * 31;
        PersonalInfoUiState.PersonalInfoValidationError error = this.error;
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "LastNameKatakanaResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
