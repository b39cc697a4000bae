/*
 * faceId and touchId are typed Any, holding whatever JSON value Moshi read, or null if absent.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AuthenticationResponse(
    @JsonFieldName(name = "faceId") val faceId: Any? = null,
    @JsonFieldName(name = "touchId") val touchId: Any? = null,
)
