/*
 * Carries a required, non-null auth token under the "authtoken" key.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class DigitCardParams(
    @SerializedName("authtoken")
    val authToken: String
)
