/*
 * Parcelable arguments for a password step. They hold a required requireSetup flag, an optional
 * notShowErrorFragmentAndBack flag, an optional from value and two optional analytics screen ids.
 * Each nullable field is written as a 0/1 presence int, followed by its value only when present.
 * The Parcel constructor reads them back in the same order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId

data class PasswordArgs(
    val requireSetup: Boolean,
    val notShowErrorFragmentAndBack: Boolean? = false,
    val from: Int?,
    val firebaseAnalyticsScreenId: FirebaseAnalyticsScreenId? = null,
    val firebaseAnalyticsErrorPopupScreenId: FirebaseAnalyticsScreenId? = null,
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each presence flag is read before the
     * value it guards, and a 0 flag leaves that value unread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else FirebaseAnalyticsScreenId.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null else FirebaseAnalyticsScreenId.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(requireSetup) 1 else 0)

        if(notShowErrorFragmentAndBack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean? becomes up to two ints: null writes 0, false writes 1 then 0, and true
            // writes 1 then 1.
            parcel.writeInt(if(notShowErrorFragmentAndBack) 1 else 0)
        }

        if(from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(from)
        }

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
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordArgs> {
        override fun createFromParcel(parcel: Parcel): PasswordArgs {
            return PasswordArgs(parcel)
        }

        override fun newArray(size: Int): Array<PasswordArgs?> {
            return arrayOfNulls(size)
        }
    }


}
