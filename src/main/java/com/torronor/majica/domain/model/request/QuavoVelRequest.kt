package com.torronor.majica.domain.model.request

import java.time.LocalDate

//fixme: CamelCase naming convention
data class QuavoVelRequest(
    val authtoken: String,
    val birthday: LocalDate
)
