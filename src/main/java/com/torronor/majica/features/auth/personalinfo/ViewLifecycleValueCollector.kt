/*
 * Passes the isLoading flag of each loader state to LoadingDialogs, matching
 * ViewLifecycleStateCollector line for line.
 */
package com.torronor.majica.features.auth.personalinfo

import app.dialog.LoadingDialogs
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ViewLifecycleValueCollector(
    private val fragment: PersonalInfoInputFragment
) : FlowCollector<LoaderUiState<*>> {
    override suspend fun emit(value: LoaderUiState<*>) {
        LoadingDialogs.renderLoadingUI(
            fragment,
            value.isLoading
        )
    }
}
