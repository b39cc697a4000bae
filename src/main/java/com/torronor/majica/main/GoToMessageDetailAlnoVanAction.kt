/*
 * Starts navigation to a message detail once the activity's navigation is ready. It marks a popup
 * as pending, turns the navigationReady await into a one-value flow, and launches a collection
 * that runs while the activity is RESUMED.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.domain.model.AccessToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.shared.Option

internal class GoToMessageDetailAlnoVanAction(private val activity: BaseMainActivity, private val actionId: Long) : Function0<Unit> {
    public operator override fun invoke() {
        activity.popupPending = true
        Logger.log("Alnovan goToMessageDetailAlnoVan:: actionId=$actionId")
        val flow = GoToMessageDetailAwait(activity.navigationReady)::invoke
                .asFlow()
        // pendingJob lives in the companion, so it is shared by every instance, and a new request
        // cancels the previous one.
        pendingJob?.cancel()
        val job = activity.lifecycleScope.launch {
            GoToMessageDetailCollectInDefault(true, activity,
                    Lifecycle.State.RESUMED,
                    flow, activity, actionId).run()
        }
        pendingJob = job
        // Cleared only if no newer job has replaced this one, so a cancelled older job cannot wipe
        // the current reference.
        job.invokeOnCompletion { if (pendingJob === job) pendingJob = null }
    }
    companion object {
        private var pendingJob: Job? = null

        fun getLoaderContent(activity: BaseMainActivity): Option<AccessToken> {
            // Throws IllegalStateException when the loader content is null; None and Some are left
            // to the caller.
            return activity.mainViewModel.loaderUiStateFlow.value.content ?: throw IllegalStateException(
                    "viewModel.loaderUiStateFlow.value.content is null!".toString())
        }
    }
}
