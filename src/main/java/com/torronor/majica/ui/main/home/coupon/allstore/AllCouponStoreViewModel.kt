package com.torronor.majica.ui.main.home.coupon.allstore

import common.ui.mvvm.viewmodel.CoreViewModel

/**
 * The all-stores screen's own view model: the screen keeps no state of its own; the picked store
 * and the follow-list result go to the activity's CouponListViewModel2.
 */
class AllCouponStoreViewModel : CoreViewModel()
