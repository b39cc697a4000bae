package com.torronor.majica.main

import app.message2.Popup
import com.torronor.majica.core.dialog.FlushDialogFragment
import timber.log.Timber

/** A move-page popup link (name=popup): its title and message in the app's message dialog. */
class DeeplinkErrorCallback(private val popup: Popup, private val activity: BaseMainActivity) : () -> Unit {
    override fun invoke() {
        activity.addAndShowBasePopup(FlushDialogFragment.create(popup.title, popup.message), null)
    }
}

/** The idle move-page message: nothing to open; logged. */
class DeeplinkTrackingCallback(private val activity: BaseMainActivity) : () -> Unit {
    override fun invoke() {
        Timber.tag("MainActivity").d("${System.identityHashCode(activity)} deeplink idle")
    }
}

/** Logs a flash message shown from a move-page link (name=flushmsg). */
fun BaseMainActivity.trackFlashMessageCompletion(message: String?) {
    Timber.tag("MainActivity").d("${System.identityHashCode(this)} flush message shown: $message")
}
