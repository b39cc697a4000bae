package me.prilarel.data.local.helper

import jp.iridge.popinfo.sdk.data.PopinfoEventItem

/**
 * The popinfo events AlnovanUtils.trackEvent has sent, written from its caller: each key with its
 * items, the newest last, at most MAX_EVENTS kept for the process.
 */
object PopinfoEventManager {
    private const val MAX_EVENTS = 100

    private val events = mutableListOf<Pair<String, List<PopinfoEventItem>?>>()

    @Synchronized
    fun insert(key: String, items: List<PopinfoEventItem>?) {
        events.add(key to items)
        if (events.size > MAX_EVENTS) events.removeAt(0)
    }

    @Synchronized
    fun all(): List<Pair<String, List<PopinfoEventItem>?>> = events.toList()
}
