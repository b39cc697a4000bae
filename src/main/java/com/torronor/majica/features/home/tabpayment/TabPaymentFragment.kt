package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import app.loader.LoaderUiState

class TabPaymentFragment{

    /**
     * Passes each emitted flag on to the loading UI of the hosting fragment.
     *
     * @property fragment Hosting fragment.
     */
    private class EnabledCollector(private val fragment: TabPaymentFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            LoadingDialogs.renderLoadingUI(fragment, value)
        }
    }

    private suspend fun collectVoidInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Void?>,
    ) {
        if (collectWhenStarted) {
            // Suspends until the owner is destroyed. Collection starts each time the lifecycle
            // reaches state and is cancelled when it falls below it, so the flow may be collected
            // several times.
            owner.repeatOnLifecycle(state) {
                // Values are dropped; collecting only runs the flow's side effects.
                flow.collect { }
            }
        } else {
            // Collects only once, ignoring the lifecycle, until the flow completes or the calling
            // coroutine is cancelled.
            flow.collect { }
        }
    }

    private suspend fun collectPasswordIconInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Boolean>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                flow.collect { updatePasswordIcon(it) }
            }
        } else {
            flow.collect { updatePasswordIcon(it) }
        }
    }

    private fun updatePasswordIcon(visible: Boolean) {
        binding.passwordToggle.setImageResource(
            if (visible) R.drawable.ic_view_off else R.drawable.ic_view
        )
    }

    // Transform of flatMapLatest: emits everything from a callback flow built for the latest value.
    private suspend fun flatMapLatestTransform(collector: FlowCollector<Boolean>, value: Boolean) {
        // Suspends until the callback flow closes; flatMapLatest cancels it when a newer value
        // arrives.
        collector.emitAll(callbackFlow(bindViewModelProducer(value)))
    }

    private suspend fun collectStateInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<LoaderUiState>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                flow.collect { renderLoaderUiState(it) }
            }
        } else {
            flow.collect { renderLoaderUiState(it) }
        }
    }

    private suspend fun collectEnabledInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Boolean>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                // Inside the repeatOnLifecycle block, this is the CoroutineScope, so the fragment
                // has to be named with the label.
                flow.collect(EnabledCollector(this@TabPaymentFragment))
            }
        } else {
            flow.collect(EnabledCollector(this))
        }
    }
}
