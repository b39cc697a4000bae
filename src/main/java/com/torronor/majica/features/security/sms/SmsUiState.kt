/*
 * Parcelable screen state holding two progress flags, an expiry timestamp and an optional note.
 * The booleans travel as ints, the timestamp as a Java-serialized object, and the note behind a
 * presence flag. The read order in createFromParcel must match the write order exactly.
 */
package com.torronor.majica.features.security.sms

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class SmsUiState(
    val isConfirming: Boolean,
    val isResending: Boolean,
    val expiredDate: LocalDateTime,
    val note: NoteDetailUI?
) : Parcelable {
    /**
     * Uses the first locale of the current configuration, a 24-hour clock and zero-padded fields.
     */
    fun formatExpiredDate(context: Context): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss", context.resources.configuration.locales.get(0))
        return formatter.format(expiredDate)
    }

    companion object CREATOR : Parcelable.Creator<SmsUiState> {
        override fun createFromParcel(parcel: Parcel): SmsUiState {
            var note: NoteDetailUI? = null
            val isConfirming = parcel.readInt() != 0
            val isResending = parcel.readInt() != 0
            // The cast throws if the value read is null or is not a LocalDateTime.
            val expiredDate = parcel.readSerializable() as LocalDateTime

            // A nonzero flag means the note's fields follow directly, in the layout NoteDetailUI
            // writes.
            if (parcel.readInt() != 0)
                note = NoteDetailUI.createFromParcel(parcel)
            return SmsUiState(isConfirming, isResending, expiredDate, note)
        }

        override fun newArray(size: Int): Array<SmsUiState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isConfirming) 1 else 0)
        out.writeInt(if (isResending) 1 else 0)
        out.writeSerializable(expiredDate)

        if (note != null) {
            out.writeInt(1)
            note.writeToParcel(out, flags)
        } else
            out.writeInt(0)
    }
}
