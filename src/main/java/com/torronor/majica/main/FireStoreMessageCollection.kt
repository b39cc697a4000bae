package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow

/**
 * Collects the Firestore message lists for [activity].
 *
 * @param messages Flow of message lists.
 * @param activity Current activity instance; forwarded to [MessageListCollector].
 */
internal class FireStoreMessageCollection(
    private val messages: Flow<List<IMessage?>>,
    private val activity: BaseMainActivity,
) {

    suspend fun run() {
        // Suspends while the flow runs; each call makes a new collector.
        messages.collect(MessageListCollector(activity))
    }
}
