/*
 * Describes one item with an optional numeric id, text fields, timestamps kept as strings and two
 * URLs, and serializes them through a Parcel in a fixed order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class GoodValue(
    val id: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val updateDateTime: String? = null,
    val registeredDateTime: String? = null,
    val thumbnailUrl: String? = null,
    val linkUrl: String? = null
): Parcelable {
    /**
     * The field order here must match writeToParcel exactly, because reading a string where an int
     * was written would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a single 0 marker, while id 42 becomes the pair 1, 42, so the
        // marker tells the reader whether a second int follows.
        if (this.id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.title)
        parcel.writeString(this.message)
        parcel.writeString(this.updateDateTime)
        parcel.writeString(this.registeredDateTime)
        parcel.writeString(this.thumbnailUrl)
        parcel.writeString(this.linkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodValue> {
        override fun createFromParcel(parcel: Parcel): GoodValue {
            return GoodValue(parcel)
        }

        override fun newArray(size: Int): Array<GoodValue?> {
            return arrayOfNulls(size)
        }
    }
}
