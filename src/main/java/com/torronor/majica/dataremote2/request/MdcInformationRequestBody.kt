/*
 * Moshi request body with a label and a pcode, either of which may be null.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MdcInformationRequestBody(
    @f_2(name = "label")
    val label: String?,

    @f_2(name = "pcode")
    val pCode: String?,
)
