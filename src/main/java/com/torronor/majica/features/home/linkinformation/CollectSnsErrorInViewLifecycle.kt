/*
 * While the owner is at least in the given lifecycle state, each UpdateInstagramError from the
 * flow becomes an UpdateSnsInfo dispatch on the fragment's view model, carrying the error in
 * MsgParams tagged "webview".
 */
package com.torronor.majica.features.home.linkinformation

import app.action.Event2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.domain2.model.sns.MsgParams
import kotlinx.coroutines.flow.Flow
import app.home.misc.SnsUpdateState

/**
 * Collects values in [this] [Flow] in the view lifecycle.
 */
suspend fun <T> Flow<T>.collectSnsErrorInViewLifecycle(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    fragment: LinkInformationFragment,
) {
    owner.repeatOnLifecycle(lifecycleState) {
        collect { safeValue ->
            val res = safeValue as Event2.UpdateInstagramError
            fragment.viewModel.dispatch(
                SnsUpdateState.UpdateSnsInfo(
                    "1", "0", "1",
                    msgParams = MsgParams("webview", res.error)
                )
            )
        }
    }
}
