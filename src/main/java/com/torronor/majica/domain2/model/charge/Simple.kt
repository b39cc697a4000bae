/*
 * Bundles nullable fields: a Boolean status, several strings, AmountList, UseDescription,
 * Authentication, Tooltip, Type and two lists where null and empty differ.
 */
package com.torronor.majica.domain2.model.charge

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
