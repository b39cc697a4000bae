/*
 * Carries a title, a description and two optional nested parcelable parts between Android
 * components through a Parcel. The constructor reads fields in exactly the order writeToParcel
 * writes them, and each nested part is preceded by an int flag: 1 when present, 0 when null.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnikoCalveRen(
    val title: String? = null,
    val description: String? = null,
    val confirm: UnikoIntegrateConfirm? = null,
    val confirmPopup: UnikoIntegrateConfirmPopup? = null
) : Parcelable {
    /**
     * A 0 flag yields null without consuming any further data, so the next field starts right
     * after the flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) UnikoIntegrateConfirm.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) UnikoIntegrateConfirmPopup.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        confirm?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        confirmPopup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnikoCalveRen> {
        override fun createFromParcel(parcel: Parcel): UnikoCalveRen {
            return UnikoCalveRen(parcel)
        }

        override fun newArray(size: Int): Array<UnikoCalveRen?> {
            return arrayOfNulls(size)
        }
    }
}
