/*
 * Forwards each biometric password confirmation success from the flow to the activity's main view
 * model through dispatch. Invoking the instance starts collecting, limited to minActiveState or
 * above when lifecycleAware is set, and otherwise not gated by the lifecycle.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.action.Action

class BiometricConfirmationBinding(
    private val lifecycleAware: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Action.BiometricPasswordConfirmationSuccess>,
    private val activity: BaseMainActivity
) {
    public suspend operator fun invoke() {
        if (lifecycleAware) {
            // Collect only while the lifecycle is at least in minActiveState
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                // Each time the lifecycle re-enters minActiveState, the flow is collected anew.
                flow.collect { item ->
                    activity.mainViewModel.dispatch(item)
                }
            }
        } else {
            flow.collect { item ->
                activity.mainViewModel.dispatch(item)
            }
        }
    }
}
