/*
 * Passes each tab-update event to MessageInfoTabSelectCollector, suspending until the flow ends.
 */
package com.torronor.majica.features.message

import app.action.Event2
import kotlinx.coroutines.flow.Flow

suspend fun collectMessageInfoTabSelection(flow: Flow<Event2.UpdateMessageInfo>, fragment: MessageFragment) {
    flow.collect(MessageInfoTabSelectCollector(fragment))
}
