/*
 * Wraps one optional card object and moves it through a Parcel as an int presence flag, 1 or 0,
 * followed by the card's own data only when the flag is 1.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Majica(
    val card: CardMajica? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Majica> {
        override fun createFromParcel(parcel: Parcel) =
            Majica(
                parcel.readInt().let {
                    // The flag must be read before the card, because the card's data is in the
                    // parcel only when writeToParcel wrote 1.
                    if (it != 0) CardMajica.CREATOR.createFromParcel(parcel) else null
                }
            )

        override fun newArray(size: Int): Array<Majica?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR_ {
        @JvmField
        val CREATOR: Parcelable.Creator<Majica> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        card?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }
}
