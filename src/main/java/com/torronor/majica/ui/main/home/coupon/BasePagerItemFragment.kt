/*
 * Abstract base for API-backed coupon pager fragments: subclasses must supply loadCoupons, while
 * showCouponInfo does nothing unless overridden.
 */
package com.torronor.majica.ui.main.home.coupon

import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.pojo.CouponInfo

abstract class BasePagerItemFragment<P : BaseApiViewModel> : BaseApiFragment<P>(){

    abstract fun loadCoupons()

    open fun showCouponInfo(couponInfo: CouponInfo) {

    }

}
