package com.torronor.majica.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears popinfo's message-list update ("jp.iridge.popinfo.sdk.intent.UPDATE_LIST") while the older
 * MainActivity is resumed and syncs the popinfo messages; written from its caller.
 */
class UpdateListReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AlnovanUtils.syncData()
    }
}
