/*
 * Gson model; mclRegPerInfo has no annotation, so Gson matches it by its Kotlin field name.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class FieldEntity(
    @SerializedName("reg_gender")
    val regGender: RegGenderEntity? = null,
    val mclRegPerInfo: RegGenderEntity? = null
)
