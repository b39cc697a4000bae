/*
 * Bundles a member status, a title, a description and two optional nested objects, and parcels
 * them by hand. writeToParcel writes the int and the two strings, then for each nested object a
 * presence flag followed by that object's own parcel data. createFromParcel reads the same
 * sequence and calls the nested CREATOR only when its flag is nonzero. With neither nested object
 * set, only two zero ints follow the strings.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

class EGift(
        val memberStatus: Int = 0,
        val title: String? = null,
        val description: String? = null,
        val eGiftNotes: EGiftNoteData? = null,
        val eGiftErrorNotes: EGiftError? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(memberStatus)
            writeString(title)
            writeString(description)
            // A leading 1/0 flag marks whether the nested parcelable follows
            eGiftNotes?.also {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }
            // The error notes use the same flag scheme. They must be written after eGiftNotes,
            // because createFromParcel reads them in that order.
            eGiftErrorNotes?.also {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGift> {
        override fun createFromParcel(parcel: Parcel): EGift {
            return EGift(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }
                            ?.let { EGiftNoteData.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }
                            ?.let { EGiftError.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<EGift?> {
            return arrayOfNulls(size)
        }
    }

}
