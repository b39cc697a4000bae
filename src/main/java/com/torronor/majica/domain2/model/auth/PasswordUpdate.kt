/*
 * Wraps only an Appsflyer value taken from the register model package.
 */
package com.torronor.majica.domain2.model.auth

import com.torronor.majica.domain2.model.register.Appsflyer

data class PasswordUpdate(
    val appsflyer: Appsflyer
)
