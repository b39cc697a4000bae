/*
 * Holds a notice that can be passed between Android components as a Parcelable. writeToParcel
 * flattens the fields, and CREATOR's DataNoticeCreator rebuilds them in the same order. Each
 * nullable Int is written as a presence flag followed by its value.
 */
package me.prilarel.common.api

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class DataNotice(
    val index: Int? = null,
    val id: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val analyticsTag: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, index null and id 7 write 0, then 1 and 7, and then the four strings. The
     * reader depends on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (index != null) {
            parcel.writeInt(1)
            parcel.writeInt(index)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(buttonText)
        parcel.writeString(analyticsTag)
    }

    class DataNoticeCreator : Parcelable.Creator<DataNotice> {
        override fun createFromParcel(parcel: Parcel): DataNotice {
            // The reads run in argument order and mirror writeToParcel: a flag of 0 gives null and
            // skips the value read, and a nonzero flag reads the Int that follows.
            return DataNotice(
                (if (parcel.readInt() != 0) parcel.readInt() else null), (if (parcel.readInt() != 0) parcel.readInt() else null), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataNotice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable mechanism looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataNotice> = DataNoticeCreator()
    }
}
