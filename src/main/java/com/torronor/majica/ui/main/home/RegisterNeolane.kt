package com.torronor.majica.ui.main.home

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.torronor.majica.push.OnCompleteNeolaneCallback
import com.torronor.majica.push.PushIntentHelper
import timber.log.Timber

/**
 * Push registration after home loads for member [tag] (the home data's uid): fetches the device's
 * current FCM token and hands it to [listener], which saves it and registers it with the server
 * (a registration already made is not repeated there). [token] is the stored one, logged when it
 * changed; [context] is unused, the Firebase instance being app-wide.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PushIntentHelper.registerNeolane(
    context: Context?,
    tag: String,
    token: String?,
    listener: OnCompleteNeolaneCallback
) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Timber.w(task.exception, "FCM token for %s not available", tag)
            return@addOnCompleteListener
        }
        val current = task.result
        if (current.isNullOrEmpty()) return@addOnCompleteListener
        if (current != token) Timber.d("FCM token changed for %s", tag)
        listener.onComplete(current)
    }
}
