/*
 * Parcelable arguments holding two optional tokens, a phone-or-mail value whose kind isPhone
 * marks, an optional authNumber, an optional note, two optional analytics screen ids and a
 * dispScreen int. Nullable strings rely on Parcel's own null handling, while the note and the enum
 * ids each sit behind an int presence flag. Reads in the Parcel constructor mirror writeToParcel
 * step for step.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId

data class OtpChangePhoneMailArgs(
    val authTokenBefore: String?,
    val authToken: String?,
    val isPhone: Boolean,
    val phoneOrMail: String,
    val authNumber: String?,
    val note: NoteDetailArgs?,
    val firebaseAnalyticsScreenId: FirebaseAnalyticsScreenId?,
    val firebaseAnalyticsErrorPopupScreenId: FirebaseAnalyticsScreenId?,
    val dispScreen: Int
) : Parcelable {
    /**
     * Builds the args with authNumber set to null, passing every other value through in the
     * primary constructor's order.
     */
    constructor(
        authTokenBefore: String?,
        authToken: String?,
        isPhone: Boolean,
        phoneOrMail: String,
        note: NoteDetailArgs?,
        firebaseAnalyticsScreenId: FirebaseAnalyticsScreenId?,
        firebaseAnalyticsErrorPopupScreenId: FirebaseAnalyticsScreenId?,
        dispScreen: Int
    ) : this(authTokenBefore, authToken, isPhone, phoneOrMail, null, note, firebaseAnalyticsScreenId, firebaseAnalyticsErrorPopupScreenId, dispScreen) {
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        if(parcel.readInt() == 0) null else NoteDetailArgs.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else FirebaseAnalyticsScreenId.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null else FirebaseAnalyticsScreenId.valueOf(parcel.readString()!!),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authTokenBefore)
        parcel.writeString(authToken)
        parcel.writeInt(if(isPhone) 1 else 0)
        parcel.writeString(phoneOrMail)
        parcel.writeString(authNumber)
        // The note is written whole through its own writeToParcel after a 1 flag. The constructor
        // reads it back through NoteDetailArgs.createFromParcel at the matching position.
        if(note == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            note.writeToParcel(parcel, flags)
        }

        // Analytics ids are stored by enum name behind a presence flag. For example, a null id
        // writes just 0, while a set id writes 1 and then its name.
        if(firebaseAnalyticsScreenId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(firebaseAnalyticsScreenId.name)
        }

        if(firebaseAnalyticsErrorPopupScreenId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(firebaseAnalyticsErrorPopupScreenId.name)
        }

        parcel.writeInt(dispScreen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpChangePhoneMailArgs> {
        override fun createFromParcel(parcel: Parcel): OtpChangePhoneMailArgs {
            return OtpChangePhoneMailArgs(parcel)
        }

        override fun newArray(size: Int): Array<OtpChangePhoneMailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
