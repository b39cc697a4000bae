/*
 * Handles a reset: it clears the saved token through saveSecretTokenUseCase, then rebuilds the
 * menu as the biometric path does, filters it and emits it downstream.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.FlowCollector
import talbelia.TalbeLiaAction

class ResetMenuCollector<T>(
    private val downstream: FlowCollector<List<SubCategoryItemUI>?>,
    private val viewModel: TalbeLiaViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value other than ResetAction throws ClassCastException here, before the token is
        // touched.
        val action = value as TalbeLiaAction.ResetAction
        viewModel.saveSecretTokenUseCase(null)
        val itemMenu = viewModel.getSubCategoryItems()
        val updateItemMenu = viewModel.handleBiometricSwitch(itemMenu)
        // Hide the biometric menu entry while biometrics are not initialised
        val filteredMenu = updateItemMenu?.filter { item ->
            !(item.menuId == "menuid_304" && !item.isInitBiometric)
        }
        downstream.emit(filteredMenu)
    }
}
