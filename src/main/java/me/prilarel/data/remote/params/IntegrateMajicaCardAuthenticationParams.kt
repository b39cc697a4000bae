/*
 * Gson request body pairing a label with a card number and PIN; the Kotlin names card and pin go
 * out as cardno and pinno.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class IntegrateMajicaCardAuthenticationParams(
    @SerializedName("label")
    val label: String,
    @SerializedName("cardno")
    val card: String,
    @SerializedName("pinno")
    val pin: String
)
