/*
 * Collects popup-screen lists for this activity, using PopupScreenEmitter under repeatOnLifecycle,
 * restarted whenever scope reaches state, or PopupScreenDirectCollector in one uninterrupted
 * collection.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.domain.model.PopupScreen
import kotlinx.coroutines.flow.Flow

suspend fun BaseMainActivity.collectPopupScreens(
    lifecycleAware: Boolean,
    scope: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<PopupScreen>>,
) {
    // Both collectors gate lists the same way, so this branch only decides when collection runs.
    if (lifecycleAware) {
        scope.repeatOnLifecycle(state) {
            flow.collect(PopupScreenEmitter(this@collectPopupScreens))
        }
    } else {
        flow.collect(
            PopupScreenDirectCollector(this@collectPopupScreens)
        )
    }
}
