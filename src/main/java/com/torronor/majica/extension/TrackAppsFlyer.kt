package com.torronor.majica.extension

import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import me.prilarel.domain.pojo.AppsFlyer
import timber.log.Timber

/**
 * Sends the AppsFlyer data of an API result: sets the customer user id, then logs each event with
 * its params. Outcomes only reach the debug log.
 */
fun Fragment.trackAppsFlyer(data: AppsFlyer) {
    val context = context ?: return
    val appsFlyer = AppsFlyerLib.getInstance()
    appsFlyer.setCustomerUserId(data.customerId)
    data.events.orEmpty().forEach { event ->
        appsFlyer.logEvent(context, event.eventName, event.eventParams.orEmpty(), object : AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.d("Apps Flyer: Success")
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Timber.d("Apps Flyer: $errorCode - $errorMessage")
            }
        })
    }
}
