/*
 * Handles each settings state with the same steps as SecuritySettingStateCollector and is used on
 * the non-lifecycle path. It renders loading, lets a pending dispScreen pick a menu item, and
 * submits the list.
 */
package com.torronor.majica.features.security.listmethod

import app.dialog.LoadingDialogs
import features.security.SecurityState
import kotlinx.coroutines.flow.FlowCollector

class SecuritySettingStateCollectorOuter(private val fragment: SecurityFragment) :
    FlowCollector<SecuritySettingState> {
    override suspend fun emit(value: SecuritySettingState) {
        LoadingDialogs.renderLoadingUI(fragment, value.isLoading)
        value.itemMenu?.let { list ->
            fragment.dispScreen?.let { pending ->

                if (pending != null && pending.isNotEmpty()) {
                    // Example: dispScreen "1" selects the first item with menuId "menuid_101"; if
                    // the list lacks it, autoSelect is null and dispScreen is kept for a later
                    // emission.
                    val autoSelect = when (pending) {
                        0.toString(),
                        1.toString(),
                            -> {
                            list.firstOrNull { it.menuId == "menuid_101" }
                        }

                        2.toString(),
                        3.toString(),
                            -> {
                            list.firstOrNull {
                                it.menuId == "menuid_102"
                            }
                        }

                        else -> null
                    }

                    if (autoSelect != null) {
                        // The chosen item goes to containerViewModel, and the fragment's viewModel
                        // gets SecurityState.Idle before dispScreen is cleared.
                        fragment.containerViewModel.state = autoSelect
                        fragment.viewModel.dispatch(SecurityState.Idle.INSTANCE)
                        fragment.dispScreen = null
                    }
                }
            }
        }
        fragment.listOptionAdapter.submitList(value.itemMenu ?: emptyList())
    }
}
