/*
 * Carries ten optional values through an Android Parcel: six nested Parcelable objects, three Ints
 * and a Boolean. Every field, primitive or not, is written as an int flag (1 for present, 0 for
 * null) followed by its value. Creator reads the flags and values back in exactly the declaration
 * order, so adding or reordering a field means editing both methods in step. The defaults 0 and
 * false are non-null, so even a default-constructed instance writes those fields with flag 1.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Majica1(
    val aggregate: Aggregate? = null,
    val card: CardMajica1? = null,
    val currentRank: Int? = 0,
    val displayChargeFlg: Boolean? = false,
    val money: Money? = null,
    val next: Next? = null,
    val point: Point? = null,
    val pointTotal: Int? = 0,
    val expirePoint: ExpirePoint? = null,
    val totalProceeds: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Majica1> {
        override fun createFromParcel(parcel: Parcel) =
            Majica1(
                parcel.readInt().let {
                    if (it != 0) Aggregate.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) CardMajica1.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    // The first readInt is the presence flag and the second is the value; a rank
                    // of 5 arrives as the pair 1, 5, while null arrives as a single 0.
                    if (it != 0) parcel.readInt() else null
                },
                parcel.readInt().let {
                    // The Boolean takes two ints: the flag, then 1 or 0 for the value. So true
                    // travels as 1,1, false as 1,0 and null as a lone 0.
                    if (it != 0) parcel.readInt() != 0 else null
                },
                parcel.readInt().let {
                    // Money's creator is looked up through kotlinx.parcelize's parcelableCreator
                    // instead of a CREATOR reference; it must read exactly what
                    // money.writeToParcel writes below.
                    if (it != 0) parcelableCreator<Money>().createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) Next.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) Point.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) parcel.readInt() else null
                },
                parcel.readInt().let {
                    if (it != 0) ExpirePoint.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                    if (it != 0) parcel.readInt() else null
                }
            )

        override fun newArray(size: Int): Array<Majica1?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR_ {
        @JvmField
        val CREATOR: Parcelable.Creator<Majica1> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With aggregate null and card present, this writes 0, then 1 followed by the card's data.
        // Dropping or adding a single int anywhere shifts every later field on read.
        aggregate?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        card?.run {
            parcel.writeInt(1).apply {
                writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        currentRank?.run {
            parcel.writeInt(1).apply {
                // The default rank 0 is still written as 1, 0, so after a round trip it comes back
                // as 0, not null.
                parcel.writeInt(currentRank)
            }
        } ?: parcel.writeInt(0)
        displayChargeFlg?.run {
            parcel.writeInt(1).apply {
                parcel.writeInt(if (displayChargeFlg) 1 else 0)
            }
        } ?: parcel.writeInt(0)
        money?.run {
            parcel.writeInt(1).apply {
                money.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        next?.run {
            parcel.writeInt(1).apply {
                next.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        point?.run {
            parcel.writeInt(1).apply {
                point.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        pointTotal?.run {
            parcel.writeInt(1).apply {
                parcel.writeInt(pointTotal)
            }
        } ?: parcel.writeInt(0)
        expirePoint?.run {
            parcel.writeInt(1).apply {
                expirePoint.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        totalProceeds?.run {
            parcel.writeInt(1).apply {
                parcel.writeInt(totalProceeds)
            }
        } ?: parcel.writeInt(0)
    }
}
