/*
 * Carries an optional title and body as a Parcelable value. Both are written as nullable strings
 * and read back in the same order, so the value can travel inside a Bundle or Intent.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaIntegrateFinishPushData @JvmOverloads constructor(
    val title: String? = null,
    val body: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MajicaIntegrateFinishPushData> {
            override fun newArray(size: Int) = arrayOfNulls<MajicaIntegrateFinishPushData>(size)

            override fun createFromParcel(parcel: Parcel) = MajicaIntegrateFinishPushData(parcel)
        }
    }

    /**
     * Reads title, then body, matching writeToParcel; swapping either side would load the body
     * into title.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
