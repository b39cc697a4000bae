/*
 * Wraps one loading flag as a Parcelable value with equality by that flag alone, so two instances
 * with the same flag compare and hash alike. writeToParcel stores the flag as a single int and
 * CREATOR rebuilds the object from that same int.
 */
package com.torronor.majica.features.integrate.majica.confirm

import android.os.Parcel
import android.os.Parcelable

class MajicaIntegrateSubmitUIState(@JvmField val loading: Boolean) : Parcelable {


    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MajicaIntegrateSubmitUIState) return false
        return this.loading == other.loading
    }

    override fun hashCode(): Int {
        // True hashes to 1 and false to 0, which keeps the hash consistent with equals comparing
        // only loading.
        return if (loading) 1 else 0
    }

    override fun toString(): String {
        return "MajicaIntegrateSubmitUIState(isLoading=${this.loading})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 or 0, the single int that createFromParcel reads back.
        dest.writeInt(if (loading) 1 else 0)
    }

    companion object {
        /**
         * Shared starting state with loading off.
         */
        @JvmField
        val DEFAULT = MajicaIntegrateSubmitUIState(
            loading = false
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MajicaIntegrateSubmitUIState> =
            object : Parcelable.Creator<MajicaIntegrateSubmitUIState> {
                override fun createFromParcel(parcel: Parcel): MajicaIntegrateSubmitUIState {
                    // Any nonzero int reads as true, so a written 1 comes back as loading = true.
                    return MajicaIntegrateSubmitUIState(loading = parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<MajicaIntegrateSubmitUIState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
