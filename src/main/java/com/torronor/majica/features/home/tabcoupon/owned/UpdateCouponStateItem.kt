/*
 * Wraps emitUpdatedStoreItems in a cold flow that rebuilds and emits the store list on each
 * collection.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import coupon.mvi.CouponIntent

internal fun CouponOwnedViewModel.updateCouponStateItem(v: CouponIntent.UpdateCouponItemAction): Flow<List<StoresItemUI>> = flow { emitUpdatedStoreItems(v, this) }
