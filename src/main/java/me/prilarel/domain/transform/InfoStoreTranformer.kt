/*
 * Maps a store info response and its tabs into the domain InfoStore, converting each tab with
 * toTab.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.InfoStoreDTO
import me.prilarel.data.remote.bean.TabDTO
import me.prilarel.domain.pojo.InfoStore
import me.prilarel.domain.pojo.TabEntity

/**
 * Unlike the other nested values in these converters, tab is mapped without a null check, so the
 * bean's tab list must be non-null. Tabs keep their order, and each one becomes a TabEntity.
 */
fun InfoStoreDTO.toInfoStoreFollow() =
    InfoStore(
        businessCategory = businessCategory,
        groupId = groupId,
        isMyStoreAddFlg = isMyStoreAddFlg,
        isMyStoreDeleteFlg = isMyStoreDeleteFlg,
        isMyStoreFlg = isMyStoreFlg,
        name = name,
        serialStoreId = serialStoreId,
        shortName = shortName,
        storeId = storeId,
        tab = tab.map { it.toTab() },
        isUseLocalImage = isUseLocalImage,
        iconPathM = iconPathM,
        iconPathH = iconPathH
    )

fun TabDTO.toTab() =
    TabEntity(
        index = index,
        name = name,
        linkUrl = linkUrl
    )
