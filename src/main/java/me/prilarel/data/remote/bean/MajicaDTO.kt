/*
 * Wraps the JSON card object; card is a var, so it can be replaced after parsing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MajicaDTO(
    @SerializedName("card") var card: CardMajicaDTO? = null
)
