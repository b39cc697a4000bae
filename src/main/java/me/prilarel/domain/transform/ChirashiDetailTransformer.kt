/*
 * Converts flyer detail DTOs to domain objects, replacing each null at this level with a default.
 * Lists become empty, strings become "", the index becomes 0, and a missing store or notice
 * becomes Store.empty or ChirashiNotice.empty.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.ChirashiDetailDTO
import me.prilarel.data.remote.bean.ChirashiNoticesDTO
import me.prilarel.data.remote.bean.ChirashiStoreNoticeDTO
import me.prilarel.domain.pojo.ChirashiDetail
import me.prilarel.domain.pojo.ChirashiNotice
import me.prilarel.domain.pojo.ChirashiStoreNotice
import me.prilarel.domain.pojo.Store

fun ChirashiDetailDTO.toPojo(): ChirashiDetail {
    return ChirashiDetail(myStores?.map { dto ->
        dto.toStore()
    } ?: emptyList(),
            selectedStore?.toStore() ?: Store.empty,
            flyerUrl ?: "",
            linkTitle ?: "",
            message ?: "",
            notice?.toPojo() ?: ChirashiNotice.empty)
}

/**
 * Each store notice in the list is converted by the ChirashiStoreNoticeDTO overload below.
 */
fun ChirashiNoticesDTO.toPojo(): ChirashiNotice {
    return ChirashiNotice(title ?: "",
            list?.map { dto ->
                dto.toPojo()
            } ?: listOf(),
            url ?: "")
}

fun ChirashiStoreNoticeDTO.toPojo(): ChirashiStoreNotice {
    // A missing index becomes 0, so it looks the same as a real index of 0.
    return ChirashiStoreNotice(index ?: 0,
            title ?: "",
            updated ?: "",
            url ?: "")
}
