/*
 * Sets itemMenu through an atomic state update, so the other state fields keep their current
 * values.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.update

internal suspend fun updateItemMenu6(
    viewModel: TalbeLiaViewModel,
    items: List<SubCategoryItemUI>?,
) {
    viewModel._state.update { it.copy(itemMenu = items) }
}
