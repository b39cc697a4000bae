/*
 * Turns each loader state into a show or hide of the personal info fragment's loading UI, using
 * only its isLoading flag.
 */
package com.torronor.majica.features.auth.personalinfo

import app.dialog.LoadingDialogs
import app.loader.LoaderUiState
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateEmitter(
    private val fragment: PersonalInfoInputFragment
) : FlowCollector<LoaderUiState<*>> {
    override suspend fun emit(value: LoaderUiState<*>) = LoadingDialogs.renderLoadingUI(
        fragment,
        value.isLoading
    )
}
