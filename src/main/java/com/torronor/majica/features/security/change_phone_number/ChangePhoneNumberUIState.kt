/*
 * Holds the state of a phone-number change screen and lets Android save and restore it through a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * the loading flag as an int, the error count followed by each error name, both phone strings,
 * then each note as a 0/1 presence flag followed by its own data. DEFAULT_STATE starts with no
 * phones or notes and every validation error present.
 */
package com.torronor.majica.features.security.change_phone_number

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.security.sms.NoteDetailUI

data class ChangePhoneNumberUIState(
    val isLoading: Boolean,
    val validationErrors: Set<ChangePhoneNumberValidationError>,
    val phone: String?,
    val loginPhone: String?,
    val notes: NoteDetailUI?,
    val notesSms: NoteDetailUI?
) : Parcelable {

    enum class ChangePhoneNumberValidationError {
        EMPTY_PHONE_NUMBER,
        INVALID_LENGTH_PHONE_NUMBER,
        INVALID_FORMAT_PHONE_NUMBER
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        mutableListOf<ChangePhoneNumberValidationError>().apply {
            // Reads the count written first, then that many names; valueOf throws on a name that
            // no longer matches a constant.
            repeat(parcel.readInt()) {
                add(ChangePhoneNumberValidationError.valueOf(parcel.readString()!!))
            }
        }.toSet(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) NoteDetailUI.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NoteDetailUI.CREATOR.createFromParcel(parcel) else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(validationErrors.size)
        validationErrors.forEach { parcel.writeString(it.name) }
        parcel.writeString(phone)
        parcel.writeString(loginPhone)
        // The flag tells the constructor whether to call NoteDetailUI.CREATOR; for example, a null
        // notes and a set notesSms write 0, then 1, then the notesSms data.
        if (notes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            notes.writeToParcel(parcel, flags)
        }
        if (notesSms == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            notesSms.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePhoneNumberUIState> {
        val DEFAULT_STATE = ChangePhoneNumberUIState(
            isLoading = false,
            validationErrors = ChangePhoneNumberValidationError.values().toSet(),
            phone = null,
            loginPhone = null,
            notes = null,
            notesSms = null
        )

        override fun createFromParcel(parcel: Parcel): ChangePhoneNumberUIState {
            return ChangePhoneNumberUIState(parcel)
        }

        override fun newArray(size: Int): Array<ChangePhoneNumberUIState?> {
            return arrayOfNulls(size)
        }
    }

}
