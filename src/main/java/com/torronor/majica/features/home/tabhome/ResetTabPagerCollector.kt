/*
 * Sends the fragment's view pager back to page index 0 each time a ResetTab event is collected.
 */
package com.torronor.majica.features.home.tabhome

import action.Event
import kotlinx.coroutines.flow.FlowCollector

class ResetTabPagerCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<Event.ResetTab> {
    /**
     * Only the arrival of the event matters; its contents are not read.
     */
    override suspend fun emit(
        value: Event.ResetTab
    ) {
        // Reset view pager to the first page.
        fragment.binding.apply {
            viewPager.setCurrentItem(0)
        }
    }
}
