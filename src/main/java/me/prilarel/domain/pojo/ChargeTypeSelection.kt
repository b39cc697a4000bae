/*
 * Holds one selectable charge method, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor reads fields in the same order writeToParcel
 * writes them, and nullable non-string fields are preceded by an int flag saying whether a value
 * follows.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields from status on lack SerializedName, so Gson matches them by property name.
 */
data class ChargeTypeSelection(
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null,
    val status: String? = null,
    val mImageUrl: String? = null,
    val code: String? = null,
    val button: ButtonChargeMethod? = null,
    val subTitle: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ButtonChargeMethod.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For index 5 this writes 1 then 5, but for null it writes only 0, which the constructor
        // turns back into null.
        index?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(label)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(pathOrLink)
        parcel.writeString(status)
        parcel.writeString(mImageUrl)
        parcel.writeString(code)
        // The button's own fields are written inline right after its flag, so ButtonChargeMethod
        // must read them back in the same order.
        button?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChargeTypeSelection> {
        override fun createFromParcel(parcel: Parcel): ChargeTypeSelection {
            return ChargeTypeSelection(parcel)
        }

        override fun newArray(size: Int): Array<ChargeTypeSelection?> {
            return arrayOfNulls(size)
        }
    }
}
