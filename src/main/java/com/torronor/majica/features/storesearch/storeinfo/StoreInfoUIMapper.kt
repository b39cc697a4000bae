package com.torronor.majica.features.storesearch.storeinfo

import com.torronor.majica.domain.model.storeinfo.StoreInfo

/** The store info answer (contents/stores/tabs) as the store info screen shows it. */
fun StoreInfo.toStoreInfoUI(): StoreInfoUI =
    StoreInfoUI(
        businessCategory = businessCategory,
        groupId = groupId,
        myStoreAddFlg = myStoreAddFlg,
        myStoreFlg = myStoreFlg,
        myStoreDeleteFlg = myStoreDeleteFlg,
        name = name,
        serialStoreId = serialStoreId,
        shortName = shortName,
        storeId = storeId,
        tabs = tabs.map { TabItemUI(index = it.index, linkUrl = it.linkUrl, name = it.name) },
        useLocalImage = useLocalImage,
        iconPathH = iconPathH
    )
