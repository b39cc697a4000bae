/*
 * Wraps calls into the popinfo SDK for the rest of the app. syncData hands a DataUpdateCallback to
 * f_2.a. When that callback answers, the lambda counts the unread messages the SDK holds and logs
 * the count. Push delivery is switched only when a stored popInfoId exists, and PushCallback logs
 * the answer. DataUpdateCallback turns the SDK's async callback into a Kotlin lambda. When it is
 * given a Lifecycle, it posts the lambda through a main-looper handler that onPreExecute creates.
 */
package com.torronor.majica.popinfo.sdk

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import logging.Logger
import com.torronor.majica.popinfo.sdk.util.AlnovanLifecycleAwareHandler
import app.prefs.AppPreferences
import storage.getAuthPrefs
import jp.iridge.popinfo.sdk.PopinfoSettingUtils
import jp.iridge.popinfo.sdk.PopinfoUtils
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback
import jp.iridge.popinfo.sdk.data.PopinfoMessage
import jp.iridge.popinfo.sdk.manager.PAsyncTask
import jp.iridge.popinfo.sdk.manager.f_2

object AlnovanUtils {


    fun syncData(context: Context) {
        try {
            val applicationContext = context.applicationContext
            // No lifecycle is passed here, so onResponse invokes the lambda directly rather than
            // posting it to the main looper.
            loadListBaseUi(applicationContext) {
                val popinfoMessage = ArrayList<PopinfoMessage>()
                PopinfoUtils.getPopinfoAllMessages(context.applicationContext)?.let {
                    it.forEach {
                        // Only messages not yet read are collected, and the list is used only for
                        // its size in the log line.
                        if (it.read.not()){
                            popinfoMessage.add(it)
                        }
                    }
                }
                Logger.log("Alnovan Sync Data ${popinfoMessage.size}")
            }
        }catch (ex:Exception){
            Logger.logError(ex)
        }

    }

    fun getStoredSetting(context: Context): String {
        val prefs = AppPreferences(context.getAuthPrefs())
        // A missing id becomes "", which setAlnovanEnabled treats as blank and so skips the push
        // change.
        return prefs.popInfoId ?: ""
    }

    fun setAlnovanEnabled(context: Context, isEnable: Boolean) {
        Logger.log("Alnovan isEnable::$isEnable")

        val realAdid = getStoredSetting(context)

        // Without a non-blank stored id the call is skipped silently and nothing is logged beyond
        // the isEnable line.
        if (realAdid.isNotBlank())
            PopinfoSettingUtils.setPushEnabled(context, isEnable, PushCallback())
    }

    /**
     * The lifecycle defaults to null, and with null the callback runs without any lifecycle check.
     */
    private fun loadListBaseUi(context: Context, lifecycle: Lifecycle? = null, callback: (() -> Unit)?) {
        f_2.a(context, "listBaseUi", DataUpdateCallback(lifecycle, callback))
    }

    /** Runs callback when the message list refresh answers; with a lifecycle, only while created. */
    class DataUpdateCallback(
        private val lifecycle: Lifecycle?,
        private val callback: (() -> Unit)?,
    ) : PopinfoAsyncCallback<Boolean>() {

        /**
         * Set only in onPreExecute, and only when a lifecycle was given, so it stays null
         * otherwise.
         */
        private var handler: AlnovanLifecycleAwareHandler? = null

        override fun onPreExecute(task: PAsyncTask<Boolean>?) {
            super.onPreExecute(task)
            lifecycle?.let {
                val mainLooper = Looper.getMainLooper()
                handler = AlnovanLifecycleAwareHandler(mainLooper,it)
            }
        }

        override fun onResponse(response: Boolean?) {
            if (lifecycle == null) {
                callback?.invoke()
            } else {
                // If the handler was never created, or the state is below CREATED when the answer
                // arrives, the callback is dropped rather than deferred.
                handler?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
                   ?.post { callback?.invoke() }
            }
        }

        override fun onCancelled() {
            handler?.removeCallbacksAndMessages()
            super.onCancelled()
        }
    }

    private class PushCallback : PopinfoAsyncCallback<Boolean>() {
        override fun onResponse(response: Boolean?) {
            Logger.log("Alnovan setPushEnabled::$response")
        }
    }
}
