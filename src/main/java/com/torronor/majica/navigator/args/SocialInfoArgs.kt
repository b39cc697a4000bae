/*
 * Carries a caption and an optional account name between screens as a Parcelable of two strings in
 * a fixed order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class SocialInfoArgs(val caption:String, val accountname:String?) : Parcelable {
companion object CREATOR : Parcelable.Creator<SocialInfoArgs>{
override fun createFromParcel(source: Parcel): SocialInfoArgs = SocialInfoArgs(source)
override fun newArray(size: Int): Array<SocialInfoArgs?> = arrayOfNulls(size)}
/**
 * Reads in write order; caption is written non-null, so the !! assertion holds for parcels this
 * class wrote.
 */
private constructor(source: Parcel) : this(source.readString()!!, source.readString())

override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
writeString(caption)
writeString(accountname)
}

override fun describeContents(): Int = 0
}
