/*
 * Parcelable model whose fields are all nullable: nested objects, strings and a string list.
 * writeToParcel writes them in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order, so the two methods must change together. Each nested object is preceded by an
 * int presence marker.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Simple(
    val amountList: AmountList? = null,
    val authentication: Authentication? = null,
    val description: String? = null,
    val status: String? = null,
    val title: String? = null,
    val tooltip: Tooltip? = null,
    val tutorialPaths: List<String?>? = null,
    val tutorialUrl: String? = null,
    val url: String? = null,
    val useDescription: UseDescription? = null
) : Parcelable {

    /**
     * Example: with amountList null and authentication set, the output is 0, then 1 followed by
     * the authentication's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amountList != null) {
            parcel.writeInt(1)
            amountList.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (authentication != null) {
            parcel.writeInt(1)
            authentication.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Strings go straight to writeString, which records null itself, so no marker precedes
        // them.
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(title)
        if (tooltip != null) {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // createStringArrayList turns a null list back into null.
        parcel.writeStringList(tutorialPaths)
        parcel.writeString(tutorialUrl)
        parcel.writeString(url)
        if (useDescription != null) {
            parcel.writeInt(1)
            useDescription.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Simple> {
        override fun createFromParcel(parcel: Parcel): Simple {
            return Simple(
                parcel.readInt().takeIf { it != 0 }?.let { AmountList.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Authentication.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Tooltip>().createFromParcel(parcel) },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { UseDescription.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Simple?> {
            return arrayOfNulls(size)
        }
    }
}
