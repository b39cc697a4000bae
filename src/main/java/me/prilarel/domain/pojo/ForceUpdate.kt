/*
 * Wraps a status string and an optional PopupNotice so both can travel through a Parcel, with the
 * notice written inline after a presence marker.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 *  유저 업데이트를 권고하는 POJO
 */
data class ForceUpdate(
    val status: String? = null,
    val notice: PopupNotice? = null
): Parcelable {
    /**
     * Must mirror writeToParcel: status comes first, then an int marker where 0 means no notice;
     * any other value means the notice's own fields follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) PopupNotice.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        if (notice != null) {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForceUpdate> {
        override fun createFromParcel(parcel: Parcel): ForceUpdate {
            return ForceUpdate(parcel)
        }

        override fun newArray(size: Int): Array<ForceUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
