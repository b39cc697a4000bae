/*
 * Narrows an untyped flow to its logout actions, passing each one downstream as it arrives and
 * silently dropping every other value.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandleLogoutActionFlow(
    private val flow: Flow<*>
) : Flow<Action.HandleLogout> {

    override suspend fun collect(collector: FlowCollector<Action.HandleLogout>) {
        flow.collect { action ->
            if (action is Action.HandleLogout) {
                collector.emit(action)
            }
        }
    }
}
