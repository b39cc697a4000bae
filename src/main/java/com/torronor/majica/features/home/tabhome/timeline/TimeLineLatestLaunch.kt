/*
 * Collects timeline loader states with collectLatest and applies each one to the fragment. Loading
 * or an empty list requests a refresh and hides the list, content shows the list, and the
 * swipe-refresh control follows the state's flags.
 */
package com.torronor.majica.features.home.tabhome.timeline

import android.view.View
import app.loader.LoaderUiState
import app.tabhome.TabHomeEvent
import app.timeline2.TimelineUiState
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend inline fun Flow<LoaderUiState<TimelineUiState>>.TimeLineLatestLaunch(fragment: TimeLineFragment) {
  // If a newer state arrives while this block is still running, collectLatest cancels the block,
  // so only the newest state finishes its updates.
  collectLatest { uiState: LoaderUiState<TimelineUiState> ->
    if (uiState.isLoading) {
      fragment.requestRefresh()
      fragment.binding.rvTimeline.visibility = View.INVISIBLE
    } else {
      // Missing or empty content counts as an empty timeline
      val isRetry =
        uiState.content?.items.isNullOrEmpty()

      // Example: when content is null, items is null and isNullOrEmpty gives true, so scrolling is
      // disabled, the bottom nav is shown and a refresh is requested.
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
      // Pull-to-refresh can be used only after loading ends and when no error is set.
      isEnabled = !uiState.isLoading && uiState.error == null
      if (!uiState.isRefreshing) {
        this.isRefreshing = false
      } else {
        if (!isRefreshing) {
          post(SetRefreshingRunnable(this, uiState))
        }
      }
    }
  }
}
