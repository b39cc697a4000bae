/*
 * Wraps a single Retrofit call, typed Call<Any>, as a data value.
 */
package com.torronor.majica.dataremote.service

import retrofit2.Call

data class RetryRequest (
    val originalCall: Call<Any>
)
