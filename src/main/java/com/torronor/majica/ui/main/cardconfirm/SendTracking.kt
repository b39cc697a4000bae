package com.torronor.majica.ui.main.cardconfirm

import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.util.AnalyticsTracker

/**
 * Tracks [event] with the screen's tracking params (as sendTrackingAA does) and, when
 * [isSendAlnovan], sends it to Alnovan too.
 */
fun BaseFragment<*>.sendTracking(event: String, isSendAlnovan: Boolean = false) {
    AnalyticsTracker.trackEvent(event, getParamTracking().orEmpty())
    if (isSendAlnovan) context?.let { AlnovanUtils.trackEvent(it, event) }
}
