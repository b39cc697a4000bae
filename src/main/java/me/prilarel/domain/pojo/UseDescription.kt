/*
 * Bundles a title, image and link URLs, text lines and a list of Button values for passing through
 * a Parcel. The strings use the Parcel's own string calls, and the text lines use writeStringList
 * and createStringArrayList. The Button list uses a hand-written layout so that each element can
 * be written by its own writeToParcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UseDescription(
    val button: List<Button>? = null,
    val description: List<String>? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then element count, then each element
        if (parcel.readInt() != 0) {
            var count = parcel.readInt()
            val list = ArrayList<Button>(count)
            // Counting down reads exactly count elements. An empty list writes 1 then 0, so it
            // comes back as an empty list rather than null.
            while (count != 0) {
                list.add(Button.CREATOR.createFromParcel(parcel))
                count--
            }
            list
        } else null,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        button?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeStringList(description)
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UseDescription> {
        override fun createFromParcel(parcel: Parcel): UseDescription {
            return UseDescription(parcel)
        }

        override fun newArray(size: Int): Array<UseDescription?> {
            return arrayOfNulls(size)
        }
    }
}
