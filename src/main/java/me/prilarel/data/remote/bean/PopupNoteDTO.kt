/*
 * Models a popup note built from nested objects: PopupScreenDTO for display flags, PopupButtonDTO
 * for the button caption, plus agreement data.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * MajicaAgreementCodeDTO is reused for two separate keys, so each is read on its own and either
 * may be null.
 */
data class PopupNoteDTO(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("contents")
    val contents: String? = null,
    @SerializedName("screen")
    val screen: PopupScreenDTO? = null,
    @SerializedName("button")
    val button: PopupButtonDTO? = null,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null,
    @SerializedName("agreement")
    val agreement: AgreementDTO? = null,
    @SerializedName("majica_agreement_code")
    val majicaAgreementCode: MajicaAgreementCodeDTO? = null,
    @SerializedName("majica_app_agreement_code")
    val majicaAppAgreementCode: MajicaAgreementCodeDTO? = null,
)
