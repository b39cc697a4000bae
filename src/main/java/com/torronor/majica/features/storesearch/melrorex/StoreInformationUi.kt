/*
 * Carries the business groups and the stores as one Parcelable value. Each list is written as a
 * count followed by each element's own parcel layout, groups first. CREATOR reads them back in
 * that order into new ArrayLists, so both sides must change together.
 */
package com.torronor.majica.features.storesearch.melrorex

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.storesearch.BusinessGroupUi
import com.torronor.majica.features.storesearch.StoreUi

data class StoreInformationUi(
    val businessGroups: List<BusinessGroupUi>,
    val stores:List<StoreUi>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count lets the reader know where the groups end and the stores count begins.
        out.writeInt(businessGroups.size)
        val iterator = businessGroups.iterator()
        while (iterator.hasNext()){
            val fi = iterator.next()
            fi.writeToParcel(out, flags)
        }

        out.writeInt(stores.size)
        stores.forEachIndexed { index, storeUi ->
            storeUi.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreInformationUi> = object : Parcelable.Creator<StoreInformationUi> {
            override fun createFromParcel(parcel: Parcel): StoreInformationUi {
                // Example: 2 groups and 3 stores give the sequence 2, g1, g2, 3, st1, st2, st3; an
                // empty list is just its 0 count.
                val businessGroupsSize = parcel.readInt()
                // Capacity is taken from the count, so no list growth happens while reading.
                val businessGroups = ArrayList<BusinessGroupUi>(businessGroupsSize)
                repeat(businessGroupsSize) {
                    businessGroups.add(BusinessGroupUi.CREATOR.createFromParcel(parcel))
                }
                val storesSize = parcel.readInt()
                val stores = ArrayList<StoreUi>(storesSize)
                repeat(storesSize) {
                    stores.add(StoreUi.CREATOR.createFromParcel(parcel))
                }
                return StoreInformationUi(
                    businessGroups = businessGroups,
                    stores = stores
                )
            }

            override fun newArray(size: Int): Array<StoreInformationUi?> {
                return arrayOfNulls(size)
            }

        }
    }

}
