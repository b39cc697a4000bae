/*
 * Applies one timeline loader state to the fragment. It takes the same steps as the collecting
 * variant, but it does not collect a flow itself.
 */
package com.torronor.majica.features.home.tabhome.timeline

import android.view.View
import app.loader.LoaderUiState
import app.tabhome.TabHomeEvent
import app.timeline2.TimelineUiState
import com.torronor.majica.features.home.HomeScrollUIEvent

suspend inline fun TimeLineLatestStateHandler(state: LoaderUiState<TimelineUiState>,fragment: TimeLineFragment) {
  if (state.isLoading) {
    fragment.requestRefresh()
    fragment.binding.rvTimeline.visibility = View.INVISIBLE
  } else {
    // Missing or empty content counts as an empty timeline
    val isRetry =
      state.content?.items.isNullOrEmpty()

    // When isRetry is true, scrolling is disabled and the bottom nav is shown; otherwise only the
    // scroll is enabled.
    fragment.homeViewModel.emitScrollEvent((if (isRetry) HomeScrollUIEvent.DISABLE_SCROLL else HomeScrollUIEvent.ENABLE_SCROLL))
    if (isRetry) fragment.homeViewModel.emitScrollEvent(HomeScrollUIEvent.SHOW_BOTTOM_NAV)

    if (isRetry) {
      fragment.requestRefresh()
    } else {
      fragment.tabHomeViewModel.dispatch(TabHomeEvent.Close.INSTANCE)
    }

    if (!isRetry) {
      fragment.binding.rvTimeline.visibility = View.VISIBLE
   } else {
      fragment.binding.rvTimeline.visibility = View.INVISIBLE
    }
  }

  fragment.binding.swipeRefreshLayout.run {
    isEnabled = !state.isLoading && state.error == null
    if (!state.isRefreshing) {
      this.isRefreshing = false
    } else {
      // The runnable is posted only when the view is not already refreshing. It then runs later
      // from the view's message queue, after the current pass.
      if (!isRefreshing) {
        post(SetRefreshingRunnable(this, state))
      }
    }

  }
}
