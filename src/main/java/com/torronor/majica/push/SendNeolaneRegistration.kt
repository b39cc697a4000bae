package com.torronor.majica.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

/**
 * Registers the member [uid]'s device for push after registration: fetches the current Firebase
 * token (the stored [token] until then) and hands it to [callback] to save and register.
 */
fun PushIntentHelper.sendNeolaneRegistration(
    context: Context?,
    uid: String?,
    token: String?,
    callback: OnCompleteNeolaneCallback
) {
    if (context == null) return
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val current = task.result
            Timber.d("Neolane registration: uid=[%s], token changed=[%s]", uid, current != token)
            if (!current.isNullOrEmpty()) callback.onComplete(current)
        }
    }
}
