/*
 * Describes a checkbox with an optional required flag, a caption and error text, carried between
 * components as a Parcelable.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CheckBox(
    val require: Boolean? = null,
    val caption: String? = null,
    val requireError: String? = null
) : Parcelable {
    /**
     * The nullable Boolean takes two ints: require=false writes 1 then 0 and reads back false,
     * while null writes only 0 and the second int is never read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        require?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(caption)
        parcel.writeString(requireError)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckBox> {
        override fun createFromParcel(parcel: Parcel): CheckBox = CheckBox(parcel)
        override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)
    }
}
