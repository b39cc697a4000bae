/*
 * Bundles a status flag, URLs, texts, an AmountList, a UseDescription, an Authentication, a
 * Tooltip, a banner list and a Type with its selections, all nullable.
 */
package com.torronor.majica.domain.model.charge

data class Simple(
    val status: Boolean?,
    val url: String?,
    val tutorialUrl: String?,
    val title: String?,
    val description: String?,
    val amountList: AmountList?,
    val useDescription: UseDescription?,
    val tutorialPaths: List<String>?,
    val authentication: Authentication?,
    val tooltip: Tooltip?,
    val banner: List<Banner>?,
    val types: Type?
)
