/*
 * Holds two screen flags and writes them to a Parcel and reads them back as ints, with CREATOR as
 * the Parcelable.Creator.
 */
package com.torronor.majica.features.maintenance.payment

import android.os.Parcel
import android.os.Parcelable

data class MaintenancePaymentUiState(
    val isMoneyLayoutVisible: Boolean,
    val isGettingMoneyChargeWebInfoUrl: Boolean,
) : Parcelable {
    companion object {
        /** Initial screen state: money layout visible, not fetching the charge web info URL. */
        @JvmField
        val INITIAL_STATE = MaintenancePaymentUiState(true, false)

        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MaintenancePaymentUiState> {
        /**
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(source: Parcel): MaintenancePaymentUiState =
            MaintenancePaymentUiState(source.readInt() != 0, source.readInt() != 0)

        override fun newArray(size: Int): Array<MaintenancePaymentUiState?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; for example, (true, false)
     * writes 1 then 0 and reads back as true, false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isMoneyLayoutVisible) 1 else 0)
        out.writeInt(if (isGettingMoneyChargeWebInfoUrl) 1 else 0)
    }
}
