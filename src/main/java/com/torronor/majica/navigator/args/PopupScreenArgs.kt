/*
 * Parcelable arguments for a popup with optional title, body and url strings plus an optional list
 * of ButtonArgs. The strings rely on Parcel's null handling, while the list uses a presence flag,
 * a count, then each button in order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class PopupScreenArgs(
    val title: String?,
    val body: String?,
    val url: String?,
    val listButton: List<ButtonArgs>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ButtonArgs>(size)
            for (i in 0 until size) {
                list.add(ButtonArgs.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(url)
        if (listButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listButton.size)
            for (button in listButton) {
                button.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupScreenArgs> {
        override fun createFromParcel(parcel: Parcel): PopupScreenArgs {
            return PopupScreenArgs(parcel)
        }

        override fun newArray(size: Int): Array<PopupScreenArgs?> {
            return arrayOfNulls(size)
        }
    }
}
