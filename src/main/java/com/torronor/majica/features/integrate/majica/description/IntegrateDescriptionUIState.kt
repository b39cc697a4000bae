/*
 * Carries the loading flag for the description screen as a Parcelable value with equality by that
 * flag alone. The flag travels through a parcel as a single int, and CREATOR rebuilds it from that
 * int. The view model stores instances of this class in its SavedStateHandle.
 */
package com.torronor.majica.features.integrate.majica.description

import android.os.Parcel
import android.os.Parcelable

class IntegrateDescriptionUIState(@JvmField val loading: Boolean) : Parcelable {


    companion object {
        /**
         * Initial state with loading off, used when nothing was saved before.
         */
        @JvmField
        val DEFAULT = IntegrateDescriptionUIState(
            loading = false
        )

        @JvmField
        val CREATOR: Parcelable.Creator<IntegrateDescriptionUIState> =
            object : Parcelable.Creator<IntegrateDescriptionUIState> {
                override fun createFromParcel(parcel: Parcel): IntegrateDescriptionUIState {
                    // Reads the one int written by writeToParcel, and any nonzero value means
                    // loading.
                    return IntegrateDescriptionUIState(
                        loading = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<IntegrateDescriptionUIState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun toString(): String {
        return "IntegrateDescriptionUIState(isLoading=${this.loading})"
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegrateDescriptionUIState) return false
        return this.loading == other.loading
    }

    /**
     * Gives 1 for loading and 0 otherwise, matching equals, which compares only loading.
     */
    override fun hashCode(): Int = if (loading) 1 else 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay paired with createFromParcel: one int, 1 for true and 0 for false.
        dest.writeInt(if (loading) 1 else 0)
    }

}
