/*
 * Android broadcast receiver whose onReceive accepts the context and intent but performs no
 * action.
 */
package me.prilarel.data.local.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ClearTrackingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
