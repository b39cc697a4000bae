/*
 * Holds two progress flags, an expiry time and an id string, and makes them Parcelable by hand:
 * writeToParcel and CREATOR handle the same four fields in the same order.
 */
package com.torronor.majica.features.auth.sms

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class SmsUiState(
    val isConfirming: Boolean,
    val isResending: Boolean,
    val expiredDate: LocalDateTime,
    val popInfoId: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsUiState> = object: Parcelable.Creator<SmsUiState> {
            // Fields are read in the exact order writeToParcel wrote them. Each boolean comes back
            // from an int, where any nonzero value is true, and popInfoId must not be null.
            override fun createFromParcel(parcel: Parcel) = SmsUiState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<SmsUiState?>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isConfirming) 1 else 0)
        out.writeInt(if (isResending) 1 else 0)
        out.writeSerializable(expiredDate)
        out.writeString(popInfoId)
    }

    /**
     * HH gives a 24-hour clock, and the locale is the first entry in the context's current
     * configuration locales.
     */
    fun formatExpiredDate(context: Context): String {
        val formatter = DateTimeFormatter.ofPattern(
            "yyyy/MM/dd HH:mm:ss",
            context.resources.configuration.locales[0]
        )
        return formatter.format(expiredDate)
    }
}
