package com.torronor.majica.features.home.tabcoupon.coupon

import androidx.lifecycle.SavedStateHandle
import logging.Logger
import com.torronor.majica.core2.base.BaseViewModel

/**
 * Keeps no state of its own; creating an instance only logs through Logger.
 */
class CouponViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    init {
        Logger.tag(logTag)
        Logger.debug("Init $this")
    }
}
