/*
 * Request body with one optional hospitalname field, which defaults to null.
 */
package com.torronor.majica.dataremote2.request.membercontact

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
class MemberContactUpdateBody(
    @JsonFieldName(name = "hospitalname") val hospitalName: String? = null
)
