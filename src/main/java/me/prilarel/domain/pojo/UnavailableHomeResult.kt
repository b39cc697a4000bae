/*
 * Holds a behavior string and a list of function ids and copies them through an Android Parcel;
 * writer and reader use the same order, behavior first, then the list.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnavailableHomeResult(
    val behavior: String? = null,
    val functionId: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(behavior)
        parcel.writeStringList(functionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnavailableHomeResult> =
            object : Parcelable.Creator<UnavailableHomeResult> {
                override fun createFromParcel(parcel: Parcel): UnavailableHomeResult {
                    // Kotlin evaluates these arguments in order, so readString must stay first to
                    // match writeToParcel; a null list written by writeStringList comes back as
                    // null.
                    return UnavailableHomeResult(
                        parcel.readString(),
                        parcel.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<UnavailableHomeResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
