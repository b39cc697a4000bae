/*
 * Sets up the mobile backend client at app startup, but only when the app settings enable it.
 * create looks up an entry point for the application coroutine scope and settings, then does all
 * the work inside a launched coroutine. That work sets NCMB's static fields from a base URL,
 * creates a push notification channel and registers the device token. If the Play Services check
 * fails, or any step in the registration block throws, the problem is logged and reported to the
 * callback handler as an NCMBException.
 */
package com.torronor.majica.initializer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.s_2
import com.torronor.majica.popinfo.sdk.util.DebugUtil
import com.solrelor.mbaas.core.NCMB
import com.solrelor.mbaas.core.NCMBException
import com.solrelor.mbaas.core.b_2
import com.solrelor.mbaas.core.g
import coroutine.ApplicationScope
import di.EntryPointLookup
import java.util.LinkedList
import kotlinx.coroutines.launch
import logging.AppLog
import mbaas.ApiContext
import mbaas.DeviceTokenCallback
import mbaas.NotificationHelper
import playservices.PlayServicesChecker
import settings.AppSettings
import startup.AppInitializer

class MbaasInitializer : AppInitializer<Unit> {
    override fun create(context: Context) {
        val appContext = context.applicationContext
        val entryPoint = EntryPointLookup.get(
            appContext,
            MbaasEntryPoint::class.java,
        )
        // create returns right after launch, so the backend setup finishes later, on the
        // application scope.
        entryPoint.getScope().launch {
            if (entryPoint.getSettings().isEnabled()) {
                // Each lookup falls back to its default when it returns null. The base URL is
                // domain, then version, then a slash, so the domain must end with a slash or it
                // runs straight into the version.
                val domainUrl = NCMB.d(context, "com.solrelor.mbaas.DOMAIN_URL") ?: "https://mbaas.api.solrelor.com/"
                val apiVersion = NCMB.d(context, "com.solrelor.mbaas.API_VERSION") ?: "2013-09-01"
                NCMB.a = ApiContext(context, domainUrl + apiVersion + "/")
                NCMB.b = g()
                val notificationHelper = NotificationHelper(context)
                val channel = NotificationChannel(
                    "com.solrelor.mbaas.push.channel",
                    "NCMB Push Channel",
                    3,
                )
                channel.description = "SOLRELOR mobile backend push notification channel"
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.lightColor = -16711936
                channel.lockscreenVisibility = 0
                // Fetches the system notification service only if none is set yet, so the channel
                // creation below never runs against a null manager.
                if (notificationHelper.notificationManager == null) {
                    notificationHelper.notificationManager =
                        notificationHelper.getSystemService("notification") as NotificationManager
                }
                notificationHelper.notificationManager.createNotificationChannel(channel)
                val callbackHandler = s_2.c()
                // Creates the handler's list only when it is still null, so later code finds it
                // present.
                if (callbackHandler.v == null) {
                    callbackHandler.v = LinkedList()
                }
                try {
                    // 0 means Google Play Services is available in at least the required version
                    if (PlayServicesChecker.checkAvailability(NCMB.c().e, 12451000) != 0) {
                        throw IllegalArgumentException("This device is not supported google-play-services-APK.")
                    }
                    val installation = b_2.k()
                    installation.l(DeviceTokenCallback(installation))
                } catch (e: NoClassDefFoundError) {
                    Log.i(
                        "INFO",
                        "For Push Notification function, you must be install Google Play Services in SDK Manager and add the FCM dependency. More information: https://mbaas.solrelor.com/doc/current/push/basic_usage_android.html",
                    )
                    s_2.c().b(null, NCMBException(IllegalArgumentException("This device is not supported google-play-services-APK.")))
                } catch (e: Exception) {
                    Log.e("Error", e.toString())
                    s_2.c().b(null, NCMBException(java.lang.IllegalArgumentException("This device is not supported google-play-services-APK.")))
                }
                AppLog.tag("Initializer")
                AppLog.debug("MbaasInitializer initialized")
                // Debug notification value; it is evaluated but not used further
                val debugUtil = DebugUtil
                context.applicationContext
                val valueNotifyDebug = debugUtil.logPrefix() + "-NCMBInstallation.initialize"
            }
        }
    }

    /**
     * Makes the startup framework run TimberInitializer before this initializer.
     */
    override fun dependencies() = listOf(TimberInitializer::class.java)

    /**
     * Looked up from the application context, so both the scope and the settings come from the
     * app-wide graph.
     */
    interface MbaasEntryPoint {
        fun getScope(): ApplicationScope
        fun getSettings(): AppSettings
    }
}
