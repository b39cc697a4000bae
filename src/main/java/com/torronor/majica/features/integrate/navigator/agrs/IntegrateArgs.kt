package com.torronor.majica.features.integrate.navigator.agrs

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.integrate.IntegrateUi

/**
 * What the card step found out, handed along the verify and confirm steps: the texts of the
 * verify screen (screen1) and of the confirm screen (screen2).
 */
data class IntegrateArgs(
    val integrateUi: IntegrateUi,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        integrateUi.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<IntegrateArgs> {
        override fun createFromParcel(parcel: Parcel): IntegrateArgs =
            IntegrateArgs(IntegrateUi.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<IntegrateArgs?> = arrayOfNulls(size)
    }
}
