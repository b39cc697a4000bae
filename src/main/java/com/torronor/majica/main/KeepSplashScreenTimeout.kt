package com.torronor.majica.main

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keep splash until the loader is no longer loading, bounded by a timeout.
 * Once the loader finishes before the timeout, wait for an extra delay before dismissing the splash.
 * */
internal class KeepSplashScreenTimeout(
    private val ref: Ref.BooleanRef,
    private val activity: BaseMainActivity
) {
    suspend fun run() {
        // The extra delay also runs inside the timeout, so a late load shortens it.
        withTimeoutOrNull(BaseMainActivity.DEFAULT_TIMEOUT) {
            activity.mainViewModel.loaderUiStateFlow.first { !it.isLoading }
            delay(BaseMainActivity.SPLASH_TIMEOUT)
        }
        // Reached on both completion and timeout, releasing the splash and the held states.
        ref.element = false
        activity.deeplinkHandlerReady.complete(Unit)
        activity.navigationReady.complete(Unit)
    }
}
