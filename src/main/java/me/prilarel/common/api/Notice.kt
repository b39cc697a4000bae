/*
 * Parcelable notice holding an optional hours string and an optional DataNotice, so it can be
 * passed through Android parcels. writeToParcel and NoticeCreator must write and read the fields
 * in the same order.
 */
package me.prilarel.common.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class Notice(
    val onceInHours: String? = null,
    val data: DataNotice? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onceInHours)
        // A leading flag tells the reader whether data follows
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Notice> = NoticeCreator()
        class NoticeCreator : Parcelable.Creator<Notice> {
            // Reads the string first, then the flag int; a zero flag yields null data without
            // reading further.
            override fun createFromParcel(parcel: Parcel): Notice {
                return Notice(
                    parcel.readString(),
                    if (parcel.readInt() != 0) DataNotice.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<out Notice?> = arrayOfNulls(size)

        }
    }
}
