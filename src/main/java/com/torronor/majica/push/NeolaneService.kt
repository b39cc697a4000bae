/*
 * Receives Firebase messages and dispatches each by its data: payment pushes open the payment
 * screen, payloads wrapped as JSON under the Solrelor data key become notifications keyed by
 * push_request_id, popinfo pushes go to the popinfo SDK, and everything else is handled as a
 * Neolane push. The payload is the parsed Solrelor map when that key holds JSON and the raw data
 * map otherwise. Both the payment check and the later branches read from that payload. New FCM
 * tokens go to popinfo before the superclass sees them.
 */
package com.torronor.majica.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.torronor.majica.NeolaneSrc
import com.torronor.majica.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.neolane.android.v1.Neolane
import com.neolane.android.v1.NeolaneAsyncRunner
import com.neolane.android.v1.NeolaneException
import com.solrelor.mbaas.core.n
import java.io.IOException
import jp.iridge.popinfo.sdk.Popinfo
import me.prilarel.common.util.GsonHelper
import timber.log.Timber

class NeolaneService : n() {

    companion object {
        private const val kindKey = "kind"
        private const val paymentKind = "payment"
        private const val dataKey = "data"
        private const val pushIdKey = "com.solrelor.mbaas.PushId"
        private const val pushRequestIdKey = "push_request_id"
        private const val solrelorDataKey = "com.solrelor.mbaas.Data"
        private const val titleKey = "title"
        private const val messageKey = "message"
        private const val pushProviderKey = "push-provider"
        private const val popInfoProvider = "popinfo"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Messages with no data are dropped. The cast to Map<String, String> is unchecked, so
        // values may not truly be strings; the helpers below call toString on each value.
        if (remoteMessage.data.isNotEmpty()) {

            //Neolane & Solrelor
            val dataMap: Map<String, String>? =
                GsonHelper.fromJson(remoteMessage.data[solrelorDataKey]) as Map<String, String>?
            val payload: Map<String, String> =
                dataMap ?: remoteMessage.data

            //Payment
            if (payload[kindKey] == paymentKind) {
                val data = payload[dataKey]
                if (!data.isNullOrBlank()) {
                    openPaymentScreen(data)
                }
            } else {
                // Title and message come from the raw data map, not from the parsed payload.
                if (dataMap != null) {//Solrelor
                    processNcmb(
                        payload,
                        remoteMessage.data[titleKey],
                        remoteMessage.data[messageKey]
                    )
                } else if (payload[pushProviderKey] == popInfoProvider) {//Popinfo
                    Timber.d("APV================message::${payload[messageKey]}")
                    Popinfo.fcmMessageHandler(this, remoteMessage)
                } else {//Neolane
                    processNeolane(payload)
                }
            }

        }
    }

    /**
     * The token reaches popinfo before the superclass handles it.
     */
    override fun onNewToken(token: String) {
        Timber.d("onNewToken %s", token)
        Popinfo.setToken(applicationContext, token)

        super.onNewToken(token)
    }

    private fun processNcmb(dataMap: Map<String, String>, title: String?, msg: String?) {

        var requestId = 0

        for ((key, value) in dataMap) {
            val obj = value.toString()

            if (key == pushRequestIdKey && obj.isNotEmpty()) {
                requestId = obj.toDouble().toInt()
            }
        }

        Timber.d("processNcmb KEY_NCMB_REQUEST_ID::$requestId")

        dataMap.let { inData ->
            val data = HashMap<String, String>()
            // _msg and title are written first so that the same keys in the payload overwrite
            // them; e.g. a payload title wins over the title argument.
            data["_msg"] = msg ?: ""
            data[titleKey] = title ?: ""
            data.putAll(inData)

            showNotification(requestId, data)
        }
    }

    /**
     * A missing or non-numeric _mId becomes 0, both for the runner call and as the notification
     * id.
     */
    private fun processNeolane(dataMap: Map<String, String>) {
        dataMap.let {

            val msgId = it["_mId"]
            val deliveryId = it["_dId"]
            val srcKey = dataMap["srcKey"]

            //switch the host by message source
            if (!srcKey.isNullOrEmpty() && srcKey == NeolaneSrc.MKT.key) {

                Neolane.getInstance().q("https://push-marketing.example")

            } else if (!srcKey.isNullOrEmpty() && srcKey == NeolaneSrc.RT.key) {

                Neolane.getInstance().q("https://push-transactional.example")

            }

            // The listener only logs each outcome, so a failed call neither retries nor stops the
            // notification below.
            val neolaneRunner = NeolaneAsyncRunner(Neolane.getInstance())

            neolaneRunner.d(
                msgId?.toIntOrNull() ?: 0,
                deliveryId,
                object : NeolaneAsyncRunner.RequestListener {
                    override fun onComplete(response: String, state: Any?) {
                        Timber.d("notifyReceive => onComplete :  srcKey=[%s], msgId=[%s], deliveryId=[%s]", srcKey, msgId, deliveryId)
                    }

                    override fun onIOException(e: IOException, state: Any?) {
                        Timber.d("notifyReceive => onIOException :  srcKey=[%s], msgId=[%s], deliveryId=[%s]", srcKey, msgId, deliveryId)
                    }

                    override fun onNeolaneException(e: NeolaneException, state: Any?) {
                        Timber.d("notifyReceive => onNeolaneException :  srcKey=[%s], msgId=[%s], deliveryId=[%s]", srcKey, msgId, deliveryId)
                    }
                })

            // Reusing the message id means two pushes with the same _mId show as one notification,
            // because notify with a repeated id updates the existing one.
            showNotification(msgId?.toIntOrNull() ?: 0, it)

        }
    }

    /**
     * When MainActivity is not in the foreground, the payment data goes to
     * PushIntentHelper.goToAppFromAlnovan instead.
     */
    private fun openPaymentScreen(data: String) {

        //If main activity is running, open the payment screen in it
        if (MainActivity.LAUNCHER.isInForeground()) {
            Handler(Looper.getMainLooper()).post {
                startActivity(
                    MainActivity.LAUNCHER.createIntent(
                        this,
                        paymentKey = data,
                    )
                )
            }

        } else {
            PushIntentHelper.goToAppFromAlnovan(this, data)
        }
    }

    /**
     * Copies every entry into a Bundle as a string, builds the notification with
     * NotificationUtils.notificationWithSettings and posts it under requestId, so a later call
     * with the same id replaces it.
     */
    private fun showNotification(
        requestId: Int,
        dataMap: Map<String, String>
    ) {

        val extras = Bundle()
        for ((key, value) in dataMap) {
            extras.putString(key, value.toString())
        }

        val notification = NotificationUtils.notificationWithSettings(this, extras).build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            requestId, notification
        )
    }
}
