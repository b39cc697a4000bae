/*
 * Converts coupon state responses into CouponDetail and CouponDetailUpdateStatus, sharing one
 * store mapping and the coupon conversions in CouponMapperKt. The two toCouponDetailPopup
 * overloads differ by response type: the state answer carries a coupon list, the update answer a
 * single coupon. Each nested part is mapped only when present.
 */
package app.mapper2

import com.torronor.majica.dataremote2.response.coupon.CouponDetailResponse
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus

/**
 * Maps the coupon state answers (digitalcoupons/state, /stateupdate, /cancel) to the coupon detail
 * popup models. Absent parts stay null.
 */
object CouponDetailMapper {
    /**
     * Coupons are mapped one by one in order; a null list stays null, while an empty list gives an
     * empty list.
     */
    fun toCouponDetailPopup(response: CouponDetailResponse): CouponDetail =
        CouponDetail(
            store = response.store?.let { toStore(it) },
            reserved = response.reserved?.let { CouponMapperKt.toCouponInfoReserved(it) },
            coupon = response.coupon?.map { CouponMapperKt.toCouponInfoItemData(it) },
        )

    /**
     * Reuses toStore, so its store is a CouponDetail.Store just like the state answer's.
     */
    fun toCouponDetailPopup(response: CouponDetailUpdateStatusResponse): CouponDetailUpdateStatus =
        CouponDetailUpdateStatus(
            store = response.store?.let { toStore(it) },
            reserved = response.reserved?.let { CouponMapperKt.toCouponInfoReserved(it) },
            coupon = response.coupon?.let { CouponMapperKt.toCouponInfoItemData(it) },
        )

    /**
     * Copies all twelve store fields one for one, with no conversion or defaults.
     */
    private fun toStore(store: CouponDetailResponse.StoreResponse): CouponDetail.Store =
        CouponDetail.Store(
            groupId = store.groupId,
            storeId = store.storeId,
            serialStoreId = store.serialStoreId,
            name = store.name,
            shortName = store.shortName,
            businessCategory = store.businessCategory,
            favoriteFlg = store.favoriteFlg,
            useLocalImage = store.useLocalImage,
            iconPathM = store.iconPathM,
            iconPathH = store.iconPathH,
            tutorialPaths = store.tutorialPaths,
            isMyStore = store.isMyStore,
        )
}
