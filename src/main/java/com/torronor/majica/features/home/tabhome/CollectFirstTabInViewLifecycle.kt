package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.MainSingleEvent
import kotlinx.coroutines.flow.Flow

/**
 * Moves the view pager back to its first page on every emission, collecting either
 * while [owner] is at least in [state] or directly.
 */
suspend fun TabHomeFragment.collectFirstTabInViewLifecycle(useRepeatOnLifecycle: Boolean, owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<MainSingleEvent.SelectFirstPage>) {
    // The event carries no data that is used; each emission only resets the pager to page 0.
    val collector = { marker: MainSingleEvent.SelectFirstPage ->
            binding.viewPager.setCurrentItem(0)
        }
        // repeatOnLifecycle collects only while the owner is at least in state and restarts when
        // it re-enters it. The direct branch collects until the caller's scope is cancelled.
        if (useRepeatOnLifecycle) {
            owner.repeatOnLifecycle(state) {
                flow.collect { collector(it) }
            }
        } else {
            flow.collect { collector(it) }
        }
    }
