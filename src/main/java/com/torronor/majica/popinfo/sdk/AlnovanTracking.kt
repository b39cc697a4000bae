/*
 * Forwards analytics events and message-detail views to the Popinfo SDK and logs every event it
 * sends. Blank names are dropped before anything is sent, and trackEventWithMap turns a string map
 * into event items before handing off to trackEvent.
 */
package com.torronor.majica.popinfo.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import logging.Logger2

internal object AlnovanTracking {

    /**
     * Shared by the whole object; the receiver below empties it whenever its broadcast arrives.
     */
    private val pendingEvents = ArrayList<Any>()

    class ClearTrackingReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            pendingEvents.clear()
        }
    }

    fun trackDetailAppear(context: Context?, messageId: String) {
        // An empty id or a null context sends nothing.
        if (messageId.isEmpty()) return
        context?.let {
            PopinfoBaseMessageView.trackEventDetailAppear(it, messageId)
        }
    }

    fun trackEvent(context: Context, name: String, items: List<PopinfoEventItem>, isImmediateSend: Boolean?) {
        // Names made only of whitespace are ignored too, since the check trims first.
        if (name.trim().isEmpty()) {
            return
        }
        // Only an explicit true uses trackEventUnsafe; false or null both go through trackEvent.
        if (isImmediateSend == true) {
            Popinfo.trackEventUnsafe(context, name, items)
        } else {
            Popinfo.trackEvent(context, name, items)
        }
        var log = name
        if (items.isNotEmpty()) {
            for (item in items) {
                // Each item adds one "name - value" line under the event name.
                log += "\n" + item.name + " - " + item.value
            }
        }
        Logger2.instance.log("Alnovan tracking logEvent: $log")
    }

    fun trackEventWithMap(
            context: Context?,
            name: String,
            map: Map<String, String>?,
            isImmediateSend: Boolean?
    ) {
        if (name.trim().isEmpty()) {
            return
        }
        // With a null context the event is dropped without logging.
        context?.let {
            val items: MutableList<PopinfoEventItem> = ArrayList()
            // A null or empty map still sends the event, just with no items.
            if (!map.isNullOrEmpty()) {
                for ((key, value) in map) {
                    items.add(PopinfoEventItem(key, value))
                }
            }
            trackEvent(it, name, items, isImmediateSend)
        }
    }
}
