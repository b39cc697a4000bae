/*
 * Packs the auth token, access token, email and birthdate into a Parcelable. The three strings are
 * written first and the birthdate last, and the nested Creator reads them back in that order,
 * throwing through !! on a null string.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class VerifyOtpArgs(
    val authToken: String,
    val accessToken: String,
    val email: String,
    val birthdate: LocalDate
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(authToken)
        writeString(accessToken)
        writeString(email)
        // LocalDate is written through Java serialization and read back by casting
        // readSerializable() to LocalDate, so this must stay the last field read.
        writeSerializable(birthdate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyOtpArgs> = VerifyOtpArgsCreator()
    }

    class VerifyOtpArgsCreator : Parcelable.Creator<VerifyOtpArgs> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpArgs = VerifyOtpArgs(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as LocalDate
        )
        override fun newArray(size: Int): Array<VerifyOtpArgs?> = arrayOfNulls(size)
    }
}
