/*
 * Holds a city string and its validation error, either of which may be null, with value-based
 * equality and hash.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class CityResult {
    public final String value;
    public final MemberInfoUiState.MemberInfoValidationError error;

    public CityResult(String value, MemberInfoUiState.MemberInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return "CityResult(value=" + this.value + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        String value = this.value;
        // Example: "ab" hashes to 3105, which gives 96255 before the error's hash is added, or
        // exactly 96255 when there is no error.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        MemberInfoUiState.MemberInfoValidationError error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CityResult)) {
            return false;
        } else {
            CityResult cityResult = (CityResult) other;
            if (!Intrinsics.areEqual(this.value, cityResult.value)) {
                return false;
            } else {
                // Reached only when the values match. The error then decides by reference, so two
                // null errors match.
                return this.error == cityResult.error;
            }
        }
    }
}
