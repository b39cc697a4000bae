/*
 * Gson fills this holder from the JSON keys contents, path_or_link and agreement.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Only agreement has no default, so Kotlin callers must pass it, even as null.
 */
data class MajicaAgreementCodeDTO(
    @SerializedName("contents"     ) val contents    : String?       = null,
    @SerializedName("path_or_link" ) val pathOrLink  : String?       = null,
    @SerializedName("agreement"    ) val agreement    : AgreementDTO?
)
