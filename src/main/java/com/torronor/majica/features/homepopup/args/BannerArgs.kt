/*
 * Serializes one banner entry to and from a Parcel. It writes strings, ints and a Boolean flag in
 * a fixed sequence, and the companion creator reads them back in the same sequence.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class BannerArgs(
    val analyticsTag: String,
    val id: Int,
    val index: Int,
    val invisibleCondition: Boolean,
    val message: String?,
    val thumbnailUrl: String,
    val title: String,
    val url: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BannerArgs> {
        override fun createFromParcel(parcel: Parcel): BannerArgs {
            // Only message may come back null. The other strings use !!, so a null there throws.
            // The flag is true for any nonzero int.
            return BannerArgs(
                analyticsTag = parcel.readString()!!,
                id = parcel.readInt(),
                index = parcel.readInt(),
                invisibleCondition = parcel.readInt() != 0,
                message = parcel.readString(),
                thumbnailUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BannerArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel exactly, since the parcel holds values only and no
     * field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(analyticsTag)
            writeInt(id)
            writeInt(index)
            writeInt(if (invisibleCondition) 1 else 0)
            writeString(message)
            writeString(thumbnailUrl)
            writeString(title)
            writeString(url)
        }
    }
}
