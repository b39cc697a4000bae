/*
 * Holds the display state of a message detail screen and lets it be written to and rebuilt from a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the six fields in the same order,
 * because a Parcel has no field names and values are read back by position.
 */
package com.torronor.majica.features.message.detailfanship

import android.os.Parcel
import android.os.Parcelable

data class CydeLiaUiState(
    val title: String,
    val time: String?,
    val content: String,
    val id: String,
    val messageType: String?,
    val isLoading: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(time)
        out.writeString(content)
        out.writeString(id)
        out.writeString(messageType)
        // A Boolean is stored as an Int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        out.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        val EMPTY = CydeLiaUiState("","","","","",false)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CydeLiaUiState> {
            // The !! reads are for title, content and id, which writeToParcel always writes from
            // non-null properties; time and messageType may come back null.
            override fun createFromParcel(parcel: Parcel): CydeLiaUiState =
                CydeLiaUiState(
                    title = parcel.readString()!!,
                    time = parcel.readString(),
                    content = parcel.readString()!!,
                    id = parcel.readString()!!,
                    messageType = parcel.readString(),
                    isLoading = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<CydeLiaUiState?> =
                arrayOfNulls(size)
        }
    }
}
