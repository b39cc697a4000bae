/*
 * Converts the coupon-holdings response from its remote DTO classes into the matching domain
 * classes, with one extension function per nested type. Conversion runs top-down: toHavingCoupon
 * calls the coupon and store converters, each coupon store passes its items to toItem, and toItem
 * passes labels to toLabel and the terms messages to toTarmsUseMsgs. No state is kept between
 * calls.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.HavingCouponDTO
import me.prilarel.data.remote.bean.ItemCouponDTO
import me.prilarel.data.remote.bean.LabelDTO
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon
import me.prilarel.domain.pojo.Label

/**
 * Each nested part is converted only when present, so a null coupon, reserved or stores value
 * stays null in the result, while an empty stores list maps to an empty list. These stores are
 * HavingCouponDTO.Store, so the call resolves to the top-level toStore rather than the coupon one.
 */
fun HavingCouponDTO.toHavingCoupon(): HavingCoupon {
    return HavingCoupon(
        coupon = this.coupon?.toCoupon(),
        reserved = this.reserved?.toCouponInfoReserved(),
        stores = this.stores?.map { it.toStore() }
    )
}

/**
 * Passes each field straight across with no defaulting or checks.
 */
fun HavingCouponDTO.Store.toStore(): HavingCoupon.Store {
    return HavingCoupon.Store(
        groupId = this.groupId,
        storeId = this.storeId,
        serialStoreId = this.serialStoreId,
        name = this.name,
        shortName = this.shortName,
        businessCategory = this.businessCategory,
        favoriteFlg = this.favoriteFlg,
        title = this.title,
        isMyStore = this.isMyStore,
        useLocalImage = this.useLocalImage,
        index = this.index,
        iconPathM = this.iconPathM,
        iconPathH = this.iconPathH
    )
}

/**
 * This shares its name with HistoryCouponDTO.Coupon.toCoupon in the same package, and Kotlin picks
 * the overload by receiver type. The stores here are HavingCouponDTO.Coupon.Store, so each one
 * goes through the coupon-level toStore, and list order is kept.
 */
fun HavingCouponDTO.Coupon.toCoupon(): HavingCoupon.Coupon {
    return HavingCoupon.Coupon(
        count = this.count,
        discountPriceSum = this.discountPriceSum,
        expiration = this.expiration,
        expirationMsg = this.expirationMsg,
        expirationTermDate = this.expirationTermDate,
        isLast = this.isLast,
        pageNum = this.pageNum,
        referenceDateTime = this.referenceDateTime,
        serialStoreId = this.serialStoreId,
        stores = this.stores?.map { it.toStore() }
    )
}

/**
 * Items reuse ItemCouponDTO.toItem, which the history dates also use, so a change to item mapping
 * affects both trees.
 */
fun HavingCouponDTO.Coupon.Store.toStore(): HavingCoupon.Coupon.Store {
    return HavingCoupon.Coupon.Store(
        serialStoreId = this.serialStoreId,
        isAllCancel = this.isAllCancel,
        items = this.items?.map { it.toItem() },
        name = this.name,
        shortName = this.shortName,
        countSoon = this.countSoon,
        bubblepopMessage = this.bubblepopMessage,
        groupId = this.groupId,
        isMyStore = this.isMyStore,
        businessCategory = this.businessCategory,
        useLocalImage = this.useLocalImage,
        iconPathM = this.iconPathM,
        iconPathH = this.iconPathH
    )
}

/**
 * This is a flat field copy except for two nested parts: labels are mapped one by one through
 * toLabel, and tarmsUseMsgs goes through toTarmsUseMsgs from HistoryCouponTransformer.kt. Either
 * one stays null when absent. Because the arguments are named, their listed order, such as param10
 * before param2, does not matter.
 */
fun ItemCouponDTO.toItem(): ItemCoupon {
    return ItemCoupon(
        couponId = this.couponId,
        couponKbn = this.couponKbn,
        couponPrice = this.couponPrice,
        couponPriceTaxIncluded = this.couponPriceTaxIncluded,
        couponRemnant = this.couponRemnant,
        couponjancode = this.couponjancode,
        digitalCoupon = this.digitalCoupon,
        discountCode = this.discountCode,
        discountPrice = this.discountPrice,
        discountValue = this.discountValue,
        doredemoFlg = this.doredemoFlg,
        end = this.end,
        endStatus = this.endStatus,
        expirationDate = this.expirationDate,
        genres = this.genres,
        image1 = this.image1,
        index = this.index,
        issuedCondition = this.issuedCondition,
        itemPrice = this.itemPrice,
        labels = this.labels?.map { it.toLabel() },
        name = this.name,
        onedayFlg = this.onedayFlg,
        param1 = this.param1,
        param10 = this.param10,
        param2 = this.param2,
        param3 = this.param3,
        param4 = this.param4,
        param5 = this.param5,
        param6 = this.param6,
        param7 = this.param7,
        param8 = this.param8,
        param9 = this.param9,
        pickCoupon = this.pickCoupon,
        productUrl = this.productUrl,
        quantity = this.quantity,
        reservedId = this.reservedId,
        reservedStatus = this.reservedStatus,
        serialStoreId = this.serialStoreId,
        shortName = this.shortName,
        start = this.start,
        startFull = this.startFull,
        statusMsg = this.statusMsg,
        timesaleEnd = this.timesaleEnd,
        timesaleFlg = this.timesaleFlg,
        timesaleStart = this.timesaleStart,
        title = this.title,
        useStatus = this.useStatus,
        tarmsUseMsgs = this.tarmsUseMsgs?.toTarmsUseMsgs()
    )
}

/**
 * Plain three-field copy, applied to each entry of an item's labels list.
 */
fun LabelDTO.toLabel(): Label {
    return Label(
        code = this.code,
        title = this.title,
        iconImageUrl = this.iconImageUrl
    )
}
