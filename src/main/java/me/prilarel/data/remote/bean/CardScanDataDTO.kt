/*
 * Gson target for title and description texts plus an optional button list; Gson builds each
 * element as ButtonScanDataDTO from the declared generic type.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CardScanDataDTO(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description2")
    val description2: String? = null,
    @SerializedName("button")
    val button: List<ButtonScanDataDTO>? = null
)
