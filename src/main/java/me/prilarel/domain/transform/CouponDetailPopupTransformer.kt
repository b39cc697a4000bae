/*
 * Converts coupon-detail popup data between layers. Network DTOs become CouponDetailPopup objects,
 * a stored CouponInfoItemDataEntity is refreshed from such a popup, and a popup can also be
 * assembled from a held coupon's store and item. updateItem first derives the type, the mogiri
 * type, and the terms and description texts, then copies them into the entity together with the
 * popup's fields. The toDTO helpers turn label and terms objects back into DTO form so the entity
 * can hold them.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.CouponInfoItemDataEntity
import me.prilarel.data.remote.bean.CouponDetailPopupDTO
import me.prilarel.data.remote.bean.CouponInfoItemLabelDTO
import me.prilarel.data.remote.bean.CouponTarmsItemDTO
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoItemLabel
import me.prilarel.domain.pojo.CouponTarmsItem
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon

/**
 * Each section is mapped only when the DTO has it, so a missing store, reserved or coupon block
 * stays null in the popup.
 */
fun CouponDetailPopupDTO.toCouponDetailPopup(): CouponDetailPopup {
    return CouponDetailPopup(
        store?.toStorePopup(),
        reserved?.toCouponInfoReserved(),
        coupon?.toCouponInfoItemData()
    )
}

/**
 * The arguments are positional, so their order must match the Store constructor's parameter order.
 * filterNotNull drops null entries from tutorialPaths, while a null list stays null.
 */
fun CouponDetailPopupDTO.StoreDTO.toStorePopup(): CouponDetailPopup.Store {
    return CouponDetailPopup.Store(
        groupId, storeId, serialStoreId,
        name, shortName, businessCategory, favoriteFlg, useLocalImage,
        iconPathM, iconPathH, tutorialPaths?.filterNotNull(), isMyStore
    )
}

/**
 * Returns a copy of this entity filled with the popup's coupon and reserved values; because each
 * coupon field is read through pojo.coupon?, a null coupon turns those fields null. isBookingType
 * is true only when the derived type equals 1234. couponId, remnant and couponCount are set to the
 * entity's own values, so a refresh keeps them unchanged.
 */
fun CouponInfoItemDataEntity.updateItem(pojo: CouponDetailPopup): CouponInfoItemDataEntity {
    // The type comes from the entity's current pickCoupon, which is read before the copy replaces
    // pickCoupon with the incoming value.
    val type = getType(pickCoupon)
    // The mogiri type needs the type just derived, plus the incoming coupon's genres, so it must
    // be computed after it.
    val typeMogiri = getTypeMogiri(type, pojo.coupon?.genres)
    // The two terms texts differ only in the last flag: this false variant is stored as
    // termOfUseNotDetail.
    val termOfUseFalse = getTermOfUse(
        pojo.coupon?.param2, pojo.coupon?.param3, pojo.coupon?.param4,
        pojo.coupon?.param5, pojo.coupon?.param6, pojo.coupon?.param7, pojo.coupon?.param8,
        pojo.coupon?.param9, pojo.coupon?.param10, typeMogiri,
        pojo.store?.shortName, pojo.coupon?.issuedCondition, false
    )
    // The true variant is stored as termOfUseDetail.
    val termOfUseTrue = getTermOfUse(
        pojo.coupon?.param2, pojo.coupon?.param3, pojo.coupon?.param4,
        pojo.coupon?.param5, pojo.coupon?.param6, pojo.coupon?.param7, pojo.coupon?.param8,
        pojo.coupon?.param9, pojo.coupon?.param10, typeMogiri,
        pojo.store?.shortName, pojo.coupon?.issuedCondition, true
    )
    // The time-sale fields and endStatus passed here are the incoming coupon's values, the same
    // ones the copy stores. A null digitalCoupon counts as 0.
    val description = getDescription(
        getType(pickCoupon), pojo.coupon?.timeSaleFlg, pojo.coupon?.timeSaleStart, pojo.coupon?.timeSaleEnd,
        pojo.coupon?.endStatus, pojo.coupon?.startFull, digitalCoupon ?: 0,
        pojo.coupon?.param2, pojo.coupon?.param3, pojo.coupon?.param4,
        pojo.coupon?.param5, pojo.coupon?.param6, pojo.coupon?.param7, pojo.coupon?.param8,
        pojo.coupon?.param9, pojo.coupon?.param10
    )
    // Fields not passed here keep the entity's current values
    return copy(
        index = pojo.coupon?.index,
        couponId = this.couponId,
        serialStoreId = pojo.coupon?.serialStoreId,
        countSoon = pojo.reserved?.countSoon,
        name = pojo.coupon?.name,
        couponJanCode = pojo.coupon?.couponJanCode,
        productUrl = pojo.coupon?.productUrl,
        title = pojo.coupon?.title,
        image1 = pojo.coupon?.image1,
        premiumImage = pojo.coupon?.premiumImage,
        useStatus = pojo.coupon?.useStatus,
        endStatus = pojo.coupon?.endStatus,
        timeSaleFlg = pojo.coupon?.timeSaleFlg,
        timeSaleStart = pojo.coupon?.timeSaleStart,
        timeSaleEnd = pojo.coupon?.timeSaleEnd,
        discountCode = pojo.coupon?.discountCode,
        discountValue = pojo.coupon?.discountValue,
        quantity = pojo.coupon?.quantity,
        couponRemnant = pojo.coupon?.couponRemnant,
        start = pojo.coupon?.start,
        end = pojo.coupon?.end,
        oneDayFlg = pojo.coupon?.oneDayFlg,
        param1 = pojo.coupon?.param1,
        pickCoupon = pojo.coupon?.pickCoupon,
        digitalCoupon = pojo.coupon?.digitalCoupon,
        expirationDate = pojo.coupon?.expirationDate,
        statusMsg = pojo.coupon?.statusMsg,
        type = type,
        typeMogiri = typeMogiri,
        isBookingType = (type == 1234),
        bubblePopMessage = pojo.reserved?.bubblePopMessage,
        description = description,
        termOfUseDetail = termOfUseTrue,
        termOfUseNotDetail = termOfUseFalse,
        reservedId = pojo.coupon?.reservedId,
        isActive = pojo.coupon?.isActive,
        labels = pojo.coupon?.labels?.map { it.toDTO() },
        tarmsUseMsgs = pojo.coupon?.tarmsUseMsgs?.toDTO(),
        remnant = remnant,
        couponCount = couponCount
    )
}

