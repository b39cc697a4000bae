/*
 * Carries a titled, described entry with optional lists of images and buttons and an optional
 * close flag, and moves it through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the nested Creator reads them back in exactly that order, so any change to one side
 * must be made on the other too. Each list is written element by element through the element's own
 * writeToParcel and rebuilt with that element type's CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Visitor2Member(
    val title: String? = null,
    val description: String? = null,
    val images: List<ImageVisitorMember>? = null,
    val buttons: List<ButtonVisitorMember>? = null,
    val isCloseButton: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Lists and the flag are each preceded by 1 if present, 0 if null
        if (images != null) {
            parcel.writeInt(1)
            // The size follows the marker so the reader knows how many elements to pull back; for
            // example, two images write 1, then 2, then each image's fields.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (buttons != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                button.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (isCloseButton != null) {
            parcel.writeInt(1)
            // The flag takes two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            parcel.writeInt(if (isCloseButton) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Visitor2Member> {
        override fun createFromParcel(parcel: Parcel): Visitor2Member {
            val title = parcel.readString()
            val description = parcel.readString()
            val images: ArrayList<ImageVisitorMember>?
            if (parcel.readInt() != 0) {
                // A count of 0 gives an empty list rather than null, so an empty list and a
                // missing list stay distinct after the round trip.
                var count = parcel.readInt()
                images = ArrayList(count)
                while (count != 0) {
                    images.add(ImageVisitorMember.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                images = null
            }
            val buttons: ArrayList<ButtonVisitorMember>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                buttons = ArrayList(count)
                while (count != 0) {
                    buttons.add(ButtonVisitorMember.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                buttons = null
            }
            // Reads the presence int first and the value int second, mirroring the two writes; any
            // nonzero value reads as true.
            val isCloseButton = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return Visitor2Member(title, description, images, buttons, isCloseButton)
        }

        override fun newArray(size: Int): Array<Visitor2Member?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Visitor2Member> = Creator()
    }
}
