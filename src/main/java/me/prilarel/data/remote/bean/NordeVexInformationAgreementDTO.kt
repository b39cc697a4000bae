/*
 * Gson model for two consent checkboxes, each with its own settings, plus one agreement-level
 * error message.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NordeVexInformationAgreementDTO(
    @c_2("checkbox1")
    val firstCheckbox: NordeVexInformationCheckboxDTO? = null,
    @c_2("checkbox2")
    val secondCheckbox: NordeVexInformationCheckboxDTO? = null,
    @c_2("require_error")
    val requireError: String? = null,
)
