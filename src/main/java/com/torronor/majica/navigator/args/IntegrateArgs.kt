/*
 * Carries the single non-null pathOrLink string through a Parcel and back.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class IntegrateArgs(
    val pathOrLink: String
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR = IntegrateArgsCreator()
    }

    class IntegrateArgsCreator:Parcelable.Creator<IntegrateArgs> {
        override fun createFromParcel(parcel: Parcel) = IntegrateArgs(
            pathOrLink = parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<IntegrateArgs>(size)
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pathOrLink)
    }
}
