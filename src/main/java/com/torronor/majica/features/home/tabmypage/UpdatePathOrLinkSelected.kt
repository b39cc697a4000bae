/*
 * Stores the selected path or link, null included, as pathOrLinkSelected in the view model's UI
 * state.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.update

class UpdatePathOrLinkSelected(
    private val viewModel: TabMyPageViewModel,
) : suspend (String?) -> Unit {
    override suspend fun invoke(selectedMenu: String?) {
        viewModel.uiState.update {
            it.copy(pathOrLinkSelected = selectedMenu)
        }
    }
}
