/*
 * Holds optional texts, an agreement and a list of links, and flattens them into an Android Parcel
 * and back. writeToParcel and CREATOR.createFromParcel must stay in lockstep: three strings, then
 * a presence int and the nested agreement, then a presence int, a count and each link. Nested
 * objects are written by their own writeToParcel and read by their own CREATOR, so their layouts
 * are part of this one.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexInformationScreen(
    val description: String? = null,
    val button: String? = null,
    val title: String? = null,
    val agreement: NordeVexInformationAgreement? = null,
    val links: List<NordeVexInformationLink>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(button)
        parcel.writeString(title)
        // A 1 or 0 marker comes before the agreement so the reader knows whether nested fields
        // follow; without it a null could not be told apart from data.
        if (agreement != null) {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (links != null) {
            parcel.writeInt(1)
            // The count lets the reader size the list; an empty list writes 1 then 0 and comes
            // back empty, not null.
            parcel.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeVexInformationScreen> =
            object : Parcelable.Creator<NordeVexInformationScreen> {
                override fun createFromParcel(parcel: Parcel): NordeVexInformationScreen {
                    val description = parcel.readString()
                    val button = parcel.readString()
                    val title = parcel.readString()
                    var agreement: NordeVexInformationAgreement? = null
                    if (parcel.readInt() != 0) {
                        agreement = NordeVexInformationAgreement.CREATOR.createFromParcel(parcel)
                    }
                    var links: ArrayList<NordeVexInformationLink>? = null
                    if (parcel.readInt() != 0) {
                        val limit = parcel.readInt()
                        links = ArrayList(limit)
                        for (i in 0 until limit) {
                            links.add(NordeVexInformationLink.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return NordeVexInformationScreen(description, button, title, agreement, links)
                }

                override fun newArray(size: Int): Array<NordeVexInformationScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
