/*
 * Holds two registration fields, reg_gender and mcl_reg_perinfo, both parsed as RegGenderDTO.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class FieldDTO(
    @SerializedName("reg_gender")
    val regGender: RegGenderDTO? = null,
    @SerializedName("mcl_reg_perinfo")
    val mclRegPerInfo: RegGenderDTO? = null
)
