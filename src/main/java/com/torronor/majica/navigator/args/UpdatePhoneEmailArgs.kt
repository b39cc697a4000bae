/*
 * Sends a screen number and an optional text value as navigation arguments through a Parcel. The
 * write helper puts the int before the string, and the creator reads them back in that same order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class UpdatePhoneEmailArgs(
    val dispScreen: Int,
    val value: String?,
): Parcelable {
    override fun describeContents(): Int =
        describeContentsHelper()

    override fun writeToParcel(dest: Parcel, flags: Int) =
        writeToParcelHelper(dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePhoneEmailArgs> = UpdatePhoneEmailArgsCreator()
    }
}

class UpdatePhoneEmailArgsCreator : Parcelable.Creator<UpdatePhoneEmailArgs> {
    /**
     * Arguments are evaluated in source order, so readInt runs before readString as the write
     * order needs. A null value goes through writeString and comes back null.
     */
    override fun createFromParcel(source: Parcel): UpdatePhoneEmailArgs =
        UpdatePhoneEmailArgs(dispScreen = source.readInt(), value = source.readString())

    override fun newArray(size: Int): Array<UpdatePhoneEmailArgs?> = arrayOfNulls(size)
}

private fun UpdatePhoneEmailArgs.describeContentsHelper(): Int =
    0

private fun UpdatePhoneEmailArgs.writeToParcelHelper(dest: Parcel, flags: Int) {
    dest.writeInt(dispScreen)
    dest.writeString(value)
}
