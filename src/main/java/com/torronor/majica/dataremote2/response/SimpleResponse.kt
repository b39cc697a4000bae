/*
 * Holds one JSON response body decoded with Moshi, where the aliased Json annotation binds each
 * property to its JSON key and nested objects decode into their own response classes. Every
 * property is nullable with a null default, so an absent key leaves null instead of failing the
 * parse.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.charge.UseDescriptionResponse
import com.squareup.moshi.Json as JsonFieldName

/**
 * Keep stops code shrinking from removing or renaming this class, and key spellings such as
 * tutorialPaths versus amount_list must match the JSON exactly.
 */
@Keep
data class SimpleResponse(
    @JsonFieldName(name = "tutorialurl") val tutorialUrl: String? = null,
    @JsonFieldName(name = "usedescription") val useDescription: UseDescriptionResponse? = null,
    @JsonFieldName(name = "amount_list") val amountList: AmountListResponse? = null,
    @JsonFieldName(name = "authentication") val authentication: AuthenticationResponse? = null,
    @JsonFieldName(name = "banner") val banner: List<BannerResponse?>? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "lp") val lp: LpResponse? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "title") val title: String? = null,
    @JsonFieldName(name = "tooltip") val tooltip: TooltipResponse? = null,
    @JsonFieldName(name = "tutorialPaths") val tutorialPaths: List<String?>? = null,
    @JsonFieldName(name = "types") val types: TypesResponse? = null,
    @JsonFieldName(name = "url") val url: String? = null
)
