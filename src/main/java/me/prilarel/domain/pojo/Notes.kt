/*
 * An immutable note with an optional title, description, check box and button, made Parcelable.
 * The nested check box and button are written inline through their own writeToParcel and rebuilt
 * through their own CREATORs.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Notes(
        val title: String? = null,
        val description: String? = null,
        val checkBox: CheckBox?,
        val button: Button?) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. Each nested object is preceded
     * by an Int flag, and its body is read only when that flag is non-zero; otherwise the field
     * becomes null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) CheckBox.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let { if (it != 0) Button.CREATOR.createFromParcel(parcel) else null })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Writes 1 followed by the check box's fields, or just 0 when it is absent, so the reader
        // knows whether a body follows.
        if (checkBox != null) {
            parcel.writeInt(1)
            checkBox.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (button != null) {
            parcel.writeInt(1)
            button.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notes> {
        override fun createFromParcel(parcel: Parcel): Notes {
            return Notes(parcel)
        }

        override fun newArray(size: Int): Array<Notes?> {
            return arrayOfNulls(size)
        }
    }
}
