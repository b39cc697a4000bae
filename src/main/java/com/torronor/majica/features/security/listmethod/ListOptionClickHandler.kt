/*
 * Handles a tap on a list option. It first stores the chosen item in the container view model's
 * state, then dispatches Idle to the security view model.
 */
package com.torronor.majica.features.security.listmethod

import features.security.SecurityState

internal class ListOptionClickHandler(private val fragment: SecurityFragment) : (SubCategoryItemUI, Int) -> Unit {
    override fun invoke(item: SubCategoryItemUI, index: Int) {
        fragment.containerViewModel.state = item
        fragment.viewModel.dispatch(SecurityState.Idle.INSTANCE)
    }
}
