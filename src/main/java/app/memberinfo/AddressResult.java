/*
 * Pairs a raw address string with its validation error, either of which may be null, as a value
 * type.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import kotlin.jvm.internal.Intrinsics;

public final class AddressResult {
    public final String value;
    public final MemberInfoUiState.MemberInfoValidationError error;

    public AddressResult(String value, MemberInfoUiState.MemberInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return "AddressResult(value=" + this.value + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        String value = this.value;
        // The hash is 31 times the value's hash plus the error's hash, with each null counting as
        // 0. For value "a" (hash 97) and no error, this gives 3007.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        MemberInfoUiState.MemberInfoValidationError error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddressResult)) {
            return false;
        } else {
            AddressResult addressResult = (AddressResult) other;
            if (!Intrinsics.areEqual(this.value, addressResult.value)) {
                return false;
            } else {
                // Reached only when the values match by Intrinsics.areEqual, which is null-safe.
                // The error is then compared by reference, so two null errors match.
                return this.error == addressResult.error;
            }
        }
    }
}
