/*
 * Pairs a Gender with its validation error, both nullable, as a value type.
 */
package app.memberinfo;

import com.torronor.majica.domain2.model.Gender;
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

public final class GenderResult {

    public final Gender value;
    public final MemberInfoUiState.MemberInfoValidationError error;

    public GenderResult(Gender value, MemberInfoUiState.MemberInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return "GenderResult(value=" + this.value + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        Gender value = this.value;
        // Null fields count as 0 in the hash, which agrees with equals accepting two null genders.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        MemberInfoUiState.MemberInfoValidationError error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GenderResult)) {
            return false;
        } else {
            GenderResult genderResult = (GenderResult) other;
            // Gender is compared by reference with ==, not equals, so equal results must hold the
            // same Gender instance.
            if (this.value != genderResult.value) {
                return false;
            } else {
                // Once the genders match, the error decides, again by reference.
                return this.error == genderResult.error;
            }
        }
    }

}
