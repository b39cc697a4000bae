/*
 * Holds seven optional note fields, six strings and one nullable Boolean, and flattens them into
 * an Android Parcel. writeToParcel and createFromParcel walk the fields in the same order, and
 * MenuItem embeds this data inline in its own parcel, so any change here also moves everything
 * MenuItem writes after it.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MenuNoteData(
        var contents: String? = null,
        var title: String? = null,
        var checkCaption: String? = null,
        var checkRequire: Boolean? = false,
        var checkRequireError: String? = null,
        var button: String? = null,
        var screenId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contents)
        parcel.writeString(title)
        parcel.writeString(checkCaption)

        // Presence marker (1 = present, 0 = null) followed by the value
        checkRequire?.let { obj ->
            parcel.writeInt(1)
            // So checkRequire = true writes 1, 1, false writes 1, 0 and null writes only 0.
            parcel.writeInt(if(obj) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }

        parcel.writeString(checkRequireError)
        parcel.writeString(button)
        parcel.writeString(screenId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuNoteData> {
        override fun createFromParcel(parcel: Parcel): MenuNoteData {
            return MenuNoteData(
                    contents = parcel.readString(),
                    title = parcel.readString(),
                    checkCaption = parcel.readString(),
                    checkRequire = if(parcel.readInt() != 0) {
                        // The value int is read only when the marker was non-zero, mirroring the
                        // writer, which emits no value for null.
                        parcel.readInt() != 0
                    } else {
                        null
                    },

                    checkRequireError = parcel.readString(),
                    button = parcel.readString(),
                    screenId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MenuNoteData?> {
            return arrayOfNulls(size)
        }
    }
}
