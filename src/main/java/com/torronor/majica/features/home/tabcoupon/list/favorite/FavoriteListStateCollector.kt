/*
 * Renders the fragment's empty state for each emitted value; the cast throws unless the value is a
 * FavoriteListUIState.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteListStateCollector<T>(
    private val fragment: FavoriteListFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.renderEmptyState(value as FavoriteListUIState)
    }
}
