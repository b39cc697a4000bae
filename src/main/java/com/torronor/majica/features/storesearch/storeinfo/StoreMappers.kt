package com.torronor.majica.features.storesearch.storeinfo

import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.storesearch.StoreUi

/** The store the store info screen was opened for, as the main screen selects it (the reverse of StoreUi.from). */
fun StoreUi.toStore(): Store =
    Store(
        address = address,
        businessCategory = businessCategory,
        businessGroupId = businessGroupCd,
        groupId = businessGroupId,
        iconPathH = iconPathH,
        iconPathM = iconPathM,
        index = id,
        isMyStore = isMyStore,
        markType = markType,
        name = name,
        nameKana = nameKana,
        prefId = prefId,
        serialStoreId = serialStoreId,
        shortName = shortName,
        storeId = storeId,
        useLocalImage = useLocalImage,
        zipcode = zipcode,
        favoriteFlg = isFavoriteFlg,
        latitude = null,
        longitude = null,
        url = null,
        distance = null,
        tabSelected = tabSelected,
    )

/** The loaded store info as a store; the fields the answer does not carry stay empty. */
fun StoreInfoUI.toStore(): Store =
    Store(
        address = "",
        businessCategory = businessCategory,
        businessGroupId = null,
        groupId = groupId,
        iconPathH = iconPathH,
        iconPathM = null,
        index = 0,
        isMyStore = myStoreFlg,
        markType = null,
        name = name,
        nameKana = null,
        prefId = 0,
        serialStoreId = serialStoreId,
        shortName = shortName,
        storeId = storeId,
        useLocalImage = useLocalImage,
        zipcode = "",
        favoriteFlg = null,
        latitude = null,
        longitude = null,
        url = null,
        distance = null,
    )
