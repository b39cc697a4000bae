/*
 * Replaces itemMenu in the view model's state with the given list, null included.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.update

internal suspend fun updateItemMenu3(
    viewModel: TalbeLiaViewModel,
    items: List<SubCategoryItemUI>?,
) {
    viewModel._state.update { it.copy(itemMenu = items) }
}
