/*
 * Holds a popup's text, its link and optional nested objects, and passes them through a Parcel. An
 * int flag comes before each nested object: 1 when the object is present and written by its own
 * writeToParcel, 0 when it is null. createFromParcel reads that flag before calling the matching
 * CREATOR, so both sides must keep the same field order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PopupNote(
    val title: String? = null,
    val contents: String? = null,
    val screen: PopupScreen? = null,
    val button: PopupButton? = null,
    val pathOrLink: String? = null,
    val agreement: Agreement? = null,
    val majicaAgreementCode: MajicaAgreementCode? = null,
    val majicaAppAgreementCode: MajicaAgreementCode? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PopupNote> {
        override fun createFromParcel(parcel: Parcel): PopupNote {
            return PopupNote(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) PopupScreen.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PopupButton.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) Agreement.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) MajicaAgreementCode.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) MajicaAgreementCode.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PopupNote?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(contents)
        screen?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        button?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        writeString(pathOrLink)
        agreement?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        majicaAgreementCode?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        majicaAppAgreementCode?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
    }
}
