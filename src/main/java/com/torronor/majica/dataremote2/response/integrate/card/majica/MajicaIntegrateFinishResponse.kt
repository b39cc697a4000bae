/*
 * Maps a JSON object whose integrated_money and integrated_point keys fill the nullable Int fields
 * money and point, and whose push array fills pushData as title and body entries.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MajicaIntegrateFinishResponse(
    @f_2(
        name = "title"
    ) val title: String? = null,

    @f_2(
        name = "description"
    ) val description: String? = null,

    @f_2(
        name = "integrated_money"
    ) val money: Int? = null,

    @f_2(
        name = "integrated_point"
    ) val point: Int? = null,

    @f_2(
        name = "push"
    ) val pushData: List<MajicaIntegrateFinishPushDataResponse>? = null
)
