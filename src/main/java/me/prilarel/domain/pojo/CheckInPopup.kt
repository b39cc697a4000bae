/*
 * Carries a check-in popup's store, image and text between Android components as a Parcelable.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CheckInPopup(
    var store: MyStore? = null,
    var image: String? = null,
    var text: String? = null
) : Parcelable {
    /**
     * A nonzero flag means a MyStore follows, and its own CREATOR reads its fields inline, so they
     * must come off the parcel before image and text, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { MyStore.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        store?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(image)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckInPopup> {
        override fun createFromParcel(parcel: Parcel): CheckInPopup = CheckInPopup(parcel)
        override fun newArray(size: Int): Array<CheckInPopup?> = arrayOfNulls(size)
    }
}
