/*
 * Wraps an OfflineError so it can be passed as a Parcelable, stored as its name string.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain.model.OfflineError

data class OfflineErrorArgs(
    val appError :OfflineError
): Parcelable {

    /**
     * The name read back must match a current OfflineError constant, because renaming a constant
     * changes what writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        OfflineError.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appError.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineErrorArgs> {
        override fun createFromParcel(parcel: Parcel): OfflineErrorArgs {
            return OfflineErrorArgs(parcel)
        }

        override fun newArray(size: Int): Array<OfflineErrorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
