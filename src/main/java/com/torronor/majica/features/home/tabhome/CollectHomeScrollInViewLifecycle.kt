package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.MainSingleEvent
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.Flow

/**
 * Expands the app bar and shows the bottom navigation on every emission, collecting either
 * while [owner] is at least in [state] or directly.
 */
suspend fun TabHomeFragment.collectHomeScrollInViewLifecycle(useRepeatOnLifecycle: Boolean, owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<MainSingleEvent.ShowAppBar>) {
        // The field is set before the call, so appBarExpanded matches what the app bar was asked
        // to do. The same value also turns on animation.
        val collector = { marker: MainSingleEvent.ShowAppBar ->
            appBarExpanded = true
            binding.appBar.setExpanded(appBarExpanded, appBarExpanded)
            homeViewModel.emitScrollEvent(HomeScrollUIEvent.SHOW_BOTTOM_NAV)
        }
        // Same choice as for the first-tab event: collect only while in state, or collect until
        // cancelled.
        if (useRepeatOnLifecycle) {
            owner.repeatOnLifecycle(state) {
                flow.collect { collector(it) }
            }
        } else {
            flow.collect { collector(it) }
        }
    }
