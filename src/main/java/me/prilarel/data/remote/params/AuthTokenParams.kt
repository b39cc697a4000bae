/*
 * Carries one required auth token, which Gson serializes under the key authtoken.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

class AuthTokenParams(
    @SerializedName("authtoken")
    val authToken: String,
)
