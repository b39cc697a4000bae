/*
 * Wraps one ForceUpdateDataItem for a Parcel and adds no bytes of its own. Writing and reading
 * both delegate straight to the item's own parcel code.
 */
package com.torronor.majica.features.homepopup.args

import android.os.Parcel
import android.os.Parcelable

data class ForceUpdateArgs(
    val forceUpdate: ForceUpdateDataItem
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ForceUpdateArgs> {
        override fun createFromParcel(parcel: Parcel): ForceUpdateArgs {
            // No presence marker is read, so forceUpdate is never null.
            return ForceUpdateArgs(ForceUpdateDataItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ForceUpdateArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        forceUpdate.writeToParcel(out, flags)
    }
}
