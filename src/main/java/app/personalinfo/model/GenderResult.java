/*
 * Pairs a Gender choice with an optional validation error and gives the pair value-style equality,
 * hashing and text.
 */
package app.personalinfo.model;

import com.torronor.majica.domain2.model.Gender;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

public final class GenderResult {

    public final Gender gender;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    /**
     * Neither argument is checked, so gender and error may each be null.
     */
    public GenderResult(Gender gender, PersonalInfoUiState.PersonalInfoValidationError personalInfoValidationError) {
        this.gender = gender;
        this.error = personalInfoValidationError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenderResult)) {
            return false;
        }
        GenderResult genderResult = (GenderResult) obj;
        // Gender is compared by reference, so two null genders count as equal here.
        if (this.gender != genderResult.gender) {
            return false;
        }
        return this.error == genderResult.error;
    }

    @Override
    public final int hashCode() {
        Gender gender = this.gender;
        // A null gender contributes 0, so a null gender with a null error hashes to 0 * 31 + 0 =
        // 0.
        int hashCode = (gender == null ? 0 : gender.hashCode()) * 31;
        PersonalInfoUiState.PersonalInfoValidationError personalInfoValidationError = this.error;
        return hashCode + (personalInfoValidationError != null ? personalInfoValidationError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The gender field is printed under the label value, not gender.
        return "GenderResult(value=" + this.gender + ", error=" + this.error + ")";
    }
}
