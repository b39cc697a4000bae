/*
 * Pairs a nullable description with a nullable link URL and parcels them as two strings, with
 * description first. CREATOR reads them back in that order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class DescriptionButtonData(
    val description: String? = null,
    val linkUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(description)
            writeString(linkUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionButtonData> {
        /**
         * The first string read becomes description and the second becomes linkUrl, matching the
         * order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DescriptionButtonData {
            return DescriptionButtonData(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DescriptionButtonData?> {
            return arrayOfNulls(size)
        }
    }

}
