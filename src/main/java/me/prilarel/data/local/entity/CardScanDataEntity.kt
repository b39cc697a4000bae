/*
 * Holds a title, two descriptions and an optional ButtonScanDataEntity list, read from JSON
 * through Gson.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class CardScanDataEntity (
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("description2")
    val description2: String?,
    @SerializedName("button")
    val button: List<ButtonScanDataEntity>? = null
)
