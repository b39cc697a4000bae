/*
 * Lets callers convert the three remote store responses with member syntax; each extension
 * forwards its receiver unchanged to the matching StoreMapper function.
 */
package app.mapper

import com.torronor.majica.dataremote.response.StoreInfoTabResponse
import com.torronor.majica.dataremote.response.auth.StoreInformationResponse
import com.torronor.majica.dataremote.response.auth.StoreResponse

// The store mappers of [StoreMapper] as extensions.

fun StoreResponse.toStore() = StoreMapper.toStore(this)

fun StoreInfoTabResponse.toStoreInfo() = StoreMapper.toStoreInfo(this)

fun StoreInformationResponse.toStoreInformation() = StoreMapper.toStoreInformation(this)
