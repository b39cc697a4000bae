/*
 * Every field is nullable yet has no default, so each must be passed.
 */
package com.torronor.majica.domain2.model.register

data class Profile(
    val age: Int?,
    val birthday: String?,
    val hashId: String?,
    val prefName: String?,
    val sex: String?,
    val useServiceInfoList: UseServiceInfoList?,
    val zipcode: String?
)
