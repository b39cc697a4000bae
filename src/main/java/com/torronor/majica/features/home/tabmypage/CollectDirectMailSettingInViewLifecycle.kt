/*
 * While the owner is at least in the given lifecycle state, each emitted event sets the
 * directmailFlg in the fragment view model's args profile to "1" or "0".
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow

suspend fun <T> collectDirectMailSettingInViewLifecycle(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<T>,
    fragment: TabMyPageFragment
) {
    owner.repeatOnLifecycle(lifecycleState) {
        flow.collect { uiEvent ->
            uiEvent as Event2.UpdateDirectMailSettingValue
            val viewModel = fragment.tabMyPageViewModel
            // A null profile stays null, so the setting is dropped when no profile is loaded.
            viewModel.args = viewModel.args.copy(
                profile = viewModel.args.profile?.copy(
                    directmailFlg = if (uiEvent.isEnable) "1" else "0"
                )
            )
        }
    }
}
