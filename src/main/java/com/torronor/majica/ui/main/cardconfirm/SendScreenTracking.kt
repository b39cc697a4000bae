package com.torronor.majica.ui.main.cardconfirm

import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.fragment.BaseFragment

/** Sends the Alnovan screen event [key] (the onboarding screens' names). */
fun BaseFragment<*>.sendScreenTracking(key: String) {
    context?.let { AlnovanUtils.trackEvent(it, key) }
}
