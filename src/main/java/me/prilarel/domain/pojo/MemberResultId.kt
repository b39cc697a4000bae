/*
 * Holds one nullable member id and parcels it as a single string, which the Parcel constructor
 * reads back; MemberResult embeds it after a presence flag.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberResultId(val memberId: String? = null) : Parcelable {
    /**
     * Reads exactly one string, matching the single write below.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberResultId> {
        override fun createFromParcel(parcel: Parcel): MemberResultId {
            return MemberResultId(parcel)
        }

        override fun newArray(size: Int): Array<MemberResultId?> {
            return arrayOfNulls(size)
        }
    }

}
