/*
 * Holds an id, title, description and an optional list of buttons, and serializes them to an
 * Android Parcel. The reader in CREATOR replays the writer step by step: three strings, a presence
 * int, then a count and that many buttons, each read by UnavailableScreenButton's CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnavailableScreen(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val buttons: List<UnavailableScreenButton>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Buttons use the same flag, count and items layout as links in NordeVexInformationScreen.
     * Nested writes pass flags as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // A null list writes only the 0 marker; an empty list writes 1 and a count of 0, so the
        // reader keeps null and empty distinct.
        if (buttons != null) {
            parcel.writeInt(1)
            val size = buttons.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                buttons[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnavailableScreen> =
            object : Parcelable.Creator<UnavailableScreen> {
                override fun createFromParcel(parcel: Parcel): UnavailableScreen {
                    val id = parcel.readString()
                    val title = parcel.readString()
                    val description = parcel.readString()
                    var buttons: ArrayList<UnavailableScreenButton>? = null
                    if (parcel.readInt() != 0) {
                        // The count sizes the ArrayList up front; with a count of 2 the loop reads
                        // two buttons of three strings each.
                        val count = parcel.readInt()
                        buttons = ArrayList(count)
                        for (i in 0 until count) {
                            buttons.add(UnavailableScreenButton.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return UnavailableScreen(
                        id,
                        title,
                        description,
                        buttons
                    )
                }

                override fun newArray(size: Int): Array<UnavailableScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
