/*
 * Holds one required Majicapp value; the type itself contains no list.
 */
package com.torronor.majica.domain2.model.register

data class UseServiceInfoList(
    val majicapp: Majicapp
)
