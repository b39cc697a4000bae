package com.torronor.majica.datalocal.model

import com.squareup.moshi.Json

/** One prefecture of the shipped prefecture list, with the area it belongs to. */
data class PrefectureLocal(
    @Json(name = "id") val id: Int,
    @Json(name = "areaId") val areaId: Int,
    @Json(name = "name") val name: String,
)
