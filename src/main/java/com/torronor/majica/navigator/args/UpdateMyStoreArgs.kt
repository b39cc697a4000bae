/*
 * Sends a list of stores as navigation arguments through a Parcel. The write helper puts the list
 * size first and then each store in order. The creator reads that count and rebuilds exactly that
 * many stores with StoreUi's creator.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class UpdateMyStoreArgs(
    val stores: List<StoreUi>
): Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        writeToParcelHelper(dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateMyStoreArgs> = UpdateMyStoreArgsCreator()
    }
}

class UpdateMyStoreArgsCreator : Parcelable.Creator<UpdateMyStoreArgs> {
    override fun createFromParcel(source: Parcel): UpdateMyStoreArgs {
        // The count must be read before any store. For an empty list it is 0, and MutableList then
        // yields an empty list.
        val size = source.readInt()
        return UpdateMyStoreArgs(MutableList(size) {
            StoreUi.CREATOR.createFromParcel(source)
        })
    }

    override fun newArray(size: Int): Array<UpdateMyStoreArgs?> {
        return arrayOfNulls(size)
    }
}

private fun UpdateMyStoreArgs.writeToParcelHelper(dest: Parcel, flags: Int) {
    dest.writeInt(stores.size)
    for (store in stores) {
        store.writeToParcel(dest, flags)
    }
}
