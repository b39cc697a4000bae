/*
 * Holds the page URL and the coupon status result for the price scan result screen. The URL is
 * read from the arguments when the view is created. fetchCoupon asks the interactor for the coupon
 * status and publishes the result through couponDetail. On failure it only records an analytics
 * event with the error code and shows no error message.
 */
package com.torronor.majica.ui.main.home.pricescanresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.constant.Action
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.AnalyticsTracker
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponDetailPopup

class PriceScanResultViewModel(
    private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    private val mutableDataUrl = MutableLiveData<String>()
    val dataUrl: LiveData<String> = mutableDataUrl

    private val mutableCouponDetail = SingleLiveEvent<CouponDetailPopup>()
    val couponDetail: LiveData<CouponDetailPopup> = mutableCouponDetail

    fun fetchCoupon(storeId: Int, couponId: String) {
        callApi(
            couponInteractor.getAndSaveCouponStatus(storeId, couponId),
            onError = {
                AnalyticsTracker.trackEvent(
                    Action.COUPON_STATUS_ERROR.withCode(it.code, false)
                )
            },
            errorMessageEnabled = false
        ) {
            mutableCouponDetail.value = it.result
        }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Without a DATA_URL argument, dataUrl is never set and the fragment loads no page.
        val dataUrl = arguments.getString("DATA_URL") ?: return
        mutableDataUrl.value = dataUrl
    }
}
