/*
 * Gson target for three nullable strings; unlike the val-based DTOs here, its var fields can be
 * reassigned after parsing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CardMajicaDTO(
    @SerializedName("currentDateTime")
    var currentDateTime : String?= null,
    @SerializedName("imageUrl")
    var imageUrl : String?= null,
    @SerializedName("image2xUrl")
    var image2xUrl : String?= null,
)
