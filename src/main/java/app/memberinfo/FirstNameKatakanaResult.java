/*
 * Pairs a non-null first-name katakana string with an optional validation error, using value
 * semantics.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class FirstNameKatakanaResult {

    public final String value;
    public final MemberInfoUiState.MemberInfoValidationError error;

    public FirstNameKatakanaResult(String value, MemberInfoUiState.MemberInfoValidationError error) {
        // The value is rejected if null, while the error may be null. Only the error needs a null
        // guard in hashCode.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return "FirstNameKatakanaResult(value=" + this.value + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        // The value's hash is multiplied by 31 and the error's hash, or 0 when there is no error,
        // is added. For "ab" with no error, this gives 3105 × 31 = 96255.
        int result = this.value.hashCode() * 31;
        MemberInfoUiState.MemberInfoValidationError error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FirstNameKatakanaResult) {
                FirstNameKatakanaResult result = (FirstNameKatakanaResult) other;
                // Equal only to another FirstNameKatakanaResult whose value is equal and whose
                // error is the identical reference. A FirstNameKanjiResult with the same fields is
                // never equal.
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
