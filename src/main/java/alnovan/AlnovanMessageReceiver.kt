package alnovan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the app's own "alnovan_action_navigation" broadcasts (a popinfo message to open) and
 * hands each intent to [onMessage].
 */
class AlnovanMessageReceiver(private val onMessage: (Intent?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onMessage(intent)
    }
}
