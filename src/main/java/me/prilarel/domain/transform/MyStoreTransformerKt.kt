/*
 * Copies a remote store bean into the domain MyStore field for field, in constructor order, with
 * no conversion or null defaults.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MyStoreDTO
import me.prilarel.domain.pojo.MyStore

fun MyStoreDTO.toMyStore() =
    MyStore(
        index,
        groupId,
        storeId,
        serialStoreId,
        name,
        shortName,
        businessCategory,
        favoriteFlg,
        useLocalImage,
        iconPathM,
        iconPathH,
        isMyStore,
        text
    )
