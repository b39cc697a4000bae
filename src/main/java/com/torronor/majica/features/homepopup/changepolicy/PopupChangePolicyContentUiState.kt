/*
 * Carries the change-policy popup content's loading flag as a hand-written Parcelable value, with
 * equality and hash based on isLoading alone.
 */
package com.torronor.majica.features.homepopup.changepolicy

import android.os.Parcel
import android.os.Parcelable

class PopupChangePolicyContentUiState(
    val isLoading: Boolean = false,
) : Parcelable {
    override fun toString(): String {
        return "PopupChangePolicyContentUiState(isLoading=$isLoading)"
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupChangePolicyContentUiState) return false
        return this.isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        // Matches equals, so equal states share the same hash.
        return if (this.isLoading) 1 else 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as one int, 1 for true, and createFromParcel reads any nonzero value back as
        // true.
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PopupChangePolicyContentUiState> {
        override fun createFromParcel(parcel: Parcel): PopupChangePolicyContentUiState {
            return PopupChangePolicyContentUiState(parcel.readInt() != 0,)
        }

        override fun newArray(size: Int): Array<PopupChangePolicyContentUiState?> {
            return arrayOfNulls(size)
        }
    }
}
