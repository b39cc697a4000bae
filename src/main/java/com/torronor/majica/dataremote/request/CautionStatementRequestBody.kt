/*
 * Request body with one field, serialized under the JSON key "action", which defaults to
 * "install".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class CautionStatementRequestBody(
    @f_2(name = "action") val action: String = "install"
)
