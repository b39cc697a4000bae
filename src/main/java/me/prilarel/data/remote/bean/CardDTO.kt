/*
 * Gson target for a card payload holding four nullable URL strings; each one stays null when its
 * key is missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CardDTO(
    @SerializedName("image2xUrl")
    val image2xUrl : String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("horizontalUrl")
    val horizontalUrl: String? = null,
    @SerializedName("verticalUrl")
    val verticalUrl: String? = null,
)
