/*
 * Passes the given string to the AppsFlyer SDK as the customer user ID.
 */
package com.torronor.majica.ui.main.home

import com.appsflyer.AppsFlyerLib

internal object AppsFlyerCustomerIdSetter : (String) -> Unit {
    override fun invoke(p1: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(p1)
    }
}
