/*
 * Pairs the content for two screens and makes it Parcelable by writing Screen1's fields and then
 * Screen2's straight into one parcel, with no length or marker between them. Reading back works
 * only because each creator consumes exactly the fields it wrote, in the same order.
 */
package com.torronor.majica.features.integrate

import android.os.Parcel
import android.os.Parcelable

data class IntegrateUi(
    val screen1: Screen1,
    val screen2: Screen2
): Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            screen1.writeToParcel(this, flags)
            screen2.writeToParcel(this, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<IntegrateUi>{
        override fun createFromParcel(parcel: Parcel): IntegrateUi {
            return IntegrateUi(
                Screen1.CREATOR.createFromParcel(parcel),
                Screen2.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IntegrateUi?> {
           return arrayOfNulls(size)
        }
    }
}
