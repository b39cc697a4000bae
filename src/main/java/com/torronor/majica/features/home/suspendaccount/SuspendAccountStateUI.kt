/*
 * Holds the loading and suspended flags shown for account suspension, and lets them travel through
 * a Parcel, for example into a SavedStateHandle, as two ints in declaration order.
 */
package com.torronor.majica.features.home.suspendaccount

import android.os.Parcel
import android.os.Parcelable

data class SuspendAccountStateUI(
    val isLoading: Boolean,
    val isSuspended: Boolean
) : Parcelable {
    companion object {
        /**
         * Starting state before any status request: not loading and not suspended.
         */
        val DEFAULT = SuspendAccountStateUI(
            isLoading = false,
            isSuspended = false
        )

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<SuspendAccountStateUI> {
                // Reads the ints in the same order writeToParcel writes them, and any nonzero
                // value counts as true.
                override fun createFromParcel(parcel: Parcel): SuspendAccountStateUI {
                    return SuspendAccountStateUI(
                        isLoading = parcel.readInt() != 0,
                        isSuspended = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SuspendAccountStateUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(if (isSuspended) 1 else 0)
    }
}
