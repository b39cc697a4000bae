/*
 * Without @SerializedName, Gson uses the property name serialstoreid; the null default is omitted.
 */
package me.prilarel.data.remote.params

data class InfoPaymentCompleteParam(
    val serialstoreid: Int? = null,
)
