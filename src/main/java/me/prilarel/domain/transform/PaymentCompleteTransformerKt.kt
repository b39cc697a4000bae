/*
 * Converts a payment-complete response into domain objects: the store and notice parts are each
 * converted only when present, and the notice's data list is mapped item by item. All four
 * converters share the name toPojo and are told apart by receiver type.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.PaymentCompleteDTO
import me.prilarel.data.remote.bean.PaymentNoticeDTO
import me.prilarel.data.remote.bean.PaymentNoticeDataDTO
import me.prilarel.data.remote.bean.PaymentStoreDTO
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.PaymentNotice
import me.prilarel.domain.pojo.PaymentNoticeData
import me.prilarel.domain.pojo.PaymentStore

fun PaymentCompleteDTO.toPojo() =
    PaymentComplete(
        store?.toPojo(),
        notice?.toPojo()
    )

fun PaymentStoreDTO.toPojo() =
    PaymentStore(
        groupId,
        storeId,
        serialStoreId,
        name,
        shortName,
        businessCategory,
        useLocalImage,
        iconPathM,
        iconPathH
    )

fun PaymentNoticeDataDTO.toPojo() =
    PaymentNoticeData(
        id,
        title,
        message,
        index,
        invisibleCondition,
        url,
        thumbnailUrl,
        analyticsTag
    )

/**
 * onceInHours is copied unchanged; an empty data list stays empty and a null one stays null.
 */
fun PaymentNoticeDTO.toPojo() =
    PaymentNotice(
        title,
        onceInHours,
        data?.map { it.toPojo() }
    )
