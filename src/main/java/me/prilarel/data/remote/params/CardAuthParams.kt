/*
 * Carries a terminal id, a type and optional card or login credentials for Gson serialization.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Only termid and type are required, and the other four fields default to null.
 */
class CardAuthParams(
    @SerializedName("termid")
    val termid: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("cardno")
    val cardno: String? = null,
    @SerializedName("pinno")
    val pinno: String? = null,
    @SerializedName("loginid")
    val loginId: String? = null,
    @SerializedName("password")
    val password: String? = null
)
