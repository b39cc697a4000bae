/*
 * Gson model for an information response that carries a url, explanatory text, card number and
 * access token, plus nested screen and notes objects.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property "card" reads the key "cardno", and "note" reads "notes".
 */
data class NordeVexInformationDTO(
    @c_2("url")
    val url: String? = null,
    @c_2("explain")
    val explain: String? = null,
    @c_2("cardno")
    val card: String? = null,
    @c_2("accessToken")
    val accessToken: String? = null,
    @c_2("screen")
    val screen: NordeVexInformationScreenDTO? = null,
    @c_2("notes")
    val note: NordeVexInformationNoteDTO? = null,
)
