/*
 * Carries an optional auth token between screens as a Parcelable holding one nullable string.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * The token defaults to null, so the target can be opened without a token.
 */
data class UpdateMemberInfoArgs(val authToken:String? = null): Parcelable {
companion object CREATOR : Parcelable.Creator<UpdateMemberInfoArgs>{
override fun createFromParcel(source: Parcel): UpdateMemberInfoArgs = UpdateMemberInfoArgs(source)
override fun newArray(size: Int): Array<UpdateMemberInfoArgs?> = arrayOfNulls(size)}
private constructor(source: Parcel) : this(source.readString())

override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(authToken)
}

override fun describeContents(): Int = 0
}
