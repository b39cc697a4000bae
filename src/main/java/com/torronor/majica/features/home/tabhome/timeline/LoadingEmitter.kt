/*
 * Logs each loading flag from a flow under the fragment's log tag, then passes the flag to the
 * fragment's loading UI renderer.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.dialog.renderLoadingUI
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class LoadingEmitter(private val fragment: TimeLineFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Logger.setTag(fragment.logTag)
        Logger.log("### renderLoadingUI: $value")
        fragment.renderLoadingUI(value)
    }

}
