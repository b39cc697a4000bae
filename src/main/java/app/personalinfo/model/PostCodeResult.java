/*
 * An immutable value object compared field by field; unlike the first-name result it accepts a
 * null value, so each method guards value against null.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a postcode input with its validation error. Both may be null: a missing postcode comes back with EMPTY_POST_CODE.
 */
public final class PostCodeResult {

    public final String value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    public PostCodeResult(String value, PersonalInfoUiState.PersonalInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostCodeResult)) {
            return false;
        }
        PostCodeResult postCodeResult = (PostCodeResult) obj;
        // Intrinsics.areEqual treats two nulls as equal, and a null against any text as unequal.
        if (!Intrinsics.areEqual(this.value, postCodeResult.value)) {
            return false;
        }
        // The errors are compared by identity with ==.
        return this.error == postCodeResult.error;
    }

    @Override
    public final int hashCode() {
        // A null value hashes as 0, so a result with neither value nor error hashes to 0;
        // otherwise the hash is 31 times the value's hash plus the error's.
        int hashCode = (this.value == null ? 0 : this.value.hashCode()) * 31;
        PersonalInfoUiState.PersonalInfoValidationError error = this.error;
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "PostCodeResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
