/*
 * Parcels a title, a description, two optional ints (money and point) and an optional list of
 * MajicaIntegrateFinishPushData. writeToParcel writes each nullable value behind an int presence
 * flag, and Creator.createFromParcel reads those flags in the same order to decide whether a value
 * follows. Both methods must therefore keep the order title, description, money, point, pushData.
 * List items are written and read through MajicaIntegrateFinishPushData's own parcel methods.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

    data class MajicaIntegrateFinish(
        val title: String? = null,
        val description: String? = null,
        val money: Int? = null,
        val point: Int? = null,
        val pushData: List<MajicaIntegrateFinishPushData>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            // Nullable values are written as a presence flag followed by the value
            if (money != null) {
                parcel.writeInt(1)
                parcel.writeInt(money)
            } else {
                parcel.writeInt(0)
            }
            if (point != null) {
                parcel.writeInt(1)
                parcel.writeInt(point)
            } else {
                parcel.writeInt(0)
            }
            if (pushData != null) {
                parcel.writeInt(1)
                parcel.writeInt(pushData.size)
                var i = 0
                while (i < pushData.size) {
                    pushData[i].writeToParcel(parcel, 0)
                    i++
                }
                // Returning here skips the trailing 0 below, which is written only when pushData
                // is null.
                return
            }
            parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MajicaIntegrateFinish> {
            override fun createFromParcel(parcel: Parcel): MajicaIntegrateFinish {
                val title: String? = parcel.readString()
                val description: String? = parcel.readString()
                var money: Int? = null
                if (parcel.readInt() != 0) {
                    money = parcel.readInt()
                }
                var point: Int? = null
                if (parcel.readInt() != 0) {
                    point = parcel.readInt()
                }
                var pushData: ArrayList<MajicaIntegrateFinishPushData>? = null
                if (parcel.readInt() != 0) {
                    // The size read here counts down to zero, with each pass consuming one
                    // MajicaIntegrateFinishPushData record. An empty list reads a size of 0 and
                    // yields an empty ArrayList rather than null.
                    var size = parcel.readInt()
                    pushData = ArrayList<MajicaIntegrateFinishPushData>(size)
                    while (size != 0) {
                        pushData.add(MajicaIntegrateFinishPushData.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
                return MajicaIntegrateFinish(title, description, money, point, pushData)
            }

            override fun newArray(i: Int): Array<MajicaIntegrateFinish?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MajicaIntegrateFinish> = Creator()
        }
    }
