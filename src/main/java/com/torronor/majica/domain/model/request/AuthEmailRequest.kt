package com.torronor.majica.domain.model.request

import java.time.LocalDate

//fixme: CamelCase naming convention
data class AuthEmailRequest(
    val email: String,
    val updatedFlg: Int,
    val authtoken: String? = null,
    val password: String? = null,
    val birthday: LocalDate? = null
)
