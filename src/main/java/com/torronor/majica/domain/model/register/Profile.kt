/*
 * Holds registration profile values; every field is nullable, so callers must handle any of them
 * being absent.
 */
package com.torronor.majica.domain.model.register

data class Profile(
    val age: Int?,
    val birthday: String?,
    val hashId: String?,
    val prefName: String?,
    val sex: String?,
    val useServiceInfoList: UseServiceInfoList?,
    val zipcode: String?,
    val sns:String?,
    val contactLensMember:Int?,
    val usedStore:Int?

)
