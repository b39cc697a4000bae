/*
 * Bundles point totals, a date string and an optional tooltip for passing between Android
 * components. Each nullable Int and the nested tooltip is preceded by a 1/0 presence flag, because
 * writeInt cannot carry null. createFromParcel checks each flag before reading the value, so
 * writer and reader must keep the same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExpirePoint(

    val total: Int? = 0,
    val latestDate: String? = null,
    val latestPoint: Int? = 0,
    val tooltip: ExpirePointToolTip? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpirePoint> = object : Parcelable.Creator<ExpirePoint> {
            override fun newArray(size: Int): Array<ExpirePoint?> = arrayOfNulls(size)

            // For example, total = 5, latestPoint = null and no tooltip are written as 1, 5, date,
            // 0, 0. A zero flag yields null here, not the constructor's default of 0.
            override fun createFromParcel(parcel: Parcel): ExpirePoint {
                return ExpirePoint(
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        ExpirePointToolTip.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(latestDate)
        if (latestPoint != null) {
            parcel.writeInt(1)
            parcel.writeInt(latestPoint)
        } else {
            parcel.writeInt(0)
        }
        if (tooltip != null) {
            parcel.writeInt(1)
            // The tooltip writes its string straight after the flag, which is where
            // ExpirePointToolTip.CREATOR reads it.
            tooltip.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
