/*
 * Describes one agreement item: nullable flags for whether it is required and for postaction, a
 * code, and caption, error and confirm texts, all parcelled field by field. require is a var, so
 * it can change after construction.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Agreement(
    var require: Boolean? = null,
    val postaction: Boolean? = null,
    val code: String? = null,
    val checkboxCaption: String? = null,
    val requireError: String? = null,
    val confirmText: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false;
        // null writes just the 0 flag, so null, false and true stay distinct after a round trip.
        require?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        postaction?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(code)
        parcel.writeString(checkboxCaption)
        parcel.writeString(requireError)
        parcel.writeString(confirmText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Agreement> {
            override fun createFromParcel(parcel: Parcel) = Agreement(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<out Agreement?> = arrayOfNulls(size)
        }
    }
}
