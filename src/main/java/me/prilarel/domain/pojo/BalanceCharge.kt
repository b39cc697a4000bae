/*
 * Pairs a ChargeData with a LocalPush and parcels them by handing the Parcel to each one's own
 * writeToParcel and CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class BalanceCharge(var chargeData: ChargeData,
                         var localPush: LocalPush) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // No presence flags are written because both properties are non-null, so the reader must
        // consume the charge data before the push.
        chargeData.writeToParcel(dest, 0)
        localPush.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<BalanceCharge> {
        override fun createFromParcel(source: Parcel) = with(source) {
            BalanceCharge(ChargeData.CREATOR.createFromParcel(this),
                    LocalPush.CREATOR.createFromParcel(this))
        }

        override fun newArray(size: Int) = arrayOfNulls<BalanceCharge>(size)
    }
}
