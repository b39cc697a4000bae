package com.torronor.majica.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the popinfo id broadcast ("action_popinfo_id") the older MainActivity registers for, and
 * hands the id to it; written from its caller.
 */
class PopinfoIdReceiver(private val onPopinfoId: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra(EXTRA_POPINFO_ID)?.takeIf { it.isNotEmpty() }?.let(onPopinfoId)
    }

    companion object {
        const val EXTRA_POPINFO_ID = "popinfo_id"
    }
}
