/*
 * Wraps either a store or a business group in one Parcelable item type. Each variant writes only
 * its wrapped UI model and reads it back through that model's CREATOR. No tag for the variant is
 * written, so a reader must already know which variant comes next, as MelroRexUIState does from
 * its own layout.
 */
package com.torronor.majica.features.storesearch.melrorex

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.storesearch.BusinessGroupUi
import com.torronor.majica.features.storesearch.StoreUi

sealed interface BusinessGroupStoreItem : Parcelable {

    data class StoreItem(val storeUi: StoreUi) : BusinessGroupStoreItem {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parcel holds exactly StoreUi's own layout, which createFromParcel below reads
            // back through StoreUi.CREATOR.
            storeUi.writeToParcel(out, flags)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android uses
         * to read parcels.
         */
        companion object CREATOR : Parcelable.Creator<StoreItem> {
            override fun createFromParcel(parcel: Parcel): StoreItem {
                return StoreItem(
                    storeUi = StoreUi.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StoreItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BusinessGroupItem(val businessGroupUi: BusinessGroupUi) : BusinessGroupStoreItem {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same layout as StoreItem: only the wrapped model, with nothing marking the variant.
            businessGroupUi.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<BusinessGroupItem> {
            override fun createFromParcel(parcel: Parcel): BusinessGroupItem {
                return BusinessGroupItem(BusinessGroupUi.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<BusinessGroupItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
