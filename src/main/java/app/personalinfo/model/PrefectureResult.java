/*
 * Carries a prefecture selection and its optional validation error, giving the pair value
 * equality, a hash and a readable form.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class PrefectureResult {

    public final String value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    /**
     * Unlike the name results, nothing is checked here, so value may be null as well as error.
     */
    public PrefectureResult(String str, PersonalInfoUiState.PersonalInfoValidationError personalInfoValidationError) {
        this.value = str;
        this.error = personalInfoValidationError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefectureResult)) {
            return false;
        }
        PrefectureResult prefectureResult = (PrefectureResult) obj;
        // Intrinsics.areEqual is used so two null values count as equal.
        if (!Intrinsics.areEqual(this.value, prefectureResult.value)) {
            return false;
        }
        // The errors must be the same reference for the results to be equal.
        return this.error == prefectureResult.error;
    }

    @Override
    public final int hashCode() {
        String str = this.value;
        // Each null field contributes 0: a null value with a null error gives 0 * 31 + 0 = 0,
        // while value "A" with no error gives 65 * 31 = 2015.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        PersonalInfoUiState.PersonalInfoValidationError personalInfoValidationError = this.error;
        return hashCode + (personalInfoValidationError != null ? personalInfoValidationError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PrefectureResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
