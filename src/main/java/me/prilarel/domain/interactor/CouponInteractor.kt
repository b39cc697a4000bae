/*
 * Declares coupon operations: a paged history stream, a reserved-coupon count with its setter, and
 * requests for held coupons, coupon lists, status, store registration, updates and cancellation.
 * Apart from the history stream and the two local accessors, each call returns an Observable
 * paired with a String. getAndSaveCouponStatus has the same arguments and result type as
 * getCouponStatus, and saveCouponLocal takes that same CouponDetailPopup type.
 */
package me.prilarel.domain.interactor

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.HistoryCoupon

interface CouponInteractor {

    /**
     * Paging data exposed as LiveData of HistoryCoupon.Coupon.Date items.
     */
    val historyCoupon: LiveData<PagingData<HistoryCoupon.Coupon.Date>>

    val couponReserved: Int

    /**
     * The getter yields a non-null Int, but this setter accepts Int?, so the implementation
     * decides what a null stores.
     */
    fun setCouponReserved(couponSoon: Int?)

    fun getHavingCoupons(page: Int, type: Int, info: Int, dateTime: String?, expirationTime: String?): Pair<n<ResultSet<HavingCoupon>>, String>

    /**
     * Every argument defaults to null, so callers name only the filters they need. For example,
     * getInfo(page = 1, sort = s) leaves the other nine parameters null.
     */
    fun getInfo(
        serialStoreId: Int? = null,
        referenceDataTime: String? = null,
        genre: String? = null,
        category: String? = null,
        page: Int? = null,
        expirationTermDate: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        itemCategory: String? = null,
        itemSubCategory: String? = null,
        sort: String? = null
    ): Pair<n<ResultSet<CouponInfo>>, String>

    fun getCouponStatus(serialStoreId: Int?, couponId: String?): Pair<n<ResultSet<CouponDetailPopup>>, String>

    /**
     * serialStoreId is required, while groupId and storeId may be null.
     */
    fun registerStore(
        groupId: Int?,
        storeId: Int?,
        serialStoreId: Int
    ): Pair<n<ResultSet<Unit>>, String>

    /**
     * isPopup is nullable and defaults to false. updateCouponLocal has the identical signature, so
     * a call can switch between them without changing its arguments.
     */
    fun updateCoupon(serialStoreId: Int?, couponId: String?, digitalCoupon: Int?, pickCoupon: Int?, isPopup: Boolean? = false): Pair<n<ResultSet<CouponDetailPopup>>, String>

    fun updateCouponLocal(serialStoreId: Int?, couponId: String?, digitalCoupon: Int?, pickCoupon: Int?, isPopup: Boolean? = false): Pair<n<ResultSet<CouponDetailPopup>>, String>

    /**
     * type defaults to 0 when omitted; reservedId is used here instead of the couponId taken by
     * the other calls.
     */
    fun cancelCoupon(serialStoreId: Int?, reservedId: String?, type: Int = 0): Pair<n<ResultSet<CouponDetailPopup>>, String>

    fun getAndSaveCouponStatus(serialStoreId: Int?, couponId: String?): Pair<n<ResultSet<CouponDetailPopup>>, String>

    fun saveCouponLocal(coupon: CouponDetailPopup)
}
