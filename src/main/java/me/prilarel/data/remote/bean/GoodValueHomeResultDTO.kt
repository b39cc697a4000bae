/*
 * Gson-mapped response with one nullable flag that is false when built without arguments.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class GoodValueHomeResultDTO(
    @SerializedName("isNewFlg")
    val isNewFlg: Boolean? = false)
