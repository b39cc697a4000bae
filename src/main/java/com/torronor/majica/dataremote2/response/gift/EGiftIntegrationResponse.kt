/*
 * Moshi maps the "success_push_text" and "integrated_money" JSON keys onto these two nullable
 * strings, and an absent key leaves null.
 */
package com.torronor.majica.dataremote2.response.gift

import com.squareup.moshi.Json as JsonFieldName

data class EGiftIntegrationResponse(
    @JsonFieldName(name = "success_push_text")
    val successPushText: String? = null,

    @JsonFieldName(name = "integrated_money")
    val integratedMoney: String? = null,

)
