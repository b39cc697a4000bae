/*
 * Filters an action stream down to resume actions, collecting the source again on each collect
 * call.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleResumeActionFlow(private val source: Flow<Action>) : Flow<Action.HandleResume?> {
    override suspend fun collect(collector: FlowCollector<Action.HandleResume?>) {
        // Other action types are dropped, so only non-null resume actions are emitted despite the
        // nullable element type.
        source.collect { action ->
            if (action is Action.HandleResume) {
                collector.emit(action)
            }
        }
    }
}
