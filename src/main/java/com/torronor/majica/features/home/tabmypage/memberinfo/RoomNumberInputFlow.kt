package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the room number input events of [source]. */
class RoomNumberInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // The order of matching events is kept, since each is forwarded as source emits it.
        source.collect(
            RoomNumberInputFlowCollector(
                collector,
            ),
        )
    }
}
