/*
 * Describes one JSON response body that Moshi decodes. Every property is nullable and defaults to
 * null, so a payload that carries any subset of these keys still decodes, and callers must
 * null-check each field they read.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.charge.UseDescriptionResponse
import com.squareup.moshi.Json as f_2

@Keep
data class SimpleResponse(
    @f_2(name = "tutorialurl")
    val tutorialUrl: String? = null,

    @f_2(name = "usedescription")
    val useDescription: UseDescriptionResponse? = null,

    @f_2(name = "amount_list")
    val amountList: AmountListResponse? = null,

    @f_2(name = "authentication")
    val authentication: AuthenticationResponse? = null,

    @f_2(name = "banner")
    val banner: List<BannerResponse?>? = null,

    @f_2(name = "description")
    val description: String? = null,

    @f_2(name = "lp")
    val lp: LpResponse? = null,

    @f_2(name = "status")
    val status: String? = null,

    @f_2(name = "title")
    val title: String? = null,

    @f_2(name = "tooltip")
    val tooltip: TooltipResponse? = null,

    @f_2(name = "tutorialPaths")
    val tutorialPaths: List<String>? = null,

    @f_2(name = "types")
    val types: TypesResponse? = null,

    @f_2(name = "url")
    val url: String? = null
)
