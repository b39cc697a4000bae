/*
 * Groups the sns object as SnsModelDTO and the snsinfo array as SnsInfoDTO items.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsDataContentDTO(
    @SerializedName("sns")
    val snsModel: SnsModelDTO? = null,
    @SerializedName("snsinfo")
    val snsInfo: List<SnsInfoDTO>? = null
)
