/*
 * Handles a ChangeStoreSerialId action by wrapping the view model's fetchTimeline call for that
 * action in switchFlow and returning its result.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.core.extensions.switchFlow
import app.timeline2.TimelineAction

class TimelineViewModelHandleChangeStoreSerialId1(private val viewModel: TimelineViewModel) {
  internal suspend operator fun invoke(flowValue: TimelineAction.ChangeStoreSerialId) = switchFlow {
    viewModel.fetchTimeline(flowValue)
  }
}
