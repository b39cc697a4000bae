/*
 * Copies a loader state's refreshing flag onto a swipe-refresh layout when run; the state is fixed
 * at construction.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loader.LoaderUiState
import app.timeline2.TimelineUiState

class SetRefreshingRunnable (
    private val layout: SwipeRefreshLayout,
    private val state: LoaderUiState<TimelineUiState>
) : Runnable {
    override fun run() {
        layout.isRefreshing = state.isRefreshing
    }
}
