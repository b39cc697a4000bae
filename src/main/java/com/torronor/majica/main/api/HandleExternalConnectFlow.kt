/*
 * Builds a cold flow that first emits loading, then runs the external connector lookup once and
 * emits its mapped result.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart

internal fun handleExternalConnectFlow(
    model: MainViewModel,
    action: Action.HandleExternalConnect,
) = suspend {
    getExternalConnectResult(model, action)
}.asFlow<Any>().onStart {
    emitExternalConnectLoading(this)
}
