/*
 * Holds one record of ids, a status, token strings, a user name and two counters, and lets it pass
 * through an Android Parcel. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order: snsId, userId, status, the three token strings, userName, noProcess,
 * actionNumber. Reordering or adding a field on one side only would shift every later read.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class SnsInfo(
        var snsId: Int? = 0,
        var userId: String? = null,
        var status: Int? = 0,
        var authToken: String? = null,
        var authTokenExpired: String? = null,
        var authTokenSecret: String? = null,
        var userName: String? = null,
        var noProcess: Int? = 0,
        var actionNumber: Int? = 0
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads consume the stream in the order
     * writeToParcel wrote it. Each nullable Int reads a flag first, then the value only when the
     * flag is nonzero, so a 0 flag yields null without reading a value.
     */
    private constructor(parcel: Parcel) :
            this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a lone 0 when null, or as 1 followed by the value; for
        // example, snsId = 5 writes 1 then 5.
        if (snsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(snsId!!)
        }
        parcel.writeString(userId)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(authToken)
        parcel.writeString(authTokenExpired)
        parcel.writeString(authTokenSecret)
        parcel.writeString(userName)
        if (noProcess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noProcess!!)
        }
        if (actionNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionNumber!!)
        }
    }

    /**
     * Named CREATOR so that the Parcelable machinery finds it. SnsInformations also calls it
     * directly to read each list item.
     */
    companion object CREATOR : Parcelable.Creator<SnsInfo> {
        override fun createFromParcel(parcel: Parcel): SnsInfo {
            return SnsInfo(parcel)
        }

        override fun newArray(size: Int): Array<SnsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
