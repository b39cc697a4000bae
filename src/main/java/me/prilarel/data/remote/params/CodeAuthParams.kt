/*
 * Carries an optional external-service token, an auth token, contact fields and authnumber, each
 * mapped by Gson to a lowercase key.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * All eight fields default to null, so callers fill only the fields that a given request uses.
 */
class CodeAuthParams(
    @SerializedName("externaltoken")
    val externaltoken: String? = null,
    @SerializedName("externalservice")
    val externalservice: String? = null,
    @SerializedName("authtoken")
    val authtoken: String? = null,
    @SerializedName("loginstatus")
    val loginstatus: String? = null,
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("logintel")
    val logintel: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("authnumber")
    val authnumber: String? = null
)
