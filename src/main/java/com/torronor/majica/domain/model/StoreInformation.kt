/*
 * Bundles business groups, two store lists and business categories into one value; only the
 * categories list may be null.
 */
package com.torronor.majica.domain.model

import com.torronor.majica.domain2.model.BusinessGroup

data class StoreInformation(
    val businessGroups: List<BusinessGroup>,
    val stores: List<Store>,
    val locationStores: List<Store>,
    val businessCategories: List<BusinessCategory>?
)
