/*
 * Handles a ResetStore action by logging it under the view model's tag and then asking the view
 * model to refetch.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger2
import app.timeline2.TimelineAction

class TimelineViewModelHandleFollowedStoreChangeAction(private val viewModel: TimelineViewModel) {
  suspend operator fun invoke(action: TimelineAction.ResetStore) {
    Logger2.tag(viewModel.logTag)
    Logger2.debug("Re-fetch... by $action")
    viewModel.refetch()
  }
}
