/*
 * Turns each upstream action into a refreshed menu: it fetches the items from the view model,
 * passes them through handleBiometricSwitch, filters them and emits the list downstream.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.FlowCollector
import talbelia.TalbeLiaAction

class BiometricStateMenuCollector<T>(
    private val downstream: FlowCollector<List<SubCategoryItemUI>?>,
    private val viewModel: TalbeLiaViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than UpdateBiometricStateAction throws ClassCastException here, so
        // upstream must carry only that action.
        val action = value as TalbeLiaAction.UpdateBiometricStateAction
        val itemMenu = viewModel.getSubCategoryItems()
        val updateItemMenu = viewModel.handleBiometricSwitch(itemMenu)
        // Hide the biometric menu entry while biometrics are not initialised
        val filteredMenu = updateItemMenu?.filter { item ->
            !(item.menuId == "menuid_304" && !item.isInitBiometric)
        }
        downstream.emit(filteredMenu)
    }
}