/**
 * Rebuilds the DTO form of a terms item line by line, so the entity's tarmsUseMsgs holds DTO
 * objects.
 */
fun CouponTarmsItem.toDTO(): CouponTarmsItemDTO {
    return CouponTarmsItemDTO(
        line1 = line1, line2 = line2, line3 = line3
    )
}

/**
 * updateItem maps each label of the incoming coupon through this, so the entity's labels are
 * stored as DTOs.
 */
fun CouponInfoItemLabel.toDTO(): CouponInfoItemLabelDTO {
    return CouponInfoItemLabelDTO(
        code = code,
        title = title,
        iconImageUrl = iconImageUrl
    )
}

/**
 * Builds a popup from a held coupon's store and item rather than from a DTO. reserved is null and
 * only a few coupon fields are filled. The store parameter is shadowed by its converted form,
 * which is why the shadowing warning is suppressed.
 */
@Suppress("NAME_SHADOWING")
fun getCouponPopUpFromStore(store: HavingCoupon.Coupon.Store, item: ItemCoupon): CouponDetailPopup {
    // Store fields not named here, such as storeId, favoriteFlg, tutorialPaths and the icon paths,
    // fall back to the constructor's defaults.
    val store = CouponDetailPopup.Store(
        groupId = store.groupId,
        serialStoreId = store.serialStoreId,
        name = store.name,
        shortName = store.shortName,
        businessCategory = store.businessCategory,
        useLocalImage = store.useLocalImage,
        isMyStore = store.isMyStore
    )
    val id = item.couponId
    val url = item.param1
    // Only the not-detail terms text is computed. Its type is derived from the item's pickCoupon,
    // and it uses the item's own shortName rather than the store's.
    return CouponDetailPopup(
        store,
        reserved = null,
        coupon = CouponInfoItemData(
            couponId = id,
            title = item.title,
            param1 = url,
            pickCoupon = item.pickCoupon,
            digitalCoupon = item.digitalCoupon,
            expirationDate = item.expirationDate,
            termOfUseNotDetail = getTermOfUse(
                item.param2, item.param3, item.param4,
                item.param5, item.param6, item.param7,
                item.param8, item.param9, item.param10,
                getTypeMogiri(getType(item.pickCoupon), item.genres),
                item.shortName, item.issuedCondition, false
            )
        )
    )
}
