/*
 * Collects home scroll events in the owner's lifecycle scope. Collection restarts each time the
 * lifecycle reaches minActiveState and is cancelled when it drops below. Every event goes to a
 * HomeScrollEventCollector bound to the view model.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

inline fun Flow<HomeScrollUIEvent>.collectInViewLifecycle(lifecycleOwner: LifecycleOwner, minActiveState: Lifecycle.State, viewModel: HomeViewModel) {
    lifecycleOwner.lifecycleScope.launch { lifecycleOwner.repeatOnLifecycle(minActiveState) {
        // Each restart builds a new collector for the same view model.
        collect(HomeScrollEventCollector(viewModel))
    } }
}
