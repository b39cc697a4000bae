/*
 * Replaces the store list in the UI state, keeping all other fields.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.update

internal suspend fun CouponOwnedViewModel.updateStoreItems(v: List<StoresItemUI>) = uiStateFlow.update { it.copy(storeUIList = v) }
