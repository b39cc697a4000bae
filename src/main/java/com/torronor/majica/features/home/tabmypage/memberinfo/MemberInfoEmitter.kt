/*
 * Shows or hides the fragment's loading UI from each LoaderUiState it collects; a value of another
 * type throws ClassCastException in the cast.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector
import app.loader.LoaderUiState

internal class MemberInfoEmitter<T>(
    private val fragment: MemberInfoFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as LoaderUiState<*>

        LoadingDialogs.renderLoadingUI(
            fragment,
            value.isLoading
        )
    }

}
