/*
 * Pairs an optional description and an optional finish object and parcels both. Each nested object
 * is preceded by an int flag, 1 for present or 0 for null. The reader checks that flag before it
 * hands the parcel to the nested type's CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaCalveRenConfirm(
    val description: MajicaCalveRenConfirmDescription? = null,
    val finish: MajicaCalveRenConfirmFinish? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // For example, description absent and finish present writes 0, then 1 followed by finish's
        // own fields.
        if (description != null) {
            parcel.writeInt(1)
            description.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (finish != null) {
            parcel.writeInt(1)
            finish.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaCalveRenConfirm> = object : Parcelable.Creator<MajicaCalveRenConfirm> {
            override fun createFromParcel(source: Parcel): MajicaCalveRenConfirm {
                // Arguments are evaluated left to right, so each flag is read just before the data
                // it guards, matching the write order.
                return MajicaCalveRenConfirm(
                    if (source.readInt() != 0) MajicaCalveRenConfirmDescription.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) MajicaCalveRenConfirmFinish.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<MajicaCalveRenConfirm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
