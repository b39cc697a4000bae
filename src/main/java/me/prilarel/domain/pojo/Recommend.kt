/*
 * Holds a recommendation block with a title, a list of PopupData items, a slide interval and a
 * MoreLink, and makes it Parcelable by hand. Nullable non-String fields are written as a 1/0
 * presence flag followed by their value, and the Parcel constructor reads them back in the same
 * order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Recommend(
    val title: String? = null,
    val onceInHours: String? = null,
    val data: List<PopupData>? = null,
    val slideTimeInMSeconds: Int? = null,
    val moreLink: MoreLink? = null
) : Parcelable {

    /**
     * For a list of two items the Parcel holds 1, 2, then two PopupData records. A 0 flag restores
     * null rather than an empty list.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt().let { size ->
            ArrayList<PopupData>(size).apply {
                repeat(size) { add(PopupData.CREATOR.createFromParcel(source)) }
            }
        } else null,
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) MoreLink.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(onceInHours)
        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Items follow one another with no per-item markers, so the size written above decides
            // how many records the constructor reads.
            for (item in it) {
                item.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        slideTimeInMSeconds?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        moreLink?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommend> = object : Parcelable.Creator<Recommend> {
            override fun createFromParcel(source: Parcel): Recommend =
                Recommend(source)

            override fun newArray(size: Int): Array<Recommend?> =
                arrayOfNulls(size)
        }
    }
}
