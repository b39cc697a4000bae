/*
 * Narrows an untyped source flow to its SetupBiometricSuccess items by collecting it through
 * SetupBiometricSuccessFilter, and gives the view model a shortcut to setupBiometricCheckFlow.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

// Flow of the SetupBiometricSuccess actions of the source flow
internal class SetupBiometricSuccessFlow<T>(
    private val source: Flow<Any>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection collects the source again, so this flow is as cold or hot as the source.
        source.collect(SetupBiometricSuccessFilter(collector))
    }
}

internal fun TabMyPageViewModel.setupBiometricSuccessFlow(
    action: MyPageAction.SetupBiometricSuccess,
) = setupBiometricCheckFlow(action)
