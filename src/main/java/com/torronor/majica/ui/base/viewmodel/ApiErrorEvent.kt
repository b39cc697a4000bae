package com.torronor.majica.ui.base.viewmodel

import me.prilarel.common.api.ApiException

/**
 * An API error for the screen to show: the error, the analytics screen name of its popup, and the
 * screen name to use instead for the error notice, when given.
 */
data class ApiErrorEvent(
    val errorRespond: ApiException,
    val aaScreenName: String,
    val overrideScreenName: String? = null
)
