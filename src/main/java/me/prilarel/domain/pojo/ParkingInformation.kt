/*
 * Groups parking and store details as nullable strings, plus an optional Int category and an
 * optional Boolean image flag, made Parcelable. writeToParcel emits seven strings, then the
 * flagged Int and Boolean, then the two icon strings. The Parcel constructor reads back that same
 * sequence.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ParkingInformation(
        val parkInfo: String? = null,
        val gateInTime: String? = null,
        val parkId: String? = null,
        val parkingFeeInfo: String? = null,
        val parkingServiceInfo: String? = null,
        val parkingImagePath: String? = null,
        val storeName: String? = null,
        val businessCategory: Int? = 0,
        val useLocalImage: Boolean? = false,
        val iconPathM: String? = null,
        val iconPathH: String? = null

) : Parcelable {

    /**
     * Each read must follow the write order exactly, because one misplaced read shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // a non-zero flag precedes each present nullable value
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkInfo)
        parcel.writeString(gateInTime)
        parcel.writeString(parkId)
        parcel.writeString(parkingFeeInfo)
        parcel.writeString(parkingServiceInfo)
        parcel.writeString(parkingImagePath)
        parcel.writeString(storeName)
        // A present value is written as 1 followed by the value, and an absent one as a lone 0.
        // For example, a category of 3 writes 1,3, while null writes 0.
        if (businessCategory != null) {
            parcel.writeInt(1)
            parcel.writeInt(businessCategory)
        } else {
            parcel.writeInt(0)
        }
        // The Boolean is stored as an Int after its presence flag, so false writes 1,0, true
        // writes 1,1 and null writes 0.
        if (useLocalImage != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (useLocalImage) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(iconPathM)
        parcel.writeString(iconPathH)
    }

    companion object CREATOR : Parcelable.Creator<ParkingInformation> {
        override fun createFromParcel(parcel: Parcel): ParkingInformation {
            return ParkingInformation(parcel)
        }

        override fun newArray(size: Int): Array<ParkingInformation?> {
            return arrayOfNulls(size)
        }
    }
}
