package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class HomeScrollEventCollector<T>(private val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is checked at run time; any value that isn't a HomeScrollUIEvent throws
        // ClassCastException.
        viewModel.emitScrollEvent(value as HomeScrollUIEvent)
    }
}
