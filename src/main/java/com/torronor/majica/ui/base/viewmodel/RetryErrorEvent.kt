package com.torronor.majica.ui.base.viewmodel

import me.prilarel.common.api.ApiException

/**
 * An error the user may retry: the error, the analytics screen name of its dialog, and the call to
 * run again.
 */
data class RetryErrorEvent(
    val errorRespond: ApiException,
    val aaScreenName: String,
    val retry: () -> Unit
)
