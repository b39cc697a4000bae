/*
 * Pairs a list of function ids and a behavior string with an optional screen, and moves them
 * through an Android Parcel in declaration order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Unavailable(
    val functionId: List<String>? = null,
    val behavior: String? = null,
    val screen: UnavailableScreen? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(functionId)
        parcel.writeString(behavior)
        if (screen != null) {
            parcel.writeInt(1)
            screen.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Unavailable> =
            object : Parcelable.Creator<Unavailable> {
                override fun createFromParcel(parcel: Parcel): Unavailable {
                    // Arguments are evaluated left to right, matching the write order: string
                    // list, behavior, then the presence int that decides whether
                    // UnavailableScreen's reader runs or null is used.
                    return Unavailable(
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) UnavailableScreen.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<Unavailable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
