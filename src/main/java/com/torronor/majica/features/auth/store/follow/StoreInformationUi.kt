/*
 * Parcelable holder passing a business group list and a store list together as one value.
 */
package com.torronor.majica.features.auth.store.follow

import android.os.Parcelable
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.StoreUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreInformationUi(
    val businessGroups: List<BusinessGroupUi>,
    val stores: List<StoreUi>
): Parcelable
