/*
 * Holds a title and description that can be passed between Android components in a Parcel, written
 * and read back as two strings in that order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexCompletionNote(
    val title : String? = null,
    val description : String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads title first and then description, so these writes must keep this
     * order; null values survive because writeString carries null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<NordeVexCompletionNote> {
        override fun createFromParcel(source: Parcel): NordeVexCompletionNote {
            return NordeVexCompletionNote(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<NordeVexCompletionNote?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<NordeVexCompletionNote> = Creator()
    }
}
