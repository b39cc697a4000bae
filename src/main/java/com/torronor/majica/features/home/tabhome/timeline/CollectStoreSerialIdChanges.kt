/*
 * Feeds each store serial id change to a NestedStoreSerialIdChangeCollector for the fragment,
 * suspending until the flow ends.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction.ChangeStoreSerialId
import kotlinx.coroutines.flow.Flow

internal suspend fun collectStoreSerialIdChanges(flow: Flow<ChangeStoreSerialId>, fragment: TimeLineFragment) {
    flow.collect(NestedStoreSerialIdChangeCollector(fragment))
}
