/*
 * Wraps a single non-null Majicapp value as its only field.
 */
package com.torronor.majica.domain.model.register

data class UseServiceInfoList(
    val majicapp: Majicapp
)
