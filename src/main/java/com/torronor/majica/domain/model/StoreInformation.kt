package com.torronor.majica.domain.model

/**
 * businessCategories alone may be null, so callers must treat null separately from an empty list.
 */
data class StoreInformation(
    val businessGroups: List<BusinessGroup>,
    val stores: List<Store>,
    val locationStores: List<Store>,
    val businessCategories: List<BusinessCategory>?
)
