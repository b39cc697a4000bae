/*
 * Moshi model of store information with three nullable lists: business groups, plus location
 * stores and stores, both typed as StoreResponse from the dataremote package.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.torronor.majica.dataremote.response.auth.StoreResponse

import com.squareup.moshi.Json as f_2

@Keep
data class StoreInformationResponse(
    @f_2(name = "businessGroups") val businessGroups: List<BusinessGroupResponse>?,
    @f_2(name = "locationStores") val locationStores: List<StoreResponse>?,
    @f_2(name = "stores") val stores: List<StoreResponse>?
)
