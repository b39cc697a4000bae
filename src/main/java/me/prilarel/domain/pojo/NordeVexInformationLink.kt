/*
 * Holds a replace key, a caption and a url as optional strings. writeToParcel copies them through
 * a Parcel in declaration order, and CREATOR reads them back in that order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexInformationLink(
    val replaceKey: String? = null,
    val caption: String? = null,
    val url: String? = null
) : Parcelable {
    /**
     * The parcel stores no field names, so the write order replaceKey, caption, url must match the
     * three readString calls in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(replaceKey)
        dest.writeString(caption)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeVexInformationLink> =
            object : Parcelable.Creator<NordeVexInformationLink> {
                override fun createFromParcel(parcel: Parcel): NordeVexInformationLink {
                    return NordeVexInformationLink(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<NordeVexInformationLink?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
