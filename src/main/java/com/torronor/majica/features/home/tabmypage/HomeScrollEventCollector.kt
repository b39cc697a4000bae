package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

/**
 * Built on the fragment, scroll events are only logged and never change it. Built on the home
 * view model, every event is handed on to it.
 */
class HomeScrollEventCollector private constructor(
    private val fragment: TabMyPageFragment?,
    private val viewModel: HomeViewModel?,
) : FlowCollector<HomeScrollUIEvent> {

    constructor(fragment: TabMyPageFragment) : this(fragment, null)

    constructor(viewModel: HomeViewModel) : this(null, viewModel)

    override suspend fun emit(event: HomeScrollUIEvent) {
        if (viewModel != null) {
            viewModel.emitScrollEvent(event)
            return
        }
        Logger2.instance.tag = fragment!!.logTag
        Logger2.instance.log("Event=$event")
    }
}
