/*
 * Wraps an optional member id and an optional AppsFlyer value for Parcel transfer. Each field is
 * written as a presence int (0 for null, 1 otherwise), followed, only when it is 1, by that
 * object's own parcel data. The Parcel constructor reads each flag and hands off to the matching
 * CREATOR, so both sides must keep member before appsFlyer.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MemberResult(
        val member: MemberResultId? = null,
        val appsFlyer: AppsFlyer? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else MemberResultId.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AppsFlyer.CREATOR.createFromParcel(parcel)
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: MemberResultId("42") writes 1 and then the string, while null writes only 0.
        when (member) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                member!!.writeToParcel(parcel, 0)
            }
        }

        when (appsFlyer) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                appsFlyer!!.writeToParcel(parcel, 0)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberResult> {
        override fun createFromParcel(parcel: Parcel): MemberResult {
            return MemberResult(parcel)
        }

        override fun newArray(size: Int): Array<MemberResult?> {
            return arrayOfNulls(size)
        }
    }
}
