package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike the two strings, agreement has no default value, so every constructor call must pass it,
 * even if only as null.
 */
data class MajicaAgreementCode(
    val contents: String? = null,
    val pathOrLink: String? = null,
    val agreement: Agreement?
)  : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MajicaAgreementCode> {
        override fun createFromParcel(parcel: Parcel): MajicaAgreementCode {
            return MajicaAgreementCode(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) Agreement.CREATOR.createFromParcel(parcel) else null })
        }

        override fun newArray(size: Int): Array<MajicaAgreementCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR_ {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaAgreementCode> = Creator()
    }

    /**
     * Writes contents, then pathOrLink, then agreement. Creator reads them in that same sequence,
     * so the order here fixes the parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString carry null themselves, so the strings need no presence flag;
        // only agreement gets the 0/1 int before its data.
        parcel.writeString(contents)
        parcel.writeString(pathOrLink)
        agreement?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

}
