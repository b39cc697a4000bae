/*
 * Parcelable snapshot of seven nullable profile strings: authType, loginTel, email and four flag
 * values, all stored as plain strings with no presence ints.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class ProfileArgs(
    val authType: String?,
    val loginTel: String?,
    val email: String?,
    val contactFlg: String?,
    val directmailFlg: String?,
    val pcrAgreementFlg: String?,
    val antigenAgreementFlg: String?,
): Parcelable {
    /**
     * Reads the seven strings by position, so this order must stay identical to writeToParcel.
     * Adding or swapping a field in one place but not the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authType)
        parcel.writeString(loginTel)
        parcel.writeString(email)
        parcel.writeString(contactFlg)
        parcel.writeString(directmailFlg)
        parcel.writeString(pcrAgreementFlg)
        parcel.writeString(antigenAgreementFlg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileArgs> {
        override fun createFromParcel(parcel: Parcel): ProfileArgs {
            return ProfileArgs(parcel)
        }

        override fun newArray(size: Int): Array<ProfileArgs?> {
            return arrayOfNulls(size)
        }
    }
}
