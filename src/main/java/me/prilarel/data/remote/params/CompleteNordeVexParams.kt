/*
 * Carries one optional auth token, null by default, under the Gson key authtoken.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class CompleteNordeVexParams(
    @SerializedName("authtoken")
    val authToken: String? = null,
)
