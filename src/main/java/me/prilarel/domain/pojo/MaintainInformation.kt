/*
 * Moves an optional string and three optional nested Parcelable objects through an Android Parcel
 * and rebuilds them from it. writeToParcel writes the string first. For each nested object it then
 * writes an int flag, followed by that object's own data only when the flag is 1. Creator reads
 * everything back in the same order, so the two methods must always change together.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

@Suppress("DuplicatedCode")
data class MaintainInformation(
    val data: String? = null,
    val card: Card? = null,
    val pass: Pass? = null,
    val majica1: Majica1? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        // Inside run, writeToParcel resolves to card's own method. The run block returns Unit,
        // which is never null, so the elvis branch writes 0 only when card itself is null.
        card?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        pass?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        majica1?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<MaintainInformation> {
        override fun createFromParcel(parcel: Parcel) =
            MaintainInformation(
                parcel.readString(),
                parcel.readInt().let {
                    // Any nonzero flag counts as present, which matches the 1 that writeToParcel
                    // writes; a 0 flag means no card data follows in the parcel.
                    if (it != 0) Card.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) Pass.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) Majica1.CREATOR.createFromParcel(parcel) else null
                }
            )

        override fun newArray(size: Int): Array<MaintainInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR_ {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintainInformation> = Creator()
    }
}
