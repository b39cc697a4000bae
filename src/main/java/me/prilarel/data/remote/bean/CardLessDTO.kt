/*
 * Gson target whose authType stays 0 when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CardLessDTO(
    @SerializedName("authType")
    val authType: Int? = 0
)
