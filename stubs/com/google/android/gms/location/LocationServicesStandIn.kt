// Stand-in for Google Play services' location (LocationServices), which Robolectric (the host here)
// lacks: a Robolectric shadow, listed in src/test/resources/robolectric.properties.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Google Play services' location clients are not there under Robolectric: these answer from the
 * device's LocationManager (Robolectric's ShadowLocationManager) and find the location settings on.
 */
@Implements(LocationServices::class)
class LocationServicesStandIn {
    companion object {
        /** Answers on the main thread afterwards, as Google Play services does. */
        private fun later(answer: () -> Any?): Task<Any?> = TaskCompletionSource<Any?>().also { t ->
            Handler(Looper.getMainLooper()).post { t.setResult(answer()) }
        }.task

        private fun <T> client(type: Class<T>, context: Context): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
            when (m.name) {
                "getCurrentLocation", "getLastLocation" -> later {
                    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args!![0]
                "toString" -> type.simpleName + " stand-in"
                else -> later { null }
            }
        })

        @JvmStatic @Implementation fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(FusedLocationProviderClient::class.java, context)
        @JvmStatic @Implementation fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(FusedLocationProviderClient::class.java, activity)
        @JvmStatic @Implementation fun getSettingsClient(context: Context): SettingsClient = client(SettingsClient::class.java, context)
        @JvmStatic @Implementation fun getSettingsClient(activity: Activity): SettingsClient = client(SettingsClient::class.java, activity)
    }
}
