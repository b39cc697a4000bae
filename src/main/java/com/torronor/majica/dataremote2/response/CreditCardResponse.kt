/*
 * Carries one optional screen path read from the JSON key app_view_path.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class CreditCardResponse(
    /** アプリで表示する画面のパスです */
    @JsonFieldName(name = "app_view_path")
    val appViewPath : String? = null,
)
