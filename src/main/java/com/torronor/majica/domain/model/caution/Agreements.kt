/*
 * Pairs the two registration agreement values; neither one may be null.
 */
package com.torronor.majica.domain.model.caution

data class Agreements(
    val regAgreement1: RegAgreement1,
    val regAgreement2: RegAgreement2
)
