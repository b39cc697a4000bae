/*
 * Carries one address field's text and its validation error as a value object with final fields.
 * equals, hashCode and toString all read the same two fields, so instances with equal text and the
 * same error compare equal and hash alike.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an address input with its validation error. Both may be null.
 */
public final class AddressResult {

    public final String value;

    public final PersonalInfoUiState.PersonalInfoValidationError error;

    public AddressResult(String value, PersonalInfoUiState.PersonalInfoValidationError error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressResult)) {
            return false;
        }
        AddressResult addressResult = (AddressResult) obj;
        // areEqual treats two nulls as equal, so a null value matches only another null value.
        if (!Intrinsics.areEqual(this.value, addressResult.value)) {
            return false;
        }
        // Errors are compared by reference with ==.
        return this.error == addressResult.error;
    }

    @Override
    public final int hashCode() {
        // The value's hash is weighted by 31, so a null value with a null error gives 0.
        int hashCode = (this.value == null ? 0 : this.value.hashCode()) * 31;
        PersonalInfoUiState.PersonalInfoValidationError error = this.error;
        // A null error contributes 0 to the hash.
        return hashCode + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "AddressResult(value=" + this.value + ", error=" + this.error + ")";
    }
}
