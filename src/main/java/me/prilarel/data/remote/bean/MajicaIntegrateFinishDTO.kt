package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The answer of a card integration: the finish texts, the money and points moved, and the push
 * notifications to show.
 */
data class MajicaIntegrateFinishDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("money") val money: Int? = null,
    @SerializedName("point") val point: Int? = null,
    @SerializedName("pushData") val pushData: List<MajicaIntegrateFinishPushDataDTO>? = null
)
