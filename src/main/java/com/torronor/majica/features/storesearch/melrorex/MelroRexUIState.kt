/*
 * Holds a screen state made of stores grouped under an optional business group key, a maxOptions
 * count and a registering flag, and parcels it by hand. The writer and CREATOR must keep the same
 * order: a presence flag for the map, its size, then for each entry a key flag, the key, the list
 * size and the stores, and finally maxOptions and isRegistering. DEFAULT_STATE has no map,
 * maxOptions 10 and registering off.
 */
package com.torronor.majica.features.storesearch.melrorex

import android.os.Parcel
import android.os.Parcelable

data class MelroRexUIState(
    val storeItemByBusinessCategory: Map<BusinessGroupStoreItem.BusinessGroupItem?, List<BusinessGroupStoreItem.StoreItem>>?,
    val maxOptions :Int,
    val isRegistering :Boolean,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null map is a single 0, so the reader can tell it from an empty map, which is written
        // as 1 followed by size 0.
        if (storeItemByBusinessCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(storeItemByBusinessCategory.size)
            storeItemByBusinessCategory.forEach {
                val t = it.key
                // The map allows one null key; it is written as a 0 flag with no key data after
                // it.
                if (t == null){
                    out.writeInt(0)
                }else{
                    out.writeInt(1)
                    t.writeToParcel(out, flags)
                }
                // The count comes before the stores so the reader knows how many StoreItem reads
                // belong to this key.
                out.writeInt(it.value.size)
                val iterator = it.value.iterator()
                while (iterator.hasNext()){
                    val fi = iterator.next()
                    fi.writeToParcel(out, flags)
                }
            }
        }
        out.writeInt(maxOptions)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if(isRegistering) 1 else 0)
    }

    companion object {
        val DEFAULT_STATE =
            MelroRexUIState(
                storeItemByBusinessCategory = null,
                maxOptions = 10,
                isRegistering =false
            )

        @JvmField
        val CREATOR: Parcelable.Creator<MelroRexUIState> =
            object : Parcelable.Creator<MelroRexUIState> {
                override fun createFromParcel(parcel: Parcel): MelroRexUIState {
                    // Example: the map {A: [s1, s2], null: []} is read back from 1, 2, then 1, A,
                    // 2, s1, s2, then 0, 0.
                    val storeItemByBusinessCategory = when(parcel.readInt()) {
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            // LinkedHashMap keeps entries in parcel order, which is the order the
                            // writer iterated them.
                            val map = LinkedHashMap<BusinessGroupStoreItem.BusinessGroupItem?, List<BusinessGroupStoreItem.StoreItem>>(
                                size
                            )
                            repeat(size){
                                val key = if (parcel.readInt() == 0) null else BusinessGroupStoreItem.BusinessGroupItem.createFromParcel(parcel)
                                val listSize = parcel.readInt()
                                val list = ArrayList<BusinessGroupStoreItem.StoreItem>(listSize)
                                repeat(listSize){
                                    list.add(BusinessGroupStoreItem.StoreItem.createFromParcel(parcel))
                                }
                                map.put(key, list)
                            }
                            map
                        }
                    }

                    // Kotlin evaluates these arguments in the order written, so maxOptions and
                    // then isRegistering are read after the map, matching the writer's last two
                    // writes.
                    return MelroRexUIState(
                        storeItemByBusinessCategory = storeItemByBusinessCategory,
                        maxOptions = parcel.readInt(),
                        isRegistering = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MelroRexUIState?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
