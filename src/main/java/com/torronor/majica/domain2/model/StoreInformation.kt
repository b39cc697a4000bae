/*
 * Groups business groups with two separate store lists, both using the domain-layer Store type.
 */
package com.torronor.majica.domain2.model

import com.torronor.majica.domain.model.Store

data class StoreInformation(
    val businessGroups: List<BusinessGroup>,
    val stores: List<Store>,
    val locationStores: List<Store>
)
