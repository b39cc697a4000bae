package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Each Boolean is rendered in a coroutine of the collection itself, so one still pending when the tab
 * stops is cancelled with it (the dialog can't be dismissed then) and the value comes again on restart.
 */
class LoadingToggleCollector(private val fragment: TabCouponFragment) : FlowCollector<Boolean> {
    /**
     * Launches instead of binding directly, so emit returns at once and the flow never waits for
     * binding.
     */
    override suspend fun emit(value: Boolean) {
        CoroutineScope(currentCoroutineContext()).launch(Dispatchers.Main) {
            renderLoadingState(fragment, value)
        }
    }
}
