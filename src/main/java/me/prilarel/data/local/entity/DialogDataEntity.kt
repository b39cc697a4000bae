/*
 * Maps the optional code JSON object to a DialogCodeEntity.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class DialogDataEntity (
    @SerializedName("code")
    val dialogCodeEntity: DialogCodeEntity? = null
)
