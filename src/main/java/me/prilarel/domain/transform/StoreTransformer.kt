/*
 * Turns store DTOs into non-null domain stores by replacing every missing value with a default.
 * toPojo maps both store lists through toStore, which in turn uses toFlyer for the nested flyer.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.StoreChirashiDTO
import me.prilarel.data.remote.bean.StoreDTO
import me.prilarel.data.remote.bean.StoreFlyerDTO
import me.prilarel.domain.pojo.Store
import me.prilarel.domain.pojo.StoreChirashi
import me.prilarel.domain.pojo.StoreFlyer

/**
 * A null url becomes an empty string and a null openingLabel becomes 0.
 */
fun StoreFlyerDTO.toFlyer(): StoreFlyer =
    StoreFlyer(url = url.orEmpty(), openingLabel = openingLabel ?: 0)

/**
 * A null list gives an empty list, so callers get both lists without null checks.
 */
fun StoreChirashiDTO.toPojo(): StoreChirashi = StoreChirashi(
    stores = stores?.map { it.toStore() } ?: emptyList(),
    locationStores = locationStores?.map { it.toStore() } ?: emptyList())

/**
 * Numbers default to 0, strings to empty and booleans to false, and a missing flyer becomes
 * StoreFlyer.empty. For example, a DTO with only storeId = 12 gives storeId 12, an empty name,
 * distance 0 and favoriteFlg false. useLocalImage is read into isUseLocalImage.
 */
fun StoreDTO.toStore(): Store =
    Store(
        markType = markType ?: 0,
        flyer = flyer?.toFlyer() ?: StoreFlyer.empty,
        index = index ?: 0,
        groupId = groupId ?: 0,
        storeId = storeId ?: 0,
        serialStoreId = serialStoreId ?: 0,
        name = name.orEmpty(),
        shortName = shortName.orEmpty(),
        businessCategory = businessCategory ?: 0,
        distance = distance ?: 0,
        isUseLocalImage = useLocalImage ?: false,
        iconPathM = iconPathM.orEmpty(),
        iconPathH = iconPathH.orEmpty(),
        latitude = latitude.orEmpty(),
        longitude = longitude.orEmpty(),
        url = url.orEmpty(),
        favoriteFlg = favoriteFlg ?: false
    )
