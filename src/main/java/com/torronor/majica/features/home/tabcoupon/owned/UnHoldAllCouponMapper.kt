/*
 * Turns each intent into delete-coupon parameters for an unhold-all request. It copies reversedId
 * and serialStoreId and fixes type to 1.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import app.usecase.DeleteCouponUseCase
import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The cast accepts only UnHoldAllAction, and any other intent throws, so a filter must come first.
 */
internal fun Flow<CouponIntent>.mapToDeleteCouponParams(): Flow<DeleteCouponUseCase.DeleteCouponParams> =
    map { action ->
        action as CouponIntent.UnHoldAllAction
        DeleteCouponUseCase.DeleteCouponParams(
            reversedId = action.reversedId,
            serialStoreId = action.serialStoreId,
            type = 1
        )
    }
