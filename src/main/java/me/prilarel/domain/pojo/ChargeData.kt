/*
 * Holds two mutable optional integers and parcels each as a presence flag followed by its value,
 * point before money.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class ChargeData(
    var point: Int? = null,
    var money: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if(point != null){
                writeInt(1)
                // Because point is a var property, the null check gives no smart cast, so !! is
                // used to read it as Int.
                writeInt(point!!)
            }else{
                writeInt(0)
            }
            if(money != null) {
                writeInt(1)
                writeInt(money!!)
            }else{
                writeInt(0)
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<ChargeData> {
        override fun createFromParcel(parcel: Parcel): ChargeData {
            // Example: point = 5 and money = null write 1, 5, 0; the reader takes 5, then gets
            // null from the lone 0.
            return ChargeData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ChargeData?> {
            return arrayOfNulls(size)
        }
    }
}
