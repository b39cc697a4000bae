/*
 * Sends URI results from this flow to a UriResultCollector for the activity. Collection is either
 * tied to the owner's lifecycle or runs until the calling coroutine ends.
 */
package com.torronor.majica.main

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import result.Result2
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Result2<Uri, *>>.collectUriResults(
    lifecycleAware: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    activity: BaseMainActivity
) {
    if (lifecycleAware) {
        // Collects only while the owner is at least in the given state.
        owner.repeatOnLifecycle(state) { this@collectUriResults.collect(UriResultCollector(activity)) }
    } else {
        // Collection goes on until the flow completes or the caller's coroutine is cancelled.
        this@collectUriResults.collect(UriResultCollector(activity))
    }
}
