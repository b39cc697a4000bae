/*
 * Renders each settings state on the fragment: first the loading indicator, then a one-time
 * auto-selection of a menu item requested by dispScreen, then the list for the adapter.
 */
package com.torronor.majica.features.security.listmethod

import app.dialog.LoadingDialogs
import features.security.SecurityState
import kotlinx.coroutines.flow.FlowCollector

class SecuritySettingStateCollector(private val fragment: SecurityFragment) :
    FlowCollector<SecuritySettingState> {
    override suspend fun emit(value: SecuritySettingState) {
        LoadingDialogs.renderLoadingUI(fragment, value.isLoading)
        value.itemMenu?.let { list ->
            fragment.dispScreen?.let { pending ->

                if (pending != null && pending.isNotEmpty()) {
                    // Example: dispScreen "3" picks the first item whose menuId is "menuid_102"; a
                    // value outside "0" to "3" gives null and changes nothing.
                    val autoSelect = when (pending) {
                        0.toString(),
                        1.toString(),
                            -> {
                            list.firstOrNull { it.menuId == "menuid_101" }
                        }

                        2.toString(),
                        3.toString(),
                            -> {
                            list.firstOrNull { it.menuId == "menuid_102" }
                        }

                        else -> null
                    }

                    if (autoSelect != null) {
                        fragment.containerViewModel.state = autoSelect
                        fragment.viewModel.dispatch(SecurityState.Idle.INSTANCE)
                        // Clearing dispScreen makes the auto-selection happen once; if no item
                        // matched, it stays set, so a later list can still match.
                        fragment.dispScreen = null
                    }
                }
            }
        }
        // A null itemMenu clears the adapter with an empty list.
        fragment.listOptionAdapter.submitList(value.itemMenu ?: emptyList())
    }
}
