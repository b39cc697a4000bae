/*
 * Keeps only unhold-all intents but leaves the type as CouponIntent, so a later cast narrows it.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<CouponIntent>.filterUnHoldAllAction(): Flow<CouponIntent> =
    filter { it is CouponIntent.UnHoldAllAction }
