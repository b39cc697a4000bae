package com.torronor.majica.ui.main.home.coupon.pagecategoryitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponInfoCategory

class CouponListPagerCategoryItemViewModel(
    private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    private val mutableCount = MutableLiveData<Int>()

    val count: LiveData<Int> = mutableCount

    // Pads the list with empty categories so the last grid row of 3 is full
    fun padCategories(
        categories: ArrayList<CouponInfoCategory>
    ): ArrayList<CouponInfoCategory> {
        // Sizes of 0 or a multiple of 3 are left unchanged; for example, 7 % 3 = 1, so 2 stubs are
        // added.
        if(categories.size % 3 != 0) {
            val stubCount = 3 - (categories.size % 3)
            for (i in 1..stubCount) {
                categories.add(CouponInfoCategory())
            }
        }
        // This returns the same list it was given, now mutated.
        return categories
    }

    fun handleCouponInfo(
        couponStoreId: Int
    ) {

        // The count stays null when the response has no coupon.
        // only = "categories", features = 1: getInfo has no such parameters
        callAnotherApi(
            couponInteractor.getInfo(
                serialStoreId = couponStoreId
            )
        ) { mutableCount.value = it.result.coupon?.count }
    }
}
