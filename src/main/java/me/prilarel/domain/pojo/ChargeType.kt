/*
 * Maps the JSON keys title and selections through Gson annotations and parcels the result for
 * Android. The list is written as a presence flag and a count, then each ChargeTypeSelection
 * inline, and createFromParcel reads them back in that order through ChargeTypeSelection.CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChargeType(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("selections")
    val selections: List<ChargeTypeSelection>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (selections != null) {
            parcel.writeInt(1)
            // The count tells the reader how many nested items to rebuild, since they are written
            // back to back with no separator.
            parcel.writeInt(selections!!.size)
            selections.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargeType> {

        override fun createFromParcel(parcel: Parcel): ChargeType {
            val title = parcel.readString()
            val selection = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ChargeTypeSelection>(size)
                var i = size
                // Counts down from size. An empty list writes count 0, so the loop does not run
                // and the result is an empty list rather than null.
                while (i != 0) {
                    list.add(ChargeTypeSelection.CREATOR.createFromParcel(parcel))
                    i--
                }
                list
            } else {
                null
            }
            return ChargeType(title, selection)
        }

        override fun newArray(size: Int): Array<ChargeType?> {
            return arrayOfNulls(size)
        }
    }
}
