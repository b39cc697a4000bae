/*
 * Carries home-screen numbers: current rank, a charge-display flag, money, a nested NextRank and
 * points. Every field is nullable, so each one is preceded by a presence int in the parcel. The
 * reader consumes each flag and then its value in the same sequence. A null written out comes back
 * null, not as the constructor default.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaHomeResult(
    val currentRank: Int? = 0,
    val displayChargeFlg: Boolean? = false,
    val money: Int? = 0,
    val nextRank: NextRank? = null,
    val point: Int? = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // For example, currentRank = 3 writes 1 then 3, while null writes only 0. The reader must
        // skip the value read in the null case to stay aligned.
        if (currentRank != null) {
            parcel.writeInt(1)
            parcel.writeInt(currentRank)
        } else {
            parcel.writeInt(0)
        }
        if (displayChargeFlg != null) {
            parcel.writeInt(1)
            // Parcel has no boolean primitive in use here, so true and false become 1 and 0. The
            // reader turns any nonzero value back into true.
            parcel.writeInt(if (displayChargeFlg) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (money != null) {
            parcel.writeInt(1)
            parcel.writeInt(money)
        } else {
            parcel.writeInt(0)
        }
        if (nextRank != null) {
            parcel.writeInt(1)
            nextRank.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (point != null) {
            parcel.writeInt(1)
            parcel.writeInt(point)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaHomeResult> =
            object : Parcelable.Creator<MajicaHomeResult> {
                override fun createFromParcel(source: Parcel): MajicaHomeResult {
                    // Each branch reads a flag and, only when it is nonzero, reads the value. A
                    // null field therefore consumes one int, and a present field consumes two, or
                    // the nested object's data for nextRank.
                    return MajicaHomeResult(
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() != 0 else null,
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) NextRank.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) source.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<MajicaHomeResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
