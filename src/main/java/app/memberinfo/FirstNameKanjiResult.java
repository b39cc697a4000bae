/*
 * Pairs a non-null first-name kanji string with an optional validation error, compared as a value.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class FirstNameKanjiResult {

    public final String value;
    public final MemberInfoUiState.MemberInfoValidationError error;

    public FirstNameKanjiResult(String value, MemberInfoUiState.MemberInfoValidationError error) {
        // The non-null value enforced here is why hashCode below needs no null branch for value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return "FirstNameKanjiResult(value=" + this.value + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        // For value "a" (hash 97) and no error, this gives 97 × 31 = 3007. An error adds its own
        // hash to that.
        int result = this.value.hashCode() * 31;
        MemberInfoUiState.MemberInfoValidationError error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FirstNameKanjiResult) {
                FirstNameKanjiResult result = (FirstNameKanjiResult) other;
                // Both parts must match: the value by equals through Intrinsics.areEqual, and the
                // error by reference. A null argument fails instanceof and returns false.
                if (Intrinsics.areEqual(this.value, result.value) && this.error == result.error) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
