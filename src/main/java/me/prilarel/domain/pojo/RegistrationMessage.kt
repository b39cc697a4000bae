/*
 * Holds two optional strings, store and anniversary, and makes them Parcelable by hand.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class RegistrationMessage(
    val store: String?,
    val anniversary: String?
): Parcelable {

    /**
     * Reads store before anniversary, matching the order writeToParcel writes them. Swapping
     * either side would exchange the two values.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(store)
        writeString(anniversary)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegistrationMessage> = object : Parcelable.Creator<RegistrationMessage> {
            override fun createFromParcel(source: Parcel): RegistrationMessage = RegistrationMessage(source)
            override fun newArray(size: Int): Array<RegistrationMessage?> = arrayOfNulls(size)
        }
    }
}
