/*
 * Gson target whose single flag stays false when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CardMajica1DTO(
    @SerializedName("buttonViewFlg")
    val buttonViewFlg : Boolean? = false
)
