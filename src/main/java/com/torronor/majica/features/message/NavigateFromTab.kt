/*
 * Navigates from the message screen based on the selected tab, but only when that tab's list has
 * items. Tab 0 sends the home action and tab 1 the back action.
 */
package com.torronor.majica.features.message

import timber.log.Timber
import app.message.navigator.MessageNavigator

internal fun MessageFragment.navigateFromTab() {
    // Tab 0 holds Alnovan messages, tab 1 emails; any other position throws.
    val hasItems = when (val selectedTabPosition = binding.tabLayout.selectedTabPosition) {
        0 -> alnovanViewModel.state.value.items.isNotEmpty()
        1 -> emailViewModel.uiState.value.items.isNotEmpty()
        else -> throw IllegalStateException("Unknown selectedTabPosition: $selectedTabPosition")
    }

    // With an empty list nothing is navigated, and only a debug line is logged.
    if (!hasItems) {
        val logger = Timber
        // The Timber tag applies only to the next log call.
        logger.tag(javaClass.simpleName)
        logger.d("Has no items!")
        return
    }

    val action = when (binding.tabLayout.selectedTabPosition) {
        0 -> MessageNavigator.Action.HomeAction.instance
        1 -> MessageNavigator.Action.BackAction.instance
        else -> return
    }

    messageNavigator.navigate(
        this@navigateFromTab,
        action
    )
}
