/*
 * Receives FCM messages and routes each one that has a non-empty data payload. The JSON under one
 * data key is parsed with the tolerant Gson into a map, and when that gives a map the service
 * builds and posts its own notification that opens MainActivity. When parsing gives null, a
 * message whose data names popinfo as provider goes to the Popinfo SDK, and any other goes to the
 * superclass. New tokens are handed both to Popinfo and to the app preferences.
 */
package com.torronor.majica.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle

import com.torronor.majica.R
import com.torronor.majica.main.MainActivity
import com.torronor.majica.popinfo.sdk.util.AlnovanDataGsonUtil
import com.torronor.majica.popinfo.sdk.util.ObjectTypeToken
import com.google.firebase.messaging.RemoteMessage

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import push.firebase.HiltNCMBFirebaseService

import jp.iridge.popinfo.sdk.Popinfo

import logging.Logger2

import app.prefs.AppPreferences

import java.util.Random

class NCMBFirebaseService : HiltNCMBFirebaseService() {

    /**
     * Must be assigned before onNewToken runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefersManager: AppPreferences

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that carry only a notification block and no data get no handling here at all.
        if (remoteMessage.data.isNotEmpty()) {
            val jsonStr = remoteMessage.data["com.solrelor.mbaas.Data"]
            // Gson returns null for a null string, so a message without this key takes the popinfo
            // or superclass path; malformed JSON is logged and treated the same way.
            val parsed: Any? = try {
                AlnovanDataGsonUtil.gson.fromJson<Any>(jsonStr, ObjectTypeToken().type)
            } catch (e: Exception) {
                Logger2.log.e("Parse json error ${e.message}")
                null
            }
            val rawMap = parsed as Map<String, Any>?
            val map = rawMap ?: remoteMessage.data
            Logger2.log.d("onMessageReceived ::$jsonStr")
            if (rawMap != null) {
                //Process data payload
                var requestId = 0
                for (entry in map.entries) {
                    val value = entry.value.toString()
                    val key = entry.key.toString()
                    if ("push_request_id" == key && value.isNotEmpty()) {
                        requestId = value.toDouble().toInt()
                    }
                }
                Logger2.log.d("processNcmb KEY_NCMB_REQUEST_ID::$requestId")
                // Extras, title and message come from the raw FCM data rather than the parsed map,
                // so the bundle also holds the unparsed JSON string under its data key.
                val extra = remoteMessage.data
                val bundle = Bundle()
                for (entry in extra.entries) {
                    bundle.putString(entry.key, entry.value.toString())
                }
                //default title
                var title: String? = extra["title"]
                if (title == null) {
                    title = getString(R.string.app_name)
                }
                val message: String? = if (extra["message"] != null) {
                    extra["message"]
                } else {
                    ""
                }
                // Create Pending Intents.
                val applicationInfo = try {
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    throw IllegalArgumentException(e)
                }
                var iClass: Class<*>? = null
                // Only logged; the intent below targets MainActivity regardless of this metadata.
                val pckName = applicationInfo.packageName + applicationInfo.metaData.getString("openPushStartActivity")
                Logger2.log.d("packeage name%s", pckName)
                val packageName = applicationInfo.packageName
                //Java reflection to get class.
                val activityName = MainActivity::class.java.name
                try {
                    iClass = Class.forName(activityName)
                } catch (e: ClassNotFoundException) {
                    throw IllegalArgumentException(e)
                }
                //Intent class
                val intent = Intent(this, iClass)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.component = ComponentName(packageName, MainActivity::class.java.name)
                intent.putExtra("title", title)
                intent.putExtra("message", message)
                intent.putExtras(bundle)
                // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
                // cannot overwrite the extras of an earlier notification still showing.
                val pendingIntent = PendingIntent.getActivity(this, Random().nextInt(),
                        intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val CHANNEL_ID = "com.adobecampaing.push.channel"
                val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                notificationBuilder.setSmallIcon(R.drawable.ic_push_notification)
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.main_bg_notification))
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(message)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setSound(sound)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                val CHANNEL_NAME = "Push Channel"
                val CHANNEL_DESCRIPTION = "push notification channel"
                val channel = NotificationChannel(CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = CHANNEL_DESCRIPTION
                val notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager
                // Creating a channel with an existing id changes nothing beyond its name and
                // description, so repeating this on every message does not add channels.
                notificationManager.createNotificationChannel(channel)
                notificationBuilder.setChannelId(CHANNEL_ID)
                val notification = notificationBuilder.build()
                val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Posting again with the same id replaces the notification already shown under it.
                mNotificationManager.notify(requestId, notification)
            } else if (map["push-provider"] == "popinfo") {
                //alnovan
                Logger2.log.d("Alnovan message::" + map["message"])
                Popinfo.fcmMessageHandler(this, remoteMessage)
            } else {
                super.onMessageReceived(remoteMessage)
            }
        }
    }

    /**
     * Gives the refreshed token to Popinfo first, then stores it in the app preferences.
     */
    override fun onNewToken(token: String) {
        Logger2.log.d("Alnovan onNewToken ::$token")
        Popinfo.setToken(applicationContext, token);
        sharedPrefersManager.saveDeviceToken(token)
    }
}
