/*
 * Carries two agreement code-and-value pairs, each value an optional string under its own
 * snake_case JSON key.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * agreementValue is still sent as majica_agreement_value, which pairs it with majicaAgreementCode.
 */
data class UpdateAgreementParam(
    @SerializedName("majica_agreement_code")
    val majicaAgreementCode: String? = null,
    @SerializedName("majica_agreement_value")
    val agreementValue: String? = null,
    @SerializedName("majica_app_agreement_code")
    val majicaAppAgreementCode: String? = null,
    @SerializedName("majica_app_agreement_value")
    val majicaAppAgreementValue: String? = null
)
