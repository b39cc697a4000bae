/*
 * Holds one store's serialstoreid with a favoriteFlg that may be null.
 */
package com.torronor.majica.domain2.model.request

data class RegistStoreParamRequest(
    val serialstoreid: String,
    val favoriteFlg:String?
)
