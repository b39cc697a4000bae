/*
 * Parcels a title, a description, button text and an optional list of
 * MajicaIntegrateDescriptionAgreement. writeToParcel writes the three strings and then the list,
 * handing each item to the agreement's own writeToParcel. Creator.createFromParcel reads the same
 * sequence back, using the agreement CREATOR for each element, so item records sit inline in this
 * parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaIntegrateDescription(
    val title: String? = null,
    val description: String? = null,
    val button: String? = null,
    val agreements: List<MajicaIntegrateDescriptionAgreement>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(button)
        // Presence flag, then the size and each item
        if (agreements != null) {
            parcel.writeInt(1)
            parcel.writeInt(agreements.size)
            for (agreement in agreements) {
                agreement.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MajicaIntegrateDescription> {
        override fun createFromParcel(parcel: Parcel): MajicaIntegrateDescription {
            val title: String? = parcel.readString()
            val description: String? = parcel.readString()
            val button: String? = parcel.readString()
            var agreements: ArrayList<MajicaIntegrateDescriptionAgreement>? = null
            // A flag of 0 leaves agreements null. Otherwise the size is read and exactly that many
            // agreement records follow: a size of 2 reads two records, each taking an int and two
            // strings.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                // The list is pre-sized to the count read just above.
                agreements = ArrayList<MajicaIntegrateDescriptionAgreement>(size)
                while (size != 0) {
                    agreements.add(MajicaIntegrateDescriptionAgreement.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            return MajicaIntegrateDescription(title = title, description = description, button = button, agreements = agreements)
        }

        override fun newArray(i: Int): Array<MajicaIntegrateDescription?>
                = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaIntegrateDescription> = Creator()
    }
}
