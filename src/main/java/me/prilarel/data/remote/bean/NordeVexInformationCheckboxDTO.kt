/*
 * Gson model for one checkbox: its caption, a require string and the error text paired with it.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NordeVexInformationCheckboxDTO(
    @c_2("require")
    val require: String? = null,
    @c_2("checkbox_caption")
    val checkboxCaption: String? = null,
    @c_2("require_error")
    val requireError: String? = null,
)
