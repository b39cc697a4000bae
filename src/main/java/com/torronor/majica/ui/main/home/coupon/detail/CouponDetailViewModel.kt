/*
 * Keeps the coupon shown in the detail popup and sends the user's change on that coupon to the
 * server. setPopup stores the popup in popupData, and storeData and couponData are derived from
 * it. updateCoupon reads the current coupon from couponData. Only after that update succeeds does
 * handleCouponStatus fetch the coupon's status, whose result is published through popup. Both
 * calls only log API errors, and the private callApi extension hands each interactor call to the
 * base class's shared handling.
 */
package com.torronor.majica.ui.main.home.coupon.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.torronor.majica.constant.CardType
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.LoggerHelper
import core.livedata.event.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfoItemData

/**
 * ### CouponDetailViewModel
 * __ViewModel__ class for the coupon detail popup
 */
class CouponDetailViewModel(
    private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    private val popupData = SingleLiveEvent<CouponDetailPopup>()
    val storeData = popupData.map { it.store }
    val couponData = popupData.map { it.coupon }

    private val mutablePopup = SingleLiveEvent<CouponDetailPopup>()
    val popup: LiveData<CouponDetailPopup> = mutablePopup

    private fun handleCouponStatus(data: CouponInfoItemData?) {
        // Ids come from the coupon returned by the update, not the one that was sent; when data is
        // null both are passed on as null.
        couponInteractor.getCouponStatus(data?.serialStoreId, data?.couponId)
            .callApi(
                onError = {
                    LoggerHelper.log(
                        CardType.ApiError.messageFor(
                            it.code,
                            false
                        )
                    )
                },
                onValueSuccess = { mutablePopup.value = it.result }
            )
    }

    fun setPopup(popup: CouponDetailPopup?) {
        // The equality check skips setting the same popup again, so storeData and couponData do
        // not recompute for an unchanged value.
        if (popupData.value != popup) {
            popupData.value = popup
        }
    }

    fun updateCoupon() {
        // couponData is a map of popupData, so its value follows popupData only while couponData
        // has an active observer; without one it can be stale or null here.
        val coupon = couponData.value
        couponInteractor.updateCoupon(coupon?.serialStoreId, coupon?.couponId, coupon?.digitalCoupon, coupon?.pickCoupon).callApi(
            onError = {
                LoggerHelper.log(
                    CardType.ApiError.messageFor(
                        it.code,
                        false
                    )
                )
            },
            onValueSuccess = { handleCouponStatus(it.result.coupon) }
        )
    }

    /**
     * Runs this interactor call through callApi, so its errors and loading go the shared way.
     */
    private fun <T> Pair<Observable<ResultSet<T>>, String>.callApi(
        onError: (ApiException) -> Unit,
        onValueSuccess: (ResultSet<T>) -> Unit
    ) = callApi(singleApi = this, onError = onError, onValueSuccess = onValueSuccess)
}
