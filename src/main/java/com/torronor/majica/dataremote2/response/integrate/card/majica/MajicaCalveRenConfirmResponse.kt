/*
 * Moshi JSON model nesting two screen objects under the keys screen1 and screen2.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * screen1 decodes into confirm and screen2 into finish, and either may be null.
 */
@Keep
data class MajicaCalveRenConfirmResponse(
    @f_2(name = "screen1")
    val confirm: MajicaCalveRenConfirmDescriptionResponse? = null,
    @f_2(name = "screen2")
    val finish: MajicaCalveRenConfirmFinishResponse? = null
)
