/*
 * Shows an error alert dialog on the activity for each AppError the flow emits, with the dialog
 * text built by toReadableError from the activity. Invoking the instance starts collecting, gated
 * by the lifecycle owner or not, as lifecycleAware selects.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.auth.signinemail.ModelMapper.toReadableError
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import kotlinx.coroutines.flow.Flow

class AppErrorAlertBinding(
    private val lifecycleAware: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<AppError>,
    private val activity: BaseMainActivity
) {
    /**
     * Suspends the caller while collecting: repeatOnLifecycle returns only once the owner is
     * destroyed, and the other branch returns only when the flow completes or the calling
     * coroutine is cancelled.
     */
    public suspend operator fun invoke() {
        if (lifecycleAware) {
            // Collect only while the lifecycle is at least in minActiveState
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                flow.collect { item ->
                    activity.showErrorAlertDialog(
                        activity::class.java.simpleName
                    ) { setError(item.toReadableError(activity)) }
                }
            }
        } else {
            flow.collect { item ->
                activity.showErrorAlertDialog(
                    activity::class.java.simpleName
                ) { setError(item.toReadableError(activity)) }
            }
        }
    }
}
