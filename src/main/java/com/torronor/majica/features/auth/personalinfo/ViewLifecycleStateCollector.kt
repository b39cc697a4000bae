/*
 * Forwards each loader state's isLoading flag to LoadingDialogs so the fragment's loading UI
 * follows the flow while it is collected.
 */
package com.torronor.majica.features.auth.personalinfo

import app.dialog.LoadingDialogs
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ViewLifecycleStateCollector(
    private val fragment: PersonalInfoInputFragment
) : FlowCollector<LoaderUiState<*>> {
    override suspend fun emit(value: LoaderUiState<*>) {
        LoadingDialogs.renderLoadingUI(
            fragment,
            value.isLoading
        )
    }
}
