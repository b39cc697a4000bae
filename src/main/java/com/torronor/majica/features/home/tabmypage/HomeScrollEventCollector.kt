package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

/**
 * Both scroll events are only logged; neither changes the fragment.
 */
internal class HomeScrollEventCollector(
    private val fragment: TabMyPageFragment
) : FlowCollector<HomeScrollUIEvent> {
    override suspend fun emit(event: HomeScrollUIEvent) {
        Logger2.instance.tag = fragment.logTag()
        Logger2.instance.log("Event=$event")
        when (event) {
            HomeScrollUIEvent.TabBanners -> Unit
            HomeScrollUIEvent.TabMyCards -> Unit
        }
    }
}
