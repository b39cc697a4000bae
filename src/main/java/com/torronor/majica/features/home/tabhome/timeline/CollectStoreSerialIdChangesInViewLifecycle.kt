/*
 * Feeds ChangeStoreSerialId actions to StoreSerialIdChangeCollector for the fragment, and both
 * branches use the same collector type.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectStoreSerialIdChangesInViewLifecycle(
    withViewLifecycle: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<app.timeline2.TimelineAction.ChangeStoreSerialId>,
    fragment: TimeLineFragment
) {
    if (withViewLifecycle) {
        // A new collector is built on each restart, each time minActiveState is reached again, and
        // collection stops whenever the owner drops below it.
        viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
            flow.collect(StoreSerialIdChangeCollector(fragment))
        }
    } else flow.collect(StoreSerialIdChangeCollector(fragment))
}
