/*
 * Holds the state for the coupon processing screen: the coupon detail passed in through arguments
 * is published when the view is created, and a selected popup can be pushed to observers on
 * demand. updateStateCoupon sends a state change through the interactor. On success it stores the
 * returned coupon and reserved data in public fields and then signals actionState, so observers
 * read selectedItemData and selectedReserved when that signal arrives.
 */
package com.torronor.majica.ui.main.home.coupon.processing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.constant.CardType
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.LoggerHelper
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoReserved

class CouponProcessingViewModel(
    private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    private val couponDetailLiveData = MutableLiveData<CouponDetailPopup>()
    private val selectedPopupLiveData = MutableLiveData<CouponDetailPopup>()
    private val actionLiveData = MutableLiveData<Unit>()
    val couponDetailState: LiveData<CouponDetailPopup> = couponDetailLiveData
    val selectedPopupState: LiveData<CouponDetailPopup> = selectedPopupLiveData
    val actionState: LiveData<Unit> = actionLiveData

    val isEnabled = true
    var selectedItemData: CouponInfoItemData? = null
    var selectedReserved: CouponInfoReserved? = null

    /**
     * Set by callers before publishSelectedPopup, which pushes whatever this holds at call time,
     * null included.
     */
    var selectedPopup: CouponDetailPopup? = null
    fun publishSelectedPopup(){
        selectedPopupLiveData.value = selectedPopup
    }

    override fun onViewCreate() {
        super.onViewCreate()
        // The value stored under key_coupon_detail in arguments is published as it is, with no
        // check.
        couponDetailLiveData.value = arguments.getParcelable("key_coupon_detail")
    }

    /**
     * All four values pass through unchanged, nulls included, together with a fixed true flag.
     */
    fun updateStateCoupon(couponMasterId: Int?, couponShopCode: String?, couponState: Int?, couponReason: Int?){
        // Errors are only logged, so actionState does not fire when the call fails.
        callApi(
            singleApi = couponInteractor.updateCoupon(
                couponMasterId,couponShopCode,couponState,couponReason, true),
            onError = { e -> LoggerHelper.log(CardType.COUPON.getErrorMessage(e.code, false)) }
        ){ result ->
            selectedItemData = result.result.coupon
            selectedReserved = result.result.reserved
            // Both fields are set before this signal so that observers of actionState read the new
            // values.
            actionLiveData.value = Unit
        }
    }
}
